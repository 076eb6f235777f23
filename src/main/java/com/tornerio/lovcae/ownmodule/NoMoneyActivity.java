/*
 * Shows a shop-opening screen whose single button copies a fixed link to the system clipboard. The
 * layout comes from layoutId, and onCreate binds the button and sets the title. The network
 * callbacks are empty, and the only action is the click handler.
 */
package com.tornerio.lovcae.ownmodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.ToastUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 一键开店
 */
public class NoMoneyActivity extends CommonBaseActivity {


  @BindView(R.id.btnCopyUrl)
  Button btnCopyUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setTitle("一键开店");
  }

  @Override
  protected int setImmersionColor() {
    return 0;
  }

  @Override
  protected boolean isImmersion() {
    return false;
  }

  @Override
  protected boolean isScreen() {
    return false;
  }

  @Override
  protected boolean isPicScreen() {
    return false;
  }

  @Override
  public void onRequest() {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(@Nullable String key, @Nullable Object result) {

  }

  @Override
  protected boolean isExit() {
    return false;
  }

  @Override
  protected boolean isSwipebackActivity() {
    return false;
  }

  @Override
  protected boolean isRegistEventBus() {
    return false;
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_no_money_openshop;
  }


  //复制链接
  @OnClick(R.id.btnCopyUrl)
  public void onViewClicked() {
    // The toast is shown before the clipboard is written, so it appears even if the copy fails.
    ToastUtil.showLongToastCenter("复制成功");

    // 拿到剪切板管理器
    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    // 用开店链接创建一个RawUri类型的ClipData
    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse("http://store.shop.example/shop/verificationCodeLogin.do"));

    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData);

  }
}
