/*
 * Shows a help center: a vertical list of common questions loaded from the server, plus an entry
 * that opens an online customer-service page in WebViewActivity. initView builds the adapter on
 * problemList before requesting data, and onSuccess then appends into that same list and refreshes
 * the adapter. Tapping a question opens WebViewActivity with the question's detail passed as text,
 * while the service entry passes a url.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.KefuProblemListAdapter
import com.tornerio.lovcae.bean.ProblemListBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.webview.WebViewActivity
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_kefucenter.*

class KefuCenterActivity : CommonBaseActivity(), KefuProblemListAdapter.OnItemClick {


    override fun onItemClick(postion: Int) {
        // The adapter position indexes problemList directly, which works because the adapter was
        // built on this same list instance.
        startActivity(Intent().putExtra("text", problemList[postion].getDetail())
                .putExtra("title", "常见问题")
                .setClass(this, WebViewActivity::class.java))
    }

    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "getProblem" -> {
                if (any is ProblemListBean) {
                    // A null list leaves the screen empty; items are appended, so a repeated
                    // request would add duplicate entries.
                    if (any.getList() != null) {
                        problemList.addAll(any.getList()!!)
                        adapter.notifyDataSetChanged()
                    }
                }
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

    lateinit var adapter: KefuProblemListAdapter
    // The adapter keeps a reference to this list, so it is changed in place rather than replaced,
    // letting notifyDataSetChanged show new items.
    var problemList = ArrayList<ProblemListBean.ListBean>()

    fun initView() {
        rc_problem.layoutManager = LinearLayoutManager(this)
        adapter = KefuProblemListAdapter(this, problemList, this)
        rc_problem.adapter = adapter
        // Requested only after the adapter is attached, so the response always has an adapter to
        // notify.
        getProblem()
        rl_zaxkf.setOnClickListener {
            var intent = Intent(this@KefuCenterActivity, WebViewActivity::class.java)
            intent.putExtra("title", "在线客服")
            intent.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID")
            startActivity(intent)
        }
    }

    //获取常见问题
    fun getProblem() {
        showLoading()
        httpPresenter.getProblem(LoginPreferenceTool.getInstance(this).getToken().toString(), this@KefuCenterActivity)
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
        return R.layout.activity_kefucenter
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }
}
