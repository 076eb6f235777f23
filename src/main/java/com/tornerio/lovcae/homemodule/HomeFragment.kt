/*
 * Builds the shop home screen and fills it from a single home-data request. onCreateView registers
 * the fragment on the default EventBus, inflates the layout, sets up the empty lists, banner and
 * click handlers, and calls index(). The result callback passes the IndexBean data to setDataView,
 * which fills the carousel, the category grid, the category tab pager and up to three store
 * sections. The backing lists are given to their adapters by reference during setup, then cleared,
 * refilled in place and notified when data arrives, so setup must run before any response is
 * handled. Load-more posts the current category id over EventBusUtil, and a "finishLoadMore"
 * string event stops the spinner.
 */
package com.tornerio.lovcae.homemodule

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.app.mylibrary.tools.DensityUtil
import com.app.mylibrary.tools.EventBusUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.GlideImageLoader
import com.tornerio.lovcae.adapter.HomeOpAdapter
import com.tornerio.lovcae.adapter.MiaoshaAdapter
import com.tornerio.lovcae.adapter.PifaAdapter
import com.tornerio.lovcae.adapter.PinpaiAdapter
import com.tornerio.lovcae.bean.IndexBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.login.LoginNewActivity
import com.tornerio.lovcae.newgood.NewGoodActiviity
import com.tornerio.lovcae.ownmodule.MsgListActivity
import com.tornerio.lovcae.searchmodule.SearchIndexActivity
import com.tornerio.lovcae.searchmodule.SearchMainActivity
import com.tornerio.lovcae.searchmodule.SearchShopIntroduceActivity
import com.tornerio.lovcae.shopdetaiedmodule.GoodSelectionActivity
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity
import com.tornerio.lovcae.shopdetaiedmodule.WholeSealCloumnActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.webview.WebViewActivity
import com.tornerio.lovcae.widget.WrapContentHeightViewPager
import com.tornerio.lovcae.widget.countdownview.MainDownTimerView
import com.tornerio.lovcae.widget.countdownview.OnCountDownTimerListener
import com.tornerio.lovcae.widget.roundimage.RoundedImageView
import com.tornerio.lovcae.widget.tablayout.SmartTabLayout
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItemAdapter
import com.tornerio.lovcae.widget.tablayout.tablayoututils.v4.FragmentPagerItems
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.BaseCallBack
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter
import com.youth.banner.Banner
import com.youth.banner.Transformer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each adapter built in initFragmentView gets this fragment as its click listener, so the four
 * callbacks below are the screen's item-click entry points.
 */
class HomeFragment : Fragment(), PifaAdapter.OnItemClick, MiaoshaAdapter.OnItemClick, HomeOpAdapter.OnItemClick, PinpaiAdapter.OnItemClick  {

    /**
     * fromType is the section index each PinpaiAdapter was built with in initFragmentView (0, 1,
     * 2). It picks which backing list postion reads from, and that item's id is passed through
     * toInt() then toString() into the "goodId" extra.
     */
    override fun onPinpaiItemClick(fromType:Int,postion: Int) {
        // A fromType outside 0–2 matches no branch, so goodsId stays empty and the detail screen
        // is still opened.
        var goodsId="";
        when(fromType){
            0->{
                goodsId=pinpaiList1[postion].id.toInt().toString()
            }
            1->{
                goodsId=pinpaiList2[postion].id.toInt().toString()
            }
            2->{
                goodsId=pinpaiList3[postion].id.toInt().toString()
            }
        }
        val intent = Intent(this.context, ShopDetailMainActivity::class.java)
        intent.putExtra("goodId",goodsId)
        // context!! throws if the fragment is no longer attached when the click arrives.
        this.context!!.startActivity(intent)
    }

