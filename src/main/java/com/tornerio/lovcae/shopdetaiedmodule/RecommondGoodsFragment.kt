/*
 * Builds a goods-recommendation page inside a refresh layout whose pull gestures are switched off:
 * an image banner, a four-column grid, a horizontal snapping row with ten indicator dots, and a
 * two-column grid. onCreateView inflates the layout, stores it in rootVie, then calls setBasciView
 * and setBanner. rootVie must be assigned before setBasciView runs, because setIndictor and the
 * scroll listener find the dots through it. The two upper lists get their adapters only in posted
 * runnables, since their item widths are derived from RecyclerView widths that exist only after
 * layout.
 */
package com.tornerio.lovcae.shopdetaiedmodule

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.GlideImageLoader
import com.tornerio.lovcae.adapter.HomeGoodsAdapter
import com.tornerio.lovcae.adapter.RecommondGoodsAdapter
import com.tornerio.lovcae.adapter.RecommondGoodsTopAdapter
import com.tornerio.lovcae.adapter.RecommondTuijianGoodsAdapter
import com.tornerio.lovcae.tools.SpacesItemDecoration
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.Transformer

class RecommondGoodsFragment : Fragment() ,HomeGoodsAdapter.OnItemClick{

    lateinit var adapter:RecommondGoodsAdapter

    lateinit var adapterTop:RecommondGoodsTopAdapter
    var type=""

    var images:ArrayList<Int> = arrayListOf()

    /**
     * Read by setIndictor and by the row's scroll listener rather than passed in, so neither may
     * run before onCreateView assigns it.
     */
    lateinit var rootVie:View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootVie=inflater.inflate(R.layout.fragment_recommondgoods,container,false)

        setBasciView(rootVie)

        setBanner(rootVie)

