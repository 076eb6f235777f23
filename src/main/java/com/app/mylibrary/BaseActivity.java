/*
 * Sets up each screen in a fixed order: it inflates the layout from layoutId, tints the status
 * bar, registers with the default EventBus, and only then calls initData, so subclasses find their
 * views and their bus registration ready there. onDestroy unregisters before the super call. When
 * isExit is true, onBackPressed turns the first back press into a toast and finishes only on a
 * second press within two seconds.
 */
package com.app.mylibrary;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: activity基类，设置布局、状态栏，再调用initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Time in ms of the last press that showed the toast; starting at 0 makes the first press
     * always count as more than 2000 ms later.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // A color resource of 0 means no tint, and the theme's status bar color stays.
        if (isImmersion() && setImmersionColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, setImmersionColor()));
        }
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (isRegistEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isRegistEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!isExit()) {
            super.onBackPressed();
            return;
        }
        //再按一次退出
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Example: a press at t=10000 shows the toast and stores 10000, a press at 11500
            // finishes, and a press at 12500 shows the toast again.
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 状态栏文字颜色，dark为true时为深色
     */
    protected void changeStatusBarTextColor(boolean dark) {
        View decor = getWindow().getDecorView();
        // Read the current flags so that only the light-status-bar bit changes and the other
        // visibility flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    protected boolean isImmersion() {
        return true;
    }

    protected abstract int layoutId();

    protected abstract void initData();

    protected abstract boolean isExit();

    protected abstract int setImmersionColor();

    protected abstract boolean isSwipebackActivity();

    protected abstract boolean isScreen();

    protected abstract boolean isPicScreen();

    protected abstract boolean isRegistEventBus();
}