    /**
     * Category grid click; postion indexes catagrolist, the same list instance HomeOpAdapter was
     * built with, so adapter rows and list entries stay aligned.
     */
    override fun onItemClick(postion: Int) {
        val intent = Intent(this.context!!, SearchMainActivity::class.java)
        intent.putExtra("categoryId", catagrolist[postion].categoryId.toInt().toString())
        startActivity(intent)
    }

    /**
     * Seckill and wholesale item clicks are accepted but do nothing here.
     */
    override fun onMiaoshaItemClick(postion: Int) {
    }

    override fun onPifaItemClick(postion: Int) {
    }

    /**
     * Set in onCreateView by casting the host activity; a host that is not a CommonBaseActivity
     * makes that cast throw. Used for the loading dialog, the toast context and the fragment
     * manager of the tab pager.
     */
    lateinit var baseActivity: CommonBaseActivity
    /**
     * Assigned in onCreateView; setDataView and finishLoadMore read it, so they must not run
     * before the view is created.
     */
    lateinit var rootVie: View
    /**
     * Replaced with a new adapter each time setDataView receives a category list.
     */
    var adapterFrag: FragmentPagerItemAdapter? = null

    lateinit var pifaAdapter: PifaAdapter
    lateinit var miaoshaAdapter: MiaoshaAdapter
    internal var rc: RecyclerView? = null
    lateinit var pinpaiAdapter1: PinpaiAdapter
    lateinit var pinpaiAdapter2: PinpaiAdapter
    lateinit var pinpaiAdapter3: PinpaiAdapter
    var httpPresenter: HttpPresenter = HttpPresenter()
    /**
     * Banner image URLs, rebuilt from carouselImageList in the same order so a banner position
     * indexes both lists alike.
     */
    var images=ArrayList<String>()

    /**
     * These three lists are handed to pinpaiAdapter1..3 by reference; setDataView clears and
     * refills them rather than replacing them, so the adapters see the new items after
     * notifyDataSetChanged.
     */
    var pinpaiList1 = java.util.ArrayList<IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean>()
    var pinpaiList2 = java.util.ArrayList<IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean>()
    var pinpaiList3 = java.util.ArrayList<IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean>()

    var carouselImageList = java.util.ArrayList<IndexBean.DataBean.CarouselImageListBean>()

    /**
     * Shared by the category grid adapter, the tab pager pages and the page-change listener that
     * derives currentCatagroyId.
     */
    var catagrolist = java.util.ArrayList<IndexBean.DataBean.ProductCategoryVOListBean>()

