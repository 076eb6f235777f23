/*
 * Screen where the user enters a phone number to reset a password. The next button passes the area
 * code and the phone number to SendCodeActivity. When that screen returns result code 1002, this
 * screen closes too. The boolean overrides set options for CommonBaseActivity.
 */
package com.tornerio.lovcae.login

import android.content.Intent
import android.view.View
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.config.CommonBaseActivity
import kotlinx.android.synthetic.main.activity_forgetpsd.*

/**
 * 忘记密码
 * */
class ForgetPsdActivity : CommonBaseActivity() {
    var list: ArrayList<String> = arrayListOf()

    lateinit var adapter: CollectionsAdapter
    // These flags are read by CommonBaseActivity: no event bus registration, immersion with a
    // white colour, and swipe-back enabled.
    override fun isExit(): Boolean {
        return false
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_forgetpsd
    }

    // Left empty because this screen makes no requests of its own.
    override fun onRequest() {
    }

    override fun onSuccess(header: String?, any: Any?) {
    }

    override fun initData() {
        changeStatusBarTextColor(true)
        initView()

    }

    /**
     * 初始化view
     * */
    fun initView() {
        btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@ForgetPsdActivity, SendCodeActivity::class.java)
                intent.putExtra("quhao", tv_quhao.text.toString())
                intent.putExtra("phone", edit_phone.text.toString())
                // fromType 1 marks the code screen as opened for a password reset.
                intent.putExtra("fromType", 1)
                startActivityForResult(intent, 1002)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This switches on resultCode, not requestCode, so it finishes whenever the child returns
        // 1002, whatever the request was.
        when (resultCode) {
            1002 -> {
                finish()
            }
        }
    }
}
