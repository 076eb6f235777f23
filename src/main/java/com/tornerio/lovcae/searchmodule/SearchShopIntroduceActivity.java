/*
 * Shows one store's introduction page: its head image, name and brief, a two-column grid of its
 * goods, and a control that shortens or restores the brief. initData reads the "storeID" extra and
 * calls HttpPresenter.getStore with the saved login token. onSuccess handles the "getStore" reply
 * by storing it in storeBean and calling setData. setData fills the header views and then calls
 * initview, which starts a separate xUtils request for the goods list and measures the brief for
 * the toggle. The @BindView fields are filled by ButterKnife.bind in onCreate, and every view
 * method here depends on them.
 */
package com.tornerio.lovcae.searchmodule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.SearchMainDataBean2;
import com.tornerio.lovcae.bean.StoreInfoBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;

import org.jetbrains.annotations.Nullable;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchShopIntroduceActivity extends CommonBaseActivity {


    /**
     * Filled by ButterKnife.bind through SearchShopIntroduceActivity_ViewBinding. The declared
     * types, not the name prefixes, give each view's class.
     */
    @BindView(R.id.ivShopSearchIntroduceMainImg)
    RoundedImageView ivShopSearchIntroduceMainImg;
    @BindView(R.id.ivShopSearchIntroduceShopName)
    TextView ivShopSearchIntroduceShopName;
    @BindView(R.id.ivShopSearchIntroduceShopInfo)
    TextView ivShopSearchIntroduceShopInfo;
    @BindView(R.id.ivShopSearchIntroduceShopInfoStateTxt)
    TextView ivShopSearchIntroduceShopInfoStateTxt;
    @BindView(R.id.ivShopSearchIntroduceShopInfoStateImg)
    ImageView ivShopSearchIntroduceShopInfoStateImg;
    @BindView(R.id.rcSearchMainShopIntroduceList)
    RecyclerView rcSearchMainShopIntroduceList;
    @BindView(R.id.llShopSearchIntroduceShopInfoStateLinerlay)
    LinearLayout llShopSearchIntroduceShopInfoStateLinerlay;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.ivShopSearchIntroduceMainTopBg)
    ImageView ivShopSearchIntroduceMainTopBg;

    /**
     * The brief's line count as first laid out, read in initText and used to restore the full
     * height.
     */
    private int mLines;
    /**
     * Starts false and flips each time the toggle takes the branch that restores mLines lines.
     */
    boolean isOpen = false;
    /**
     * Store returned by getStore. It stays null until onSuccess runs, and setData dereferences it.
     */
    StoreInfoBean storeBean;
    /**
     * Id from the "storeID" extra, sent to getStore and as the storeid parameter of the goods
     * request.
     */
    private String storeID;

    @Override
    protected int layoutId() {
        return R.layout.activity_search_shop_introduce;
    }

    @Override
    protected int setImmersionColor() {
        // Answers the base class hook with 0. The boolean hooks below answer false.
        return 0;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    public void onRequest() {

    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until onSuccess calls dismissLoading.
        showLoading();
        storeID = getIntent().getStringExtra("storeID");
        // httpPresenter is created only when absent, so an existing instance is reused.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        // Passes this activity as the callback, so the reply comes back through onSuccess.
        httpPresenter.getStore(storeID, LoginPreferenceTool.getInstance(this).getToken(), this);
    }

    @Override
    public void onSuccess(@Nullable String method, @Nullable Object successData) {
        dismissLoading();
        // Any method name other than "getStore" is ignored once loading is dismissed.
        switch (method) {
            case "getStore":
                // The cast expects getStore to deliver a StoreInfoBean. setData then reads
                // storeBean.getStore().
                storeBean = (StoreInfoBean) successData;
                setData();
                break;
        }
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @BindView fields that setData and its
        // helpers read.
        ButterKnife.bind(this);
    }

    private void setData() {
        // Glide loads the store's head image asynchronously into the rounded image view.
        Glide.with(this).load(storeBean.getStore().getHead()).into(ivShopSearchIntroduceMainImg);
        ivShopSearchIntroduceShopName.setText(storeBean.getStore().getName());
        // The brief is set before initview so that the line count measured later in initText
        // reflects this text.
        ivShopSearchIntroduceShopInfo.setText(storeBean.getStore().getBrief());
        initview();
    }

    private void initview() {

        // Reads the same "storeID" extra as initData, and initRecycleview uses this value.
        storeID = getIntent().getStringExtra("storeID");
        setTitle("店铺");
        initRecycleview();
        initText();


        initSummerBar();

    }

    private void initSummerBar()
    {
        // Resource id 0 removes the top view's background. ImmersionBar then makes the navigation
        // bar transparent, keeps the window out of full screen and uses dark status-bar text.
        rlTopView.setBackgroundResource(0);
        ImmersionBar.with(this).transparentNavigationBar()
                .fullScreen(false)
                .statusBarDarkFont(true)
                .init();

    }

    //初始化推荐列表

    private void initRecycleview() {

        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);

        // Two columns, so goods appear in pairs per row.
        rcSearchMainShopIntroduceList.setLayoutManager(manager);

        // storeid and an everyNumber value from MyStringUtil.getRandNums(35, 111) are both added
        // as query-string parameters, although the request is sent with post.
        RequestParams params = new RequestParams("http://api.shop.example//shop/api/goods/list.json");

        params.addQueryStringParameter("storeid", storeID);

        params.addQueryStringParameter("everyNumber", MyStringUtil.getRandNums(35, 111));

        // The request runs asynchronously. The adapter is installed only in onSuccess, so on
        // error, on cancel or on a non-1 result the grid stays empty.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("TUI建result" + result);

                // Gson maps the raw JSON reply into SearchMainDataBean2.
                final SearchMainDataBean2 bean = new Gson().fromJson(result, SearchMainDataBean2.class);

                // A result code other than 1 returns early and installs no adapter.
                if (bean.getResult() != 1) {

                    return;
                }


                // Installs a new adapter over bean.getList(), inflating item_shop_introduce_itemi
                // for each goods item.
                rcSearchMainShopIntroduceList.setAdapter(new CommonAdapter<SearchMainDataBean2.ListBean>(SearchShopIntroduceActivity.this, R.layout.item_shop_introduce_itemi, bean.getList()) {
                    @Override
                    public void convert(ViewHolder holder, final SearchMainDataBean2.ListBean goods) {

                        holder.setText(R.id.tv_goodsname, goods.getTitle());
                        // The price text is the ￥ sign followed by MyStringUtil.priceFormat of the
                        // item's price.
                        holder.setText(R.id.tv_goodsprice, "￥" + MyStringUtil.priceFormat(goods.getPrice()));
                        holder.setImageUrl(SearchShopIntroduceActivity.this,R.id.img_goods,goods.getTitlepic());

                        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "" + id turns the id into a String (42 becomes "42"), which is
                                // passed under the "goodId" key to ShopDetailMainActivity.
                                startActivity(new Intent().putExtra("goodId", "" + goods.getId()).setClass(SearchShopIntroduceActivity.this, ShopDetailMainActivity.class));
                            }
                        });
                    }

                    @Override
                    public void onBindViewHolder(ViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);

                    }
                });

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the grid keeps no items.
                LogUtils.e(ex);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void initText() {
        // Posting to a view defers this until after layout. Before that, getLineCount can return
        // 0.
        ivShopSearchIntroduceShopInfoStateTxt.post(new Runnable() {
            @Override
            public void run() {
                // Captured once, while the brief still shows all its lines.
                mLines = ivShopSearchIntroduceShopInfo.getLineCount();
                Log.e("1", "run:--------->mLines:   " + mLines);
                llShopSearchIntroduceShopInfoStateLinerlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("1", "run:--------->66 " + mLines);

                        // If the brief currently lays out on more than 3 lines, it is cut to three
                        // lines ending in an ellipsis and the label and icon are swapped.
                        // Otherwise it is set back to mLines lines with the other label and icon.
                        if (ivShopSearchIntroduceShopInfo.getLineCount() > 3) {
                            ivShopSearchIntroduceShopInfo.setLines(3);
                            ivShopSearchIntroduceShopInfo.setEllipsize(TextUtils.TruncateAt.END);
                            ivShopSearchIntroduceShopInfoStateTxt.setText("展开");
                            ivShopSearchIntroduceShopInfoStateImg.setBackgroundResource(R.mipmap.icon_shop_introduce_zhan);
                        } else {
                            ivShopSearchIntroduceShopInfoStateTxt.setText("合并");
                            ivShopSearchIntroduceShopInfo.setLines(mLines);
                            ivShopSearchIntroduceShopInfoStateImg.setBackgroundResource(R.mipmap.icon_shop_introduce_he);
                            isOpen = !isOpen;
                        }
                    }
                });
                // Runs the listener once right away to set the starting state. Example: a brief
                // laid out on 5 lines gives mLines 5, and this call takes the first branch and
                // sets 3 lines. A 2-line brief takes the else branch, stays at 2 lines and flips
                // isOpen to true.
                llShopSearchIntroduceShopInfoStateLinerlay.callOnClick();

            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
