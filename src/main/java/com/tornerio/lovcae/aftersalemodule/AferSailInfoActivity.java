/*
 * After-sale request screen that binds the product, picture and reason views. It lets the user
 * pick one picture and a return reason from bottom dialogs, then shows the picture and uploads it.
 * The picture flow runs from the picture row click to a chooser dialog, then into BoxingUtils, and
 * back through onActivityResult to uplodatimg. The reason flow keeps the last radio choice in a
 * field and writes it to the reason label only on confirm. go() stores a position in a static
 * field shared by all instances before it starts the screen.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.BoxingUtils;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shihao.library.XRadioGroup;

public class AferSailInfoActivity extends CommonBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so the value set by go() outlives this instance and is overwritten by the next go()
     * call.
     */
    static int flag = 0;
    @BindView(R.id.imgGood)
    RoundedImageView imgGood;
    @BindView(R.id.tv_goodname)
    TextView tvGoodname;
    @BindView(R.id.tv_goodsize)
    TextView tvGoodsize;
    @BindView(R.id.llAfterSailInfoPic)
    LinearLayout llAfterSailInfoPic;
    @BindView(R.id.etAfterSailShuo)
    EditText etAfterSailShuo;
    @BindView(R.id.rlAfterSailInfoPic)
    RelativeLayout rlAfterSailInfoPic;
    @BindView(R.id.ivAfterSailInfoImg)
    ImageView ivAfterSailInfoImg;
    @BindView(R.id.tvAfterSailInfoReason)
    TextView tvAfterSailInfoReason;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, and every binding is required, so they must already exist in the
        // content view by this point.
        ButterKnife.bind(this);


    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_after_sale_info;
    }

    @Override
    protected void initData() {

    }

    public static void go(Context context, int postion) {
        // Set before startActivity, so the new screen can read it as soon as it is created.
        flag = postion;
        context.startActivity(new Intent().setClass(context, AferSailInfoActivity.class));
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void onSuccess(@Nullable String netName, @Nullable Object result) {

    }



    private void showPictureBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogBottom);
        dialog.setContentView(View.inflate(this, R.layout.dialog_bottom_picture, null));

        Window window = dialog.getWindow();
        // Together with the next line, this pins the dialog to the bottom of the screen at full
        // width and content height.
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 这一步设置加上界面就能全屏显示

        dialog.show();
        TextView photoName;
        TextView shareName;
        photoName = dialog.findViewById(R.id.tv_take_pic);
        shareName = dialog.findViewById(R.id.tv_take_photo);
        // Both options dismiss the dialog first and then make the same BoxingUtils.initImg call
        // with 1. The chosen picture comes back through onActivityResult.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BoxingUtils.initImg(AferSailInfoActivity.this, 1);
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BoxingUtils.initImg(AferSailInfoActivity.this, 1);
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying BoxingUtils.REQUEST_CODE is handled. Any other result
        // leaves the placeholder block visible.
        if (BoxingUtils.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            // Hides the placeholder block so the chosen image shows in ivAfterSailInfoImg.
            llAfterSailInfoPic.setVisibility(View.GONE);
            List<LocalMedia> images = BoxingUtils.getData(data);
            // Only the first picked item is shown and uploaded.
            Glide.with(this).load(images.get(0).getPath()).into(ivAfterSailInfoImg);
            uplodatimg(images.get(0).getPath());
        }
    }

    private void uplodatimg(String path) {

        // The upload call takes a list, so the single file is wrapped in one. The activity is
        // passed both as context and as the last argument, together with the stored login token.
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        httpPresenter.uploadImage(
                this,
                LoginPreferenceTool.getInstance(this).getToken(),
                files,
                this);
    }


    @OnClick({R.id.rlAfterSailInfoPic, R.id.rlAfterSailInfoReason, R.id.rlAfterSailInfoMoney, R.id.tvAfterSailInfoConfirm})
    public void onViewClicked(View view) {
        // Four clickable areas share this handler through the bindings, and only the picture and
        // reason rows open dialogs.
        switch (view.getId()) {
            case R.id.rlAfterSailInfoPic:
                showPictureBottomDialog();
                break;
            case R.id.rlAfterSailInfoReason:
                showReasonBottomDialog();
                break;
            case R.id.rlAfterSailInfoMoney:
                break;
            case R.id.tvAfterSailInfoConfirm:

                break;
        }
    }

    /**
     * Last reason chosen. It is a field rather than a local so the radio listener and the confirm
     * button can share it, and it keeps its value across dialog openings.
     */
    String reason = "";

    private void showReasonBottomDialog() {
        // Order matters here: indexes 0 to 5 match radio buttons 1 to 6 in the switch below.
        String[] reasons = {"外观/型号/参数等与商品描述不符", "价格高", "我不想要了", "包装/商品破损", "未按照约定时间发货", "其他"};
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_bottom_tui_reason, null));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 这一步设置加上界面就能全屏显示
        dialog.show();
        RadioButton rb1 = dialog.findViewById(R.id.rbAQfterSailBox1);
        RadioButton rb2 = dialog.findViewById(R.id.rbAQfterSailBox2);
        RadioButton rb3 = dialog.findViewById(R.id.rbAQfterSailBox3);
        RadioButton rb4 = dialog.findViewById(R.id.rbAQfterSailBox4);
        RadioButton rb5 = dialog.findViewById(R.id.rbAQfterSailBox5);
        RadioButton rb6 = dialog.findViewById(R.id.rbAQfterSailBox6);

        XRadioGroup rgAQfterSailBox = dialog.findViewById(R.id.rgAQfterSailBox);

        rgAQfterSailBox.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
                LogUtils.e(checkedId + "is checked");
                switch (checkedId) {
                    // Although default is listed first, the switch still matches the exact ids. An
                    // id not listed leaves reason unchanged.
                    default:
                        break;
                    case R.id.rbAQfterSailBox1:
                        reason = reasons[0];
                        break;
                    case R.id.rbAQfterSailBox2:
                        reason = reasons[1];
                        break;
                    case R.id.rbAQfterSailBox3:
                        reason = reasons[2];
                        break;
                    case R.id.rbAQfterSailBox4:
                        reason = reasons[3];
                        break;
                    case R.id.rbAQfterSailBox5:
                        reason = reasons[4];
                        break;
                    case R.id.rbAQfterSailBox6:
                        reason = reasons[5];
                        break;
                }
            }
        });

        dialog.findViewById(R.id.ivShopDetailBottomDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tvAfterSailInfoConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no reason has ever been chosen, confirming leaves the label as it was,
                // because reason is still empty.
                if (!TextUtils.isEmpty(reason)) {
                    tvAfterSailInfoReason.setText(reason);
                }
            }
        });


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogUtils.e("2222");


    }

}
