/*
 * Holds the login result: data wraps a token and a user object, and setters exist at each level so
 * the object can be filled in code as well as parsed.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 登录返回，token 之后放在请求头 Cookie 里
 */
public class LoginResultBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * LoginResultBean.UserBean; its isFirstLogin int reads 0 if never set.
     */
    public static class UserBean {
        /**
         * 1 为首次登录
         */
        private int isFirstLogin;

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }
    }
}
