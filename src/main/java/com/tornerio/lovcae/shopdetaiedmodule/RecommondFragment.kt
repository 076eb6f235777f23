/*
 * Builds a recommendation page with two grids and an image banner. setBasciView sets up a 4-column
 * top grid and a 2-column goods grid, both with 7.5dp spacing and adapters created with null data.
 * setBanner sets up an auto-playing banner of three copies of a local default image, switching
 * every 2500 ms. The "type" argument is read and stored.
 */
package com.tornerio.lovcae.shopdetaiedmodule

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.GlideImageLoader
import com.tornerio.lovcae.adapter.HomeGoodsAdapter
import com.tornerio.lovcae.adapter.RecommondGoodsAdapter
import com.tornerio.lovcae.adapter.RecommondTopAdapter
import com.tornerio.lovcae.tools.SpacesItemDecoration
import com.youth.banner.Banner
import com.youth.banner.Transformer
import kotlinx.android.synthetic.main.fragment_recommond.view.*

class RecommondFragment:Fragment(),HomeGoodsAdapter.OnItemClick {
    override fun onItemClick(postion: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // arguments!! throws if the fragment was created without a bundle.
        type=arguments!!.getString("type")
        rootVie = inflater.inflate(R.layout.fragment_recommond, container, false)
        setBasciView(rootVie)

        setBanner(rootVie)
        return rootVie
    }

    lateinit var adapter: RecommondGoodsAdapter
    lateinit var rootVie: View
    // This holds drawable resource ids, not URLs, for the banner's image loader.
    var images =  ArrayList<Int>()
  var type="";
    fun setBasciView(view: View){
        view!!.easylayout.setEnableRefresh(false)
        view!!.easylayout.setEnableLoadmore(false)

        // The top grid uses four columns.
        val topLayoutManager= GridLayoutManager(context!!,4)
        view!!.rc_op.layoutManager=topLayoutManager

        // 7.5dp is converted to pixels for the spacing decoration, about 15px at density 2.0.
        val dividerDp = DensityUtil.dip2px(context, 7.5f)
        view!!.rc_op.addItemDecoration(SpacesItemDecoration(dividerDp))
        // This adapter is created with null data and is not kept in a field, so nothing in this
        // fragment can feed it later.
        val topAdapter= RecommondTopAdapter(context,null)

        view!!.rc_op.adapter=topAdapter

        // The goods grid uses two columns, with the same 7.5dp spacing as the top grid.
        val gridLayoutManager= GridLayoutManager(context!!,2)

        view!!.rc.layoutManager=gridLayoutManager

        val dividerDps = DensityUtil.dip2px(context, 7.5f)
        view!!.rc.addItemDecoration(SpacesItemDecoration(dividerDps))
        // The goods adapter also starts with null data.
        adapter= RecommondGoodsAdapter(context!!,null)

        view!!.rc.adapter=adapter


    }
    fun setBanner(view: View){
        // The banner is looked up by id on the inflated root, so it must exist in
        // fragment_recommond.
        val banner:Banner = view!!.findViewById(R.id.banner)
        //设置banner样式
        banner.setBannerStyle(1)
        //设置图片加载器
        banner.setImageLoader(GlideImageLoader(true))
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default)
        //设置自动轮播
        banner.isAutoPlay(true)
        //设置轮播时间
        banner.setDelayTime(2500)
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
        //设置图片资源

        images.clear()
        // The list is cleared first, so calling setBanner again does not pile up entries; the
        // three adds make three pages of the same picture.
        images.add(R.mipmap.icon_homedefaultbanner)
        images.add(R.mipmap.icon_homedefaultbanner)
        images.add(R.mipmap.icon_homedefaultbanner)

        banner.setImages(images)

        // start comes last, after the images and every setting above have been applied.
        banner.start()
    }

}