    /**
     * Order matters: the activity cast and rootVie must be set before initFragmentView, which
     * calls index() and so can lead to setDataView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view exists.
        EventBus.getDefault().register(this)
        baseActivity = this.activity as CommonBaseActivity
        rootVie = inflater.inflate(R.layout.fragment_home, container, false)
        initFragmentView(rootVie)
        setBanner(rootVie)
        setListener(rootVie)
        // Pushes the title bar below the status bar. The layout params are cast to
        // LinearLayout.LayoutParams, so the bar's parent must be a LinearLayout. Example: a 72 px
        // status bar plus 10 dp at density 3 (30 px) gives a top margin of 102 px.
        val rl_title:RelativeLayout=rootVie.findViewById(R.id.rl_title)
        var parProp=rl_title.layoutParams
        var realPar=parProp as LinearLayout.LayoutParams
        // When the reported height is zero or less, the margin from the layout file is kept.
        if(CommonUtil.getStatusBarHeight(this.context!!)>0){
            realPar.topMargin= CommonUtil.getStatusBarHeight(this.context!!)+DensityUtil.dip2px(context,10f)
        }

        return rootVie
    }

    /**
     * Marked for API 23 because View.setOnScrollChangeListener, used below on the scroll view,
     * exists only from that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun initFragmentView(view: View) {
        // Pull-to-refresh is turned off and only load-more remains. Load-more broadcasts
        // currentCatagroyId, and the spinner is stopped when a "finishLoadMore" string reaches
        // finishLoadMore below.
        view.findViewById<TwinklingRefreshLayout>(R.id.easylayout).setEnableRefresh(false)
        view.findViewById<TwinklingRefreshLayout>(R.id.easylayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                EventBusUtil.send(currentCatagroyId)
            }
        })
        // Two rows laid out horizontally, so the categories scroll sideways in pairs of rows.
        val manager = GridLayoutManager(this.context, 2)
        manager.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_op).layoutManager = manager
        // Posting defers adapter creation until the grid has been laid out; before that its width
        // is 0. Each cell gets a quarter of the width, e.g. 1080 px gives 270f.
        view.findViewById<RecyclerView>(R.id.rc_op).post(Runnable {
            view.findViewById<RecyclerView>(R.id.rc_op).adapter =
                HomeOpAdapter(context!!, (view.findViewById<RecyclerView>(R.id.rc_op).width / 4).toFloat(),catagrolist,this)
        })

        view.findViewById<RelativeLayout>(R.id.rl_pifa_title).setOnClickListener{
            context!!.startActivity(Intent(context!!, WholeSealCloumnActivity::class.java))
        }

        val manager1 = LinearLayoutManager(this.context!!)
        manager1.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_pifa).layoutManager = manager1
        // The wholesale and seckill adapters are built here with only a context and listener; the
        // data filled in below does not touch them.
        pifaAdapter = PifaAdapter((context)!!,this)
        view.findViewById<RecyclerView>(R.id.rc_pifa).adapter = pifaAdapter


        // 24 hours plus 5 seconds, 86,405,000 ms, restarted from full each time the view is
        // created.
        view.findViewById<MainDownTimerView>(R.id.countdownview).setDownTime(24*60*60*1000+5*1000)
        view.findViewById<MainDownTimerView>(R.id.countdownview).setDownTimerListener(object : OnCountDownTimerListener {
            override fun onFinish() {
            }
        })
        view.findViewById<MainDownTimerView>(R.id.countdownview).startDownTimer()
        val manager2 = LinearLayoutManager(this.context!!)
        manager2.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_miaosha).layoutManager = manager2
        miaoshaAdapter = MiaoshaAdapter(context!!,this)
        view.findViewById<RecyclerView>(R.id.rc_miaosha).adapter = miaoshaAdapter

        // Shows a default image until setDataView loads the first store's head image into this
        // view.
        Glide.with(context!!).load(R.mipmap.icon_homedefaultbanner).into( view.findViewById<RoundedImageView>(R.id.img_pp))
        val manager3 = LinearLayoutManager(this.context!!)
        manager3.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_pp).layoutManager = manager3
        // The third argument is the fromType that onPinpaiItemClick receives, tying this adapter
        // to pinpaiList1.
        pinpaiAdapter1 = PinpaiAdapter(context!!, pinpaiList1,0,this)
        view.findViewById<RecyclerView>(R.id.rc_pp).adapter = pinpaiAdapter1


        Glide.with(context!!).load(R.mipmap.icon_homedefaultbanner).into( view.findViewById<RoundedImageView>(R.id.img_action1))
        val manager4 = LinearLayoutManager(this.context!!)
        manager4.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_action1).layoutManager = manager4
        pinpaiAdapter2 = PinpaiAdapter(context!!, pinpaiList2,1,this)
        view.findViewById<RecyclerView>(R.id.rc_action1).adapter = pinpaiAdapter2


        Glide.with(context!!).load(R.mipmap.icon_homedefaultbanner).into( view.findViewById<RoundedImageView>(R.id.img_action2))
        val manager5 = LinearLayoutManager(this.context!!)
        manager5.orientation = RecyclerView.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rc_action2).layoutManager = manager5
        pinpaiAdapter3 = PinpaiAdapter(context!!, pinpaiList3,2,this)
        view.findViewById<RecyclerView>(R.id.rc_action2).adapter = pinpaiAdapter3


        // Requested only after every adapter above exists, because the response handler notifies
        // them.
        index()


        // Stored in the companion object, so the pager of the most recently created view is
        // reachable without an instance.
        viewPageView = rootVie.findViewById(R.id.viewpagerx)


        // The top bar starts fully transparent and fades in as the page scrolls.
        view.findViewById<RelativeLayout>(R.id.rlHomeTopView).alpha=0f;

        // Alpha grows linearly with scroll: scrollY 250 gives 0.5 and scrollY 500 gives 1.0.
        view.findViewById<ScrollView>(R.id.svHomeMainsc).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha=(scrollY.toFloat())/500
            LogUtils.e("alphahome "+alpha+view.findViewById<RelativeLayout>(R.id.rlHomeTopView))
            view.findViewById<RelativeLayout>(R.id.rlHomeTopView).alpha=alpha
            if((alpha-0.92)>0){

            }else{

            }
        }
            //scroll定位到最顶部
            view.findViewById<ScrollView>(R.id.svHomeMainsc).post(Runnable {
                // Posted so the scroll to the top happens after layout, when the content heights
                // that late-bound lists add are known.
                view.findViewById<ScrollView>(R.id.svHomeMainsc).scrollTo(0,0)
            })

    }

    /**
     * Only configures the banner; images, the click handler and start() are set in setDataView
     * once carousel data arrives. Pages advance every 2500 ms.
     */
    fun setBanner(view: View) {
        view.findViewById<Banner>(R.id.banner).setBannerStyle(1)
        view.findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader(true))
        view.findViewById<Banner>(R.id.banner).setBannerAnimation(Transformer.Default)
        view.findViewById<Banner>(R.id.banner).isAutoPlay(true)
        view.findViewById<Banner>(R.id.banner).setDelayTime(2500)
        view.findViewById<Banner>(R.id.banner).setIndicatorGravity(6)
    }

    /**
     * Empty until categories load; then set to the first category, updated on page selection, and
     * broadcast on load-more.
     */
    var currentCatagroyId = ""

    fun setListener(view: View) {
        view.findViewById<ImageView>(R.id.tv_city).setOnClickListener {
                var intent = Intent(context!!, MsgListActivity::class.java)
                intent.putExtra("from", 4)
                startActivity(intent)
        }

        // Delegates to the tv_city click, so both icons open the same message list with "from" set
        // to 4.
        view.findViewById<ImageView>(R.id.svMainSearchMsg).setOnClickListener {
            view.findViewById<ImageView>(R.id.tv_city).callOnClick()
        }

        view.findViewById<RelativeLayout>(R.id.rlFragementMainSearch).setOnClickListener {
            var intent = Intent(context!!, SearchIndexActivity::class.java)
            intent.putExtra("from", 4)
            startActivity(intent)
        }

        // Tapping the faded-in top bar behaves like tapping the search box.
        view.findViewById<RelativeLayout>(R.id.rlHomeTopView).setOnClickListener {
           view.findViewById<RelativeLayout>(R.id.rlFragementMainSearch).callOnClick()
        }

        view.findViewById<RoundedImageView>(R.id.img_bannermotn1).setOnClickListener {
            var intent = Intent(this.context, GoodSelectionActivity::class.java)
            startActivity(intent)
        }
        view.findViewById<RoundedImageView>(R.id.img_bannermotn2).setOnClickListener {
            var intent = Intent(this.context, NewGoodActiviity::class.java)
            startActivity(intent)
        }
        // Opens the in-app web view with a fixed title and address.
        view.findViewById<RoundedImageView>(R.id.img_bannermotn3).setOnClickListener {
            var intent = Intent(this.context, WebViewActivity::class.java)
            intent.putExtra("title", "健康监测")
            intent.putExtra("url", "http://api.store.example//shop/api/html/hiv.do")
            startActivity(intent)
        }
        view.findViewById<RecyclerView>(R.id.rc_op).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var maxScoll=view.findViewById<RecyclerView>(R.id.rc_op).computeHorizontalScrollRange()
                // A negative range is clamped to 0, which the guard below then skips.
                if(maxScoll<=0){
                    maxScoll=0
                }
                var scollCur=view.findViewById<RecyclerView>(R.id.rc_op).computeHorizontalScrollOffset()
                var scollGood=view.findViewById<RecyclerView>(R.id.rc_op).computeHorizontalScrollExtent()
                var lineVisWid=view.findViewById<RelativeLayout>(R.id.rl_indicator).width-view.findViewById<View>(R.id.main_line).width
                // Skipped when all content fits (range not above extent), which also prevents
                // dividing by zero or a negative span.
                if (maxScoll > scollGood) {
                    view.findViewById<View>(R.id.main_line).translationX=(lineVisWid*(scollCur*1.0/(maxScoll-scollGood))).toFloat()
                }
            }
        })

    }
    /**
     * Called once per successful index response. Every section is guarded by a null check on its
     * list, so a missing part of the response leaves that section as it was.
     */
    fun setDataView(data: IndexBean.DataBean) {
        try {
            // The store is looked up at click time; getOrNull with the elvis return makes a tap a
            // no-op when the response has fewer than one store. The try/catch covers setting the
            // listener, not exceptions thrown inside the click.
            rootVie.findViewById<RoundedImageView>(R.id.img_pp).setOnClickListener(View.OnClickListener {
                val store = data.getStoreForHomePageVOList()?.getOrNull(0) ?: return@OnClickListener
                val intent: Intent= Intent(context,SearchShopIntroduceActivity::class.java)
                // The store id is passed through toInt() and prefixed with "" so the extra is a
                // String.
                intent.putExtra("storeID", "" + store.getBrandStore().getStoreId().toInt())
                startActivity(intent)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Same as above for the second store section, reading index 1.
            rootVie.findViewById<RoundedImageView>(R.id.img_action1).setOnClickListener(View.OnClickListener {
                val store = data.getStoreForHomePageVOList()?.getOrNull(1) ?: return@OnClickListener
                val intent: Intent= Intent(context,SearchShopIntroduceActivity::class.java)
                intent.putExtra("storeID", "" + store.getBrandStore().getStoreId().toInt())
                startActivity(intent)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Same for the third store section, reading index 2.
            rootVie.findViewById<RoundedImageView>(R.id.img_action2).setOnClickListener(View.OnClickListener {
                val store = data.getStoreForHomePageVOList()?.getOrNull(2) ?: return@OnClickListener
                val intent: Intent= Intent(context,SearchShopIntroduceActivity::class.java)
                intent.putExtra("storeID", "" + store.getBrandStore().getStoreId().toInt())
                startActivity(intent)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The carousel lists are cleared before refilling, so a repeated response replaces the old
        // items instead of appending to them.
        if(data.getCarouselImageList()!=null){
            images.clear()
            carouselImageList.clear()
            carouselImageList.addAll(data.getCarouselImageList())
            for (bean in carouselImageList) {
                images.add(bean.getImgUrl().toString())
            }
            rootVie.findViewById<Banner>(R.id.banner).setImages(images)
            // position indexes carouselImageList, which matches images. Type 1 opens goods detail
            // with goodsId, type 3 opens the web view with imgValue as the address, and any other
            // type does nothing.
            rootVie.findViewById<Banner>(R.id.banner).setOnBannerListener { position ->
                when(carouselImageList[position].type.toInt()){
                    1->{
                        val intent = Intent(context, ShopDetailMainActivity::class.java)
                        intent.putExtra("goodId", "" + carouselImageList[position].goodsId.toInt())
                        context!!.startActivity(intent)
                    }
                    3->{
                        val intent: Intent= Intent(context,WebViewActivity::class.java)
                        intent.putExtra("title","详情")
                        intent.putExtra("url", "" + carouselImageList[position].imgValue.toString())
                        context!!.startActivity(intent)
                    }
                }
            }
            // start() is called after setImages so the banner plays with the new list.
            rootVie.findViewById<Banner>(R.id.banner).start()
        }
        if(data.getProductCategoryVOList()!=null){
            catagrolist.clear()
            catagrolist.addAll(data.productCategoryVOList)
            try {
                // The grid adapter is created in a posted runnable; if that has not run yet, the
                // adapter is null, the !! throws, and the catch only logs it. The grid then shows
                // the data when its adapter is created from the refilled list.
                val opAdapter = rootVie.findViewById<RecyclerView>(R.id.rc_op).adapter
                opAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // One GoodsListFragment page per category, titled with the category name, with its
            // index as "postion" and its category id as "type" in the arguments.
            val creator = FragmentPagerItems.with(baseActivity)
            var incre=0
            for (bean in catagrolist) {
                val bundle = Bundle()
                bundle.putInt("postion", incre)
                bundle.putString("type", bean.getCategoryId().toString())
                creator.add(bean.getCategoryName().toString(), GoodsListFragment::class.java, bundle)
                incre=incre+1
            }

            adapterFrag = FragmentPagerItemAdapter(
                    baseActivity.supportFragmentManager, creator.create())
            rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).adapter = adapterFrag
            // setOnPageChangeListener replaces any earlier single listener, while
            // addOnPageChangeListener below adds another, so both react to a page selection.
            rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).resetHeight(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            val viewPagerTab: SmartTabLayout = rootVie!!.findViewById<SmartTabLayout>(R.id.viewpagertabx)
            viewPagerTab.setViewPager(rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx))

            // With an empty category list the previous currentCatagroyId is kept.
            if (catagrolist.size > 0) {
                currentCatagroyId = catagrolist[0].getCategoryId().toString()
            }
            // Keeps every category page alive, so switching tabs does not destroy pages whose
            // heights are read below.
            rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).offscreenPageLimit=catagrolist.size
            rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Tracks the selected category for load-more and resizes the pager to the measured
                // height of the child at that index; with no child there, the height is set to 0.
                override fun onPageSelected(position: Int) {
                    currentCatagroyId=catagrolist[position].getCategoryId().toString()
                    Log.e("xxx","type:"+catagrolist[position].getCategoryId())
                    var child:View?=rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).getChildAt(position)
                    val para=rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).layoutParams
                    if(child!=null){
                        para.height=child!!.measuredHeight
                    }else{
                        para.height=0
                    }
                    rootVie.findViewById<WrapContentHeightViewPager>(R.id.viewpagerx).layoutParams=para

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        }


        if(data.getStoreForHomePageVOList()!=null){
            // Center-crop with a fallback image for both loading and error, and no disk cache, so
            // each response reloads the store heads from the network.
            val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_defaultbg2)
                    .error(R.mipmap.icon_defaultbg2)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            // The store count picks how many sections are filled. With 3 all are filled, with 2
            // the third image is hidden, with 1 the second and third are hidden, and any other
            // count (0, or more than 3) leaves every section unchanged.
            when(data.getStoreForHomePageVOList().size){
                3->{
                    context!!.let {
                       Glide.with(it).load(data.getStoreForHomePageVOList()[0].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_pp))
                    }
                    context!!.let {
                        Glide.with(it).load(data.getStoreForHomePageVOList()[1].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_action1))
                    }
                    context!!.let {
                        Glide.with(it).load(data.getStoreForHomePageVOList()[2].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_action2))
                    }

                    pinpaiList1.clear()
                    pinpaiList1.addAll(data.getStoreForHomePageVOList()[0].goodsVOList)
                    pinpaiAdapter1.notifyDataSetChanged()
                    pinpaiList2.clear()
                    pinpaiList2.addAll(data.getStoreForHomePageVOList()[1].goodsVOList)
                    pinpaiAdapter2.notifyDataSetChanged()
                    pinpaiList3.clear()
                    pinpaiList3.addAll(data.getStoreForHomePageVOList()[2].goodsVOList)
                    pinpaiAdapter3.notifyDataSetChanged()
                }
                2->{
                    context!!.let {
                        Glide.with(it).load(data.getStoreForHomePageVOList()[0].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_pp))
                    }
                    context!!.let {
                        Glide.with(it).load(data.getStoreForHomePageVOList()[1].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_action1))
                    }
                    pinpaiList1.clear()
                    pinpaiList1.addAll(data.getStoreForHomePageVOList()[0].goodsVOList)
                    pinpaiAdapter1.notifyDataSetChanged()
                    pinpaiList2.clear()
                    pinpaiList2.addAll(data.getStoreForHomePageVOList()[1].goodsVOList)
                    pinpaiAdapter2.notifyDataSetChanged()

                    rootVie.findViewById<RoundedImageView>(R.id.img_action2).visibility=View.GONE

                }
                1->{
                    context!!.let {
                        Glide.with(it).load(data.getStoreForHomePageVOList()[0].brandStore.head).apply(options).into(rootVie.findViewById<RoundedImageView>(R.id.img_pp))
                    }
                    pinpaiList1.clear()
                    pinpaiList1.addAll(data.getStoreForHomePageVOList()[0].goodsVOList)
                    pinpaiAdapter1.notifyDataSetChanged()

                    rootVie.findViewById<RoundedImageView>(R.id.img_action1).visibility=View.GONE
                    rootVie.findViewById<RoundedImageView>(R.id.img_action2).visibility=View.GONE
                }

            }
        }
    }

    /**
     * Shows the loading dialog and requests home data with the stored login token. The response
     * arrives at result under the "index" header, and either callback dismisses the dialog.
     */
    fun index() {
        baseActivity.showLoading()
        val login=LoginPreferenceTool.getInstance(this.context!!)
            httpPresenter.index("https://api.store.example/mall/api/home/index",login.token.toString(),result)
    }

    /**
     * Pairs with the register call in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * lateinit on the class level: reading it before any instance has created its view throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewPageView:WrapContentHeightViewPager;
    }

    /**
     * Shared response callback; header names the request, and only an "index" reply carrying an
     * IndexBean updates the screen.
     */
    var result: HttpController.HttpResultBack<Any> = object : HttpController.HttpResultBack<Any> {
        override fun onSuccess(header: String?, any: Any?) {
            baseActivity.dismissLoading()
            when (header) {
                "index" -> {
                    if (any is IndexBean){
                        setDataView(any.data)
                    }
                }
            }
        }
        override fun onFailure(code: Int, error: String, header: String?) {
            baseActivity.dismissLoading()
            // A failed transport (no network, a timeout) keeps the login; the server's refusal ends it
            if (code == BaseCallBack.NETCODE) {
                ToasTool.showToast(baseActivity, error)
                return
            }

            // Clears the stored "login_msg" value, opens the login screen and finishes the host
            // activity, so any non-network failure sends the user back to log in.
            SharePresTools.getInstance(context,"login_msg").setStringShare("login_msg","")
            val intent = Intent(this@HomeFragment.context, LoginNewActivity::class.java)
            this@HomeFragment.context!!.startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Runs on the main thread because it touches views. Any String posted on the default bus
     * arrives here, but only "finishLoadMore" stops the load-more spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun finishLoadMore(finishLoad: String) {
        Log.e("xxx","finishLoadMore:"+finishLoad)
        if(finishLoad.equals("finishLoadMore")){
            rootVie!!.findViewById<TwinklingRefreshLayout>(R.id.easylayout).finishLoadmore()
        }
    }

}
