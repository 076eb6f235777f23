/*
 * Shows the new-arrivals screen. initData sends four requests with the saved login token and this
 * activity as the callback. Each result comes back through onSuccess under a string key, is kept
 * in its own bean field, and fills one part of the screen: the banner, two calendar slots, four
 * recommended goods, or a list. Clicks on those parts read the same bean fields and open
 * ShopDetailMainActivity with a "goodId" extra. A click that comes before the matching response,
 * or that hits an index the response lacks, is caught in onViewClicked and does nothing.
 */
package com.tornerio.lovcae.newgood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.newgood.NewGoodBannerBean;
import com.tornerio.lovcae.bean.newgood.NewGoodCanlderBean;
import com.tornerio.lovcae.bean.newgood.NewGoodListBean;
import com.tornerio.lovcae.bean.newgood.NewGoodRecoomonds;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.net.HttpUrl;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 新品首发
 */
public class NewGoodActiviity extends CommonBaseActivity {

    /**
     * Auto-playing banner whose pages are the image URLs from the banner response.
     */
    @BindView(R.id.bnShopDetailBanner)
    MZBannerView bnShopDetailBanner;
    @BindView(R.id.svShopDetailMainScroll)
    NestedScrollView svShopDetailMainScroll;
    @BindView(R.id.ivNewGoodGood1)
    ImageView ivNewGoodGood1;
    @BindView(R.id.ivNewGoodGood2)
    ImageView ivNewGoodGood2;
    @BindView(R.id.ivNewGoodRecoomondShopImg1)
    RoundedImageView ivNewGoodRecoomondShopImg1;
    @BindView(R.id.ivNewGoodRecoomondShopImg2)
    RoundedImageView ivNewGoodRecoomondShopImg2;
    @BindView(R.id.ivNewGoodRecoomondShopImg3)
    RoundedImageView ivNewGoodRecoomondShopImg3;
    @BindView(R.id.ivNewGoodRecoomondShopImg4)
    RoundedImageView ivNewGoodRecoomondShopImg4;
    @BindView(R.id.ivNewGoodRecoomondShopPrice1)
    TextView ivNewGoodRecoomondShopPrice1;
    @BindView(R.id.ivNewGoodRecoomondShopPrice2)
    TextView ivNewGoodRecoomondShopPrice2;
    @BindView(R.id.ivNewGoodRecoomondShopPrice3)
    TextView ivNewGoodRecoomondShopPrice3;
    @BindView(R.id.ivNewGoodRecoomondShopPrice4)
    TextView ivNewGoodRecoomondShopPrice4;
    @BindView(R.id.tvNewGoodMonth1)
    TextView tvNewGoodMonth1;
    @BindView(R.id.tvNewGoodDay1)
    TextView tvNewGoodDay1;
    @BindView(R.id.tvNewGoodGoodinfo1)
    TextView tvNewGoodGoodinfo1;
    @BindView(R.id.tvNewGoodGoodName1)
    TextView tvNewGoodGoodName1;
    @BindView(R.id.tvNewGoodMonth2)
    TextView tvNewGoodMonth2;
    @BindView(R.id.tvNewGoodDay2)
    TextView tvNewGoodDay2;
    @BindView(R.id.tvNewGoodGoodinfo2)
    TextView tvNewGoodGoodinfo2;
    @BindView(R.id.tvNewGoodGoodName2)
    TextView tvNewGoodGoodName2;
    /**
     * List of new goods filled by initLIst; it cannot scroll vertically on its own.
     */
    @BindView(R.id.rcNewGoodRewcommonds)
    RecyclerView rcNewGoodRewcommonds;

    /**
     * Each bean stays null until its response reaches onSuccess. Both the init methods and the
     * click handler read these fields.
     */
    private NewGoodBannerBean bannerBean;
    private NewGoodCanlderBean canlderBean;
    private NewGoodRecoomonds newGoodRecoomondsBean;
    private NewGoodListBean newGoodListBean;


