/*
 * Shows search results for a keyword or a category across four pager tabs, three goods lists and
 * one shop list, with a right-hand drawer for brand and price filters. Sort and filter choices
 * collect in the shared searchMap. Tab reselects, price chips and brand labels write into it, and
 * getSearchArgs hands it out with typed prices scaled by 100. The pager adapter gives each page
 * its starting arguments from the launch extras and a per-tab sort. The drawer's confirm button
 * calls initRv on the three goods pages, and its reset button clears both the map and the filter
 * widgets. onCreate binds views, reads the extras and then builds the tabs, search box, drawer and
 * brand labels, with the brand list fetched by its own GET request.
 */
package com.tornerio.lovcae.searchmodule;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.BrandBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.searchmodule.fragement.DianpuFragment;
import com.tornerio.lovcae.searchmodule.fragement.TuijianFragment;
import com.tornerio.lovcae.tools.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchMainActivity extends CommonBaseActivity {

    @BindView(R.id.svMainSearchEdit)
    SearchView svMainSearchEdit;
    @BindView(R.id.tlMainSearchtab)
    TabLayout tlMainSearchtab;
    @BindView(R.id.vpMainSearchViewPager)
    ViewPager vpMainSearchViewPager;
    @BindView(R.id.ivSearchMainTitleType)
    ImageView ivSearchMainTitleType;

    @BindView(R.id.dlRightLayout)
    DrawerLayout dlRightLayout;
    @BindView(R.id.ivSearchMainTitleBack)
    ImageView ivSearchMainTitleBack;
    @BindView(R.id.lltvSearchMainPriceScope1)
    LinearLayout lltvSearchMainPriceScope1;
    @BindView(R.id.tvSearchMainPriceScope1)
    TextView tvSearchMainPriceScope1;
    @BindView(R.id.tvSearchMainPriceTag1)
    TextView tvSearchMainPriceTag1;
    @BindView(R.id.lltvSearchMainPriceScope2)
    LinearLayout lltvSearchMainPriceScope2;
    @BindView(R.id.tvSearchMainPriceScope2)
    TextView tvSearchMainPriceScope2;
    @BindView(R.id.tvSearchMainPriceTag2)
    TextView tvSearchMainPriceTag2;
    @BindView(R.id.lltvSearchMainPriceScope3)
    LinearLayout lltvSearchMainPriceScope3;
    @BindView(R.id.tvSearchMainPriceScope3)
    TextView tvSearchMainPriceScope3;
    @BindView(R.id.tvSearchMainPriceTag3)
    TextView tvSearchMainPriceTag3;
    @BindView(R.id.etSearchMainLowestPrice)
    EditText etSearchMainLowestPriceDi;
    @BindView(R.id.etSearchMainHighestPrice)
    EditText etSearchMainHighestPrice;
    @BindView(R.id.footer_item_setting)
    Button footerItemSetting;
    @BindView(R.id.footer_item_out)
    Button footerItemOut;
    @BindView(R.id.lsvMainSearchType)
    LabelsView lsvMainSearchType;

    /**
     * Holds the most recently built sort popup. A new window is created each time the first tab is
     * selected or reselected, and the row listener reads this field at click time, so it dismisses
     * whichever window is current.
     */
    PopupWindow mPopupWindow;

    /**
     * Both are overwritten in onCreate from the launch extras, so either can become null when the
     * extra is absent; the adapter checks them with TextUtils.isEmpty, which treats null as empty.
     */
    String keyWord = "";
    String categoryId = "";


    private BrandBean brandBean;
    /**
     * Passed unchanged into every page's arguments in getItem.
     */
    private boolean isTwoCategoryId = false;

    /**
     * Index of the last selected tab, updated only in onTabSelected; onClick reads it to keep the
     * drawer shut on the shop tab (3).
     */
    private int currentPosition = 0;

    /**
     * title and images are parallel arrays indexed by tab position, and title.length is the page
     * count. A 0 in images leaves that tab without an icon, so both arrays and fragments must stay
     * the same length.
     */
    String[] title = {"推荐", "销量", "价格", "店铺"};
    int[] images = {R.mipmap.icon_search_main_tab_i1, 0, R.mipmap.icon_search_main_tab_price1, 0};
    /**
     * These point at the three goods pages so the drawer and the price tab can call initRv on
     * them; instantiateItem repoints them at restored instances.
     */
    TuijianFragment recommendFragment, salesFragment, priceFragment;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Direction flag for the price tab: while false, the next reselect switches to orderBy "4". It
     * is not reset when another tab is chosen, so the alternation resumes where it stopped.
     */
    boolean isPriceOrderLow = false;
    /**
     * Shared filter state written by the price sort, brand label, price chip and reset handlers
     * and returned by getSearchArgs; every value is a string.
     */
    Map<String, String> searchMap = new HashMap<>();


    @Override
    protected void initData() {
        // The inherited presenter is created on first use, and this activity is passed as the
        // callback so results come back through onSuccess.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        httpPresenter.getHotWords("http://api.mall.example//mall/api/keyword/getlist", this);
    }

    @Override
    public void onSuccess(@Nullable String tag, @Nullable Object object) {
        // Only the "brandInfoList" tag is handled and any other tag is ignored. initTypeAdapter
        // also assigns brandBean, so whichever response arrives last wins.
        switch (tag) {
            case "brandInfoList":
                brandBean = (BrandBean) object;
                break;
        }
    }

    @Override
    public void onRequest() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the extras are read and initViews runs, because every init helper
        // touches bound fields.
        ButterKnife.bind(this);

        keyWord = getIntent().getStringExtra("keyWord");
        categoryId = getIntent().getStringExtra("categoryId");
        isTwoCategoryId = getIntent().getBooleanExtra("isTwoCategoryId", false);

        initViews();
    }

    private void initViews() {
        initTab();
        initSearchView();
        initDrawlayout();
        initTypeAdapter();

        // Dark status-bar icons go with the white immersion colour returned by setImmersionColor.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    //初始化搜索框样式 加载搜索关键字
    private void initSearchView() {
        getResources().getIdentifier("android:id/search_mag_icon", null, null);
        getResources().getIdentifier("android:id/search_close_btn", null, null);
        // The keyword appears only as a hint. Tapping this view is handled in onClick, which opens
        // SearchIndexActivity instead of typing here.
        svMainSearchEdit.setQueryHint(keyWord);

    }


    private void initTab() {
        recommendFragment = new TuijianFragment();
        salesFragment = new TuijianFragment();
        priceFragment = new TuijianFragment();
        DianpuFragment shopFragment = new DianpuFragment();

        // The order of these adds fixes page positions 0 to 3, which getItem's switch, the tab
        // listener's position checks and instantiateItem all rely on.
        fragments.add(recommendFragment);
        fragments.add(salesFragment);
        fragments.add(priceFragment);
        fragments.add(shopFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        vpMainSearchViewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) returns a tab for
        // every i below getCount in the loop.
        tlMainSearchtab.setupWithViewPager(vpMainSearchViewPager);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tlMainSearchtab.getTabAt(i);
            tabAt.setCustomView(R.layout.item_search_main_tabitem);
            // Only the first tab's title starts in the selected state, matching the pager's
            // initial page.
            if (i == 0) {
                View customView = tabAt.getCustomView();
                TextView textView = customView.findViewById(R.id.tvSearchMainTabitemTitle);
                textView.setSelected(true);
            }
            TextView textView = tabAt.getCustomView().findViewById(R.id.tvSearchMainTabitemTitle);
            textView.setText(title[i]);
            ImageView imageView = tabAt.getCustomView().findViewById(R.id.ivSearchMainTabitemImg);
            if (images[i] != 0) {
                imageView.setImageResource(images[i]);
            }
        }

        // The listener is added after the tabs exist, so the initial selection of tab 0 does not
        // open the popup; only a tap does.
        tlMainSearchtab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("tab.getPosition()" + tab.getPosition());
                if (tab.getPosition() == 0) {
                    initPopwindows();
                }
                // Dropping orderBy on every switch keeps a price direction chosen on tab 2 from
                // staying in the shared map while another tab is shown.
                SearchMainActivity.this.removeSearchMap("orderBy");
                currentPosition = tab.getPosition();
                // The title icon shows the shop variant only on tab 3, where onClick also refuses
                // to open the filter drawer.
                if (tab.getPosition() == 3) {//店铺列表
                    ivSearchMainTitleType.setImageResource(R.mipmap.icon_search_main_tab_shop2);
                } else {//商品搜索结果列表
                    ivSearchMainTitleType.setImageResource(R.mipmap.icon_search_main_tab_shop0);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e("tab.onTabReselected()" + tab.getPosition());
                if (tab.getPosition() == 0) {
                    initPopwindows();
                }

                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.ivSearchMainTabitemImg);
                // Trace: on the first reselect isPriceOrderLow is false, so orderBy "4" and the
                // price2 icon are set and the flag becomes true; the next reselect sets "5" and
                // price1. getItem also starts this page with "5", matching the price1 icon set in
                // initTab. initRv is called only after the map holds the new value.
                if (tab.getPosition() == 2) {
                    // 重复点击价格标签时切换价格排序方向
                    if (isPriceOrderLow) {
                        SearchMainActivity.this.addSearchMap("orderBy", "5");
                        imageView.setImageResource(R.mipmap.icon_search_main_tab_price1);
                    } else {
                        SearchMainActivity.this.addSearchMap("orderBy", "4");
                        imageView.setImageResource(R.mipmap.icon_search_main_tab_price2);
                    }
                    isPriceOrderLow = !isPriceOrderLow;
                    priceFragment.initRv();
                }

            }
        });
    }

    private void showSubCateFragment(TabLayout.Tab tab) {

        int position = tab.getPosition();

    }

    private void initDrawlayout() {
        // The listener only logs drawer events. Filters take effect through the footer buttons,
        // not by opening or closing the drawer.
        dlRightLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                LogUtils.e("滑动中");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                LogUtils.e("打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                LogUtils.e("关闭");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                LogUtils.e("状态改变");
            }
        });
    }


    /**
     * Returns the live map, not a copy. When both price fields hold text, each is parsed as an int
     * and multiplied by 100, so "12" and "30" become priceD "1200" and priceG "3000". If only one
     * field is filled, the map keeps whatever prices it had, such as a chip preset. If only the
     * second field fails to parse (e.g. "12.5"), priceD is already updated and priceG stays as it
     * was.
     */
    public Map getSearchArgs() {
        if (!TextUtils.isEmpty(etSearchMainLowestPriceDi.getText().toString()) && !TextUtils.isEmpty(etSearchMainHighestPrice.getText().toString())) {
            try {
                searchMap.put("priceD", "" + Integer.parseInt(etSearchMainLowestPriceDi.getText().toString()) * 100);
                searchMap.put("priceG", "" + Integer.parseInt(etSearchMainHighestPrice.getText().toString()) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return searchMap;
    }

    private void addSearchMap(String key, String value) {
        searchMap.put(key, value);
    }

    private void removeSearchMap(String key) {
        searchMap.remove(key);
    }

    /**
     * Clears every key, including orderBy and brandId, not just the prices.
     */
    private void removeAllSearchMap() {
        searchMap.clear();
    }


    /**
     * Hands out the prebuilt instances from fragments rather than creating new ones.
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for a position,
     * so the arguments reflect the screen state at that moment.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.e("getItemposition" + position + keyWord);
            // A fresh bundle is built on each call, with brandId always starting empty.
            Bundle bundle = new Bundle();
            bundle.putString("brandId", "");
            // Initial sort per tab: recommend "0", sales "1", the price tab "5", and the shop tab
            // an empty value.
            switch (position) {
                case 0:
                    bundle.putString("orderBy", "0");
                    break;
                case 1:
                    bundle.putString("orderBy", "1");
                    break;
                case 2:
                    bundle.putString("orderBy", "5");
                    break;
                case 3:
                    bundle.putString("orderBy", "");
                    break;
            }

            // Typed prices go into the arguments as entered, without the ×100 scaling that
            // getSearchArgs applies.
            if (!TextUtils.isEmpty(etSearchMainLowestPriceDi.getText().toString())) {
                bundle.putString("priceD", etSearchMainLowestPriceDi.getText().toString());
            }
            if (!TextUtils.isEmpty(etSearchMainHighestPrice.getText().toString())) {
                bundle.putString("priceG", etSearchMainHighestPrice.getText().toString());
            }

            // A keyword takes precedence: the category id is sent only when keyWord is null or
            // empty, and the two keys are never both set.
            if (TextUtils.isEmpty(keyWord)) {
                bundle.putString("categoryId", categoryId);
            } else {
                bundle.putString("keyWords", keyWord);
            }
            bundle.putBoolean("isTwoCategoryId", isTwoCategoryId);
            // Arguments are attached to the instance already held at this position, and that same
            // instance is returned.
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }

        /**
         * After a recreation the manager hands back the pages it restored, which the fields and
         * fragments then hold in place of the instances initTab made.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            switch (position) {
                case 0:
                    recommendFragment = (TuijianFragment) fragment;
                    break;
                case 1:
                    salesFragment = (TuijianFragment) fragment;
                    break;
                case 2:
                    priceFragment = (TuijianFragment) fragment;
                    break;
            }
            return fragment;
        }

        public View getTabView(int position) {
            return LayoutInflater.from(SearchMainActivity.this).inflate(R.layout.item_search_main_tabitem, null);
        }


        @Override
        public int getCount() {
            // The page count comes from title, so fragments and images need at least as many
            // entries.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "111";
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * These constant overrides configure CommonBaseActivity for this screen; isImmersion returning
     * true pairs with the white colour and the ImmersionBar call in initViews.
     */
    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_search_main;
    }

    @Override
    protected boolean isRegistEventBus() {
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

    @Override
    protected int setImmersionColor() {
        return R.color.white;
    }


    private void initTypeAdapter() {
        // This brand list is fetched with an xUtils GET, not through httpPresenter, and the result
        // goes straight into brandBean and the label view.
        RequestParams params = new RequestParams("http://api.mall.example//shop/api/goods/brandInfoList.json");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The JSON body is parsed by Gson and its data items are copied into a new list;
                // an empty data list produces no labels.
                brandBean = new Gson().fromJson(result, BrandBean.class);
                ArrayList<BrandBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < brandBean.getData().size(); i++) {
                    list.add(brandBean.getData().get(i));
                }
                lsvMainSearchType.setLabels(list, new LabelsView.LabelTextProvider<BrandBean.DataBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, BrandBean.DataBean data) {
                        return data.getBrandName();
                    }
                });


                // A label click stores that brand's id as a string, replacing any earlier brandId;
                // reset clears both the label selection and the key.
                lsvMainSearchType.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {

                        BrandBean.DataBean brand = (BrandBean.DataBean) data;
                        addSearchMap("brandId", "" + brand.getBrandId());
                    }
                });
            }

            // Error, cancel and finish do nothing, so after a failed request the drawer simply
            // shows no brand labels.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    private void initPopwindows() {


        // A new content view and window are built on every call; the previous window is only
        // replaced in the field, not dismissed here.
        View contentView = getPopupWindowContentView();
        // The final true makes the window focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable colorDrawable = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size before it
        // is shown.
        contentView.measure(0, 0);
        int halfTabHeight = tlMainSearchtab.getHeight() / 2;
        int thirdOfContentHeight = contentView.getMeasuredHeight() / 3;
        // The popup drops down directly under the tab strip with zero offsets.
        mPopupWindow.showAsDropDown(tlMainSearchtab, 0, 0);
    }

    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容

        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_search_main_content_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row shows its own check image and hides the other two. The choice lives
                // only in this inflated view, so the next popup starts from the layout's default
                // state.
                switch (v.getId()) {
                    case R.id.rlPopSearchMainRecommend1:
                        contentView.findViewById(R.id.ivPopSearchMainRecommend1).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend2).setVisibility(View.INVISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend3).setVisibility(View.INVISIBLE);

                        break;
                    case R.id.rlPopSearchMainRecommend2:
                        contentView.findViewById(R.id.ivPopSearchMainRecommend2).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend1).setVisibility(View.INVISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend3).setVisibility(View.INVISIBLE);

                        break;
                    case R.id.rlPopSearchMainRecommend3:
                        contentView.findViewById(R.id.ivPopSearchMainRecommend3).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend2).setVisibility(View.INVISIBLE);
                        contentView.findViewById(R.id.ivPopSearchMainRecommend1).setVisibility(View.INVISIBLE);
                        break;
                }
                // The null check covers a click arriving before initPopwindows has assigned a
                // window, since the listener is built first.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        contentView.findViewById(R.id.rlPopSearchMainRecommend1).setOnClickListener(listener);
        contentView.findViewById(R.id.rlPopSearchMainRecommend2).setOnClickListener(listener);
        contentView.findViewById(R.id.rlPopSearchMainRecommend3).setOnClickListener(listener);

        return contentView;
    }


    @OnClick({R.id.ivSearchMainTitleBack,
            R.id.ivSearchMainTitleType,
            R.id.lltvSearchMainPriceScope1,
            R.id.lltvSearchMainPriceScope2,
            R.id.lltvSearchMainPriceScope3,
            R.id.footer_item_setting,
            R.id.footer_item_out,
            R.id.svMainSearchEdit})
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the separate search screen and finishes this one.
            case R.id.svMainSearchEdit:
                startActivity(new Intent().setClass(this, SearchIndexActivity.class));
                finish();
                break;
            // Confirm closes the drawer and then calls initRv on the three goods pages; the shop
            // page is not included, and the filters remain in searchMap.
            case R.id.footer_item_out:
                dlRightLayout.closeDrawers();
                recommendFragment.initRv();
                salesFragment.initRv();
                priceFragment.initRv();
                break;
            // Reset clears the brand selection, returns all three price chips to their unselected
            // background and grey text, empties the typed prices and wipes the whole map.
            case R.id.footer_item_setting:
                lsvMainSearchType.clearAllSelect();
                lltvSearchMainPriceScope1.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                lltvSearchMainPriceScope2.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                lltvSearchMainPriceScope3.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                tvSearchMainPriceScope1.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag1.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                tvSearchMainPriceScope2.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag2.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                tvSearchMainPriceScope3.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag3.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                resetEdit();
                removeAllSearchMap();
                break;
            case R.id.ivSearchMainTitleBack:
                finish();
                break;
            // The drawer opens from the end edge only when the shop tab is not current; on tab 3
            // the tap just logs.
            case R.id.ivSearchMainTitleType:
                if (currentPosition != 3) {
                    dlRightLayout.openDrawer(Gravity.END);
                }
                LogUtils.e("点击~~~~~~ivSearchMainTitleType~~~~~");
                break;
            // Chip 1 is highlighted and the other two greyed. It stores the preset range "0" to
            // "10000", then clears the typed fields so getSearchArgs, which only overrides when
            // both fields have text, keeps the preset.
            case R.id.lltvSearchMainPriceScope1:
                LogUtils.e("点击~~~~~~lltvSearchMainPriceScope1~~~~~");
                lltvSearchMainPriceScope1.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_s));
                lltvSearchMainPriceScope2.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                lltvSearchMainPriceScope3.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));

                tvSearchMainPriceScope1.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceTag1.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceScope2.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag2.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                tvSearchMainPriceScope3.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag3.setTextColor(getResources().getColor(R.color.gray_text_color_info));

                addSearchMap("priceD", "0");//最小金额 精确到分
                addSearchMap("priceG", "10000");//最大金额 精确到分
                resetEdit();
                break;
            // Same as chip 1 for the middle chip, with the range "10000" to "20000"; here the
            // typed fields are cleared before the range is stored.
            case R.id.lltvSearchMainPriceScope2:
                lltvSearchMainPriceScope2.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_s));
                lltvSearchMainPriceScope1.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                lltvSearchMainPriceScope3.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));

                tvSearchMainPriceScope2.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceTag2.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceScope1.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag1.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                tvSearchMainPriceScope3.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag3.setTextColor(getResources().getColor(R.color.gray_text_color_info));

                LogUtils.e("点击~~~~~~lltvSearchMainPriceScope1~~~~~2");
                resetEdit();

                addSearchMap("priceD", "10000");//最小金额 精确到分
                addSearchMap("priceG", "20000");//最大金额 精确到分
                break;
            // Same pattern for the third chip, with the range "20000" to "50000".
            case R.id.lltvSearchMainPriceScope3:
                lltvSearchMainPriceScope3.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_s));
                lltvSearchMainPriceScope2.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));
                lltvSearchMainPriceScope1.setBackground(getResources().getDrawable(R.drawable.color_search_main_type_bg_selector_n));

                tvSearchMainPriceScope3.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceTag3.setTextColor(getResources().getColor(R.color.white));
                tvSearchMainPriceScope1.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag1.setTextColor(getResources().getColor(R.color.gray_text_color_info));
                tvSearchMainPriceScope2.setTextColor(getResources().getColor(R.color.gray_text_color_title));
                tvSearchMainPriceTag2.setTextColor(getResources().getColor(R.color.gray_text_color_info));

                LogUtils.e("点击~~~~~~lltvSearchMainPriceScope1~~~~~23");
                addSearchMap("priceD", "20000");//最小金额 精确到分
                addSearchMap("priceG", "50000");//最大金额 精确到分
                resetEdit();
                break;
        }
    }

    /**
     * Empties both price fields and restores their hints; called by the reset button and by each
     * price chip.
     */
    private void resetEdit() {
        etSearchMainLowestPriceDi.setText("");
        etSearchMainHighestPrice.setText("");
        etSearchMainLowestPriceDi.setHint("最低价");
        etSearchMainHighestPrice.setHint("最高价");
    }

    private void getData() {
    }
}
