// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import static shopapi.ShopServer.ok;

/** Login, SMS codes, the user's profile, phone and password, uploads and the new-user offer. */
class UserApi {

    static void register(ShopServer s) {
        ShopState st = s.state;
        s.route("/loginForUser.json", req -> {
            JsonObject user = st.userByPhone(req.get("username"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                throw new ShopServer.ApiError("用户名或密码错误");
            }
            return loginAnswer(st, user);
        });
        s.route("/loginForYan.do", req -> {
            String phone = req.get("phone");
            st.checkCode(phone, req.get("code"));
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                // 验证码登录的新手机号即注册
                user = new JsonObject();
                user.addProperty("phone", phone);
                user.addProperty("password", "");
                user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                user.addProperty("head", "");
                user.addProperty("sex", "");
                user.addProperty("sign", "");
                user.addProperty("birthday", 0);
                user.addProperty("point", 0);
                user.addProperty("logins", 0);
                user.addProperty("newUserOffer", true);
                st.insert("users", user);
            }
            return loginAnswer(st, user);
        });
        s.route("/mall/api/regist/sendCode.json", req -> {
            if (!req.get("phone").matches("1\\d{10}")) {
                throw new ShopServer.ApiError("手机号格式不正确");
            }
            st.sendCode(req.get("phone"));
            return ok("验证码已发送");
        });
        s.route("/mall/api/mine/getMine.json", req -> {
            JsonObject user = req.user();
            int id = user.get("id").getAsInt();
            JsonObject userVO = new JsonObject();
            userVO.add("user", publicUser(user));
            JsonObject data = new JsonObject();
            data.add("userVO", userVO);
            data.addProperty("couponNum", st.select("userCoupons", c -> c.get("userId").getAsInt() == id
                    && c.get("state").getAsInt() == 0).size());
            data.addProperty("collectionNum", st.select("collections", c -> c.get("userId").getAsInt() == id).size());
            JsonObject answer = ok();
            answer.add("data", data);
            return answer;
        });
        s.route("/shop/api/updateowninfo/updateowninfo.json", req -> {
            JsonObject user = req.user();
            if (req.get("nickname").trim().isEmpty()) {
                throw new ShopServer.ApiError("昵称不能为空");
            }
            // 没有换头像时 head 为空，保留原头像
            if (!req.get("head").isEmpty()) {
                user.addProperty("head", req.get("head"));
            }
            user.addProperty("nickname", req.get("nickname"));
            user.addProperty("sex", req.get("sex"));
            user.addProperty("birthday", seconds(req.get("birthday")));
            user.addProperty("sign", req.get("sign"));
            return ok("修改成功");
        });
        s.route("/shop/api/updatephone/updatephone.json", req -> {
            JsonObject user = req.user();
            String phone = req.get("phone");
            st.checkCode(phone, req.get("code"));
            if (st.userByPhone(phone) != null) {
                throw new ShopServer.ApiError("该手机号已被绑定");
            }
            user.addProperty("phone", phone);
            return ok("绑定成功");
        });
        s.route("/shop/api/updatepassword/updatepassword.json", req -> {
            JsonObject user = req.user();
            String old = req.get("oldPassword");
            // 旧密码为空时是已登录用户的重置密码
            if (!old.isEmpty() && !old.equals(user.get("password").getAsString())) {
                throw new ShopServer.ApiError("原密码错误");
            }
            if (req.get("newPassword").length() < 6) {
                throw new ShopServer.ApiError("密码至少6位");
            }
            user.addProperty("password", req.get("newPassword"));
            return ok("修改成功");
        });
        s.route("/shop/api/util/uploadImage.json", req -> {
            req.user();
            if (!req.files.containsKey("image")) {
                throw new ShopServer.ApiError("请选择图片");
            }
            StringBuilder urls = new StringBuilder();
            String path = null;
            for (int i = 0; i < req.files.get("image").size(); i++) {
                String p = st.upload(req.fileNames.get("image").get(i), req.files.get("image").get(i));
                path = path == null ? p : path;
                urls.append(urls.length() > 0 ? "," : "").append("http://api.shop.example").append(p);
            }
            JsonObject answer = ok("上传成功");
            answer.addProperty("url", urls.toString());
            answer.addProperty("path", path);
            return answer;
        });
        s.route("/cancel.json", req -> {
            req.user().addProperty("newUserOffer", false);
            return ok();
        });
    }

    private static JsonObject loginAnswer(ShopState st, JsonObject user) {
        int logins = user.has("logins") ? user.get("logins").getAsInt() : 0;
        user.addProperty("logins", logins + 1);
        JsonObject u = publicUser(user);
        u.addProperty("isFirstLogin", logins == 0 ? 1 : 0);
        JsonObject data = new JsonObject();
        data.addProperty("token", st.login(user));
        data.add("user", u);
        JsonObject answer = ok("登录成功");
        answer.add("data", data);
        return answer;
    }

    /** The user as the app reads it (no password). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "nickname", "head", "sex", "sign", "birthday", "point"}) {
            u.add(key, user.get(key));
        }
        u.add("username", user.get("phone"));
        return u;
    }

    /** "yyyy-MM-dd" as seconds (noon, China time, so that the date reads the same in any time zone), "" as 0. */
    static long seconds(String date) {
        if (date == null || date.trim().isEmpty()) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return f.parse(date.trim() + " 12:00").getTime() / 1000;
        } catch (ParseException e) {
            throw new ShopServer.ApiError("日期格式不正确");
        }
    }
}
