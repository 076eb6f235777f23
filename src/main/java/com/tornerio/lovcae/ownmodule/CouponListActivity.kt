/*
 * Shows the user's coupons in a list, reusing the collections screen layout. initData creates the
 * presenter and calls initView, which sets the title, registers an empty-state view, builds the
 * adapter over the shared list and immediately requests coupons with the stored login token.
 * onSuccess appends the returned coupons, refreshes the adapter and chooses the content or empty
 * state; row taps do nothing.
 */
package com.tornerio.lovcae.ownmodule

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CouponAdapter
import com.tornerio.lovcae.bean.CouponListBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.quavalia.supervise.net.HttpPresenter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_collectionslist.*

class CouponListActivity : CommonBaseActivity(), CouponAdapter.OnItemClick {

    // Shared with the adapter; onSuccess appends without clearing, so each successful response
    // adds to the rows already shown.
    var list = ArrayList<CouponListBean.DataBean>()
    override fun onItemClick(postion: Int) {
    }

    override fun layoutId(): Int = R.layout.activity_collectionslist

    override fun initData() {
        changeStatusBarTextColor(true)
        // Created before initView because initView ends by sending the request.
        httpPresenter = HttpPresenter()
        initView()
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun setImmersionColor(): Int = android.R.color.white

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun onRequest() {
    }

    override fun isRegistEventBus(): Boolean {

        return false
    }

    override fun isExit(): Boolean {
        return false

    }

    // Only "getCouponByUserId" with a CouponListBean is handled; the state switch runs even when
    // data is null, so an empty list then shows the empty view.
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "getCouponByUserId" -> {
                if (any != null && any is CouponListBean) {
                    val data = any.data
                    if (data != null) {
                        list.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                    // 0: content, 2: empty
                    if (list.size > 0) {
                        mulview.setViewState(0)
                    } else {
                        mulview.setViewState(2)
                    }
                }
            }
        }
    }

    override fun isScreen(): Boolean = false

    override fun isPicScreen(): Boolean = false

    lateinit var adapter: CouponAdapter

    fun initView() {
        title_text.text = "优惠卷"
        val empty = layoutInflater.inflate(R.layout.layout_nocoupond, null)
        mulview.setView(empty,2)
        // Content state is shown until the response decides.
        mulview.setViewState(0)
        // Gray background behind the coupon rows, set here because the layout is shared with the
        // collections screen.
        ll_root.setBackgroundColor(Color.parseColor("#f2f2f2"))
        rc_problemx.layoutManager = LinearLayoutManager(this)
        // Assigned before getCouponByUserId runs, so onSuccess can refresh it.
        adapter = CouponAdapter(this, list, this)
        rc_problemx.adapter = adapter
        getCouponByUserId()
    }

    /**
     * 获取优惠券列表
     */
    fun getCouponByUserId() {
        showLoading()
        // The activity receives the result as the callback; the token is passed as text.
        httpPresenter.getCouponByUserId(
            "https://api.shop-backend.example/mall/api/coupon/getCouponByUserId.json",
            LoginPreferenceTool.getInstance(this).token.toString(),
            this
        )
    }
}
