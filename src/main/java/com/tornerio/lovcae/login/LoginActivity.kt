/*
 * Runs the login screen, which toggles between password login and phone-code login and sends both
 * through the shared httpPresenter. Replies come back to onSuccess, keyed by a header string. A
 * password login chains two requests: the "loginForUser" reply is stored and triggers fetchUser,
 * whose "getUser" reply is stored before MainActivity opens and this screen closes. A code request
 * opens SendCodeActivity for a result, and a result code of 1001 from it closes this screen too.
 * Values saved in the "login_msg" store on login are read back by initUnamePass to prefill the
 * form.
 */
package com.tornerio.lovcae.login

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import java.net.URLEncoder

import com.tornerio.lovcae.MainActivity
import com.tornerio.lovcae.R
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.webview.WebViewActivity
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : CommonBaseActivity() {
    // Every reply first hides the loading indicator that showLoading raised before the request;
    // headers other than the three below are ignored.
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "sendCode" -> {
                ToasTool.showToast(this, "验证码发送成功")
                startActivityForResult(
                    Intent(this, SendCodeActivity::class.java).apply {
                        // The area code and phone are read from the views when the reply arrives,
                        // so that is the text passed on.
                        putExtra("quhao", tv_quhao.text.toString())
                        putExtra("phone", edit_phone.text.toString())
                        putExtra("fromType", 0)
                    }, 1001
                )
            }
            "loginForUser" -> {
                ToasTool.showToast(this, "登录成功")
                // The whole login reply is turned back into JSON with Gson so it can be kept as
                // one string in the login_msg store.
                SharePresTools.getInstance(this@LoginActivity, "login_msg")
                    .setStringShare("login_msg", Gson().toJson(any))
                // Starts the second request; its "getUser" reply is what opens MainActivity.
                fetchUser()
                // LOGINTYPE and user_name1 are the values initUnamePass reads and logs on the next
                // start.
                SharePresTools.getInstance(this@LoginActivity, "login_msg").setStringShare("LOGINTYPE", "NAMEANDPASSS")
                SharePresTools.getInstance(this@LoginActivity, "login_msg").setStringShare("user_name1", edit_phone.text.toString())
                SharePresTools.getInstance(this@LoginActivity, "login_msg").setStringShare("user_pass1", "") // the password is not kept on the device
            }
            "getUser" -> {
                // Navigation happens only after the user profile is stored, and finish keeps this
                // screen from staying behind MainActivity.
                SharePresTools.getInstance(this, "user_msg")
                    .setStringShare("user_msg", Gson().toJson(any))

                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun initData() {
        // Sets dark status bar icons over a transparent navigation bar, then wires the views and
        // prefills them from the last login.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.transparent)
            .init()
        initListener()

        initUnamePass()
    }

    override fun onRequest() {
    }


    fun initUnamePass() {
        // Prefills the fields from what onSuccess stored after the last successful password login.
        edit_phone.setText(SharePresTools.getInstance(this, "login_msg").getStringShare("user_name1"))
        edit_ps.setText(SharePresTools.getInstance(this, "login_msg").getStringShare("user_pass1"))

        // These lines only log the stored login reply and last login type; nothing here acts on
        // them.
        LogUtils.e("login " + SharePresTools.getInstance(this, "login_msg").getStringShare("login_msg"))

        LogUtils.e(
            "上次登录状态 "
                    + SharePresTools.getInstance(this, "login_msg").getStringShare("LOGINTYPE")
        )
    }

    fun initListener() {
        // Assigning flags replaces the paint's existing flags with the underline flag alone, so
        // the text is drawn underlined like a link.
        tv_useryy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_useryy.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", "用户使用协议")
                putExtra("url", "http://api.appserver.example//static/html/user_agreement.html")
            })
        }
        tv_ysxy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_ysxy.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", "隐私保护政策")
                putExtra("url", "http://api.appserver.example//static/html/privacy_policy.html")
            })
        }

        box_eye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                edit_ps.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                edit_ps.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            edit_ps.setSelection(edit_ps.text.length)
        }

        // Tag "0" switches to password login, "1" to phone-code login
        tv_loginbynopsd.setOnClickListener {
            // The tag must be a String; a tag other than "0" or "1" leaves the screen unchanged.
            // Each branch flips the tag so the next tap goes the other way.
            when (it.tag as String) {
                "0" -> {
                    tv_loginbynopsd.tag = "1"
                    rl_rootloginphone.visibility = View.VISIBLE
                    rl_rootlogincode.visibility = View.GONE
                    tv_logintitle.text = "密码登录"
                    tv_logintitledesc.text = "快速登录，寻找你的游戏体验"
                    tv_loginbynopsd.text = "免密登录"
                    rl_root.setBackgroundResource(R.mipmap.icon_loginbg)
                }
                "1" -> {
                    tv_loginbynopsd.tag = "0"
                    rl_rootloginphone.visibility = View.GONE
                    rl_rootlogincode.visibility = View.VISIBLE
                    tv_logintitle.text = "手机号登录"
                    tv_logintitledesc.text = "快速登录，寻找你的性爱体验"
                    tv_loginbynopsd.text = "密码登录"
                    rl_root.setBackgroundResource(R.mipmap.icon_loginbg2)
                }
            }
        }

        // Runs the toggle once at start-up so the visible panel, titles and background match the
        // tag the view starts with, flipping that tag as it does.
        tv_loginbynopsd.callOnClick()

        btn_login.setOnClickListener {
            loginForUser(edit_phone.text.toString(), edit_ps.text.toString())
        }

        tv_forgetpsd.setOnClickListener {
            startActivity(Intent(this, ForgetPsdActivity::class.java))
        }
        btn_sendcode.setOnClickListener {
            // The empty-phone check lives here rather than in sendCode, so sendCode itself accepts
            // any string.
            if (TextUtils.isEmpty(edit_phone.text)) {
                ToasTool.showToast(this, "请输入手机号")
                return@setOnClickListener
            }
            sendCode(edit_phone.text.toString())
        }
    }

    override fun setImmersionColor(): Int {
        return android.R.color.transparent
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    // Validation stops at the first empty field with a toast, before showLoading, so no loading
    // indicator is left up when nothing is sent; a sent request answers in onSuccess under
    // "loginForUser".
    fun loginForUser(userName: String, password: String) {
        if (TextUtils.isEmpty(userName)) {
            ToasTool.showToast(this, "请输入手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToasTool.showToast(this, "请输入密码")
            return
        }
        showLoading()
        httpPresenter.loginForUser(userName, password, this)
    }

    fun sendCode(phone: String) {
        // The phone is URL-encoded so characters such as a plus or a space survive as a query
        // value, e.g. "+86 138" becomes "%2B86+138".
        val url = "https://api.appserver.example/mall/api/regist/sendCode.json?phone=" + URLEncoder.encode(phone, "UTF-8")
        showLoading()
        httpPresenter.sendCode(url, this)
    }

    fun fetchUser() {
        showLoading()
        httpPresenter.getUser(LoginPreferenceTool.getInstance(this@LoginActivity).token.toString(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked: any child returning 1001 closes this screen, whatever
        // request code it was started with.
        if (resultCode == 1001) {
            finish()
        }
    }

    // These boolean hooks configure CommonBaseActivity; of them only isImmersion returns true
    // here.
    override fun isExit(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return false
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isPicScreen(): Boolean {
        return false
    }
}
