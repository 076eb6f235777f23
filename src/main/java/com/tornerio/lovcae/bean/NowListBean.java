/*
 * Holds a shipment tracking result: the tracking state and trace list, the carrier's name and
 * phone, and the delivery address in four parts. The three parts are siblings inside data and each
 * may be read on its own; trace times stay as the strings received, so nothing here parses or
 * sorts them.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 物流轨迹 (Logistics/nowList.json)
 */
public class NowListBean extends HttpBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LogisticsInfoBean logisticsInfo;
        private LogisticsCompanyBean logisticsCompany;
        private OrderAddressBean orderAddress;

        public LogisticsInfoBean getLogisticsInfo() {
            return logisticsInfo;
        }

        public LogisticsCompanyBean getLogisticsCompany() {
            return logisticsCompany;
        }

        public OrderAddressBean getOrderAddress() {
            return orderAddress;
        }

        public static class LogisticsInfoBean {

            /**
             * "3" 已签收，"4" 问题件，其他运输中
             */
            private String state;
            /**
             * Kept in response order; nothing here sorts the traces.
             */
            private List<TracesBean> traces;

            /**
             * Returns text, so compare with equals, e.g. "3".equals(getState()), not with ==.
             */
            public String getState() {
                return state;
            }

            public List<TracesBean> getTraces() {
                return traces;
            }

            public static class TracesBean {

                private String acceptStation;
                private String acceptTime;

                public String getAcceptStation() {
                    return acceptStation;
                }

                /**
                 * The only setter in this bean, letting a caller replace a trace's station text in
                 * place.
                 */
                public void setAcceptStation(String acceptStation) {
                    this.acceptStation = acceptStation;
                }

                public String getAcceptTime() {
                    return acceptTime;
                }
            }
        }

        public static class LogisticsCompanyBean {

            private String name;
            /**
             * phone is a string, so leading zeros or dashes survive as received.
             */
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class OrderAddressBean {

            /**
             * Four separate parts; a full line is their concatenation, e.g. province + city +
             * region + address.
             */
            private String province;
            private String city;
            private String region;
            private String address;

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
        }
    }
}
