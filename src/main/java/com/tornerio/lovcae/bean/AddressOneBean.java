/*
 * Holds the single default shipping address, reusing the list item type from AddressListJKBean so
 * it has the same shape as list entries.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 默认收货地址 (address/getDefault.json)。没有默认地址时 address 为空。
 */
public class AddressOneBean extends HttpBaseBean {

    private AddressListJKBean.AddressListBean address;

    public AddressListJKBean.AddressListBean getAddress() {
        return address;
    }
}
