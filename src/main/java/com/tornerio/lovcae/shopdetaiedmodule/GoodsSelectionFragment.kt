/*
 * Lists the goods of one category inside a tab. The category id comes from the "type" argument.
 * onCreateView builds a RecyclerView with refresh and load-more turned off, then requests that
 * category's goods with the user token. The sython callback refills goodLIst in place and notifies
 * the adapter. Tapping a row opens ShopDetailMainActivity with that good's id.
 */
package com.tornerio.lovcae.shopdetaiedmodule

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.GoodsSelectionAdapter
import com.tornerio.lovcae.bean.GetNiceGoodsByOneCategoryBean
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.fragment_goodselection.view.*

class GoodsSelectionFragment:Fragment(), GoodsSelectionAdapter.OnItemClick {

    lateinit var adapter: GoodsSelectionAdapter
    lateinit var rootVie: View

    // The adapter is given this same list instance, so the callback's in-place changes show up
    // without a new adapter.
    var goodLIst=ArrayList<GetNiceGoodsByOneCategoryBean.ListBean>()
  var type="";
   var httpPresenter= HttpPresenter()
    // The position indexes goodLIst directly, which matches the adapter because both share the
    // list. The good id is passed as a string extra named "goodId".
    override fun onItemClick(postion: Int) {
        val intent = Intent(context, ShopDetailMainActivity::class.java)
        intent.putExtra("goodId","${goodLIst.get(postion).goodsId}")
        context!!.startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // arguments!! throws if the fragment has no bundle; every page created by
        // GoodSelectionActivity gets one with "type".
        type=arguments!!.getString("type")
        rootVie = inflater.inflate(R.layout.fragment_goodselection, container, false)
        // The view setup has to run before the request, because the callback calls
        // notifyDataSetChanged on the lateinit adapter created there.
        setBasciView(rootVie)

        getNiceGoodsByOneCategory(type)
        return rootVie
    }
    fun setBasciView(view: View){
        view!!.easylayout.setEnableRefresh(false)
        view!!.easylayout.setEnableLoadmore(false)

        val linearLayoutManager= LinearLayoutManager(context)

        view!!.rc_recommond.layoutManager=linearLayoutManager


        adapter= GoodsSelectionAdapter(context,goodLIst,this)

        view!!.rc_recommond.adapter=adapter


    }

    fun getNiceGoodsByOneCategory(categoryId:String){

        // The category id is appended as the query value; for example, "12" ends the URL with
        // "?categoryId=12".
        val url="https://api.shop.example/mall/api/activitynicegoods/getNiceGoodsByOneCategory.json?categoryId=${categoryId}"

        val user = LoginPreferenceTool.getInstance(context)
        httpPresenter.getNiceGoodsByOneCategory(url,"${user.token}",sython)
    }
    var hasNextPage= false

    // The callback ignores any result type other than "getNiceGoodsByOneCategory" and any bean
    // with a null list. onFailure is empty, so a failed request leaves the current rows on screen.
    var sython=object : HttpController.HttpResultBack<Any> {
        override fun onSuccess(type: String?, bean: Any?) {
            when (type) {

                "getNiceGoodsByOneCategory" -> {
                    if (bean is GetNiceGoodsByOneCategoryBean) {
                        if (bean.list != null) {
                            // This is overwritten on every accepted response with the page flag
                            // from that response.
                            hasNextPage = bean.page.isHaveNextPage

                                // the request runs again when the pager builds the view again
                                goodLIst.clear()
                                goodLIst.addAll(bean.list)


                            // The adapter is notified once, after the whole list has been
                            // replaced.
                            adapter.notifyDataSetChanged()
                        }
                    
                }
            }
        }

        }

        override fun onFailure(code: Int, error: String, type: String?) {
        }
    }

}
