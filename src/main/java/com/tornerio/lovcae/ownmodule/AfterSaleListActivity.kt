/*
 * Shows the user's refund and after-sale records as a paged list and lets them open or delete each
 * record. initData creates the HttpPresenter and wires the recycler and load-more layout. onResume
 * then requests the first page, and each response comes back to onSuccess under the header
 * "refundList" or "delete". The adapter is backed by the shared list, so every change to that list
 * is followed by notifyDataSetChanged. page, pageSize, hasNextPage and isLoadMore together decide
 * whether a response replaces the list or extends it.
 */
package com.tornerio.lovcae.ownmodule

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.AfterSaleListAdapter
import com.tornerio.lovcae.afetsalemodule.AfterPageActivity
import com.tornerio.lovcae.bean.AfterSaleBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.ToasTool
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_collectionslist.*

/**
 * 售后退款----列表
 */
class AfterSaleListActivity : CommonBaseActivity(), AfterSaleListAdapter.OnItemClick {
    // Copied from each refundList response; while it is false, the load-more gesture only shows a
    // toast and sends no request.
    var hasNextPage = false
    // Set to true when a load-more request is sent, so that onSuccess appends instead of clearing;
    // onResume sets it back to false.
    var isLoadMore = false


    // The adapter built in initView holds this same object, so it must be changed in place rather
    // than replaced.
    var list: ArrayList<AfterSaleBean.DataBean.RefundListVOListBean> = ArrayList()


    lateinit var adapter: AfterSaleListAdapter
    // Next page number to request; it starts at 1 and onSuccess raises it only when the server
    // reports another page.
    var page = 1
    var pageSize = 15

    // Index picked for deletion, or -1 until one is picked; it is read when the "delete" response
    // arrives.
    var delPositon: Int = -1

    // Dispatches on the button label sent by the adapter; any other label does nothing.
    override fun onOpButtonClick(type: String?, position: Int) {
        when (type) {
            "删除记录" -> {
                delPositon = position
                // the id arrives as a decimal string such as "12.0"
                deleteOrderDialog(list[position].orderRefundMoneyVO.id!!.toDouble().toInt().toString())
            }
            "查看详情" -> {
                // Builds the same bean and extras as onItemClick, so the detail screen opens the
                // same way from this button and from a row tap.
                val bean = com.tornerio.lovcae.bean.OrderListBean.OrderVOListBean.ProductspecsVOListBean()
                bean.skuTitle = list[position].productSpecsVO.skuTitle
                bean.spuName = list[position].productSpecsVO.spuName
                bean.skuDefaultImg = list[position].productSpecsVO.skuDefaultImg
                bean.payMoney = list[position].productSpecsVO.price
                bean.payWay = list[position].productSpecsVO.putaway.toString()
                bean.orderId = list[position].orderRefundMoneyVO.orderId.toString()
                bean.skuId = list[position].productSpecsVO.skuId

                val intent = Intent(this, AfterPageActivity::class.java)
                intent.putExtra("fromAfter", true)
                intent.putExtra("orderType", list[position].orderRefundMoneyVO.type.toString())
                intent.putExtra("orderBean", bean)
                intent.putExtra("orderRefundMoneyVOBean", list[position].orderRefundMoneyVO)
                startActivity(intent)
            }
        }
    }

    // Only the confirm button sends the delete request; cancelling leaves delPositon set but sends
    // nothing.
    fun deleteOrderDialog(id: String) {

        val pDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        pDialog.setTitleText("删除订单")
                .setContentText("确定要删除该订单吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setConfirmClickListener { sDialog ->
                    delete(id)
                    sDialog.dismissWithAnimation()

                }
                .show()
    }

    override fun onItemClick(position: Int) {
        val bean = com.tornerio.lovcae.bean.OrderListBean.OrderVOListBean.ProductspecsVOListBean()
        bean.skuTitle = list[position].productSpecsVO.skuTitle
        bean.spuName = list[position].productSpecsVO.spuName
        bean.skuDefaultImg = list[position].productSpecsVO.skuDefaultImg
        bean.payMoney = list[position].productSpecsVO.price
        bean.payWay = list[position].productSpecsVO.putaway.toString()
        bean.orderId = list[position].orderRefundMoneyVO.orderId.toString()
        bean.skuId = list[position].productSpecsVO.skuId

        val intent = Intent(this, AfterPageActivity::class.java)
        intent.putExtra("fromAfter", true)
        intent.putExtra("orderType", list[position].orderRefundMoneyVO.type.toString())
        intent.putExtra("orderBean", bean)
        intent.putExtra("orderRefundMoneyVOBean", list[position].orderRefundMoneyVO)
        startActivity(intent)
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

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_collectionslist
    }

    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        // The header matches the request that produced the response: refundList or delete.
        when (header) {
            "refundList" -> {
                // The size set in onResume stays, so load-more pages of that size go on from the
                // first refund not yet shown.
                twrefresh.finishLoadmore()
                if (any is AfterSaleBean) {
                    if (any.data != null) {
                        // Example: on page 1 with a next page reported, page becomes 2, so the
                        // next load-more asks for page 2.
                        hasNextPage = any.data.page.isHaveNextPage
                        if (hasNextPage) {
                            page++
                        }
                        // A fresh load from onResume replaces the list, while a load-more appends
                        // to it.
                        if (!isLoadMore) {
                            isLoadMore = false
                            list.clear()
                        }
                        list.addAll(any.data.refundListVOList)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            "delete" -> {
                ToasTool.showToast(this, "删除成功")
                // Removes the row chosen in onOpButtonClick; the index matches the adapter
                // position because the adapter shows this same list.
                if (delPositon != -1) {
                    list.removeAt(delPositon)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRequest() {

    }

    override fun isExit(): Boolean {
        return false
    }

    override fun initData() {

        changeStatusBarTextColor(true)

        httpPresenter = HttpPresenter()
        initView()
    }

    @SuppressLint("WrongConstant")
    fun initView() {
        title_text.text = "退款售后"
        mulview.viewState = 0
        // Pull-to-refresh is turned off, so fresh loads come only from onResume.
        twrefresh.setEnableRefresh(false)
        twrefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (hasNextPage) {
                    isLoadMore = true
                    refundList()
                } else {
                    twrefresh.finishLoadmore()
                    ToasTool.showToast(this@AfterSaleListActivity, "到底了")
                }
            }
        })
        rc_problemx.setBackgroundColor(Color.parseColor("#f2f2f2"))

        rc_problemx.layoutManager = LinearLayoutManager(this)
        adapter = AfterSaleListAdapter(this, list, this)
        rc_problemx.adapter = adapter
    }

    // Reloads from page 1 each time the screen comes back, for example after returning from the
    // detail screen. With 40 rows shown, pageSize becomes 40, so all of them are fetched in one
    // request; with 10 rows shown, it stays 15.
    override fun onResume() {
        super.onResume()
        page = 1
        pageSize = if (list.size > 15) list.size else 15
        isLoadMore = false
        refundList()
    }


    // Shows the loading indicator, which onSuccess dismisses, then sends page and pageSize as
    // strings along with the saved login token.
    fun refundList() {
        showLoading()
        httpPresenter.refundList(page.toString(), pageSize.toString(), LoginPreferenceTool.getInstance(this).token.toString(), this)
    }

    // The id is the refund record id built in onOpButtonClick; the result comes back to onSuccess
    // under "delete".
    fun delete(id: String) {
        showLoading()
        httpPresenter.delete(id, LoginPreferenceTool.getInstance(this).token.toString(), this)
    }


}
