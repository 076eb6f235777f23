/*
 * Collects a return-shipment form for an after-sale order: three text fields, an optional photo,
 * and the order and sku ids and display texts passed in the launching Intent. Tapping the photo
 * row opens a bottom sheet whose options start the picker through BoxingUtils. The picked image is
 * previewed and uploaded at once, and the upload reply is stored in uploadBean. Tapping confirm
 * checks that all three fields hold text, then sends them to deliverRefundGoods with the ids, the
 * uploaded path or an empty string, and the login token. Replies to both requests arrive in
 * onSuccess, keyed by request name, and a submit reply closes the screen.
 */
package com.tornerio.lovcae.aftersalemodule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.UploadBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.BoxingUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.ToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AferSailInpuExpActivity extends CommonBaseActivity {
    @BindView(R.id.llAfterSailInfoPic)
    LinearLayout llAfterSailInfoPic;
    @BindView(R.id.ivAfterSailInfoImg)
    ImageView ivAfterSailInfoImg;
    /**
     * Bound to R.id.rtAfterSailExp, so search the layout for that id rather than for the field
     * name.
     */
    @BindView(R.id.rtAfterSailExp)
    EditText etAfterSailExp;
    @BindView(R.id.etAfterSailExpOrder)
    EditText etAfterSailExpOrder;
    @BindView(R.id.etAfterSailPhone)
    EditText etAfterSailPhone;
    @BindView(R.id.tvOrderDetailAddName)
    TextView tvOrderDetailAddName;
    @BindView(R.id.tvOrderDetailAddInfoMy)
    TextView tvOrderDetailAddInfoMy;


    /**
     * Placeholder values only; onCreate overwrites both with the Intent extras orderId and skuId,
     * which become null when the launcher did not supply them.
     */
    String orderId = "暂时";
    String skuid="暂时";

    @Override
    protected int layoutId() {
        return R.layout.activity_after_sale_input_exp;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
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
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
    }

    /**
     * Dispatches on the request name passed back by httpPresenter: an upload reply is kept for the
     * next submit, and a submit reply shows a toast and closes this screen.
     */
    @Override
    public void onSuccess(@Nullable String methodName, @Nullable Object result) {
        switch (methodName) {
            case "uploadImage":
                // Replaces any earlier reply, so confirm sends the path of the most recent
                // successful upload.
                uploadBean= (UploadBean) result;
                break;
            case "deliverRefundGoods":
                ToastUtil.showLongToastCenter("提交成功");
                finish();
                break;
        }

    }

    @Override
    public void onRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("填写收货地址");
        // Concatenating with an empty string turns the extra into a String; a missing extra is
        // shown as the text null rather than an empty label.
        tvOrderDetailAddName.setText(getIntent().getStringExtra("name")+"");
        tvOrderDetailAddInfoMy.setText(getIntent().getStringExtra("add")+"");
        orderId=getIntent().getStringExtra("orderId");
        skuid=getIntent().getStringExtra("skuId");
    }

    /**
     * ButterKnife routes both the photo row and the confirm button here, and the view id tells
     * them apart.
     */
    @OnClick({R.id.rlAfterSailInfoPic, R.id.tvAfterSailInfoConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAfterSailInfoPic:
                showPictureBottomDialog();
                break;
            case R.id.tvAfterSailInfoConfirm:
                // TextUtils.isEmpty checks only length, so a field holding just spaces passes; any
                // empty field stops the submit with a toast.
                if (TextUtils.isEmpty(etAfterSailExp.getText().toString())
                        ||TextUtils.isEmpty(etAfterSailExpOrder.getText().toString())
                        ||TextUtils.isEmpty(etAfterSailPhone.getText().toString())
                        ){
                    ToastUtil.showLongToastCenter("请把您的信息输入完整");
                    return;
                }

                // Stays empty while no upload has succeeded, including when a photo was picked but
                // its upload reply has not arrived yet.
                String image="";
                if (uploadBean!=null){
                    image=uploadBean.getPath();
                }
                // The request is asynchronous; its reply comes back through onSuccess as
                // deliverRefundGoods, which is where the screen finishes.
                httpPresenter.deliverRefundGoods(etAfterSailExp.getText().toString(),
                        etAfterSailExpOrder.getText().toString()
                        ,orderId
                        ,etAfterSailPhone.getText().toString()
                        ,skuid
                        ,image
                        ,LoginPreferenceTool.getInstance(this).getToken()
                        ,this);

                break;
        }
    }

    /**
     * Shows a full-width sheet pinned to the bottom of the window, with two picker options and a
     * cancel option; gravity and layout are set on the window after setContentView so the sheet
     * spans the screen width.
     */
    private void showPictureBottomDialog() {

        final Dialog dialog = new Dialog(this, R.style.DialogBottom);
        dialog.setContentView(View.inflate(this, R.layout.dialog_bottom_picture, null));
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView photo = dialog.findViewById(R.id.tv_take_pic);
        TextView choose = dialog.findViewById(R.id.tv_take_photo);
        // Both picker options dismiss the sheet and make the same BoxingUtils.initImg call with 1,
        // so they behave alike; the chosen image returns through onActivityResult.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                BoxingUtils.initImg(AferSailInpuExpActivity.this,1);
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                BoxingUtils.initImg(AferSailInpuExpActivity.this, 1);
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Hides the empty-photo placeholder, previews the first picked item with Glide and uploads it;
     * get(0) needs at least one item in the picker result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code of the picture picker; a cancelled picker changes nothing
        if (BoxingUtils.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            llAfterSailInfoPic.setVisibility(View.GONE);
            List<LocalMedia> result = BoxingUtils.getData(data);
            Glide.with(this).load(result.get(0).getPath()).into(ivAfterSailInfoImg);
            uplodatimg(result.get(0).getPath());
        }
    }
    /**
     * Null until an upload succeeds; it is read only when confirm is pressed.
     */
    UploadBean uploadBean;
    /**
     * uploadImage takes a list, so the single picked file is wrapped in a one-element list and
     * sent with the stored login token.
     */
    private void uplodatimg(String path) {
        List<File> list=new ArrayList<>();
        list.add(new File(path));

        httpPresenter.uploadImage(this, LoginPreferenceTool.getInstance(this).getToken()
                , list, this);
    }
}
