/*
 * Shows goods categories as swipeable tabs. initData adjusts the title bar for the status bar,
 * creates httpPresenter and requests the category list with the stored user token. onSuccess then
 * builds one GoodsSelectionFragment page per category, passing the category id in each page's
 * arguments. The loading indicator is shown before the request and dismissed when the result comes
 * back.
 */
package com.tornerio.lovcae.shopdetaiedmodule

import android.os.Bundle
import android.widget.RelativeLayout

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.bean.GetNiceGoodsOneCategoryBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItemAdapter
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItems
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.activity_goodselection.*

class GoodSelectionActivity: CommonBaseActivity(),CollectionsAdapter.OnItemClick {


    var list= ArrayList<String>()
    var adapterFrag: FragmentPagerItemAdapter? = null

    lateinit var adapter: CollectionsAdapter
    // Loading is dismissed before the type check, so it closes for every result type. The pager
    // only gets an adapter for a "getNiceGoodsOneCategory" result whose bean has non-null data.
    override fun onSuccess(type: String?, any: Any?) {
        dismissLoading()

        when(type){

            "getNiceGoodsOneCategory"->{

                if(any is GetNiceGoodsOneCategoryBean){

                    if(any.data!=null){
                        val creator = FragmentPagerItems.with(this)
                        for(i in any.data){
                            val bundle = Bundle()
                            // The id is stored as text under the key "type", which
                            // GoodsSelectionFragment reads in onCreateView; for example,
                            // categoryId 12 becomes "12".
                            bundle.putString("type","${i.categoryId}")
                            creator.add("${i.categoryName}", GoodsSelectionFragment::class.java,bundle)
                        }
                        // Each page's title is the category name and its content is a
                        // GoodsSelectionFragment, in the order the categories arrive.
                        adapterFrag = FragmentPagerItemAdapter(supportFragmentManager,creator.create())
                        viewpagerx.setAdapter(adapterFrag)
                        // The tab strip is bound after the pager already has its adapter, so it
                        // can read the page titles added above.
                        viewpagertabx.setViewPager(viewpagerx)

                    }



                }

            }
        }
    }

    override fun onItemClick(postion: Int) {
    }

    override fun onRequest() {
    }

    override fun isScreen(): Boolean = false

    override fun isPicScreen(): Boolean = false

    override fun setImmersionColor(): Int = android.R.color.transparent

    override fun isImmersion(): Boolean = true

    override fun layoutId(): Int = R.layout.activity_goodselection

    override fun isExit(): Boolean =false

    override fun isRegistEventBus(): Boolean = false

    override fun isSwipebackActivity(): Boolean = true

    override fun initData() {
        initView()
    }

    fun initView(){
        // The presenter must exist before getNiceGoodsOneCategory runs, because that call uses it.
        httpPresenter = HttpPresenter()
        // The margin is raised only when a status bar height above zero is reported: that height
        // plus 10dp. For example, 72px plus 10dp at density 3 (30px) gives a top margin of 102px.
        val params: RelativeLayout.LayoutParams = rl_title.layoutParams as RelativeLayout.LayoutParams
        if (CommonUtil.getStatusBarHeight(this) > 0) {
            params.topMargin = CommonUtil.getStatusBarHeight(this) + DensityUtil.dip2px(this, 10f)
        }

        getNiceGoodsOneCategory()
    }

    fun getNiceGoodsOneCategory(){
        showLoading()
        val user = LoginPreferenceTool.getInstance(this)

        // The token goes through a string template, so a null token is sent as the text "null".
        httpPresenter.getNiceGoodsOneCategory("${user.token}",this)
    }


}
