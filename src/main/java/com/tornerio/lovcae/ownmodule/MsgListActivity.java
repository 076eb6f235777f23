/*
 * Shows the user's message list from the server, each row with a title and an icon chosen by
 * message type. onCreate binds views, sets the title and turns on dark status-bar text. initData
 * shows a loading indicator and requests the list with the stored token. onSuccess stores the
 * "messageList" result and calls initDatas, which shows either the empty panel or the list.
 */
package com.tornerio.lovcae.ownmodule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.MSGNoticeBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;

import org.jetbrains.annotations.Nullable;

/**
 * 消息列表
 */
public class MsgListActivity extends CommonBaseActivity {


  @BindView(R.id.rcProblemx)
  RecyclerView rcProblemx;
  @BindView(R.id.tvSearchNoResult)
  TextView tvSearchNoResult;
  @BindView(R.id.rlSearchNoResult)
  RelativeLayout rlSearchNoResult;


  @Override
  protected void initData() {
    showLoading();
    // The presenter is created lazily and reused by later initData calls.
    if (httpPresenter == null) {
      httpPresenter = new HttpPresenter();

    }
    // The reply comes back through onSuccess, which hides the loading indicator shown above.
    httpPresenter.getMsgList("https://api.shop.example//mall/api/message/getList.json", LoginPreferenceTool.getInstance(this).getToken(), this);

  }

  /**
   * @param key     返回参数对应的标识，可根据它判断返回的数据类型
   * @param result  返回的结果
   */
  @Override
  public void onSuccess(@Nullable String key, @Nullable Object result) {
    dismissLoading();
    // Only "messageList" is handled; other keys just dismiss the loading indicator.
    switch (key) {
      case "messageList":
        msgListBean = (MSGNoticeBean) result;
        initDatas();
        break;

    }
  }

  @Override
  protected boolean isExit() {
    return false;
  }

  @Override
  protected boolean isImmersion() {
    // Together with the transparent colour below, this enables the immersive bar; onCreate then
    // switches the status-bar font to dark for contrast.
    return true;
  }

  @Override
  protected int setImmersionColor() {
    return android.R.color.transparent;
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
  protected boolean isSwipebackActivity() {
    return false;
  }

  @Override
  protected boolean isRegistEventBus() {
    return false;
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setTitle("消息");

    ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();


  }

  MSGNoticeBean msgListBean;
  String tempTime = "";

  private void initDatas() {

    // A null or empty list shows the "no records" panel and leaves the RecyclerView without an
    // adapter.
    if (msgListBean.getData() == null || msgListBean.getData().size() == 0) {
      rlSearchNoResult.setVisibility(View.VISIBLE);
      tvSearchNoResult.setText("您还没有任何记录哦！");
      return;
    }
    rlSearchNoResult.setVisibility(View.GONE);

    rcProblemx.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rcProblemx.setAdapter(new CommonAdapter<MSGNoticeBean.DataBean>(this, R.layout.item_list_msg, msgListBean.getData()) {
      @Override
      public void convert(ViewHolder holder, MSGNoticeBean.DataBean item) {

        holder.setText(R.id.user_name, item.getTitle());
        // The message body and send time are always set to empty strings, so each row shows only
        // its title and icon.
        holder.setText(R.id.user_message, "");
        holder.setText(R.id.send_time, "");

        // Types 1, 2 and 3 each have their own icon, types 4 to 7 share the after-sale icon, and
        // types 8, 9 and 10 each have their own. Any other type leaves the image view unchanged.
        if (item.getType() == 1) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_success).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 2) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_logistics).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 3) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_evaluation).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 4||item.getType() == 5||item.getType() == 6||item.getType() == 7) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_aftersale).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 8) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_icon).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 9) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_cancel).into((RoundedImageView) holder.getView(R.id.user_photo));

        } else if (item.getType() == 10) {
          Glide.with(MsgListActivity.this).load(R.mipmap.message_notification).into((RoundedImageView) holder.getView(R.id.user_photo));

        }
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position) {
        // Only delegates to the base binding; there is no header logic here.
        super.onBindViewHolder(holder, position);

      }
    });

  }
}
