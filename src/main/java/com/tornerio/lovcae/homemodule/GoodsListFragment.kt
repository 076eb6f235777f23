/*
 * Shows one category's goods as a list and loads them page by page from the server. onCreateView
 * reads the category from the arguments, builds the list and requests the first page. Each
 * successful reply goes to the shared callback, which appends the items and moves the page counter
 * forward only while the server reports another page. A later load-more request arrives as a
 * String event through EventBus. It is served only by the fragment whose category matches, so
 * registration is kept from onCreateView to onDestroyView.
 */
package com.tornerio.lovcae.homemodule

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.mylibrary.tools.EventBusUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.HomeGoodsAdapter
import com.tornerio.lovcae.bean.GoodListBean
import com.tornerio.lovcae.bean.SearchMainDataBean
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.fragment_goodslist.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页商品列表
 * */
class GoodsListFragment : Fragment(), HomeGoodsAdapter.OnItemClick {
    lateinit var rootVie: View
    var type: String = ""
    var hasNextPage: Boolean = false
    override fun onItemClick(postion: Int) {//点击进入店铺详情
        var intent = Intent(context, ShopDetailMainActivity::class.java)
        // The id is converted from Double to Int before it is sent as a string, so 3.0 becomes "3"
        // rather than "3.0".
        intent.putExtra("goodId", goodLIst.get(postion).id.toInt().toString())
        context!!.startActivity(intent)
    }

    lateinit var adapter: HomeGoodsAdapter
    var page = 1
    var pageSize = 15

    var goodLIst: ArrayList<SearchMainDataBean.ListBean> = arrayListOf()

    var httpPresenter = HttpPresenter()

    /**
     * Handles every HttpPresenter reply for this fragment, with the header string choosing the
     * branch; only "goodList" is handled.
     */
    var sython = object : HttpController.HttpResultBack<Any> {
        override fun onSuccess(header: String?, any: Any?) {
            when (header) {
                "goodList" -> {
                    // This is sent before the type check, so loading stops even when the body is
                    // not a GoodListBean or its list is null.
                    EventBusUtil.send("finishLoadMore")
                    if (any is GoodListBean) {
                        if (any.list != null) {
                            // page is advanced only after a reply: once page 1 returns with
                            // another page, it becomes 2 for the next call, while on the last page
                            // it stays put and hasNextPage blocks further requests.
                            hasNextPage = any.page.isHaveNextPage
                            if (hasNextPage)
                                page += 1
                            goodLIst.addAll(any!!.list)
                            adapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        }

        override fun onFailure(code: Int, error: String, header: String?) {
            EventBusUtil.send(true)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        // The arguments must hold "type"; the !! throws if there are no arguments.
        type = arguments!!.getString("type")
        rootVie = inflater.inflate(R.layout.fragment_goodslist, container, false)
        setBasciView(rootVie)
        goodList(type)
        var position = arguments!!.getInt("postion")
        HomeFragment.viewPageView.setObjectForPosition(rootVie, position)
        EventBusUtil.send(true)
        return rootVie
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 基础控件
     * */
    fun setBasciView(view: View) {
        // Vertical scrolling is turned off, so this list does not scroll by itself.
        var manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        view.rc.layoutManager = manager
        adapter = HomeGoodsAdapter(context!!, goodLIst, this)
        view.rc.adapter = adapter


    }


    /**
     * 首页二级列表
     * */
    fun goodList(oneCategoryId: String) {
        // The category is parsed as a Double and then truncated to an Int, so "5.0" is sent as
        // "5"; a non-numeric type throws NumberFormatException.
        httpPresenter.goodList("", page.toString(), pageSize.toString(), oneCategoryId.toDouble().toInt().toString()
                , "", "", "", "", "", "", ""
                , LoginPreferenceTool.getInstance(context!!).token.toString(), sython)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMore(catagroyId: String) {
        // Several instances can be registered at once, so only the one with a matching category
        // acts; if there is no next page, it ends the loading state instead of making a request.
        if (type == catagroyId) {
            if (hasNextPage) {
                goodList(type)
            } else {
                EventBusUtil.send("finishLoadMore")
            }
        }
    }

}
