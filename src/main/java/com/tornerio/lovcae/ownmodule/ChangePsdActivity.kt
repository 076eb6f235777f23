/*
 * Changes the password, asking for the old one only when the saved login type shows a
 * name-and-password sign-in. initView reads that type from the "login_msg" preferences, hides the
 * old-password row otherwise, and checks the form on submit before updatepassword sends it with
 * the stored token. HttpPresenter reports back through onSuccess, which on "updatepassword" sends
 * the user to MainActivity to sign in again. initData creates httpPresenter before initView, so
 * the listeners can use it.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.tornerio.lovcae.MainActivity
import com.tornerio.lovcae.R
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.ToasTool
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_changeppsd.*

class ChangePsdActivity  : CommonBaseActivity(){

    // Set once in initView; it decides both whether the old password is required and whether it is
    // sent.
    var isUserNameLogin = false
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when(header){
            "updatepassword"->{
                ToasTool.showToast(this,"密码修改成功,请重新登录")
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_changeppsd
    }

    override fun initData() {
        httpPresenter = HttpPresenter()
        changeStatusBarTextColor(true)
        initView()
    }

    override fun onRequest() {

    }

    override fun setImmersionColor(): Int {
       return  android.R.color.white
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }
    override fun isRegistEventBus(): Boolean {
        return false
    }
    fun initView(){
        // Any other stored value, or none, counts as a login without a password.
        isUserNameLogin = "NAMEANDPASSS" ==  SharePresTools.getInstance(this, "login_msg").getStringShare(
                "LOGINTYPE");
        if(!isUserNameLogin){
            llOldPass.visibility = View.GONE
        }
        btn_submit.setOnClickListener {
            // The checks run in order and stop at the first failure, so only one toast appears.
            if(isUserNameLogin&&TextUtils.isEmpty(edit_oldpsd.text.toString())){
                ToasTool.showToast(this,"请输入旧密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edit_newpsd1.text.toString())){
                ToasTool.showToast(this, "请输入新密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edit_newpsd2.text.toString())){
                ToasTool.showToast(this, "请输入确认密码")
                return@setOnClickListener
            }
            // This is an exact string match, so "abc1" and "abc1 " are rejected as different.
            if((edit_newpsd1.text.toString()!=edit_newpsd2.text.toString())){
                ToasTool.showToast(this, "两次密码输入不一致")
                return@setOnClickListener
            }
            if(isUserNameLogin) {
                // edit_newpsd2 is sent; after the equality check it matches edit_newpsd1.
                updatepassword(edit_oldpsd.text.toString(), edit_newpsd2.text.toString())
            }else{
                // Logins without a password send an empty old password, so the request keeps the
                // same shape.
                updatepassword("", edit_newpsd2.text.toString())
            }
        }
    }
    fun updatepassword(oldPassword:String,newPassword:String){
        showLoading()
        httpPresenter.updatepassword(oldPassword,newPassword,LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
}