    /**
     * Flags read by CommonBaseActivity, which decides what they do. Of the flags overridden here,
     * only isImmersion returns true.
     */
    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_newgood;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }


    @Override
    protected boolean isImmersion() {
        return true;
    }

    /**
     * A transparent immersion color, together with the light status-bar font set in onCreate, lets
     * the layout show behind the status bar.
     */
    @Override
    protected int setImmersionColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void initData() {
        // Keeps a presenter that already exists and creates one only when the field is still null.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        // The token is read again for each call. Each response fills only its own views, so no
        // handler depends on another request having finished.
        httpPresenter.getNewGoodsBanner(HttpUrl.BASE_URL + "/mall/api/activitynewgoods/getNewGoodsImg.json", LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getNewGoodsCanlendar(HttpUrl.BASE_URL + "/mall/api/activitynewgoods/getNewGoodsCalendar.json", LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getNewGoodsRecommend(HttpUrl.BASE_URL + "/mall/api/activitynewgoods/getNewGoodsRecommend.json", LoginPreferenceTool.getInstance(this).getToken(), this);
        httpPresenter.getNewGoodList(HttpUrl.BASE_URL + "/mall/api/activitynewgoods/getNewGoods.json", LoginPreferenceTool.getInstance(this).getToken(), this);

    }


    @Override
    public void onSuccess(@Nullable String method, @Nullable Object o) {
        // Keys are compared as exact strings, and any other key is ignored. The cast assumes the
        // presenter sends the bean type that matches the key. For example, the banner result
        // arrives under "getNewGoodsImg", not under the presenter method's name.
        switch (method) {
            case "getNewGoodList":
                newGoodListBean = (NewGoodListBean) o;
                initLIst();
                break;
            case "getNewGoodsImg":
                bannerBean = (NewGoodBannerBean) o;
                initBanner();
                break;
            case "getNewGoodsCalendar":
                canlderBean = (NewGoodCanlderBean) o;
                initCanlenddar();
                break;
            case "getNewGoodsRecommend":
                newGoodRecoomondsBean = (NewGoodRecoomonds) o;
                initRecommond();
                break;
        }
    }


    /**
     * Intentionally empty; this screen shows nothing while a request is running.
     */
    @Override
    public void onRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires up onViewClicked. The bound views stay null until
        // this runs.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }


    /**
     * 设置轮播
     */
    private void initBanner() {
        // Copies each banner item's image URL in the server's order. An empty list gives a banner
        // with no pages.
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < bannerBean.getData().size(); i++) {
            data.add(bannerBean.getData().get(i).getImageUrl());
        }
        bnShopDetailBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only logs the selected page index; page changes have no other effect.
                Log.e("zw", "onPageScrolled---->" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Uses ShopDetailMainActivity's BannerViewHolder to draw each URL, so both screens'
        // banners look the same.
        bnShopDetailBanner.setPages(data, new MZHolderCreator<ShopDetailMainActivity.BannerViewHolder>() {
            @Override
            public ShopDetailMainActivity.BannerViewHolder createViewHolder() {
                return new ShopDetailMainActivity.BannerViewHolder();
            }
        });
        // Starts automatic paging after the pages are set.
        bnShopDetailBanner.start();
    }

    /**
     * Fills two fixed slots from entries 0 and 1 of the calendar data. With fewer than two
     * entries, get throws IndexOutOfBoundsException, and any entries after the second are not
     * shown.
     */
    private void initCanlenddar() {
        tvNewGoodGoodName1.setText(canlderBean.getData().get(0).getGoodsTitle());
        tvNewGoodGoodinfo1.setText(canlderBean.getData().get(0).getGoodsIntro());
        Glide.with(this).load(canlderBean.getData().get(0).getGoodsImg()).into(ivNewGoodGood1);
        // The same createTime is formatted twice: "MM" gives the two-digit month and "dd" gives
        // the two-digit day, shown in separate views.
        tvNewGoodMonth1.setText(MyStringUtil.timeStamp2Date(canlderBean.getData().get(0).getCreateTime(),"MM"));
        tvNewGoodDay1.setText(MyStringUtil.timeStamp2Date(canlderBean.getData().get(0).getCreateTime(),"dd"));


        tvNewGoodMonth2.setText(MyStringUtil.timeStamp2Date(canlderBean.getData().get(1).getCreateTime(),"MM"));
        tvNewGoodDay2.setText(MyStringUtil.timeStamp2Date(canlderBean.getData().get(1).getCreateTime(),"dd"));
        tvNewGoodGoodName2.setText(canlderBean.getData().get(1).getGoodsTitle());
        tvNewGoodGoodinfo2.setText(canlderBean.getData().get(1).getGoodsIntro());
        Glide.with(this).load(canlderBean.getData().get(1).getGoodsImg()).into(ivNewGoodGood2);

    }

    /**
     * Fills four fixed slots from entries 0 to 3. With fewer than four entries, get throws an
     * exception partway through, so only the earlier images are set and none of the prices are.
     */
    private void initRecommond() {
        Glide.with(this).load(newGoodRecoomondsBean.getData().get(0).getGoodsImg()).into(ivNewGoodRecoomondShopImg1);
        Glide.with(this).load(newGoodRecoomondsBean.getData().get(1).getGoodsImg()).into(ivNewGoodRecoomondShopImg2);
        Glide.with(this).load(newGoodRecoomondsBean.getData().get(2).getGoodsImg()).into(ivNewGoodRecoomondShopImg3);
        Glide.with(this).load(newGoodRecoomondsBean.getData().get(3).getGoodsImg()).into(ivNewGoodRecoomondShopImg4);
        // The price is shown as the ￥ sign followed by the text priceFormat returns.
        ivNewGoodRecoomondShopPrice1.setText("￥" + MyStringUtil.priceFormat(newGoodRecoomondsBean.getData().get(0).getGoodsPrice()));
        ivNewGoodRecoomondShopPrice2.setText("￥" + MyStringUtil.priceFormat(newGoodRecoomondsBean.getData().get(1).getGoodsPrice()));
        ivNewGoodRecoomondShopPrice3.setText("￥" + MyStringUtil.priceFormat(newGoodRecoomondsBean.getData().get(2).getGoodsPrice()));
        ivNewGoodRecoomondShopPrice4.setText("￥" + MyStringUtil.priceFormat(newGoodRecoomondsBean.getData().get(3).getGoodsPrice()));

    }

    private void initLIst() {
        // Turning off vertical scrolling makes the list follow the surrounding page instead of
        // scrolling inside its own bounds.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcNewGoodRewcommonds.setLayoutManager(manager);
        // The list items come from getList(), unlike the other three responses, which use
        // getData().
        rcNewGoodRewcommonds.setAdapter(new CommonAdapter<NewGoodListBean.ListBean>(this, R.layout.item_shop_new_good, newGoodListBean.getList()) {


            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Only calls the parent method; it adds no behavior of its own.
                super.onBindViewHolder(holder, position);
            }

            @Override
            public void convert(ViewHolder holder, NewGoodListBean.ListBean item) {
                holder.setText(R.id.tv_goodname, item.getGoodsTitle());
                holder.setText(R.id.tv_goodsize, item.getGoodsIntro());
                // Same price format as the recommended slots.
                holder.setText(R.id.tv_price, "￥" + MyStringUtil.priceFormat(item.getGoodsPrice()));
                Glide.with(NewGoodActiviity.this).load(item.getGoodsImg()).into((RoundedImageView) holder.getView(R.id.riv));
                holder.getView(R.id.llshopNewGoodLay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns the id into a String by appending "" to it. ShopDetailMainActivity
                        // receives the same "goodId" extra from every entry point on this screen.
                        startActivity(new Intent().setClass(NewGoodActiviity.this, ShopDetailMainActivity.class).putExtra("goodId", item.getGoodsId() + ""));
                    }
                });

            }
        });
    }

    @OnClick({R.id.vNewGoodBack, R.id.ivNewGoodGood1, R.id.tvNewGoodGoodName1, R.id.tvNewGoodGoodinfo1, R.id.ivNewGoodRecoomondShopImg1, R.id.ivNewGoodRecoomondShopImg2, R.id.ivNewGoodRecoomondShopImg3, R.id.ivNewGoodRecoomondShopImg4, R.id.ivNewGoodGood2, R.id.tvNewGoodGoodName2, R.id.tvNewGoodGoodinfo2})
    public void onViewClicked(View view) {
        // Exceptions here are printed and dropped, such as a null bean from a click before its
        // response or an index missing from a short list. The screen then stays where it is.
        try{
            switch (view.getId()) {
                case R.id.vNewGoodBack:
                    finish();
                    break;
                case R.id.ivNewGoodGood1:
                    // Image, name and info of calendar slot 1 all open entry 0. Slot 2's controls
                    // all open entry 1.
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(0).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.ivNewGoodGood2:
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(1).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.ivNewGoodRecoomondShopImg1:
                    // Each recommended image opens the good at the same index that initRecommond
                    // used for it, so the picture and its target stay matched.
                    startActivity(new Intent().putExtra("goodId", "" + newGoodRecoomondsBean.getData().get(0).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.ivNewGoodRecoomondShopImg2:
                    startActivity(new Intent().putExtra("goodId", "" + newGoodRecoomondsBean.getData().get(1).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.ivNewGoodRecoomondShopImg3:
                    startActivity(new Intent().putExtra("goodId", "" + newGoodRecoomondsBean.getData().get(2).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.ivNewGoodRecoomondShopImg4:
                    startActivity(new Intent().putExtra("goodId", "" + newGoodRecoomondsBean.getData().get(3).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                // The text views of slot 2 go to the same good as its image, so the whole slot
                // acts as one link.
                case R.id.tvNewGoodGoodName2:
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(1).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.tvNewGoodGoodinfo2:
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(1).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
                case R.id.tvNewGoodGoodName1:
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(0).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;

                case R.id.tvNewGoodGoodinfo1:
                    startActivity(new Intent().putExtra("goodId", "" + canlderBean.getData().get(0).getGoodsId()).setClass(this, ShopDetailMainActivity.class));
                    break;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
