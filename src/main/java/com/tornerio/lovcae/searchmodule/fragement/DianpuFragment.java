/*
 * Fetches shop search results for the keyword or category given in the fragment arguments and
 * lists each shop in a RecyclerView, with up to four of its goods shown as image and price slots.
 * onViewCreated starts initRv, which builds and posts the request. The asynchronous onSuccess
 * callback parses the JSON with Gson and then either shows the rlSearchNoResult layout or installs
 * a CommonAdapter. The adapter's convert clears the unused goods slots and fills the rest through
 * initView, while a tap on the shop area opens the shop introduction screen. Views bound in
 * onCreateView are nulled in onDestroyView, so the callback checks for them before touching them.
 */
package com.tornerio.lovcae.searchmodule.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.SearchMainShopListBean;
import com.tornerio.lovcae.searchmodule.SearchShopIntroduceActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DianpuFragment extends Fragment {

  View view;
  @BindView(R.id.rvSearchMainFragmentTuijian)
  RecyclerView rvSearchMainFragmentTuijian;
  Unbinder unbinder;
  @BindView(R.id.rlSearchNoResult)
  RelativeLayout rlSearchNoResult;
  /**
   * Picks twoCategoryId instead of oneCategoryId for the category query; it is read from the
   * arguments only when no keyword is given, and otherwise keeps its previous value.
   */
  boolean istwoCategoryId = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is inflated with no parent; ButterKnife then fills the annotated fields from it,
    // and the returned Unbinder is kept so onDestroyView can release them.
    view = inflater.inflate(R.layout.fragment_search_tuijian, null);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initRv needs the views bound in onCreateView, so it runs here rather than in onCreate.
    initRv();
  }

  private void initRv() {
    // getArguments() must be set by whoever creates this fragment, or these reads throw a
    // NullPointerException.
    String brandId = getArguments().getString("brandId");
    String orderBy = getArguments().getString("orderBy");
    String priceD = getArguments().getString("priceD");
    String priceG = getArguments().getString("priceG");
    String keyWords = getArguments().getString("keyWords");
    String categoryId = getArguments().getString("categoryId");
    RequestParams entity = new RequestParams("http://api.shop.example//shop/api/goods/listForTitle.json");

    // The category flag matters only for a search with no keyword, because a keyword search sends
    // no category at all.
    if (TextUtils.isEmpty(keyWords)) {
      boolean twoCategoryId = getArguments().getBoolean("isTwoCategoryId");
      if (twoCategoryId) {
        istwoCategoryId = true;
      } else {
        istwoCategoryId = false;
      }
    }

    // A keyword takes precedence over a category: with keyWords "shoes" only title=shoes is added,
    // and with no keyword categoryId goes under twoCategoryId or oneCategoryId depending on the
    // flag.
    if (TextUtils.isEmpty(keyWords)) {
      if (istwoCategoryId) {
        entity.addQueryStringParameter("twoCategoryId", categoryId);
      } else {
        entity.addQueryStringParameter("oneCategoryId", categoryId);
      }
    } else {
            entity.addQueryStringParameter("title", keyWords);
    }

    x.http().post(entity, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        LogUtils.e("店铺result" + result);
        // the views are gone when the user has left before the answer
        if (rvSearchMainFragmentTuijian == null) {
          return;
        }

        // The layout manager is set before parsing, so the list already has one on every return
        // path below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSearchMainFragmentTuijian.setLayoutManager(linearLayoutManager);

        SearchMainShopListBean searchMainShopListBean = new Gson()
            .fromJson(result, SearchMainShopListBean.class);

        // An empty body or a result code other than 1 leaves the list and the no-result layout as
        // they were.
        if (searchMainShopListBean == null || searchMainShopListBean.getResult() != 1) {
          return;
        }
        if (searchMainShopListBean != null) {
          // A missing data object, a missing list or a list of zero shops all show the no-result
          // layout; only a non-empty list hides it and gets an adapter.
          if (searchMainShopListBean.getData() == null || searchMainShopListBean.getData()
              .getStoreGoodsVOBeanList() == null || searchMainShopListBean.getData()
              .getStoreGoodsVOBeanList().size() == 0) {
            rlSearchNoResult.setVisibility(View.VISIBLE);
            return;
          }
          rlSearchNoResult.setVisibility(View.GONE);

          // The adapter is built on the parsed list itself, and convert is called for each row as
          // it is bound.
          CommonAdapter<SearchMainShopListBean.DataBean.StoreGoodsVOBeanListBean> storeGoodsVOBeanListBeanCommonAdapter = new CommonAdapter<SearchMainShopListBean
              .DataBean.StoreGoodsVOBeanListBean>(
              getActivity(), R.layout.item_search_shop_info,
              searchMainShopListBean.getData().getStoreGoodsVOBeanList()) {
            @Override
            public void convert(ViewHolder holder,
                SearchMainShopListBean.DataBean.StoreGoodsVOBeanListBean storeGoods) {
              holder.setText(R.id.tvSearchMainShopInfoName, storeGoods.getStoreName());
              holder.setText(R.id.tvSearchMainShopInfoBuy, "共" + storeGoods.getNum() + "件商品");
              holder.setImageUrl(getActivity(), R.id.ivSearchMainShopInfoAvator, storeGoods.getHead());
              // Empties the slots this shop leaves free (a recycled row holds the last shop's goods),
              // then fills the goods slots from the highest one present down to the first
              int[] images = {R.id.ivSearchMainShopInfoImg1, R.id.ivSearchMainShopInfoImg2,
                  R.id.ivSearchMainShopInfoImg3, R.id.ivSearchMainShopInfoImg4};
              int[] prices = {R.id.tvSearchMainShopInfoPrice1, R.id.tvSearchMainShopInfoPrice2,
                  R.id.tvSearchMainShopInfoPrice3, R.id.tvSearchMainShopInfoPrice4};
              // Starts at the shop's goods count, so a shop with 2 goods runs i = 2 and 3 and
              // clears slots 3 and 4; with 4 or more goods the loop does not run.
              for (int i = storeGoods.getGoodsBeanForStoreList().size(); i < 4; i++) {
                Glide.with(DianpuFragment.this).clear((View) holder.getView(images[i]));
                holder.getView(images[i]).setOnClickListener(null);
                holder.setText(prices[i], "");
                holder.getView(prices[i]).setOnClickListener(null);
              }
              // The cases have no break, so they fall through: size 2 enters case 2, fills slot 2
              // with goods index 1, then case 1 fills slot 1 with index 0, and case 0 stops. A
              // size of 4 or more takes default, so only the first four goods are shown.
              switch (storeGoods.getGoodsBeanForStoreList().size()) {
                default:
                  initView((ImageView) holder.getView(R.id.ivSearchMainShopInfoImg4),
                      storeGoods.getGoodsBeanForStoreList().get(3).getTitlepic(),
                      (TextView) holder.getView(R.id.tvSearchMainShopInfoPrice4),
                      "￥" + MyStringUtil
                          .priceFormat(storeGoods.getGoodsBeanForStoreList().get(3).getPrice()),
                      storeGoods.getGoodsBeanForStoreList().get(3).getGoodsId() + "");
                case 3:
                  initView((ImageView) holder.getView(R.id.ivSearchMainShopInfoImg3),
                      storeGoods.getGoodsBeanForStoreList().get(2).getTitlepic(),
                      (TextView) holder.getView(R.id.tvSearchMainShopInfoPrice3),
                      "￥" + MyStringUtil
                          .priceFormat(storeGoods.getGoodsBeanForStoreList().get(2).getPrice()),
                      storeGoods.getGoodsBeanForStoreList().get(2).getGoodsId() + "");
                case 2:
                  initView((ImageView) holder.getView(R.id.ivSearchMainShopInfoImg2),
                      storeGoods.getGoodsBeanForStoreList().get(1).getTitlepic(),
                      (TextView) holder.getView(R.id.tvSearchMainShopInfoPrice2),
                      "￥" + MyStringUtil
                          .priceFormat(storeGoods.getGoodsBeanForStoreList().get(1).getPrice()),
                      storeGoods.getGoodsBeanForStoreList().get(1).getGoodsId() + "");
                case 1:
                  initView((ImageView) holder.getView(R.id.ivSearchMainShopInfoImg1),
                      storeGoods.getGoodsBeanForStoreList().get(0).getTitlepic(),
                      (TextView) holder.getView(R.id.tvSearchMainShopInfoPrice1),
                      "￥" + MyStringUtil
                          .priceFormat(storeGoods.getGoodsBeanForStoreList().get(0).getPrice()),
                      storeGoods.getGoodsBeanForStoreList().get(0).getGoodsId() + "");
                case 0:
                  break;
              }

              // The listener is replaced on every bind, so a recycled row always opens the shop it
              // currently shows; the store id is passed as the string extra "storeID".
              holder.getView(R.id.rlShopInfo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  startActivity(new Intent()
                      .putExtra("storeID", storeGoods.getStoreId() + "")
                      .setClass(getActivity(), SearchShopIntroduceActivity.class));
                }
              });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
              super.onBindViewHolder(holder, position);
            }
          };
          rvSearchMainFragmentTuijian.setAdapter(storeGoodsVOBeanListBeanCommonAdapter);
        }

      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        // The message is shown through the application context from x.app(), not the fragment's
        // activity.
        Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();
      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {
        Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
      }

      @Override
      public void onFinished() {
      }
    });
  }

  /**
   * Loads url into iv through Glide tied to this fragment and sets the price text. A tap on either
   * view opens ShopDetailMainActivity with shopId as the "goodId" extra; the text view forwards
   * its click to the image, so both views share one action.
   */
  private void initView(ImageView iv, String url, TextView tv, String content, String shopId) {
    Glide.with(this).load(url).into(iv);
    tv.setText(content);

    iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent().putExtra("goodId", shopId)
            .setClass(getActivity(), ShopDetailMainActivity.class));
      }
    });
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        iv.callOnClick();
      }
    });
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the bound view fields to null, which the network callback checks so that an
    // answer arriving later does nothing. Calling it a second time throws.
    unbinder.unbind();
  }
}