        return rootVie
    }

    override fun onItemClick(postion: Int) {

    }

    fun setBasciView(view: View){

        // Both refresh and load-more are disabled, so neither pull gesture fires on this layout.
        view.findViewById<TwinklingRefreshLayout>(R.id.easylayout).setEnableRefresh(false)
        view.findViewById<TwinklingRefreshLayout>(R.id.easylayout).setEnableLoadmore(false)

        view.findViewById<RecyclerView>(R.id.rc_op).layoutManager= GridLayoutManager(getContext()!!,4)

        view.findViewById<RecyclerView>(R.id.rc_op).addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(getContext(),7.5f)))

        //宽度需在布局完成后获取
        view.findViewById<RecyclerView>(R.id.rc_op).post(object :Runnable{

            override fun run() {
                var width=view.findViewById<RecyclerView>(R.id.rc_op).width

                // Subtracts a fixed 45dp margin from the measured width. For example, if the list
                // is 1080px wide and dip2px returns 135 for 45dp, then wx is 945.
                var wx=width-DensityUtil.dip2px(getContext()!!,45f)

                // wx/4 is integer division, so 945 gives 236px per item and the remainder is
                // dropped.
                adapterTop= RecommondGoodsTopAdapter(getContext(),wx/4,null)

                view.findViewById<RecyclerView>(R.id.rc_op).adapter=adapterTop
            }
        })

        var linearLayoutManager=LinearLayoutManager(getContext())
        linearLayoutManager.orientation= LinearLayoutManager.HORIZONTAL

        view.findViewById<RecyclerView>(R.id.rc_recommond).layoutManager=linearLayoutManager
        view.findViewById<RecyclerView>(R.id.rc_recommond).addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(getContext(),7.5f)))

        //宽度需在布局完成后获取
        view.findViewById<RecyclerView>(R.id.rc_recommond).post(object :Runnable{

            override fun run() {
                var width=view.findViewById<RecyclerView>(R.id.rc_recommond).width

                // Here only 15dp is removed. For example, 1080 minus 45 gives 1035.
                var wx=width-DensityUtil.dip2px(getContext()!!,15f)

                // The width is divided by 2.2 so that about two items and part of a third show at
                // once. For example, 1035/2.2 is 470.45, which becomes 470px.
                view.findViewById<RecyclerView>(R.id.rc_recommond).adapter=
                    RecommondTuijianGoodsAdapter(getContext()!!,(wx/2.2).toInt(),null)

                // Attached after the adapter is set, so each fling settles with an item centred.
                var linerSnapHelper=LinearSnapHelper()
                linerSnapHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.rc_recommond))

            }
        })

        view.findViewById<RecyclerView>(R.id.rc_recommond).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs over all ten dots on every scroll callback and selects the one whose index
                // equals the first visible item position, so reaching item 3 selects the fourth
                // dot. A position of -1 (nothing visible) or one past 9 selects no dot.
                for (i in 0..9) {
                    //根据第一个可见item的索引，设置对应指示点的选中状态
                    val childAt = rootVie.findViewById<LinearLayout>(R.id.ll_indictor).getChildAt(i)
                    // The cast holds because the dots were added with addView and no params, which
                    // gives them LinearLayout.LayoutParams.
                    val params = childAt.layoutParams as LinearLayout.LayoutParams
                    if (i == linearLayoutManager.findFirstVisibleItemPosition()) {
                        childAt.isSelected = true
                        params.width = 15
                    } else {
                        childAt.isSelected = false
                        params.width = 15
                    }
                    params.height = 15
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        //添加指示点
        setIndictor()

        view.findViewById<RecyclerView>(R.id.rc).layoutManager=GridLayoutManager(getContext()!!,2)
        view.findViewById<RecyclerView>(R.id.rc).addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(getContext(),7.5f)))

        // This grid's adapter is set at once, because its constructor takes no width.
        adapter= RecommondGoodsAdapter(getContext()!!,null)

        view.findViewById<RecyclerView>(R.id.rc).adapter=adapter
    }

    fun setIndictor(){

        // Creates the ten dots that the scroll listener expects: TextViews with a selector
        // background, a 10px left margin and a 15×15px size. Only the first starts selected, to
        // match the row's first item.
        for (i in 0..9){ //10个指示点
            var view= TextView(getContext())

            view.setBackgroundResource(R.drawable.selecotr_indictor)

            rootVie.findViewById<LinearLayout>(R.id.ll_indictor).addView(view)

            // Read only after addView, because before that the view has no layout params to cast.
            var params=view.layoutParams as LinearLayout.LayoutParams

            params.leftMargin = 10
            if (i == 0) { //默认第一个选中
                view.isSelected = true
                params.width = 15
            } else {
                params.width = 15
            }
            params.height = 15
        }
    }

    /**
     * 设置轮播图
     */
    fun setBanner(view: View){
        // The style and gravity values are passed as raw integers to the Banner library.
        view.findViewById<Banner>(R.id.banner).setBannerStyle(1)
        //设置图片加载器
        view.findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader(true))
        //设置banner动画效果
        view.findViewById<Banner>(R.id.banner).setBannerAnimation(Transformer.Default)
        view.findViewById<Banner>(R.id.banner).isAutoPlay(true)
        //设置轮播时间
        view.findViewById<Banner>(R.id.banner).setDelayTime(2500)
        //设置指示器位置（当banner模式中有指示器时）
        view.findViewById<Banner>(R.id.banner).setIndicatorGravity(6)

        // images is a field, so a recreated view starts it again
        images.clear()
        images.add(R.mipmap.icon_homedefaultbanner)

        images.add(R.mipmap.icon_homedefaultbanner)

        images.add(R.mipmap.icon_homedefaultbanner)


        // The list holds three copies of the same default image.
        view.findViewById<Banner>(R.id.banner).setImages(images)

        // Called last, so the loader, animation, autoplay, 2500 ms delay and images are all in
        // place when playback begins.
        view.findViewById<Banner>(R.id.banner).start()

    }


}
