/*
 * Shows the reviews of one product, taken from a ShopDetailMainBean passed in the starting intent
 * under "shopInfo". onCreate binds the views and then calls initview, which sets the title, fills
 * a LabelsView with a fixed list of label texts, and fills a RecyclerView with one row per comment
 * in the bean. Tapping any label opens SearchMainActivity, and label selection changes are
 * ignored. The remaining overrides only answer the base activity with fixed flags or do nothing,
 * and no data is loaded over the network.
 */
package com.tornerio.lovcae.shopdetaiedmodule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.baseadapter.CommonAdapter;
import com.tornerio.lovcae.adapter.baseadapter.ViewHolder;
import com.tornerio.lovcae.bean.ShopDetailMainBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.c.gaoyuan.star_view_lib.StarView;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/*商品评价详情界面*/
public class ShopDetailGradeActivity extends CommonBaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitleBarView)
    TextView tvTitleBarView;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.lsvShopDetailGrade)
    LabelsView lsvShopDetailGrade;
    @BindView(R.id.rcShopDetailGradeList)
    RecyclerView rcShopDetailGradeList;
    @BindView(R.id.lvShopDetailInfoLayout)
    LinearLayout lvShopDetailInfoLayout;

    /**
     * Filled only in initview from the intent; it and its getData() must be non-null, because the
     * adapter reads the comment list from them right away.
     */
    ShopDetailMainBean shopDataBean;

    @Override
    public void onSuccess(@Nullable String intfPath, @Nullable Object obj) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequest() {

    }

    @Override
    protected int layoutId() {
        // Returned to the base activity as the layout this screen uses; the ids bound below must
        // exist in it.
        return R.layout.activity_shop_detail_grade;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initview, which uses lsvShopDetailGrade and
        // rcShopDetailGradeList at once and would get null fields otherwise.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isImmersion() {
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
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected int setImmersionColor() {
        return 0;
    }

    private void initview() {
        // The starting intent must carry a ShopDetailMainBean under "shopInfo"; if the extra is
        // absent the cast yields null and building the adapter fails.
        shopDataBean = (ShopDetailMainBean) getIntent().getSerializableExtra("shopInfo");
        setTitle("商品评价");

        // Label texts are fixed here and not taken from shopDataBean, so they do not change from
        // product to product and do not filter the list below.
        ArrayList<String> list = new ArrayList<>();
        list.add("全部");
        list.add("好评");
        list.add("差评");
        list.add("体感舒适");
        list.add("超级好用");
        list.add("质感一流");
        list.add("超级好用");
        list.add("质感好用");
        list.add("质感好用");

        lsvShopDetailGrade.setLabels(list);
        lsvShopDetailGrade.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Every label, at any position, opens the same search screen; the label text, data
                // and position are not passed on.
                startActivity(new Intent().setClass(ShopDetailGradeActivity.this, SearchMainActivity.class));
            }
        });

        lsvShopDetailGrade.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });

        // A vertical linear layout manager gives one review per row.
        rcShopDetailGradeList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // The adapter takes the bean's comment list as its items, and convert fills one item
        // layout for each comment.
        CommonAdapter adapter = new CommonAdapter<ShopDetailMainBean.DataBean.CommentVOListBean>(
                this, R.layout.item_shop_detail_grade, shopDataBean.getData().getCommentVOList()) {
            @Override
            public void convert(ViewHolder holder, ShopDetailMainBean.DataBean.CommentVOListBean comment) {
                holder.setText(R.id.tvShopDetailGradleNicker, comment.getNickname());
                holder.setText(R.id.tvShopDetailGradleCommend, comment.getContent());
                holder.setImageUrl(ShopDetailGradeActivity.this, R.id.ivShopDetailGradleAvator, comment.getUserHead());
                // The item layout must contain a StarView under start_view, or this cast fails;
                // its count of checked stars comes from the comment's satisfaction value.
                StarView start_view = (StarView) holder.getView(R.id.start_view);
                start_view.setCheckStarCount(comment.getSatisfaction());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        rcShopDetailGradeList.setAdapter(adapter);
    }
}
