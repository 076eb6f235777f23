/*
 * Fetches recommended goods for the current search and lists them in a RecyclerView, one
 * item_goods row per item with price, shop, sales count and up to two labels. onAttach keeps the
 * hosting SearchMainActivity, whose search arguments override the fixed brand, order and price
 * parameters when initRv builds the request. onViewCreated first copies the fragment arguments
 * into fields with initArg and then calls initRv. onSuccess parses the JSON with Gson and either
 * shows the no-result layout or installs a CommonAdapter whose rows open the goods detail screen.
 * Views bound in onCreateView are nulled in onDestroyView, so the callback checks them before use.
 */
package com.tornerio.lovcae.searchmodule.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.SearchMainDataBean2;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TuijianFragment extends Fragment {

  private String[] data = {"南京", "北京", "深圳", "桂林", "南宁", "上海", "北京", "深圳", "桂林",
      "南宁", "上海", "北京", "深圳", "桂林", "南宁"};
  View view;

  @BindView(R.id.rvSearchMainFragmentTuijian)
  RecyclerView rvSearchMainFragmentTuijian;

  Unbinder unbinder;
  String brandId;
  String orderBy;
  String priceD;
  String priceG;
  String keyWords;
  String categoryId;
  /**
   * Picks twoCategoryId instead of oneCategoryId; it is set by initArg only when there is no
   * keyword.
   */
  boolean istwoCategoryId = false;
  @BindView(R.id.rlSearchNoResult)
  RelativeLayout rlSearchNoResult;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_search_tuijian, null);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initArg must come first, because initRv reads the fields it fills.
    initArg();
    initRv();
  }

  /**
   * Requires arguments to be set on the fragment; getArguments() returning null would throw here.
   */
  private void initArg() {
    brandId = getArguments().getString("brandId");
    orderBy = getArguments().getString("orderBy");
    priceD = getArguments().getString("priceD");
    priceG = getArguments().getString("priceG");
    keyWords = getArguments().getString("keyWords");
    categoryId = getArguments().getString("categoryId");

    if (TextUtils.isEmpty(keyWords)) {
      boolean twoCategoryId = getArguments().getBoolean("isTwoCategoryId");
      if (twoCategoryId) {
        istwoCategoryId = true;
      } else {
        istwoCategoryId = false;
      }
    }
  }

  /**
   * 初始化RV
   */
  public void initRv() {
    RequestParams requestParams = new RequestParams("http://api.shop.example//shop/api/goods/list.json");
    requestParams.addQueryStringParameter("brandId", brandId);
    requestParams.addQueryStringParameter("orderBy", orderBy);
    requestParams.addQueryStringParameter("priceD", priceD);
    requestParams.addQueryStringParameter("priceG", priceG);

    // searchActivity is null once the fragment is detached, and in that case the override step is
    // skipped.
    if (searchActivity != null) {

      Map<String, String> searchArgs = searchActivity.getSearchArgs();
      for (Iterator<Map.Entry<String, String>> it = searchArgs.entrySet().iterator(); it
          .hasNext(); ) {
        Map.Entry<String, String> entry = it.next();
        String key = entry.getKey();
        String value = entry.getValue();

        // The key is removed before it is added, so an entry such as orderBy from the activity's
        // map replaces the value from the arguments instead of being sent twice.
        requestParams.removeParameter(key);
        requestParams.addQueryStringParameter(key, value);
      }

    }

    // This is the same choice as in the shop search: a keyword goes out as title, and otherwise
    // categoryId goes under the two-level or one-level key.
    if (TextUtils.isEmpty(keyWords)) {
      if (istwoCategoryId) {
        requestParams.addQueryStringParameter("twoCategoryId", categoryId);
      } else {
        requestParams.addQueryStringParameter("oneCategoryId", categoryId);
      }
    } else {
      requestParams.addQueryStringParameter("title", keyWords);
    }

    // everyNumber is filled from MyStringUtil.getRandNums(25, 65) each time initRv runs.
    requestParams.addQueryStringParameter("everyNumber", MyStringUtil.getRandNums(25, 65));

    x.http().post(requestParams, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        LogUtils.e("TUI建result" + result);
        // the views are gone when the user has left before the answer
        if (rvSearchMainFragmentTuijian == null) {
          return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSearchMainFragmentTuijian.setLayoutManager(linearLayoutManager);

        SearchMainDataBean2 searchMainDataBean2 = new Gson()
            .fromJson(result, SearchMainDataBean2.class);

        // Here an empty body or a result code other than 1 shows the no-result layout.
        if (searchMainDataBean2 == null || searchMainDataBean2.getResult() != 1) {
          rlSearchNoResult.setVisibility(View.VISIBLE);
          return;
        }

        if (searchMainDataBean2 != null) {
          // A missing or empty list shows the no-result layout; only a non-empty list hides it and
          // gets an adapter.
          if (searchMainDataBean2.getList() == null || searchMainDataBean2.getList().size() == 0) {
            rlSearchNoResult.setVisibility(View.VISIBLE);
            return;
          }
          rlSearchNoResult.setVisibility(View.GONE);

          CommonAdapter<SearchMainDataBean2.ListBean> listBeanCommonAdapter = new CommonAdapter<SearchMainDataBean2.ListBean>(
              getActivity(),
              R.layout.item_goods, searchMainDataBean2.getList()) {
            @Override
            public void convert(ViewHolder holder, SearchMainDataBean2.ListBean listBean) {
              // Made INVISIBLE rather than GONE, so the view keeps its space in the row.
              holder.getView(R.id.tv_datelaybol).setVisibility(View.INVISIBLE);
              //商品名
              holder.setText(R.id.tv_goodsname, listBean.getTitle());
              //描述
              holder.setText(R.id.tv_goodsdesc, listBean.getIntro());
              //价格
              holder.setText(R.id.tv_goodsprice,
                  "￥" + MyStringUtil.priceFormat(listBean.getPrice()));
              //店铺名
              holder.setText(R.id.tv_shopname, listBean.getStoreName());
              //已经购买
              holder.setText(R.id.tv_buynum, "" + listBean.getSale() + "人购买");

              holder.setImageUrl(getActivity(), R.id.img_goods, listBean.getTitlepic());
              //条目点击打开商品详情
              holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  startActivity(new Intent().putExtra("goodId", "" + listBean.getId())
                      .setClass(getActivity(), ShopDetailMainActivity.class));
                }
              });

              // Each label is shown only if it exists: a null labels list or one that is too short
              // throws inside the try, and the catch hides that label. With one label, the first
              // is VISIBLE and the second is GONE. Each label is padded with a space on both
              // sides.
              try {
                holder.setText(R.id.tv_goodactionlybol1, " " + listBean.getLabels().get(0) + " ");
                holder.getView(R.id.tv_goodactionlybol1).setVisibility(View.VISIBLE);
              } catch (Exception e) {
                holder.getView(R.id.tv_goodactionlybol1).setVisibility(View.GONE);
                e.printStackTrace();
              }
              try {
                holder.setText(R.id.tv_goodactionlybol2, " " + listBean.getLabels().get(1) + " ");
                holder.getView(R.id.tv_goodactionlybol2).setVisibility(View.VISIBLE);
              } catch (Exception e) {
                holder.getView(R.id.tv_goodactionlybol2).setVisibility(View.GONE);
                e.printStackTrace();
              }
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
              super.onBindViewHolder(holder, position);
            }
          };
          rvSearchMainFragmentTuijian.setAdapter(listBeanCommonAdapter);
        }

      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        // Errors are only logged; the list and the no-result layout stay as they were.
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

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Set in onAttach and cleared in onDetach; initRv reads the search arguments from it.
   */
  SearchMainActivity searchActivity;

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);

    // The cast throws ClassCastException unless the host is a SearchMainActivity.
    this.searchActivity = (SearchMainActivity) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();

    this.searchActivity = null;
  }
}
