/*
 * Shows the About screen, where two text labels each open WebViewActivity on a static HTML page.
 * The user agreement label and the privacy policy label each pass a title and a url extra. The
 * screen sends no requests, so its response callbacks are empty.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tornerio.lovcae.R
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.webview.WebViewActivity

class AboutActivity : CommonBaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_about
    }

    override fun initData() {
        changeStatusBarTextColor(true)
        initView()
    }

    fun initView() {

        // Passes the page heading as "title" and the page address as "url" to WebViewActivity.
        findViewById<TextView>(R.id.tv_userxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(this@AboutActivity, WebViewActivity::class.java).putExtra(
                        "title",
                        "用户使用协议"
                    ).putExtra("url", "http://api.app.example//static/html/user_agreement.html")
                )
            }

        })
        // Built the same way as the agreement link, with the privacy policy title and page.
        findViewById<TextView>(R.id.tv_ysxy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(this@AboutActivity, WebViewActivity::class.java).putExtra(
                        "title",
                        "隐私保护政策"
                    ).putExtra("url", "http://api.app.example//static/html/privacy_policy.html")
                )
            }

        })
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    /**
     * Left empty because this screen sends no requests whose replies would arrive here.
     */
    override fun onSuccess(header: String?, any: Any?) {
    }

    override fun onRequest() {
    }

    /**
     * This override and those below give CommonBaseActivity fixed settings: a white immersive bar
     * and swipe-back enabled.
     */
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
