/*
 * Lets the user rate a purchased product, pick a comment tag and post the comment. initView reads
 * the order item passed as the "goodBean" extra and builds the adapter from its first product spec
 * and tagList. It then requests that product's tags, which arrive in onSuccess and replace
 * tagList. The save button gathers the chosen tag, the typed text and the satisfaction from the
 * adapter and calls commitForm. A "commitForm" reply shows a toast and closes the screen.
 */
package com.tornerio.lovcae.ownmodule

import android.support.v7.widget.RecyclerView
import android.widget.Button

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.RecordPListAdapter
import com.tornerio.lovcae.bean.OrderListBean
import com.tornerio.lovcae.bean.RecordTagBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.ToasTool
import com.quavalia.supervise.net.HttpPresenter

import java.net.URLEncoder

class RecordPActivity : CommonBaseActivity() {
    lateinit var bean:OrderListBean.OrderVOListBean
    var satisfaction=1
    var tagList=ArrayList<RecordTagBean.DataBean>()
    lateinit var adapter: RecordPListAdapter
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
        return R.layout.activity_recordp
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
        // Created before initView because getLabelListByGoodId, which initView calls, needs
        // httpPresenter.
        httpPresenter= HttpPresenter()
        initView()
    }


    override fun onSuccess(header: String?, any: Any?) {
        // Runs for every header, to match the showLoading at the start of each request method.
        dismissLoading()
        when(header){
            "getLabelListByGoodId"->{
                if (any is RecordTagBean){
                    val bean:RecordTagBean=any
                    if (bean.data!=null){
                        // Clearing first means a repeated reply replaces the tags instead of
                        // adding duplicates.
                        tagList.clear()
                        tagList.addAll(bean.data)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            "commitForm"->{
                ToasTool.showToast(this,"评论成功")
                finish()
            }
        }
    }

    override fun onRequest() {
    }

    fun initView(){
        // bean must be set before the adapter and the tag request, since both read
        // productspecsVOList[0]; that list needs at least one element or indexing fails.
        bean=intent.getParcelableExtra("goodBean") as OrderListBean.OrderVOListBean
        adapter= RecordPListAdapter(this,0,
            bean.productspecsVOList[0],tagList)
        findViewById<RecyclerView>(R.id.rc_record).adapter=adapter
        getLabelListByGoodId()
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // If no entry in statusList is true, the tagId sent stays "0" and no tag name is
            // picked.
            var position="0"
            var msg=""
            // the last selected tag wins
            adapter.statusList.forEachIndexed { index, b ->
                if (b){
                    position=tagList[index].tagId.toString()
                    msg=tagList[index].tagName.toString()
                }
            }
            // Each id goes through toInt() and then toString(), so the query carries whole-number
            // values.
            commitForm(bean.storeId.toInt().toString(), position,adapter.getedit_record().toString(),
                bean.productspecsVOList[0].goodsId.toInt().toString(),bean.orderId.toInt().toString(),adapter.satisfaction.toString(),msg)
        }
    }
    fun getLabelListByGoodId(){
        showLoading()
        httpPresenter.getLabelListByGoodId("https://api.mall.example/mall/api/comment/getLabelListByGoodId.json?goodsId="
                +bean.productspecsVOList[0].goodsId.toInt(),
            LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
    fun commitForm(storeId:String, tagId:String, content:String,  goodsId:String, orderId:String, satisfaction:String,  tagName:String){
        showLoading()
        // Only content and tagName are URL-encoded as UTF-8, because they are free text; for
        // example, content "a b&c" is sent as "a+b%26c". The ids are put into the query as given.
        httpPresenter.commitForm("https://api.mall.example/mall/api/comment/commitForm.json?storeId="+storeId+
                "&tagId="+tagId+"&content="+URLEncoder.encode(content,"UTF-8")+"&goodsId="+goodsId+"&orderId="+orderId+"&satisfaction="+satisfaction+"&tagName="+URLEncoder.encode(tagName,"UTF-8"),
            LoginPreferenceTool.getInstance(this).token.toString(),this)
    }
}
