/*
 * Collects a feedback report: the user ticks one or more of six fixed problem categories in a
 * four-column grid, types a description and may attach one picked image. On submit, the ticked
 * categories are joined into one string. If a picked image path is stored as a tag on the preview
 * view, the image is uploaded first and the returned URL goes into the feedback request from the
 * upload's success callback; otherwise feedback is sent at once. Both requests answer through
 * onSuccess, keyed by header, and a successful feedback closes the screen.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.FeedTypeListAdapter
import com.tornerio.lovcae.bean.UploadBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.BoxingUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.ToasTool
import com.bumptech.glide.Glide
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_feedback.*

import java.io.File

class FeedBackActivity : CommonBaseActivity(), FeedTypeListAdapter.OnItemClick{
    override fun onItemClick(postion: Int) {
    }


    /**
     * Results are routed by header; the uploadImage branch itself starts the feedback request,
     * which is how an attached image is sent before the report.
     */
    override fun onSuccess(header: String?, any: Any?) {
        when (header) {
            "uploadImage" -> {
                if (any is UploadBean) {
                    // Keeps the server URL in img, so the feedback request carries the uploaded
                    // copy rather than the local file path.
                    img = any.url.toString()
                    feedback(type, edit.text.toString(), img)
                }
            }
            "feedback"->{
                ToasTool.showToast(this@FeedBackActivity, "意见反馈成功")
                finish()
            }
        }
    }


    override fun onRequest() {
    }

    override fun initData() {
        httpPresenter = HttpPresenter()
        changeStatusBarTextColor(true)
        initView()
    }

    lateinit var adapter: FeedTypeListAdapter
    /**
     * type is rebuilt from scratch on every submit, and img stays empty unless an upload has
     * succeeded.
     */
    var type = ""
    var img = ""

    fun initView() {
        rc_fbtypelist.layoutManager = GridLayoutManager(this, 4)
        // problemList and status are parallel lists: status at index i says whether category i is
        // ticked, and the submit handler reads both by that same index.
        problemList.add("商家问题")
        status.add(false)
        problemList.add("付款流程")
        status.add(false)
        problemList.add("退款问题")
        status.add(false)
        problemList.add("发货问题")
        status.add(false)
        problemList.add("服务态度")
        status.add(false)
        problemList.add("其它问题")
        status.add(false)
        adapter = FeedTypeListAdapter(this, problemList, status, this)
        rc_fbtypelist.adapter = adapter


        rl_card1.setOnClickListener {
            BoxingUtils.initImg(this@FeedBackActivity, 1)
        }

        btn_submit.setOnClickListener {
            // Example: with the first and third categories ticked, type becomes the first label, a
            // comma, the third label and a trailing comma; with none ticked it stays empty and the
            // check below stops the submit.
            type = ""
            for ((i, value) in status.withIndex()) {
                if (value) {
                    type += problemList[i] + ","
                }
            }
            if (TextUtils.isEmpty(type)) {
                ToasTool.showToast(this@FeedBackActivity, "请选择反馈类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edit.text.toString())) {
                ToasTool.showToast(this@FeedBackActivity, "请输入您的问题")
                return@setOnClickListener
            }

            // This tag is set only in onActivityResult after an image is picked, so its presence
            // is the sign that an attachment exists.
            if (img_card1.getTag(R.id.id_1) != null) {
                var files = ArrayList<File>()
                files.add(File(img_card1.getTag(R.id.id_1).toString()))
                uploadImage(files)
            } else {
                feedback(type, edit.text.toString(), img)
            }
        }
    }

    fun feedback(type: String, content: String, img: String) {
        showLoading()
        httpPresenter.feedback(type, content, img, LoginPreferenceTool.getInstance(this).getToken().toString(),
                this@FeedBackActivity)
    }

    var problemList = ArrayList<String>()
    var status = ArrayList<Boolean>()

    fun uploadImage(files: List<File>) {
        showLoading()
        httpPresenter.uploadImage(this@FeedBackActivity, LoginPreferenceTool.getInstance(this).getToken().toString(), files, this@FeedBackActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a choice can return null data, and there is then no result to
        // read.
        if (data == null) {
            return
        }
        when (requestCode) {
            BoxingUtils.REQUEST_CODE -> {
                //图片选择结果回调
                var list = BoxingUtils.getData(data)


                if (list != null && list!!.size > 0) {
                    Glide.with(this).load(list[0].path).into(img_card1)
                    // Storing the path as a view tag lets the submit handler find the attachment
                    // without a separate field.
                    img_card1.setTag(R.id.id_1, list[0].path.toString())
                    var params = img_card1.layoutParams
                    // Makes the preview a square whose side is the card container's width minus 2
                    // dp converted to pixels.
                    params!!.width = rl_card1.width - DensityUtil.dip2px(this, 2f)
                    params!!.height = rl_card1.width - DensityUtil.dip2px(this, 2f)
                }
            }
        }
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }
}
