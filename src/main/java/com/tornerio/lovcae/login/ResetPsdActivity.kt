/*
 * Shows a screen whose save button only reports result code 1002 to the activity that opened it
 * and then closes; no request is sent, and onRequest and onSuccess do nothing.
 */
package com.tornerio.lovcae.login

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.config.CommonBaseActivity
import kotlinx.android.synthetic.main.activity_restetpsd.*

class ResetPsdActivity : CommonBaseActivity() {

    lateinit var adapter: CollectionsAdapter
    var list = ArrayList<String>()


    override fun initData() {
        // Asks for dark status bar text to suit the white color returned by setImmersionColor.
        changeStatusBarTextColor(true)

        initView()

    }

    fun initView(){
        btn_save.setOnClickListener {
            // setResult must come before finish so the code reaches the opener's onActivityResult.
            setResult(1002)
            finish()
        }
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun layoutId(): Int {
        return R.layout.activity_restetpsd
    }

    override fun onRequest() {
    }

    override fun onSuccess(header: String?, any: Any?) {

    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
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
