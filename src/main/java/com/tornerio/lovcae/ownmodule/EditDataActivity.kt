/*
 * Edits the signed-in user's profile (avatar, nickname, sex, birthday and signature), prefilled in
 * initView from UserPreferenceTool. Saving starts a chain of httpPresenter requests. Each request
 * reports back to onSuccess under a header string: an optional image upload, then updateowninfo,
 * then getUser. The getUser result is cached as JSON in shared preferences before the screen
 * closes. A picked image's path is kept as a tag on img_head from onActivityResult until the save
 * click, and the uploaded URL is kept in the header field.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.text.TextUtils
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.TypeListAdapter
import com.tornerio.lovcae.bean.UploadBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.BottomShowTools
import com.tornerio.lovcae.tools.BoxingUtils
import com.tornerio.lovcae.tools.DateUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.tools.UserPreferenceTool
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_editdat.*
import java.io.File

class EditDataActivity : CommonBaseActivity(), TypeListAdapter.OnItemClickListener {

    override fun isImmersion(): Boolean {
        return true
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isRegistEventBus(): Boolean = false

    override fun isPicScreen(): Boolean = false

    override fun isExit(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_editdat
    }

    override fun onRequest() {

    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    /**
     * The position indexes sexList, which initView fills with three entries, so only rows built
     * from that list are valid here.
     */
    override fun onItemClick(position: Int) {
        tv_sex.text = sexList[position].toString()
        BottomShowTools.dialog.dismiss()
    }

    override fun onSuccess(header: String?, any: Any?) {
        // Each request method calls showLoading, so every reply dismisses it first. The next step
        // in the chain shows it again.
        dismissLoading()
        when (header) {
            "uploadImage" -> {
                if (any is UploadBean) {
                    this.header = any.url.toString()
                    updateowninfo(this.header, tv_name.text.toString(),tv_sex.text.toString(),tv_birth.text.toString(),edit_sign.text.toString())
                }
            }
            "updateowninfo"->{
                fetchUser()
            }
            "getUser" -> {
                // Whatever object getUser returns is serialized as is, with no type check, and
                // replaces the stored user_msg entry.
                SharePresTools.getInstance(this, "user_msg").setStringShare("user_msg", Gson().toJson(any))
                ToasTool.showToast(this, "修改成功")
                finish()
            }
        }

    }


    /**
     * Filled by initView, which appends without clearing, so calling initView more than once would
     * duplicate the choices.
     */
    var sexList: ArrayList<String> = ArrayList()
    /**
     * Stays empty unless an upload succeeded, so a save without a new picture sends an empty head
     * value.
     */
    var header: String = ""
    fun initView() {
        val options = RequestOptions().centerCrop().placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(this).load(UserPreferenceTool.getInstance(this).getHead()).apply(options).into(img_head)
        tv_name.setText(UserPreferenceTool.getInstance(this).getNickname().toString())
        if (TextUtils.isEmpty(UserPreferenceTool.getInstance(this).getSex())) {
            tv_sex.setHint("请选择性别")
            tv_sex.setText("")
        } else {
            tv_sex.text = UserPreferenceTool.getInstance(this).getSex().toString()
        }
        // The birthday is stored as a numeric string, and "0" means unset. Any other value is
        // converted to Long and formatted by DateUtils.
        if ("0" == UserPreferenceTool.getInstance(this).getBirthday()) {
            tv_birth.setHint("请填写出生日期")
            tv_birth.setText("")
        } else {
            tv_birth.text =
                    DateUtils.getDateToString(UserPreferenceTool.getInstance(this).getBirthday()
                        .toLong()).toString()
        }
        if (TextUtils.isEmpty(UserPreferenceTool.getInstance(this).getSign())) {
            edit_sign.setHint("请填写个人签名")
            edit_sign.setText("")
        } else {
            edit_sign.setText(UserPreferenceTool.getInstance(this).getSign().toString())
        }
        sexList.add("男")
        sexList.add("女")
        sexList.add("未知")
        img_head.setOnClickListener {
            // The picked image comes back through onActivityResult under BoxingUtils.REQUEST_CODE.
            BoxingUtils.initImg(this, 1)
        }
        rl_sex.setOnClickListener { BottomShowTools.showType(this, sexList, this) }
        // The time picker writes the chosen date straight into tv_birth, which is read as text on
        // save.
        rl_birth.setOnClickListener { BottomShowTools.showTimePicker(this, tv_birth) }
        tv_sure.setOnClickListener {
            if (TextUtils.isEmpty(tv_name.text.toString())) {
                ToasTool.showToast(this, "请输入昵称")
                return@setOnClickListener
            }
            // A newly picked avatar is uploaded first; the profile update follows in onSuccess
            if (img_head.getTag(R.id.id_1) != null) {
                var list: ArrayList<File> = ArrayList()
                // Only the single path stored in the tag is uploaded.
                list.add(File(img_head.getTag(R.id.id_1).toString()))
                uploadImage(list)
            } else {
                updateowninfo(header, tv_name.text.toString(),tv_sex.text.toString(),tv_birth.text.toString(),edit_sign.text.toString())
            }

        }
    }

    /**
     * Every field is sent as displayed text along with the stored login token. Success returns
     * under "updateowninfo", which then triggers fetchUser.
     */
    fun updateowninfo(head:String,nickname:String,sex:String,birthday:String,sign:String) {
        showLoading()
        httpPresenter.updateowninfo(head,nickname,sex,birthday,sign,
            LoginPreferenceTool.getInstance(this).getToken().toString(),this
        )
    }

    fun uploadImage(files: List<File>) {
        showLoading()
        httpPresenter.uploadImage(this, LoginPreferenceTool.getInstance(this).getToken().toString(), files, this)
    }

    fun fetchUser() {
        showLoading()
        httpPresenter.getUser(LoginPreferenceTool.getInstance(this).getToken().toString(), this)
    }


    /**
     * The presenter must exist before initView wires the click listeners whose handlers call it.
     */
    override fun initData() {
        httpPresenter = HttpPresenter()
        // 改变状态栏文字颜色
        changeStatusBarTextColor(true)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns null data, which leaves any earlier tag and preview in place.
        if (data == null) return
        if (requestCode == BoxingUtils.REQUEST_CODE) {
            var images = BoxingUtils.getData(data)
            // Only the first selected image is used. Its path stays in the tag until the next save
            // uploads it.
            if (images != null && images.size > 0) {
                Glide.with(this).load(images[0].path).into(img_head)
                img_head.setTag(R.id.id_1, images[0].path.toString())
            }
        }
    }
}
