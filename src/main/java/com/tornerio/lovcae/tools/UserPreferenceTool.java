/*
 * Gives the logged-in user's profile fields as strings, read from a UserInfoBean stored as JSON
 * under the key "user_msg" in the "user_msg" preferences. getInstance must be called before the
 * getters. Each call re-parses the stored JSON into the static loginBean, so the getters reflect
 * what was saved at the latest getInstance call. The getters return "" or, for counts, "0" when no
 * user is stored or the data part is null.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.text.TextUtils;

import com.tornerio.lovcae.bean.UserInfoBean;
import com.google.gson.Gson;

public class UserPreferenceTool {
    private static UserPreferenceTool userPreferenceTool;

    public static UserPreferenceTool getInstance(Context context) {
        if (userPreferenceTool == null) {
            userPreferenceTool = new UserPreferenceTool();
        }
        SharePresTools tools = SharePresTools.getInstance(context, "user_msg");
        String usrMsg = tools.getStringShare("user_msg");
        // An empty or missing string sets loginBean to null, so the getters then return their
        // empty defaults. Gson throws on malformed JSON.
        if (!TextUtils.isEmpty(usrMsg)) {
            Gson gson = new Gson();
            loginBean = gson.fromJson(usrMsg, UserInfoBean.class);
        } else {
            loginBean = null;
        }
        return userPreferenceTool;
    }

    /**
     * Static and shared by every caller; replaced on each getInstance call.
     */
    static UserInfoBean loginBean;

    public String getUsrName() {
        if (loginBean != null) {
            // Only getData is null-checked. getUserVO and getUser are dereferenced directly, so
            // this path relies on both being present whenever data is.
            if (loginBean.getData() != null && loginBean.getData().getUserVO().getUser().getUsername() != null) {
                return loginBean.getData().getUserVO().getUser().getUsername();
            }
            return "";
        } else {
            return "";
        }
    }

    public String getHead() {
        if (loginBean != null) {
            if (loginBean.getData() != null && loginBean.getData().getUserVO().getUser().getHead() != null) {
                return loginBean.getData().getUserVO().getUser().getHead();
            }
            return "";
        } else {
            return "";
        }
    }

    public String getNickname() {
        if (loginBean != null) {
            if (loginBean.getData() != null && loginBean.getData().getUserVO().getUser().getNickname() != null) {
                return loginBean.getData().getUserVO().getUser().getNickname();
            }
            return "";
        } else {
            return "";
        }
    }

    public String getId() {
        if (loginBean != null) {
            // Unlike the name, head and nickname getters, this one has no null check on the field
            // itself; concatenating with "" converts it to a string.
            if (loginBean.getData() != null) {
                return loginBean.getData().getUserVO().getUser().getId() + "";
            }
            return "";
        } else {
            return "";
        }
    }

    public String getSex() {
        if (loginBean != null) {
            if (loginBean.getData() != null && loginBean.getData().getUserVO().getUser().getSex()!=null) {
                return loginBean.getData().getUserVO().getUser().getSex() + "";
            }
            return "";
        } else {
            return "";
        }
    }

    public String getSign() {
        if (loginBean != null) {
            if (loginBean.getData() != null && loginBean.getData().getUserVO().getUser().getSign()!=null) {
                return loginBean.getData().getUserVO().getUser().getSign() + "";
            }
            return "";
        } else {
            return "";
        }
    }

    public String getBirthday() {
        if (loginBean != null) {
            if (loginBean.getData() != null ) {
                return loginBean.getData().getUserVO().getUser().getBirthday() + "";
            }
            return "";
        } else {
            return "";
        }
    }

    public String getCouponNum() {
        if (loginBean != null) {
            if (loginBean.getData() != null ) {
                // Falls back to "0" rather than "" so callers always get a number-like string.
                return loginBean.getData().getCouponNum() + "";
            }
            return "0";
        } else {
            return "0";
        }
    }

    public String getCollectionNum() {
        if (loginBean != null) {
            if (loginBean.getData() != null) {
                return loginBean.getData().getCollectionNum() + "";
            }
            return "0";
        } else {
            return "0";
        }
    }

    public String getPointNum() {
        if (loginBean != null) {
            if (loginBean.getData() != null) {
                return loginBean.getData().getUserVO().getUser().getPoint() + "";
            }
            return "0";
        } else {
            return "0";
        }
    }
}
