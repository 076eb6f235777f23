package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 默认收货地址 (address/getDefault.json)。没有默认地址时 address 为空。
 */
public class AddressOneBean extends HttpBaseBean {

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {

        private String username;
        private String phone;
        private String province;
        private String city;
        private String region;
        private String address;
        /**
         * 下单时原样转成文本提交
         */
        private double latitude;
        private double longitude;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
