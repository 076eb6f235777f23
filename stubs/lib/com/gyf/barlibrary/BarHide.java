package com.gyf.barlibrary;

/** Stand-in for the ImmersionBar library (com.gyf.barlibrary), which no registry serves: which system bars hideBar() hides. */
public enum BarHide {
    FLAG_HIDE_NAVIGATION_BAR
}
