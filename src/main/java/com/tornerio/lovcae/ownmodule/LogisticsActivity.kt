/*
 * Shows shipment tracking for the order passed in the intent extra "bean". initView fills the
 * product image, carrier and waybill number from that extra, then nowList sends a request with the
 * stored login token. The reply comes back through onSuccess under the header "nowList". That
 * method rebuilds the list shared with LogtisAdapter and refreshes the adapter. initView must run
 * before any reply arrives, because it is where the lateinit adapter is assigned.
 */
package com.tornerio.lovcae.ownmodule

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.adapter.LogtisAdapter
import com.tornerio.lovcae.bean.NowListBean
import com.tornerio.lovcae.bean.OrderListBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.widget.roundimage.RoundedImageView
import com.bumptech.glide.Glide
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpPresenter

class LogisticsActivity : CommonBaseActivity(), CollectionsAdapter.OnItemClick {


    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_logistics
    }

    override fun isRegistEventBus(): Boolean {
        return false
    }
    override fun isSwipebackActivity(): Boolean {
        return true
    }
    override fun isImmersion(): Boolean {
        return true
    }

    /**
     * Assigned in initView and used by onSuccess, so a reply arriving before initView would throw.
     */
    lateinit var adapter: LogtisAdapter
    /**
     * The adapter holds this same list object, so onSuccess changes it in place and then notifies
     * the adapter.
     */
    var list: ArrayList<NowListBean.DataBean.LogisticsInfoBean.TracesBean> = arrayListOf()

    override fun initData() {
        // The presenter is created before initView so that nowList has it ready.
        httpPresenter = HttpPresenter()
        changeStatusBarTextColor(true)
        initView()
    }

    fun initView() {
        findViewById<TextView>(R.id.tv_copy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the extra again on each click and copies only the waybill number.
                CommonUtil.copy(this@LogisticsActivity, "${intent.getParcelableExtra<OrderListBean.OrderVOListBean>("bean")!!.deliveryNo}")

            }

        })
        adapter = LogtisAdapter(this, list)
        findViewById<RecyclerView>(R.id.rc_logis).adapter = adapter
        // The carrier name shown here is temporary and is replaced by the name from the server
        // once traces arrive.
        var bean = intent.getParcelableExtra<OrderListBean.OrderVOListBean>("bean")
        // Only the first spec's image is shown, and the list must not be empty.
        Glide.with(this)
            .load("${bean!!.productspecsVOList[0].skuDefaultImg}")
            .into(findViewById<RoundedImageView>(R.id.img_good))
        findViewById<TextView>(R.id.tv_logcstictype).text = "${bean!!.deliveryCompany}"
        findViewById<TextView>(R.id.tv_danhao).text = "运单号 ${bean!!.deliveryNo}"
        // orderId goes through toInt() so the query carries a whole number.
        nowList("${bean!!.deliveryNo}", "${bean!!.orderId.toInt()}", "${bean!!.deliveryCompany}")
    }


    fun nowList(logisticCode: String, orderId: String, shipperCode: String) {
        showLoading()
        val url =
            "https://api.logistics.example/mall/api/Logistics/nowList.json?logisticCode=" + logisticCode + "&orderId=" + orderId + "&shipperCode=" + shipperCode
        // The reply is delivered to this activity's onSuccess with the header "nowList".
        httpPresenter.nowList(url, "${LoginPreferenceTool.getInstance(this).token}", this)

    }


    override fun onSuccess(header: String?, any: Any?) {
        // Loading is dismissed for every header, not only "nowList".
        dismissLoading()
        when (header) {
            "nowList" -> {
                if (any is NowListBean) {
                    // Clearing first means a repeated reply replaces the rows instead of adding to
                    // them.
                    list.clear()
                    if (any.data != null) {
                        if (any.data.logisticsInfo != null) {
                            if (any.data.logisticsInfo.traces != null) {
                                // Traces arrive oldest first; show the newest on top
                                list.addAll(any.data.logisticsInfo.traces)
                                // For traces A, B, C this gives C, B, A, and with an address the
                                // final list is address, C, B, A.
                                list.reverse()

                                // Carrier name and phone are updated only when traces are present.
                                findViewById<TextView>(R.id.tv_logcstictype).text =
                                    "${any.data.logisticsCompany.name}"
                                findViewById<TextView>(R.id.tv_expphone).text =
                                    "官方电话 ${any.data.logisticsCompany.phone}"
                            }
                        }
                    }
                    // The delivery address is shown as the first entry of the list
                    if (any.data?.orderAddress != null) {
                        // A trace built only to carry the address text in acceptStation.
                        var tracesBean = NowListBean.DataBean.LogisticsInfoBean.TracesBean()
                        tracesBean.acceptStation = "【收货地址】 ${any.data.orderAddress.province}${any.data.orderAddress.city}${any.data.orderAddress.region} ${any.data.orderAddress.address}"

                        list.add(0, tracesBean)
                    }
                    adapter.notifyDataSetChanged()
                    // Passes an empty string when the server sends no state.
                    adapter.setState(any.data?.logisticsInfo?.state ?: "")

                }
            }

        }
    }

    override fun onRequest() {

    }

    override fun onItemClick(postion: Int) {

    }
}
