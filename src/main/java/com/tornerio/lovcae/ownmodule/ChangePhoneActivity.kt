/*
 * Changes the bound phone number in two steps: request an SMS code for the new number, then submit
 * the number and the code together. Both requests go through HttpPresenter with this activity as
 * callback, and onSuccess tells them apart by header. On "sendCode" a TimeCount of 60000 ms
 * ticking every 1000 ms starts on tv_getcode; on "updatephone" the user is sent to MainActivity to
 * sign in again. initView must run before any request, since it creates httpPresenter.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.text.TextUtils
import java.net.URLEncoder
import com.tornerio.lovcae.MainActivity
import com.tornerio.lovcae.R
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.TimeCount
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.tools.UserPreferenceTool
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_changephone.*

class ChangePhoneActivity  : CommonBaseActivity(){
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when(header){
            "sendCode"->{
                ToasTool.showToast(this,"验证码发送成功")
                // 60000 ms in 1000 ms steps gives 60 ticks, and every successful send creates a
                // new timer.
                var myCount = TimeCount(60000,1000,tv_getcode)
                myCount.start()
            }
            "updatephone"->{
                ToasTool.showToast(this,"手机号修改成功,请重新登录")
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    override fun layoutId(): Int {
   return R.layout.activity_changephone
    }

    override fun initData() {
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
        httpPresenter = HttpPresenter()
        // masked display of the phone number: first 3 and last 4 digits
        var phoneHead = UserPreferenceTool.getInstance(this).usrName.substring(0,3)
        // The range 7 until 11 takes characters 7 to 10, so an 11-digit name such as 13812345678
        // shows as 138****5678.
        var phoneTail = UserPreferenceTool.getInstance(this).usrName.substring(7,11)
        tv_desc.text = "更换手机后，下次登陆可使用新的手机号登陆。\n当前手机号："+phoneHead+"****"+phoneTail
        tv_getcode.setOnClickListener {
            // Only emptiness is checked here; the number's format is left to the server.
            if (!TextUtils.isEmpty(edit_phone.text.toString())) {
                sendCode(edit_phone.text.toString())
            } else {
                ToasTool.showToast(this, "请输入手机号")
            }
        }

        btn_submit.setOnClickListener {
            // The checks run in order and stop at the first empty field, showing one toast.
            if (TextUtils.isEmpty(edit_phone.text.toString())){
                ToasTool.showToast(this, "请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edit_code.text.toString())){
                ToasTool.showToast(this, "请输入验证码")
                return@setOnClickListener
            }
            updatephone(edit_phone.text.toString(),edit_code.text.toString())
        }
    }
    fun updatephone(phone:String,code:String){
        showLoading()
        // The token is read from LoginPreferenceTool at the moment of the call.
        httpPresenter.updatephone(phone,code,LoginPreferenceTool.getInstance(this).token.toString(),this)
    }

    fun sendCode(phone: String){
        // The phone is URL-encoded into the query string, so characters such as + or spaces can't
        // break the parameter; unlike updatephone, no token is sent.
        var url = "https://api.mall.example/mall/api/regist/sendCode.json?phone="+URLEncoder.encode(phone, "UTF-8")
        showLoading()
        httpPresenter.sendCode(url,this)
    }
}
