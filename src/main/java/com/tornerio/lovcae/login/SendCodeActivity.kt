/*
 * Drives the screen where a user enters an SMS verification code. initData reads the flow type,
 * phone number and area code from the launching Intent, then initView wires the masked number
 * label, the resend countdown, the code input and the submit button. For login (fromType 0),
 * submit sends the number and code through httpPresenter, and onSuccess saves the reply, opens
 * MainActivity and finishes with result 1001. For reset (fromType 1), submit opens
 * ResetPsdActivity, and onActivityResult closes this screen with result 1002 when the child
 * returns 1002.
 */
package com.tornerio.lovcae.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tornerio.lovcae.MainActivity
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.bean.LoginResultBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.TimeCount
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.widget.vercode.VertifyCodeView
import com.google.gson.Gson
import java.net.URLEncoder

class SendCodeActivity : CommonBaseActivity(), CollectionsAdapter.OnItemClick {

    var list = ArrayList<String>()
    /**
     * 0 selects code login and 1 selects password reset; with any other value the submit button
     * does nothing.
     */
    var fromType: Int = 0
    lateinit var adapter: CollectionsAdapter
    /**
     * initView overwrites this with the masked form, so the network calls read the raw number from
     * the Intent again.
     */
    var phone = ""  // 手机号码
    var quhao = ""  // 区号
    var smsCode = ""  // 获取到的验证码

    override fun layoutId(): Int {
        return R.layout.activity_sendcode
    }

    override fun initData() {
        changeStatusBarTextColor(true)
        fromType = intent.getIntExtra("fromType", 0)
        phone = intent.getStringExtra("phone")
        quhao = intent.getStringExtra("quhao")
        initView()
    }

    fun initView() {
        // Only an 11-character number is masked, e.g. "12345678901" becomes "123" + "****" +
        // "8901"; any other length is shown in full.
        if (phone.length == 11) {
            // 中间四位以星号遮盖
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
            findViewById<TextView>(R.id.tv_phone).text = "已发送6位验证码至 " + quhao + " " + phone
        } else {
            findViewById<TextView>(R.id.tv_phone).text = "已发送6位验证码至 " + quhao + " " + phone
        }
        // Starts a 60 s countdown with 1 s ticks on the resend label. Each click on the label, which
        // the countdown keeps unclickable while it runs, sends a new code and starts a new countdown.
        TimeCount(60000, 1000, findViewById<TextView>(R.id.tv_resend)).start()
        findViewById<TextView>(R.id.tv_resend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TimeCount(60000, 1000, findViewById<TextView>(R.id.tv_resend)).start()
                // Uses the unmasked number from the Intent, URL-encoded so characters such as '+'
                // survive in the query string; onSuccess acts on no reply to this request.
                httpPresenter.sendCode("https://api.appserver.example/mall/api/regist/sendCode.json?phone="
                        + URLEncoder.encode(intent.getStringExtra("phone"), "UTF-8"), this@SendCodeActivity)
            }

        })
        //赋值
        findViewById<VertifyCodeView>(R.id.view_code).setVertifyCodeListener(object : VertifyCodeView.VertifyCodeListener {
            override fun onInputFinish(code: String?) {
                // smsCode stays empty until the input view calls this listener, so the submit
                // check below catches a missing code.
                smsCode = code.toString()
            }

        })
        findViewById<Button>(R.id.btn_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (fromType) {
                    0 -> {
                        if (TextUtils.isEmpty(smsCode)) {
                            ToasTool.showToast(this@SendCodeActivity, "请输入验证码")
                            return
                        }
                        loginForYan()
                    }
                    1 -> {
                        // ResetPsdActivity's result comes back through onActivityResult.
                        startActivityForResult(
                            Intent(
                                this@SendCodeActivity,
                                ResetPsdActivity::class.java
                            ), 1002
                        )
                    }
                }
            }

        })
    }

    //验证码补充登录
    fun loginForYan() {
        showLoading()
        // The reply comes back to onSuccess under the header "loginForYan".
        httpPresenter.loginForYan(
            intent.getStringExtra("phone") + "", smsCode,
            this
        )
    }

    override fun onRequest() {
    }


    override fun onItemClick(postion: Int) {

    }

    //处理数据
    override fun onSuccess(header: String?, any: Any?) {
        when (header) {
            "loginForYan" -> {
                // Saves the whole reply as JSON, whatever its type, in the "login_msg" preferences
                // under the key "login_msg".
                SharePresTools.getInstance(this, "login_msg")
                    .setStringShare("login_msg", Gson().toJson(any))
                // Stays 0 unless the reply is a LoginResultBean.
                var isFirstLogin = 0
                if (any is LoginResultBean) {
                    val user = any.data.user
                    isFirstLogin = user.isFirstLogin
                    LogUtils.e("h得到特征码 $isFirstLogin")
                }
                startActivity(
                    Intent(
                        this@SendCodeActivity,
                        MainActivity::class.java
                    ).putExtra("isFirstLogin", isFirstLogin.toString() + "")
                )
                ToasTool.showToast(this, "登录成功")
                SharePresTools.getInstance(this, "login_msg")
                    .setStringShare("LOGINTYPE", "SENDCODE")
                // Returns 1001 to the activity that started this screen, after MainActivity has
                // been launched.
                setResult(1001)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks only the result code, not the request code, so any child returning 1002
        // closes this screen and passes 1002 on.
        if (resultCode == 1002) {
            setResult(1002)
            finish()
        }
    }

    /**
     * This override and those below give CommonBaseActivity fixed settings for this screen.
     */
    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }
}
