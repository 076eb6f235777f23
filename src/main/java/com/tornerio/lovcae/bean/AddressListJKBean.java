/*
 * Holds a user's shipping addresses, with the default address in its own field apart from the
 * list. Each AddressListBean is Parcelable so that a single address can travel in an Intent.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR rebuilds instances for the framework.
 */
package com.tornerio.lovcae.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 收货地址列表 (address/list.json)。默认地址单独放在 defaultAddress，不在 addressList 里
 */
public class AddressListJKBean extends HttpBaseBean {

    private AddressListBean defaultAddress;
    private List<AddressListBean> addressList;

    public AddressListBean getDefaultAddress() {
        return defaultAddress;
    }

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * 一条地址。选地址时作为 "addressBean" 传回下单页，编辑时传给 AddAddressActivity
     */
    public static class AddressListBean implements Parcelable {

        private int id;
        private String username;
        private String phone;
        /**
         * 省市区都是名称，不是编码
         */
        private String province;
        private String city;
        private String region;
        private String address;
        /**
         * 1 默认地址，0 不是
         */
        private double defaultUse;
        private double latitude;
        private double longitude;

        /**
         * Leaves every field at 0 or null; the class has no setters, so values come only from the
         * Parcel constructor or from code that fills the fields directly.
         */
        public AddressListBean() {
        }

        protected AddressListBean(Parcel in) {
            // Reads in the exact order writeToParcel writes: the int id, then six strings, then
            // three doubles. Reading in a different order would shift every later field.
            id = in.readInt();
            username = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            region = in.readString();
            address = in.readString();
            defaultUse = in.readDouble();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        /**
         * 顺序要和 AddressListBean(Parcel) 一致
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            // writeString accepts null, and readString then returns null, so a missing text field
            // survives the round trip.
            dest.writeString(username);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(region);
            dest.writeString(address);
            dest.writeDouble(defaultUse);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            // 0 declares that the flattened contents hold no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires this public static CREATOR field; the framework calls
         * createFromParcel to rebuild an address from a parcel.
         */
        public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel in) {
                return new AddressListBean(in);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                return new AddressListBean[size];
            }
        };

        public int getId() {
            return id;
        }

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

        public double getDefaultUse() {
            return defaultUse;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
