/*
 * Shows the browsing history read from a file on external storage, as goods rows grouped under
 * date headers. All the work happens in onCreate, which binds views, reads the list, and either
 * shows the empty panel or installs an adapter. Tapping a row opens the goods detail screen with
 * that goods id. The network callbacks and initData are empty.
 */
package com.tornerio.lovcae.ownmodule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.tornerio.lovcae.tools.FileHelper;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.MyStringUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 我的足迹
 */
public class CollectionListNewActivity
        extends CommonBaseActivity {
    @BindView(R.id.rcProblemx)
    RecyclerView rcProblemx;
    @BindView(R.id.tvSearchNoResult)
    TextView tvSearchNoResult;
    @BindView(R.id.rlSearchNoResult)
    RelativeLayout rlSearchNoResult;
    String tempTime = "";
    @Override
    protected int setImmersionColor() {
        return 0;
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的足迹");
        ButterKnife.bind(this);

        // The stored object is cast to a list of ShopDetailMainBean. The list is final because the
        // anonymous adapter also reads it by position to compare neighbouring rows.
        final ArrayList<ShopDetailMainBean> shopList = (ArrayList<ShopDetailMainBean>) FileHelper.readAnyArray("/sdcard/lovcae/SHOPTEMP");
        // If nothing is read (null) or the list is empty, the "no records" panel shows and no
        // adapter is set.
        if(shopList==null||shopList.size()==0){
            rlSearchNoResult.setVisibility(View.VISIBLE);
            tvSearchNoResult.setText("您还没有任何记录哦！");
            return;
        }
        rlSearchNoResult.setVisibility(View.GONE);

        rcProblemx.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcProblemx.setAdapter(new CommonAdapter<ShopDetailMainBean>(this, R.layout.item_collection_new, shopList) {
            @Override
            public void convert(ViewHolder holder, final ShopDetailMainBean item) {
                // The image is loaded in its own try block, so a failure here still lets the text
                // fields below be filled.
                try {
                    holder.setImageUrl(CollectionListNewActivity.this, R.id.img_goods, item.getData().getGoods().getTitlepic());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // Any exception while filling the text fields or the click listener is printed and
                // not rethrown. Fields after the failing call are left as they were.
                try {


                    holder.setText(R.id.tv_goodname, item.getData().getGoods().getTitle());

                    holder.setText(R.id.tv_goodsize, item.getData().getGoods().getSkuName());

                    holder.setText(R.id.tv_goodprice, "￥" + MyStringUtil.priceFormat(item.getData().getGoods().getPrice()));


                    holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The goods id is passed as a string in the "goodId" extra. item is
                            // final so the listener uses this row's bean.
                            Intent intent = new Intent().setClass(CollectionListNewActivity.this, ShopDetailMainActivity.class).putExtra("goodId", item.getData().getGoods().getId() + "");
                            startActivity(intent);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The header is first made visible for every recycled holder; the branches below
                // hide it where needed.
                holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);

               final ShopDetailMainBean shopDetailMainBean=   shopList.get(position);

                //头部
                if (position == 0) {
                    holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_date, shopDetailMainBean.getTempTime());

                    //后面的Item
                } else {
                    String tempTimex = shopDetailMainBean.getTempTime();

                    // Entries with equal getTempTime strings share one header above the first of
                    // them. For example, two neighbouring entries with the same tempTime show the
                    // header only on the upper one. This works only when entries with the same
                    // tempTime are next to each other in the list.
                    if (tempTimex.equals(shopList.get(position - 1).getTempTime())) {


                        LogUtils.e(shopDetailMainBean.getData().getGoods().getTitle()+ "隐藏 " + shopDetailMainBean.getTempTime());
                        holder.getView(R.id.tv_date).setVisibility(View.GONE);

                    } else {
                        holder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_date, shopDetailMainBean.getTempTime());

                        LogUtils.e(shopDetailMainBean.getData().getGoods().getTitle() + "--" + shopList.get(position - 1).getData().getGoods().getTitle() + "不等于 " + shopDetailMainBean.getTempTime() + "--" + shopList.get(position - 1).getTempTime());


                    }

                }
            }
        });




    }

    @Override
    public void onRequest() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(@Nullable String key, @Nullable Object result) {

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
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_list;
    }
}
