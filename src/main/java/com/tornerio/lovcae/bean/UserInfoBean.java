/*
 * Maps the user profile reply. The user fields sit three levels deep, at data.userVO.user, next to
 * the coupon and favourite counts in data. Unlike the other beans here, every field has a setter,
 * so an instance can be changed in place or built without JSON.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 个人信息，保存在 user_msg 里
 */
public class UserInfoBean extends HttpBaseBean {

    /**
     * Stays null on a failed reply, so check getResult() before reading
     * getData().getUserVO().getUser().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserVOBean userVO;
        /**
         * couponNum and collectionNum are plain ints, and Gson leaves them at 0 when absent.
         */
        private int couponNum;
        private int collectionNum;

        public UserVOBean getUserVO() {
            return userVO;
        }

        public void setUserVO(UserVOBean userVO) {
            this.userVO = userVO;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }
    }

    /**
     * UserVOBean is a wrapper level whose only field is user, mirroring the JSON nesting.
     */
    public static class UserVOBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public static class UserBean {
        private int id;
        private String username;
        private String head;
        private String nickname;
        /**
         * sex is kept as the string from the reply, and its values are not interpreted here.
         */
        private String sex;
        private String sign;
        /**
         * 生日，秒，0 为未填写
         */
        private long birthday;
        /**
         * point is a plain int balance, and Gson leaves it at 0 when the reply omits it.
         */
        private int point;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
