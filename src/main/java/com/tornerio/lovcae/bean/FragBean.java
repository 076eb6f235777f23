/*
 * Wraps one WrapContentHeightViewPager reference in a Parcelable holder whose Parcel form is
 * empty. writeToParcel writes nothing and the Parcel constructor reads nothing, so an instance
 * rebuilt through CREATOR has a null pager.
 */
package com.tornerio.lovcae.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornerio.lovcae.widget.WrapContentHeightViewPager;

public class FragBean implements Parcelable {

    public static final Creator<FragBean> CREATOR = new Creator<FragBean>() {
        @Override
        public FragBean createFromParcel(Parcel in) {
            return new FragBean(in);
        }

        @Override
        public FragBean[] newArray(int size) {
            return new FragBean[size];
        }
    };
    WrapContentHeightViewPager wrapContentHeightViewPager;

    protected FragBean(Parcel in) {
    }

    public FragBean() {
    }


    public WrapContentHeightViewPager getWrapContentHeightViewPager() {
        return wrapContentHeightViewPager;
    }

    public void setWrapContentHeightViewPager(WrapContentHeightViewPager wrapContentHeightViewPager) {
        this.wrapContentHeightViewPager = wrapContentHeightViewPager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field that must survive parceling has to be written here and read back in the same order
     * in FragBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
