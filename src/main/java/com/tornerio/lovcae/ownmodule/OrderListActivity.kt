/*
 * Shows the user's orders in five tabs: the all tab (state "") and four tabs filtered by the state
 * codes "1" to "4". Each tab has its own list, adapter, refresh layout, next-page counter, reload
 * flag and page size. Choosing a tab, or coming back to the screen, resets that tab to page one
 * and calls orderList with the current state. onSuccess then fills the list of the tab that state
 * names at the moment the reply arrives, clearing it first on a reload and appending on load-more.
 * Row buttons reach onOpButtonClick, which opens other screens or sends a cancel, receive or
 * delete request after a dialog.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.baseadapter.OrderType2ListAdapter
import com.tornerio.lovcae.afetsalemodule.AfterPageActivity
import com.tornerio.lovcae.bean.OrderListBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailPayOrderActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.ToasTool
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_orderlist.*

class OrderListActivity : CommonBaseActivity(), OrderType2ListAdapter.OnItemClick {


    // Index of the tab to open first, read from the "from" extra in initView: 0 is the all tab and
    // 1 to 4 are the state tabs in order; any other value checks no tab.
    var selectType = 0
    // One adapter per tab, each built in initView over the list of the same tab (all, pay, send,
    // receive, review). onSuccess redraws it with notifyDataSetChanged after changing that list.
    lateinit  var rc_allAdapter: OrderType2ListAdapter
    lateinit var rc_payAdapter: OrderType2ListAdapter
    lateinit var rc_sendAdapter: OrderType2ListAdapter
    lateinit var rc_receiveAdapter: OrderType2ListAdapter
    lateinit var rc_reportAdapter: OrderType2ListAdapter

    //1 待付款   2待发货    3 待收货     4待评价
    var state = ""

    // Paging per tab, numbered 1 for the all tab (state "") through 5 for state "4". page holds
    // the next page to request: onSuccess raises it only when the reply says another page exists,
    // so after page 1 of a longer list it is 2. hasNextPage gates the load-more listeners in
    // initView.
    var page1 = 1
    var hasNextPage1 = false
    var page2 = 1
    var hasNextPage2 = false
    var page3 = 1
    var hasNextPage3 = false
    var page4 = 1
    var hasNextPage4 = false
    var page5 = 1
    var hasNextPage5 = false
    // Lets onResume skip its first call, so only later returns to this screen reload the visible
    // tab.
    var isOnceStart = true

    // Per-tab reload marker, with the same numbering as the paging fields. Each reload sets it
    // false just before calling orderList, and onSuccess reads it to decide between clearing and
    // appending.
    var isLoadMore1 = true
    var isLoadMore2 = true
    var isLoadMore3 = true
    var isLoadMore4 = true
    var isLoadMore5 = true

    // Row in allOrders waiting for a delete reply. It is -1 until a delete is started.
    var deletePosition = -1

    // Rows asked for per request. Tab switches and resumes set it to the list's current row count
    // clamped to 20..100: 8 rows gives 20, 35 gives 35 and 150 gives 100. Cancel and receive
    // replies use the count with only the floor of 20.
    var pageSize1 = 20
    var pageSize2 = 20
    var pageSize3 = 20
    var pageSize4 = 20
    var pageSize5 = 20

    // Row data for each tab, shown by that tab's adapter. allOrders and toReviewOrders may hold
    // split rows, one per product, so their indexes count rows, not orders.
    var allOrders: ArrayList<OrderListBean.OrderVOListBean> = java.util.ArrayList()
    var toPayOrders: ArrayList<OrderListBean.OrderVOListBean> = java.util.ArrayList()
    var toSendOrders: ArrayList<OrderListBean.OrderVOListBean> = java.util.ArrayList()
    var toReceiveOrders: ArrayList<OrderListBean.OrderVOListBean> = java.util.ArrayList()
    var toReviewOrders: ArrayList<OrderListBean.OrderVOListBean> = java.util.ArrayList()
    var problemList: java.util.ArrayList<String> = java.util.ArrayList()

    // Tapping a row itself does nothing here; all actions arrive through onOpButtonClick.
    override fun onItemClick(postion: Int) {

    }

    // Dispatches a row button by its label text. listPosition indexes the list of the visible tab,
    // picked by state, and position indexes a product inside that row. Only the two after-sale
    // branches use position. Labels with no branch are ignored.
    override fun onOpButtonClick(type: Int, opName: String?, listPosition: Int, position: Int) {

        when (opName) {
            "去付款" -> {
                var orderno = ""
                var payprice = ""
                // Tabs map to lists by state: "" uses allOrders, "1" toPayOrders, "2" toSendOrders,
                // "3" toReceiveOrders and "4" toReviewOrders.
                when (state) {
                    "" -> {
                        orderno = allOrders[listPosition].no.toString()
                        payprice = allOrders[listPosition].payMoney.toString()
                    }
                    "1" -> {
                        orderno = toPayOrders[listPosition].no.toString()
                        payprice = toPayOrders[listPosition].payMoney.toString()
                    }
                    else -> {}
                }

                val intent = Intent(this,
                        ShopDetailPayOrderActivity::class.java)
                intent.putExtra("orderNo", orderno)
                // The price is passed on as a whole number: a payMoney of 19.99 becomes the string
                // "19.99", then the double 19.99, then 19, because toInt drops the fraction.
                val wholePrice:Int=payprice.toDouble().toInt()
                intent.putExtra("payPrice", "$wholePrice")
                startActivity(intent)
            }
            "提醒卖家发货" -> {
                // Only shows a toast; no request is sent for this button.
                ToasTool.showToast(this, "已为您通知卖家尽快发货")
            }
            "取消订单" -> {
                // The id only goes into the confirm dialog here; the cancel request is sent later,
                // and only if the user confirms.
                var orderid = ""
                when (state) {
                    "" -> {
                        orderid = allOrders[listPosition].orderId.toString()
                    }
                    "1" -> {
                        orderid = toPayOrders[listPosition].orderId.toString()
                    }
                    else -> {}
                }
                cancleOrderDialog(orderid)
            }
            "确认收货" -> {
                var orderid = ""
                when (state) {
                    "" -> {
                        orderid = allOrders[listPosition].orderId.toString()
                    }
                    "3" -> {
                        orderid = toReceiveOrders[listPosition].orderId.toString()
                    }
                    else -> {}
                }
                // Confirming sends receiveGoods, and onSuccess reloads the visible tab when that
                // reply comes back.
                shouhuoDialog(orderid)
            }
            "删除订单" -> {
                when (state) {
                    "" -> {
                        // Stored before the dialog opens, so that the deleteOrder reply in
                        // onSuccess knows which row of allOrders to drop. Cancelling the dialog
                        // leaves the value set.
                        deletePosition = listPosition
                        val orderNo = allOrders[listPosition].no.toString()
                        // The id is turned into an integer string here, so 1023.0 becomes "1023".
                        // The dialog converts it again, which leaves "1023" unchanged.
                        val orderId = allOrders[listPosition].orderId.toInt().toString()
                        deleteOrderDialog(orderNo, orderId)
                    }
                    else -> {}
                }
            }
            "去评价" -> {
                when (state) {
                    "" -> {
                        val intent = Intent(this,
                                RecordPActivity::class.java)
                        // The review screen gets the whole row as the "goodBean" extra. Rows of
                        // toReviewOrders always hold a single product because onSuccess splits
                        // them.
                        intent.putExtra("goodBean", allOrders[listPosition])
                        startActivity(intent)
                    }
                    else -> {
                        val intent = Intent(this,
                                RecordPActivity::class.java)
                        intent.putExtra("goodBean", toReviewOrders[listPosition])
                        startActivity(intent)
                    }
                }
            }
            "申请退款" -> {
                // position indexes into this row's products, so the after-sale request covers one
                // product. type is 0 here and 1 for the return branch below.
                // The row is in the all tab's list or in this tab's own
                val row = if (state == "") allOrders[listPosition] else toSendOrders[listPosition]
                val bean = row.productspecsVOList[position]
                // The after-sale screen gets the id of the whole order plus only the selected
                // product bean, so one order with three products can start three separate
                // requests.
                val orderId = row.orderId.toString()

                val intent = Intent(this,
                        AfterPageActivity::class.java)
                intent.putExtra("type", 0)
                intent.putExtra("orderId", orderId)
                intent.putExtra("orderBean", bean)
                startActivity(intent)
            }
            "退款退货" -> {
                // Same as the refund branch, except that outside the all tab the row comes from
                // toReceiveOrders, and type is 1.
                val row = if (state == "") allOrders[listPosition] else toReceiveOrders[listPosition]
                val bean = row.productspecsVOList[position]
                val orderId = row.orderId.toString()

                val intent = Intent(this,
                        AfterPageActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("orderId", orderId)
                intent.putExtra("orderBean", bean)
                startActivity(intent)
            }

            "查看物流" -> {
                // Logistics opens only from the all tab or the receive tab ("3"), passing the
                // whole row as the "bean" extra.
                when (state) {
                    "" -> {
                        val bean = allOrders[listPosition]
                        val intent = Intent(this,
                                LogisticsActivity::class.java)
                        intent.putExtra("bean", bean)
                        startActivity(intent)
                    }
                    "3" -> {
                        val bean = toReceiveOrders[listPosition]
                        val intent = Intent(this,
                                LogisticsActivity::class.java)
                        intent.putExtra("bean", bean)
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    // Asks for confirmation before cancelling. The id string is parsed as a double and truncated,
    // so both "1023.0" and "1023" send 1023.
    fun cancleOrderDialog(id: String) {
        val sweetDialog = SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE)
        sweetDialog.setTitleText("取消订单").setContentText("确定要取消该订单吗？")
                .setCancelText("取消")
                .setConfirmText("确定").showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sweetDialog.dismissWithAnimation() })
                .setConfirmClickListener {
                    // The request goes out first and then the dialog closes. onSuccess handles the
                    // "orderCancel" reply by reloading the visible tab.
                    orderCancel(id.toDouble().toInt())
                    sweetDialog.dismissWithAnimation()
                }.show()
    }


    // Same confirm flow as cancleOrderDialog, ending in receiveGoods instead of orderCancel.
    fun shouhuoDialog(id: String) {
        val sweetDialog = SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE)
        sweetDialog.setTitleText("确认收货").setContentText("是否确认收货？")
                .setCancelText("取消")
                .setConfirmText("确定").showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sweetDialog.dismissWithAnimation() })
                .setConfirmClickListener {
                    receiveGoods(id.toDouble().toInt())
                    sweetDialog.dismissWithAnimation()
                }.show()
    }

    // Confirm flow for deletes. deleteOrder gets the order number as given and the id in integer
    // form.
    fun deleteOrderDialog(orderNo: String, orderId: String) {
        val sweetDialog = SweetAlertDialog(this,
                SweetAlertDialog.WARNING_TYPE)
        sweetDialog.setTitleText("删除订单").setContentText("确定要删除该订单吗？")
                .setCancelText("取消")
                .setConfirmText("确定").showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sweetDialog.dismissWithAnimation() })
                .setConfirmClickListener {
                    deleteOrder(orderNo, orderId.toDouble().toInt().toString())
                    sweetDialog.dismissWithAnimation()
                }.show()
    }


    // Handles every reply, keyed by header, and dismisses loading first for all of them. An
    // orderList reply is filed under the current state, so it lands in whichever tab state names
    // when it arrives, not when it was requested.
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "orderList" -> {
                // A reply that is not an OrderListBean changes no list, although loading has
                // already been dismissed.
                if (any is OrderListBean) {
                    when (state) {
                        "" -> {
                            // Ends the load-more spinner whether this reply came from load-more or
                            // from a reload.
                            this.twrefresh_all.finishLoadmore()
                            // pageSize1 keeps the size of the reload, so load-more pages of that
                            // size go on from the first order not yet shown.
                            // isLoadMore false marks a reload, so the old rows are cleared and
                            // replaced. It is set back to true right after, so a later load-more
                            // appends instead.
                            if (!isLoadMore1) {
                                allOrders.clear()
                            }
                            isLoadMore1 = true
                            // page1 moves on only when another page exists. With no next page it
                            // stays put, and the load-more listener then shows a toast instead of
                            // requesting.
                            hasNextPage1 = any.page.isHaveNextPage
                            if (hasNextPage1) {
                                page1++
                            }
                            // A null order list adds nothing, but the adapter still redraws and
                            // the empty check below still runs, so a cleared reload with no orders
                            // ends empty.
                            if (any.orderVOList != null) {

                                for (order in any.orderVOList) {
                                    when (order.orderStatus) {
                                        // Orders with orderStatus 4.0 are split into one row per
                                        // product, and every other order stays one row. Each split
                                        // row copies the order fields and holds a one-item
                                        // productspecsVOList. So allOrders can hold more rows than
                                        // orders returned, and listPosition counts rows, not
                                        // orders.
                                        4.0 -> {
                                            //拆单
                                            for (product in order.productspecsVOList) {
                                                // A fresh bean per product. Fields not copied below
                                                // keep whatever the no-argument constructor gives
                                                // them.
                                                val bean = OrderListBean.OrderVOListBean()
                                                bean.storeName = order.storeName
                                                bean.orderId = order.orderId
                                                bean.no = order.no
                                                bean.deliveryNo = order.deliveryNo
                                                bean.deliveryCompany = order.deliveryCompany
                                                bean.payMoney = order.payMoney
                                                bean.freight = order.freight
                                                bean.isShow = order.isShow
                                                bean.orderStatus = order.orderStatus
                                                bean.storeId = order.storeId
                                                bean.totalMoney = order.totalMoney
                                                bean.usedAmount = order.usedAmount
                                                bean.point = order.point
                                                val products = java.util.ArrayList<OrderListBean.OrderVOListBean.ProductspecsVOListBean>()
                                                products.add(product)
                                                bean.productspecsVOList = products
                                                allOrders.add(bean)
                                            }
                                        }
                                        else -> {
                                            allOrders.add(order)
                                        }
                                    }
                                }
                            }
                            rc_allAdapter.notifyDataSetChanged()
                            // viewState is set to 0 when the tab has rows and to 2 when it is
                            // empty. The same check closes each tab's branch.
                            if (allOrders.size > 0) {
                                msv.viewState = 0
                            } else {
                                msv.viewState = 2
                            }
                        }

                        "1" -> {
                            // The pay tab, like the send and receive tabs below it, keeps each
                            // order as one row and appends the reply's orders in the order
                            // received.
                            this.twrefresh_pay.finishLoadmore()
                            if (!isLoadMore2) {
                                toPayOrders.clear()
                            }
                            isLoadMore2 = true
                            hasNextPage2 = any.page.isHaveNextPage
                            if (hasNextPage2) {
                                page2++
                            }
                            if (any.orderVOList != null) {
                                toPayOrders.addAll(any.orderVOList)
                            }
                            rc_payAdapter.notifyDataSetChanged()
                            if (toPayOrders.size > 0) {
                                msv.viewState = 0
                            } else {
                                msv.viewState = 2
                            }
                        }
                        "2" -> {
                            this.twrefresh_send.finishLoadmore()
                            if (!isLoadMore3) {
                                toSendOrders.clear()
                            }
                            isLoadMore3 = true
                            hasNextPage3 = any.page.isHaveNextPage
                            if (hasNextPage3) {
                                page3++
                            }
                            if (any.orderVOList != null) {
                                toSendOrders.addAll(any.orderVOList)
                            }
                            rc_sendAdapter.notifyDataSetChanged()
                            if (toSendOrders.size > 0) {
                                msv.viewState = 0
                            } else {
                                msv.viewState = 2
                            }
                        }
                        "3" -> {
                            this.twrefresh_receive.finishLoadmore()
                            if (!isLoadMore4) {
                                toReceiveOrders.clear()
                            }
                            isLoadMore4 = true
                            hasNextPage4 = any.page.isHaveNextPage
                            if (hasNextPage4) {
                                page4++
                            }
                            if (any.orderVOList != null) {
                                toReceiveOrders.addAll(any.orderVOList)
                            }
                            rc_receiveAdapter.notifyDataSetChanged()
                            if (toReceiveOrders.size > 0) {
                                msv.viewState = 0
                            } else {
                                msv.viewState = 2
                            }

                        }
                        "4" -> {
                            this.twrefresh_report.finishLoadmore()
                            if (!isLoadMore5) {
                                toReviewOrders.clear()
                            }
                            isLoadMore5 = true
                            hasNextPage5 = any.page.isHaveNextPage
                            if (hasNextPage5) {
                                page5++
                            }
                            // Every order in the review tab is split into one row per product,
                            // whatever its orderStatus, with the same fields copied as in the all
                            // tab. An order with three products adds three rows, and one with an
                            // empty product list adds none.
                            if (any.orderVOList != null) {
                                //拆单
                                for (order in any.orderVOList) {
                                    for (product in order.productspecsVOList) {
                                        val bean = OrderListBean.OrderVOListBean()
                                        bean.storeName = order.storeName
                                        bean.orderId = order.orderId
                                        bean.no = order.no
                                        bean.deliveryNo = order.deliveryNo
                                        bean.deliveryCompany = order.deliveryCompany
                                        bean.payMoney = order.payMoney
                                        bean.freight = order.freight
                                        bean.isShow = order.isShow
                                        bean.orderStatus = order.orderStatus
                                        bean.storeId = order.storeId
                                        bean.totalMoney = order.totalMoney
                                        bean.usedAmount = order.usedAmount
                                        bean.point = order.point
                                        val products = java.util.ArrayList<OrderListBean.OrderVOListBean.ProductspecsVOListBean>()
                                        products.add(product)
                                        bean.productspecsVOList = products
                                        toReviewOrders.add(bean)
                                    }
                                }
                            }
                            rc_reportAdapter.notifyDataSetChanged()
                            if (toReviewOrders.size > 0) {
                                msv.viewState = 0
                            } else {
                                msv.viewState = 2
                            }
                        }
                        else -> {}
                    }
                }
            }
            "deleteOrder" -> {
                // Removal waits for the deleteOrder reply and targets allOrders, the only list a
                // delete is started from.
                if (deletePosition != -1) {
                    allOrders.removeAt(deletePosition)
                    rc_allAdapter.notifyDataSetChanged()
                }
            }
            "orderCancel" -> {
                // After a cancel, only the all tab and the pay tab reload from page 1. The size is
                // the tab's current row count or 20, whichever is larger, with no upper cap here,
                // so 130 rows asks for 130 and 12 asks for 20.
                when (state) {
                    "" -> {
                        isLoadMore1 = false
                        page1 = 1
                        pageSize1 = if (allOrders.size > 20) allOrders.size else 20
                        orderList(page1, pageSize1)
                    }
                    "1" -> {
                        isLoadMore2 = false
                        page2 = 1
                        pageSize2 = if (toPayOrders.size > 20) toPayOrders.size else 20
                        orderList(page2, pageSize2)
                    }
                    else -> {}
                }
            }
            "receiveGoods" -> {
                // Same reload as after a cancel, applied to the all tab and the receive tab ("3").
                when (state) {
                    "" -> {
                        isLoadMore1 = false
                        page1 = 1
                        pageSize1 = if (allOrders.size > 20) allOrders.size else 20
                        orderList(page1, pageSize1)
                    }
                    "3" -> {
                        isLoadMore4 = false
                        page4 = 1
                        pageSize4 = if (toReceiveOrders.size > 20) toReceiveOrders.size else 20
                        orderList(page4, pageSize4)
                    }
                    else -> {
                        // Any other tab sends page 0 with size 0 under the current state, and its
                        // reload flag is left unchanged.
                        orderList(0, 0)
                    }
                }
            }
            else -> {}
        }

    }

    // These overrides answer CommonBaseActivity hooks with fixed values; what each value changes
    // is decided in that base class.
    override fun isExit(): Boolean {
        return false
    }

    override fun onRequest() {

    }

    override fun isImmersion(): Boolean {
        return true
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

    // Layout whose views are reached through the synthetic import: five refresh layouts and lists,
    // the radio group and buttons, and msv.
    override fun layoutId(): Int {
        return R.layout.activity_orderlist
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun initData() {
        // httpPresenter must exist before initView runs, since checking the starting tab there can
        // send orderList at once.
        httpPresenter = HttpPresenter()
        changeStatusBarTextColor(true)
        initView()
    }

    // Wires each tab's load-more listener and adapter, then the radio group listener, and only
    // then checks the starting tab. This order means the first load finds its adapter and listener
    // already in place.
    fun initView() {
        selectType = intent.getIntExtra("from", 0)

        // Pull-to-refresh is off for every tab. Reloads come only from tab switches, resumes and
        // cancel or receive replies, and the layouts are used for load-more.
        twrefresh_all.setEnableRefresh(false)
        this.twrefresh_all.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Requests the next page with the tab's current pageSize. With no next page it
                // only stops the spinner and shows a toast.
                if (hasNextPage1) {
                    orderList(page1, pageSize1)
                } else {
                    twrefresh_all.finishLoadmore()
                    ToasTool.showToast(this@OrderListActivity, "到底了")
                }
            }
        })

        twrefresh_pay.setEnableRefresh(false)
        this.twrefresh_pay.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (hasNextPage2) {
                    orderList(page2, pageSize2)
                } else {
                    twrefresh_pay.finishLoadmore()
                    ToasTool.showToast(this@OrderListActivity, "到底了")
                }
            }
        })
        twrefresh_send.setEnableRefresh(false)
        this.twrefresh_send.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (hasNextPage3) {
                    orderList(page3, pageSize3)
                } else {
                    twrefresh_send.finishLoadmore()
                    ToasTool.showToast(this@OrderListActivity, "到底了")
                }
            }
        })
        twrefresh_receive.setEnableRefresh(false)
        this.twrefresh_receive.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (hasNextPage4) {
                    orderList(page4, pageSize4)
                } else {
                    twrefresh_receive.finishLoadmore()
                    ToasTool.showToast(this@OrderListActivity, "到底了")
                }
            }
        })

        twrefresh_report.setEnableRefresh(false)
        this.twrefresh_report.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                if (hasNextPage5) {
                    orderList(page5, pageSize5)
                } else {
                    twrefresh_report.finishLoadmore()
                    ToasTool.showToast(this@OrderListActivity, "到底了")
                }
            }
        })
        // Each list view gets a linear layout and its own adapter over the matching list. This
        // activity is passed in as the adapter's click callback.
        rc_all.layoutManager = LinearLayoutManager(this)
        rc_allAdapter = OrderType2ListAdapter(this, allOrders, this)
        rc_all.adapter = rc_allAdapter

        rc_pay.layoutManager = LinearLayoutManager(this)
        rc_payAdapter = OrderType2ListAdapter(this, toPayOrders, this)
        rc_pay.adapter = rc_payAdapter

        rc_send.layoutManager = LinearLayoutManager(this)
        rc_sendAdapter = OrderType2ListAdapter(this, toSendOrders, this)
        rc_send.adapter = rc_sendAdapter

        rc_receive.layoutManager = LinearLayoutManager(this)
        rc_receiveAdapter = OrderType2ListAdapter(this, toReceiveOrders, this)
        rc_receive.adapter = rc_receiveAdapter

        rc_report.layoutManager = LinearLayoutManager(this)
        rc_reportAdapter = OrderType2ListAdapter(this, toReviewOrders, this)
        rc_report.adapter = rc_reportAdapter

        // Each branch sets its own button's text to 17 and the others to 15, shows only its
        // refresh layout, and sets state. It then resets the tab to page 1 with the clamped size,
        // marks a reload and requests. Switching back to a tab fetches it again even when its rows
        // are already loaded.
        this.radiogroup_order.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.radiobtn_all -> {
                    radiobtn_all.setTextSize(17.0f)
                    radiobtn_pay.setTextSize(15.0f)
                    radiobtn_tosend.setTextSize(15.0f)
                    radiobtn_wating.setTextSize(15.0f)
                    radiobtn_report.setTextSize(15.0f)

                    twrefresh_all.visibility = View.VISIBLE
                    twrefresh_pay.visibility = View.GONE
                    twrefresh_send.visibility = View.GONE
                    twrefresh_receive.visibility = View.GONE
                    twrefresh_report.visibility = View.GONE

                    state = ""
                    page1 = 1
                    // Example: with 35 rows already in allOrders the reload asks for page 1 of
                    // size 35, and with 150 rows it asks for 100.
                    pageSize1 = if (allOrders.size > 20) if (allOrders.size <= 100) allOrders.size else 100 else 20
                    isLoadMore1 = false
                    orderList(page1, pageSize1)
                }
                R.id.radiobtn_pay -> {
                    radiobtn_all.setTextSize(15.0f)
                    radiobtn_pay.setTextSize(17.0f)
                    radiobtn_tosend.setTextSize(15.0f)
                    radiobtn_wating.setTextSize(15.0f)
                    radiobtn_report.setTextSize(15.0f)

                    twrefresh_all.visibility = View.GONE
                    twrefresh_pay.visibility = View.VISIBLE
                    twrefresh_send.visibility = View.GONE
                    twrefresh_receive.visibility = View.GONE
                    twrefresh_report.visibility = View.GONE

                    state = "1"
                    page2 = 1
                    pageSize2 = if (toPayOrders.size > 20) if (toPayOrders.size <= 100) toPayOrders.size else 100 else 20
                    isLoadMore2 = false
                    orderList(page2, pageSize2)
                }
                R.id.radiobtn_tosend -> {
                    radiobtn_all.setTextSize(15.0f)
                    radiobtn_pay.setTextSize(15.0f)
                    radiobtn_tosend.setTextSize(17.0f)
                    radiobtn_wating.setTextSize(15.0f)
                    radiobtn_report.setTextSize(15.0f)

                    twrefresh_all.visibility = View.GONE
                    twrefresh_pay.visibility = View.GONE
                    twrefresh_send.visibility = View.VISIBLE
                    twrefresh_receive.visibility = View.GONE
                    twrefresh_report.visibility = View.GONE

                    state = "2"
                    page3 = 1
                    pageSize3 = if (toSendOrders.size > 20) if (toSendOrders.size <= 100) toSendOrders.size else 100 else 20
                    isLoadMore3 = false
                    orderList(page3, pageSize3)
                }
                R.id.radiobtn_wating -> {
                    radiobtn_all.setTextSize(15.0f)
                    radiobtn_pay.setTextSize(15.0f)
                    radiobtn_tosend.setTextSize(15.0f)
                    radiobtn_wating.setTextSize(17.0f)
                    radiobtn_report.setTextSize(15.0f)

                    twrefresh_all.visibility = View.GONE
                    twrefresh_pay.visibility = View.GONE
                    twrefresh_send.visibility = View.GONE
                    twrefresh_receive.visibility = View.VISIBLE
                    twrefresh_report.visibility = View.GONE

                    state = "3"
                    page4 = 1
                    pageSize4 = if (toReceiveOrders.size > 20) if (toReceiveOrders.size <= 100) toReceiveOrders.size else 100 else 20
                    isLoadMore4 = false
                    orderList(page4, pageSize4)

                }
                R.id.radiobtn_report -> {
                    radiobtn_all.setTextSize(15.0f)
                    radiobtn_pay.setTextSize(15.0f)
                    radiobtn_tosend.setTextSize(15.0f)
                    radiobtn_wating.setTextSize(15.0f)
                    radiobtn_report.setTextSize(17.0f)

                    twrefresh_all.visibility = View.GONE
                    twrefresh_pay.visibility = View.GONE
                    twrefresh_send.visibility = View.GONE
                    twrefresh_receive.visibility = View.GONE
                    twrefresh_report.visibility = View.VISIBLE

                    state = "4"
                    page5 = 1
                    pageSize5 = if (toReviewOrders.size > 20) if (toReviewOrders.size <= 100) toReviewOrders.size else 100 else 20
                    isLoadMore5 = false
                    orderList(page5, pageSize5)
                }
                else -> {
                }
            }
        }
        // Checking a button runs the listener above when it changes the group's selection, and
        // that loads the chosen tab.
        when (selectType) {
            0 -> radiobtn_all.isChecked = true
            1 -> radiobtn_pay.isChecked = true
            2 -> radiobtn_tosend.isChecked = true
            3 -> radiobtn_wating.isChecked = true
            4 -> radiobtn_report.isChecked = true
            else -> {
            }
        }
    }


    // Sends the list request for the tab named by state, with page and size as strings and the
    // stored login token. onSuccess handles the reply under "orderList".
    fun orderList(page: Int, pageSize: Int) {
        showLoading()
        httpPresenter.orderList(page.toString(), pageSize.toString(), state, LoginPreferenceTool.getInstance(this@OrderListActivity).getToken().toString(), this)
    }

    fun orderCancel(orderid: Int) {
        // Each request method shows loading, matched by the dismissLoading call at the top of
        // onSuccess.
        showLoading()
        httpPresenter.orderCancel(orderid.toString(), LoginPreferenceTool.getInstance(this@OrderListActivity).getToken().toString(), this)
    }

    fun receiveGoods(orderid: Int) {//orderid,token
        showLoading()
        httpPresenter.receiveGoods(orderid.toString(), LoginPreferenceTool.getInstance(this@OrderListActivity).getToken().toString(), this)
    }

    fun deleteOrder(orderNo: String, orderId: String) {//orderno orderid
        showLoading()
        // Sends both the order number and the order id along with the token.
        httpPresenter.deleteOrder(orderNo, orderId, LoginPreferenceTool.getInstance(this@OrderListActivity).getToken().toString(), this)
    }

    // Reloads the visible tab each time the screen comes back, for example after the pay, review,
    // after-sale or logistics screens opened from here. The reload uses the same clamped size and
    // page reset as a tab switch. The first resume is skipped.
    override fun onResume() {
        super.onResume()
        if (isOnceStart) {
            isOnceStart = false
        } else {
            when (state) {
                "" -> {
                    page1 = 1
                    pageSize1 = if (allOrders.size > 20) if (allOrders.size <= 100) allOrders.size else 100 else 20
                    isLoadMore1 = false
                    orderList(page1, pageSize1)

                }
                "1" -> {
                    page2 = 1
                    pageSize2 = if (toPayOrders.size > 20) if (toPayOrders.size <= 100) toPayOrders.size else 100 else 20
                    isLoadMore2 = false
                    orderList(page2, pageSize2)
                }
                "2" -> {
                    page3 = 1
                    pageSize3 = if (toSendOrders.size > 20) if (toSendOrders.size <= 100) toSendOrders.size else 100 else 20
                    isLoadMore3 = false
                    orderList(page3, pageSize3)
                }
                "3" -> {
                    page4 = 1
                    pageSize4 = if (toReceiveOrders.size > 20) if (toReceiveOrders.size <= 100) toReceiveOrders.size else 100 else 20
                    isLoadMore4 = false
                    orderList(page4, pageSize4)
                }
                "4" -> {
                    page5 = 1
                    pageSize5 = if (toReviewOrders.size > 20) if (toReviewOrders.size <= 100) toReviewOrders.size else 100 else 20
                    isLoadMore5 = false
                    orderList(page5, pageSize5)
                }
                else -> {
                }
            }
        }
    }


}
