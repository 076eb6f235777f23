package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves: the date result callback. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
