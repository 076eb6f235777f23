/*
 * Fetches a list of common problems from the server and opens the tapped one's detail in a web
 * view. initData creates the HttpPresenter, then calls initView. initView binds the RecyclerView
 * to an adapter over problemList and starts getProblem at once. The reply comes back in onSuccess
 * under the "getProblem" header and is appended to problemList. Taps come back through onItemClick
 * as a position in that same list.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.KefuProblemListAdapter
import com.tornerio.lovcae.bean.ProblemListBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.webview.WebViewActivity
import com.quavalia.supervise.net.HttpPresenter

class ProblemListActivity : CommonBaseActivity(), KefuProblemListAdapter.OnItemClick {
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
        return  R.layout.activity_problemlist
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
        // Must be created before initView, because initView calls getProblem, which uses
        // httpPresenter.
        httpPresenter= HttpPresenter()
        changeStatusBarTextColor(true)
        initView()
    }

    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when(header){
            "getProblem"->{
                if (any is ProblemListBean){
                    val bean:ProblemListBean=any
                    if (bean.list!=null){
                        // Entries are only appended and the list is never cleared, so each
                        // successful reply adds to what is already shown; a reply with a null list
                        // changes nothing.
                        problemList.addAll(bean.list)
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    override fun onRequest() {
    }

  lateinit var  adapter: KefuProblemListAdapter
    var problemList=ArrayList<ProblemListBean.ListBean>()
    fun initView(){
        findViewById<RecyclerView>(R.id.rc_problem).layoutManager=LinearLayoutManager(this)
        adapter= KefuProblemListAdapter(this,problemList,this)
        findViewById<RecyclerView>(R.id.rc_problem).adapter=adapter
        getProblem()
    }

    fun getProblem(){
        showLoading()
        // The stored login token is sent as a string, and the result arrives later in onSuccess
        // with the header "getProblem".
        httpPresenter.getProblem(LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
    override fun onItemClick(postion: Int) {
        // The position indexes problemList, so the adapter must show that list in the same order;
        // the item's detail goes in the "text" extra.
        startActivity(Intent().putExtra("text",problemList[postion].detail)
            .putExtra("title","常见问题").setClass(this, WebViewActivity::class.java))
    }
}
