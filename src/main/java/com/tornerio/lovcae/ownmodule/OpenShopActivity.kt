/*
 * Runs a shop-opening form: the user enters a phone number, an SMS code, a brand name and a
 * business category, and picks three images (a business licence and both sides of an ID card).
 * Tapping save validates the form and uploads the three images one request at a time. Each upload
 * result arrives in onSuccess, which stores the returned URL and starts the next upload. After the
 * third upload, openshop is called with the three URLs joined by commas. Picking an image depends
 * on selectType being set before the picker opens, and the chain depends on imgType and filesList
 * being shared between btn_save and onSuccess.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.bean.UploadBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.BoxingUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.TimeCount
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.tools.ViewUtil
import com.bumptech.glide.Glide
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_openshop.*
import kotlinx.android.synthetic.main.layout_dianpustatus2.view.*
import java.io.File
import java.net.URLEncoder

class OpenShopActivity : CommonBaseActivity() {

    /**
     * Slot the next picker result fills: 0 is the licence, 1 is the first card side, 2 is the
     * second. A click sets it before BoxingUtils.initImg opens the picker, and onActivityResult
     * reads it.
     */
    var selectType = 0
    lateinit var statusView1: View
    lateinit var statusView2: View
    lateinit var statusView3: View
    /**
     * Remote URLs, filled in upload order and joined once all three exist.
     */
    var licenseUrl = ""
    var card1Url = ""
    var card2Url = ""
    /**
     * Which upload is in flight: 0, 1 or 2 while uploading, and -1 when idle.
     */
    var imgType = -1
    override fun onRequest() {}
    override fun layoutId() = R.layout.activity_openshop
    override fun isSwipebackActivity() = true

    override fun isImmersion() = true

    override fun setImmersionColor() = android.R.color.white

    override fun isPicScreen() = false
    override fun isScreen() = false
    override fun isExit() = false
    override fun isRegistEventBus()=false

    /**
     * The presenter is created before initView so that later clicks reaching sendCode, uploadImage
     * and openshop have one to call.
     */
    override fun initData() {
        changeStatusBarTextColor(true)
        httpPresenter = HttpPresenter()
        initView()
    }

    fun initView() {
        getStore()
        setStatusView()
        img_yyzz.setOnClickListener {
            selectType = 0
            BoxingUtils.initImg(this@OpenShopActivity, 1)
        }
        img_card1.setOnClickListener {
            selectType = 1
            BoxingUtils.initImg(this@OpenShopActivity, 1)
        }
        img_card2.setOnClickListener {
            selectType = 2
            BoxingUtils.initImg(this@OpenShopActivity, 1)
        }
        tv_getcode.setOnClickListener {
            // Only emptiness is checked; the number's format is left to the server.
            if (TextUtils.isEmpty(edit_phone.text)) {
                ToasTool.showToast(this@OpenShopActivity, "请输入手机号")
                return@setOnClickListener
            }
            sendCode("${edit_phone.text}")
        }
        // Checks run in form order, and the first failure shows its toast and stops. Images count
        // as present only when onActivityResult has stored a path tag under R.id.id_1.
        btn_save.setOnClickListener {
            if (TextUtils.isEmpty("${edit_phone.text}")) {
                ToasTool.showToast(this@OpenShopActivity, "请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty("${edit_code.text}")) {
                ToasTool.showToast(this@OpenShopActivity, "请输入验证码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty("${ed_name.text}")) {
                ToasTool.showToast(this@OpenShopActivity, "请输入您的店铺品牌")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty("${ed_tel.text}")) {
                ToasTool.showToast(this@OpenShopActivity, "请输入您经营的类目")
                return@setOnClickListener
            }
            if (img_yyzz.getTag(R.id.id_1) == null) {
                ToasTool.showToast(this@OpenShopActivity, "请上传营业执照")
                return@setOnClickListener
            }
            if (img_card1.getTag(R.id.id_1) == null) {
                ToasTool.showToast(this@OpenShopActivity, "请上传法人身份证正反面图")
                return@setOnClickListener
            }
            if (img_card2.getTag(R.id.id_1) == null) {
                ToasTool.showToast(this@OpenShopActivity, "请上传法人身份证正反面图")
                return@setOnClickListener
            }
            // Only the licence is sent here; the card uploads are chained from onSuccess.
            // filesList is shared, so it is cleared before every reuse.
            filesList.clear()
            filesList.add(File("${img_yyzz.getTag(R.id.id_1)}"))
            imgType = 0
            uploadImage(filesList)
        }
    }

    fun setStatusView() {
        statusView1 =
                layoutInflater.inflate(R.layout.layout_dianpustatus1, null)
        statusView2 =
                layoutInflater.inflate(R.layout.layout_dianpustatus2, null)
        statusView3 =
                layoutInflater.inflate(R.layout.layout_dianpustatus3, null)

        statusView2.tv_copy.setOnClickListener {
            CommonUtil.copy(this, "")
        }
        // Keys differ from view names: statusView1 is registered under 2. So setViewState(2) after
        // a successful submission shows statusView1.
        msv.setView(statusView1, 2)
        msv.setView(statusView2, 1)
        msv.setView(statusView3, 3)
    }

    override fun onSuccess(header: String?, any: Any?) {
        // Every request method calls showLoading, so the indicator is dismissed first for any
        // header.
        dismissLoading()
        when (header) {
            "getStore" -> {

            }

            "sendCode" -> {
                ToasTool.showToast(this@OpenShopActivity, "验证码发送成功")
                // The countdown runs for 60000 ms on tv_getcode and ticks every 1000 ms.
                TimeCount(60000, 1000, tv_getcode).start()

            }
            "openshop" -> {
                ToasTool.showToast(this, "提交成功")
                msv.setViewState(2)
            }
            "uploadImage" -> {
                // A result of any other type returns without changing imgType, so the chain stops
                // at its current step.
                if (any !is UploadBean) {
                    return
                }
                // images are uploaded one after another: license, then both ID card sides
                when (imgType) {
                    0 -> {
                        licenseUrl = "${any.url}"
                        filesList.clear()
                        filesList.add(File("${img_card1.getTag(R.id.id_1)}"))
                        imgType = 1
                        uploadImage(filesList)
                    }
                    1 -> {
                        card1Url = "${any.url}"
                        filesList.clear()
                        filesList.add(File("${img_card2.getTag(R.id.id_1)}"))
                        imgType = 2
                        uploadImage(filesList)
                    }
                    2 -> {
                        card2Url = "${any.url}"
                        // Resetting to -1 before submitting means a further upload result matches
                        // no branch.
                        imgType = -1
                        // With URLs "L", "F" and "B" this gives "L,F,B". A null url becomes the
                        // text "null" through the string template.
                        var imgs = licenseUrl + "," + card1Url + "," + card2Url
                        Log.e("xxx", "imgs:" + imgs + "\n" + licenseUrl + "\n" + card1Url + "\n" + card2Url)
                        openshop(
                                "${edit_phone.text}", "${edit_code.text}", "${ed_name.text}",
                                "${ed_tel.text}", "${imgs}"
                        )
                    }
                }
            }
        }
    }

    fun getStore() {

    }

    /**
     * Sends the stored login token, with this activity as callback; the result returns to
     * onSuccess under the "openshop" header.
     */
    fun openshop(
            phone: String, code: String, name: String, businessType: String,
            imgs: String
    ) {
        showLoading()
        httpPresenter.openshop(
                phone, code, name, businessType,
                imgs,
                "${LoginPreferenceTool.getInstance(this).token}", this
        )
    }

    fun sendCode(phone: String) {
        // The phone is URL-encoded as UTF-8 so that characters such as + or spaces survive in the
        // query string.
        val url = "https://api.shop.example/mall/api/regist/sendCode.json?phone=${URLEncoder.encode(phone, "UTF-8")}"
        showLoading()
        httpPresenter.sendCode(url, this)
    }

    fun uploadImage(files: List<File>) {
        showLoading()
        httpPresenter.uploadImage(
                this,
                "${LoginPreferenceTool.getInstance(this).token}", files, this
        )
    }

    var filesList = ArrayList<File>()

    /**
     * Sizes targetView to rootView's measured size minus 2dp on each side. If dip2px gives 4 px, a
     * 300x200 root yields 296x196.
     */
    fun setImgWH(rootView: View, targetView: View) {
        ViewUtil.getViewWidth(rootView, object : ViewUtil.OnViewListener {
            override fun onView(width: Int, height: Int) {
                var params = targetView.layoutParams
                params.width = width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                params.height = height - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                Log.e("xxx", "width:" + width + " height:" + height)
            }
        })
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns no Intent, so the earlier image and tag stay unchanged.
        if (data == null) {
            return
        }
        when (requestCode) {
            BoxingUtils.REQUEST_CODE -> {
                var data = BoxingUtils.getData(data)
                // An empty selection is ignored; only the first picked item is used.
                if (data == null || data.size <= 0) {
                    return
                }
                when (selectType) {
                    0 -> {
                        Glide.with(this).load(data[0].path).into(img_yyzz)
                        // The path is stored as a String tag; btn_save and onSuccess turn it back
                        // into a File for upload.
                        img_yyzz.setTag(R.id.id_1, "${data[0].path}")
                        // Both dimensions come from rl_yy.width, so the preview is a square 2dp
                        // narrower than its container.
                        img_yyzz.layoutParams.also { params ->
                            params.width = rl_yy.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                            params.height = rl_yy.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                        }
                    }

                    1 -> {
                        Glide.with(this).load(data[0].path).into(img_card1)
                        img_card1.setTag(R.id.id_1, "${data[0].path}")
                        // Same square sizing as the licence, based on rl_card1's width.
                        img_card1.layoutParams.also { params ->
                            params.width = rl_card1.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                            params.height = rl_card1.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                        }
                    }

                    2 -> {
                        Glide.with(this).load(data[0].path).into(img_card2)
                        img_card2.setTag(R.id.id_1, "${data[0].path}")
                        // Same square sizing, based on rl_card2's width.
                        img_card2.layoutParams.also { params ->
                            params.width = rl_card2.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                            params.height = rl_card2.width - DensityUtil.dip2px(this@OpenShopActivity, 2f)
                        }
                    }
                }
            }
        }
    }
}
