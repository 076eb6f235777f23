package com.tornerio.lovcae;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.login.LoginNewActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.gyf.barlibrary.ImmersionBar;

public class ScreenActivity extends Activity {

    @BindView(R.id.ivScreenBG)
    ImageView ivScreenBG;
    @BindView(R.id.tvScreencdv)
    TextView tvScreencdv;
    String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597736836568&di=be44b1cd5d298ca80d7e68bac346722d&imgtype=0&src=http%3A%2F%2F08.imgmini.eastday.com%2Fmobile%2F20171116%2F20171116102137_e9c619a68d5e2b7106c5334c07bc30bd_6.jpeg";
    boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("ScreenActivity1");
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(android.R.color.transparent).init();
        //延迟6秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Still fires after the activity has finished, but goToMain does nothing by then.
                LogUtils.e("ScreenActivity2");
                goToMain();
            }
        }, 6000);
        inittg();

    }

    @OnClick(R.id.tvScreencdv)
    public void onViewClicked() {
        goToMain();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the splash (back or home) ends it; a return starts a new one with its own countdown
        finish();
    }

    private void goToMain() {
        LogUtils.e("goToMain");
        // Click, countdown end and the 6-second handler can all call this; the flag lets only the
        // first start a screen and finish, and none does once the user has left.
        if (isFirst && !isFinishing()) {
            // token为空跳转登录界面
            if (TextUtils.isEmpty(LoginPreferenceTool.getInstance(this).getToken())) {
                startActivity(new Intent().setClass(this, LoginNewActivity.class));
            } else {
                startActivity(new Intent().setClass(this, MainActivity.class));
            }
            ScreenActivity.this.finish();
        }
        isFirst = false;
    }

    private void inittg() {
        //设置动画播放时间
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(5, 0);
        // Linear 5 to 0 over 5 seconds, so the label steps down about once per second: 5, 4, 3, 2,
        // 1, 0.
        valueAnimator.setDuration(5 * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                tvScreencdv.setText("跳过(" + value + ")");
                // The last frame yields 0, so the countdown navigates after about 5 seconds,
                // before the 6-second fallback.
                if (value == 0) {
                    goToMain();
                }
            }
        });
        valueAnimator.start();//开始播放动画
    }

}
