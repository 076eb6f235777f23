/*
 * Fills a grid of category shortcuts from a list of category records, showing each record's icon
 * in a circular image with its name. The constructor takes a fixed item width that each bind
 * writes into the row's grid layout params, so every cell has the same width whatever its content.
 * Row taps and calls arriving through CouponListAdapter.OnItemClick both go to the same
 * OnItemClick listener with the position.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.IndexBean;
import com.tornerio.lovcae.widget.circleimageview.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeOpAdapter extends RecyclerView.Adapter<HomeOpAdapter.CityHolder> implements CouponListAdapter.OnItemClick{
    Context mContext;
    /**
     * This is the item width in pixels, and it is truncated to int when applied, so 187.6 becomes
     * 187.
     */
    float width;
    List<IndexBean.DataBean.ProductCategoryVOListBean> productCategoryVOListBeanList;
    OnItemClick mOnLinkItemClick;
    public HomeOpAdapter(Context mContext, float width, List<IndexBean.DataBean.ProductCategoryVOListBean> productCategoryVOListBeanList, OnItemClick mOnLinkItemClick) {
        this.mContext = mContext;
        this.width=width;
        this.productCategoryVOListBeanList=productCategoryVOListBeanList;
        this.mOnLinkItemClick=mOnLinkItemClick;
    }
    int[] drawables={R.mipmap.icon_homeop1,R.mipmap.icon_homeop2,R.mipmap.icon_homeop3,R.mipmap.icon_homeop4,R.mipmap.icon_homeop5,R.mipmap.icon_homeop1,R.mipmap.icon_homeop1,R.mipmap.icon_homeop1,R.mipmap.icon_homeop1,R.mipmap.icon_homeop1};
    String[] titles={"功能保健","男性用品","女性用品","SM情趣","避孕套套","情趣内衣","延时助情","全部分类","女性用品","男性用品"};
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_op, parent, false);
        return new CityHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // The width step below casts the root's layout params to GridLayoutManager.LayoutParams,
        // so this adapter must be attached to a RecyclerView that uses GridLayoutManager, or
        // binding throws ClassCastException.
        final IndexBean.DataBean.ProductCategoryVOListBean bean = productCategoryVOListBeanList.get(position);
        ((GridLayoutManager.LayoutParams)holder.ll_root.getLayoutParams()).width= (int) width;
        // Glide loads the icon with default options, so no placeholder is set while it loads.
        Glide.with(mContext).load(bean.getCategoryIcon()).into(holder.img_op);
        holder.tv_op.setText(bean.getCategoryName());
        // The listener is replaced on each bind and reports the position captured at that bind.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnLinkItemClick.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return productCategoryVOListBeanList.size();
    }

    /**
     * Calls made through CouponListAdapter's callback interface are forwarded unchanged to this
     * adapter's own listener.
     */
    @Override
    public void onItemClick(int position) {
        mOnLinkItemClick.onItemClick(position);
    }

    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_root;
        CircleImageView img_op ;
        TextView tv_op ;

        public CityHolder(View view) {
            super(view);
            ll_root=view.findViewById(R.id.ll_root);
            img_op=view.findViewById(R.id.img_op);
            tv_op=view.findViewById(R.id.tv_op);
        }
    }
    public interface OnItemClick {
        // 声明一个接口，用于点击事件

        void onItemClick(int position);
    }
}
