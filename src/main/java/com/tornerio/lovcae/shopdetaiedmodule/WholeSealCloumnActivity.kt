/*
 * Hosts a row of category tabs over a swipeable pager, built on CommonBaseActivity. The overrides
 * supply the layout id, a white immersive status bar color, swipe-back and no event bus. initData,
 * one of those hooks, switches the status bar text color and then calls initView, which builds the
 * pages and binds the tab strip to them.
 */
package com.tornerio.lovcae.shopdetaiedmodule

import android.os.Bundle
import android.support.v4.view.ViewPager

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CollectionsAdapter
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.widget.tablayout.SmartTabLayout
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItemAdapter
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItems

class WholeSealCloumnActivity :CommonBaseActivity(),CollectionsAdapter.OnItemClick{

    lateinit var adapter:CollectionsAdapter

    var list:ArrayList<String> = arrayListOf();

    override fun initData() {
        changeStatusBarTextColor(true)
        initView()


    }

    override fun layoutId(): Int {
        return R.layout.activity_wholesealcolumn
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isImmersion(): Boolean {
        return true
    }

    override fun isExit(): Boolean {
        return false
    }

    override fun isScreen(): Boolean {
       return false
    }

    override fun isPicScreen(): Boolean {
       return false
    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    override fun onRequest() {

    }

    override fun isRegistEventBus(): Boolean {
        return false
    }

    override fun onItemClick(postion: Int) {
    }

    override fun onSuccess(header: String?, any: Any?) {

    }

    /**
     * 初始化配置
     */
    fun initView(){
        // Builds six pages. The first uses RecommondFragment and the other five use
        // RecommondGoodsFragment. Three pages carry a Bundle with a "type" string of "1", "2" and
        // "1", and the rest get none. The first argument of each add is the tab title.
        var adap=FragmentPagerItemAdapter(
            supportFragmentManager,
            FragmentPagerItems.with(this)
                .add("推荐",RecommondFragment::class.java,Bundle().apply {
                    putString("type","1")
                })
                .add("女性用品",RecommondGoodsFragment::class.java,Bundle().apply {
                    putString("type","2")
                })
                .add("男性用品",RecommondGoodsFragment::class.java)
                .add("情趣内衣",RecommondGoodsFragment::class.java)
                .add("延时处理",RecommondGoodsFragment::class.java)
                .add("个人护理",RecommondGoodsFragment::class.java,Bundle().apply {
                    putString("type","1")
                })
                .create())

        // The pager gets its adapter before setViewPager links the tab strip, so the strip can
        // read the page titles when it binds.
        findViewById<ViewPager>(R.id.viewpagerx).adapter=adap
        findViewById<SmartTabLayout>(R.id.viewpagertabx).setViewPager(findViewById<ViewPager>(R.id.viewpagerx))
    }
}
