/*
 * A settings screen that shows the app version and sends each row to its own screen: password
 * reset, phone change and about. It makes no network requests, so onSuccess and onRequest are
 * empty. Logging out overwrites the stored login entry and then opens MainActivity.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.widget.TextView

import com.tornerio.lovcae.MainActivity
import com.tornerio.lovcae.R
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.login.ResetPassNewActivity
import com.tornerio.lovcae.tools.AppVersionUtil
import com.tornerio.lovcae.tools.SharePresTools

class SettingActivity : CommonBaseActivity() {
    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isExit(): Boolean {
       return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return  R.layout.activity_setting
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

    override fun initData() {
        changeStatusBarTextColor(true)
        initView()
    }

    override fun onSuccess(header: String?, any: Any?) {
    }

    override fun onRequest() {
    }

    fun initView(){
        // The version name from AppVersionUtil gets a "v" prefix, so 1.2.0 is shown as v1.2.0.
        findViewById<TextView>(R.id.tv_version).setText(
            "v"+AppVersionUtil.getVersionName(this))
        findViewById<TextView>(R.id.tv_changepsd).setOnClickListener {
            startActivity(Intent(this, ResetPassNewActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_changephone).setOnClickListener {
            startActivity(Intent(this, ChangePhoneActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_bindwx).setOnClickListener {
        }
        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            // The "login_msg" entry in the "login_msg" preferences is overwritten before
            // MainActivity starts; this activity is not finished here.
            SharePresTools.getInstance(this, "login_msg").setStringShare("login_msg", "")
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
