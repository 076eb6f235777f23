/*
 * Shows the user's point records from the server as a list grouped under month headers. onCreate
 * binds the views and sets the title, and initData shows a loading indicator and sends the request
 * with the stored login token, passing this activity as the callback. onSuccess hides the
 * indicator, stores the "pointList" result in coinBean and calls initDatas. initDatas either shows
 * the empty panel or installs an adapter. That adapter's onBindViewHolder compares each row's
 * month with the row above to decide whether the header shows.
 */
package com.tornerio.lovcae.ownmodule;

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
import com.tornerio.lovcae.bean.CoinInfoBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.LogUtils;
import com.tornerio.lovcae.tools.LoginPreferenceTool;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.quavalia.supervise.net.HttpPresenter;

import org.jetbrains.annotations.Nullable;

/**
 * 爱豆明细
 */
public class CoinListActivity extends CommonBaseActivity {


    @BindView(R.id.rcProblemx)
    RecyclerView rcProblemx;
    @BindView(R.id.tvSearchNoResult)
    TextView tvSearchNoResult;
    @BindView(R.id.rlSearchNoResult)
    RelativeLayout rlSearchNoResult;


    @Override
    protected void initData() {
        showLoading();
        // The presenter is created lazily, so a repeated initData reuses the existing instance.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();

        }
        // The reply arrives through onSuccess, which also dismisses the loading indicator shown
        // above.
        httpPresenter.getCoinList("https://api.shop.example//mall/api/mine/pointList.json", LoginPreferenceTool.getInstance(this).getToken(), this);

    }

    /**
     * @param key     返回参数对应的标识，可根据它判断返回的数据类型
     * @param result  返回的结果
     */
    @Override
    public void onSuccess(@Nullable String key, @Nullable Object result) {
     dismissLoading();
        // Only the "pointList" key is handled; any other key still dismisses the loading indicator
        // but changes nothing.
        switch (key) {
            case "pointList":
                // coinBean must be assigned before initDatas runs, because both initDatas and the
                // adapter's onBindViewHolder read the list through this field.
                coinBean = (CoinInfoBean) result;
                initDatas();
                break;

        }
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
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
    public void onRequest() {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("爱豆明细");
    }

    /**
     * Latest server response. The adapter is built from its data list, and onBindViewHolder reads
     * the same list again by position to find the previous row.
     */
    CoinInfoBean coinBean;
    String tempTime = "";

    private void initDatas() {

        // A null or empty list shows the "no records" panel and returns without giving the
        // RecyclerView an adapter.
        if (coinBean.getData() == null || coinBean.getData().size() == 0) {
            rlSearchNoResult.setVisibility(View.VISIBLE);
            tvSearchNoResult.setText("您还没有任何记录哦！");
            return;
        }
        rlSearchNoResult.setVisibility(View.GONE);

        // Each successful response installs a fresh layout manager and adapter, which replace any
        // set earlier.
        rcProblemx.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcProblemx.setAdapter(new CommonAdapter<CoinInfoBean.DataBean>(this, R.layout.item_coin_info, coinBean.getData()) {
            @Override
            public void convert(ViewHolder holder, CoinInfoBean.DataBean item) {



                // The month header text is filled for every row here; onBindViewHolder then
                // decides whether it stays visible.
                holder.setText(R.id.tvCoinInfoTimeTitle, MyStringUtil.timeStamp2Date(item.getCreateTime(), "yyyy-MM"));

                holder.setText(R.id.tvCoinInfoTitle, item.getTitle());
                holder.setText(R.id.tvCoinInfoTime, MyStringUtil.timeStamp2Date(item.getCreateTime(), "MM-dd HH:mm"));
                TextView tv = (TextView) holder.getView(R.id.tvCoinInfoNums);
                //1 增点，其他为消点
                if (item.getType() == 1) {
                    // The sign comes from type, not from the number. For example, type 1 with
                    // change 5 shows a green "+5", and type 2 with change 5 shows a red "-5".
                    tv.setTextColor(getResources().getColor(R.color.green));
                    holder.setText(R.id.tvCoinInfoNums, "+" + item.getChangePoint());
                } else {
                    tv.setTextColor(getResources().getColor(R.color.red));
                    holder.setText(R.id.tvCoinInfoNums, "-" + item.getChangePoint());
                }

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The base binding runs first. Visibility is then set explicitly in both branches,
                // because recycled holders may still carry a header state from another row.
                super.onBindViewHolder(holder, position);

                CoinInfoBean.DataBean dataBean = coinBean.getData().get(position);

                //头部
                if (position == 0) {
                    // The first row has nothing above it, so its month header always shows.
                    holder.getView(R.id.tvCoinInfoTimeTitle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvCoinInfoTimeTitle, MyStringUtil.timeStamp2Date(dataBean.getCreateTime(), "yyyy-MM"));

                    //后面的Item
                } else {
                    String tempTimex = MyStringUtil.timeStamp2Date(dataBean.getCreateTime(), "yyyy-MM");

                    // Rows whose dates format to the same yyyy-MM string as the row above hide
                    // their header, so a month shows one header above its first row. This grouping
                    // holds only when a month's records sit next to each other in the list.
                    if (tempTimex.equals(MyStringUtil.timeStamp2Date(coinBean.getData().get(position - 1).getCreateTime(), "yyyy-MM"))) {


                        LogUtils.e(dataBean.getCreateTime() + "隐藏 " + coinBean.getData().get(position - 1).getCreateTime());
                        holder.getView(R.id.tvCoinInfoTimeTitle).setVisibility(View.GONE);

                    } else {
                        holder.getView(R.id.tvCoinInfoTimeTitle).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tvCoinInfoTimeTitle, MyStringUtil.timeStamp2Date(dataBean.getCreateTime(), "yyyy-MM"));

                        LogUtils.e(dataBean.getTitle() + "--" + dataBean.getCreateTime() + "不等于 " + coinBean.getData().get(position - 1).getCreateTime() + "--" + coinBean.getData().get(position - 1).getCreateTime());


                    }


                }


            }
        });

    }
}
