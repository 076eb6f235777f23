/*
 * Shows the user's saved goods in a list, or, when started with a nonzero "fromType" extra, a
 * second mode backed by a local file. initData calls initView, which reads the mode, sets the
 * title and, in mode 0, shows a loading indicator and requests the collection list with the stored
 * login token. The presenter reports back through onSuccess, which refills the shared list,
 * refreshes the adapter and switches the multi-state view between content and empty. In the other
 * mode initView registers an empty-state layout and logs each goods title read from the file, and
 * row taps do nothing.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.bean.MyCollectionBean
import com.tornerio.lovcae.bean.ShopDetailMainBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity
import com.tornerio.lovcae.tools.FileHelper
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.quavalia.supervise.net.HttpPresenter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_collectionslist.*

class CollectionsListActivity : CommonBaseActivity(), CollectionsAdapter.OnItemClick {

    // Backing list handed to the adapter by reference; onSuccess changes it in place so
    // notifyDataSetChanged shows the new rows.
    var list = ArrayList<MyCollectionBean.DataBean>()
    // Read from the "fromType" extra in initView; 0, also the default when the extra is absent,
    // selects the collection mode.
    var fromType = 0

    override fun onItemClick(postion: Int) {
        if (fromType == 0) {
            // The position indexes list directly, so position 2 sends list[2].goodsId as the
            // string extra "goodId".
            startActivity(Intent(this, ShopDetailMainActivity::class.java)
                .putExtra("goodId", list[postion].goodsId.toString()))
        }
    }

    override fun layoutId(): Int = R.layout.activity_collectionslist

    override fun initData() {
        changeStatusBarTextColor(true)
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

    // Handles only "getCollectionList" with a MyCollectionBean payload and non-null data; any
    // other result just dismisses the loading indicator.
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "getCollectionList" -> {
                if (any != null && any is MyCollectionBean) {
                    val data = any.data
                    if (data != null) {
                        // Clearing before addAll replaces earlier rows, so a repeated request does
                        // not duplicate entries.
                        list.clear()
                        list.addAll(data)
                        adapter.notifyDataSetChanged()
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
    }

    override fun isScreen(): Boolean = false

    override fun isPicScreen(): Boolean = false

    // Assigned at the end of initView, after the mode branch.
    lateinit var adapter: CollectionsAdapter

    fun initView() {
        // Must exist before getCollectionList uses it.
        httpPresenter = HttpPresenter()
        fromType = intent.getIntExtra("fromType", 0)
        // Both pull-to-refresh and load-more are off, so the list is filled once per screen.
        twrefresh.setEnableRefresh(false)
        twrefresh.setEnableLoadmore(false)
        if (fromType == 0) {
            title_text.text = "我的收藏"
            getCollectionList()
        } else {
            title_text.text = "我的足迹"
            val empty = layoutInflater.inflate(R.layout.layout_nofoot, null)
            // Registered as state 2, the same number onSuccess uses for the empty view.
            mulview.setView(empty, 2)

            // Each element is expected to carry data.goods, whose title is logged.
            var foodList = FileHelper.readAnyArray("/sdcard/lovcae/SHOPTEMP") as ArrayList<ShopDetailMainBean>
            foodList.forEach { foodBean ->
                val data = foodBean.data
                val goods = data.goods
                Log.e("xxx1", "foodList:"+goods.title)
            }
        }

        rc_problemx.layoutManager = LinearLayoutManager(this)
        adapter = CollectionsAdapter(this, list, this)
        rc_problemx.adapter = adapter
    }

    /**
     * 获取收藏列表
     */
    fun getCollectionList() {
        // The matching dismissLoading happens in onSuccess.
        showLoading()
        httpPresenter.getCollectionList(
            "https://api.shop-backend.example/mall/api/goods/getCollectionList.json",
            LoginPreferenceTool.getInstance(this).token.toString(),
            this
        )
    }
}
