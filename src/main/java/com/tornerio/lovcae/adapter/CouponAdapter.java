/*
 * Shows one row per store with its name and logo, and inside each row a nested vertical list
 * driven by CouponListAdapter. On each bind, the row's DataBean is wrapped in a new one-element
 * list and handed to a fresh inner adapter. This outer adapter is registered as the inner
 * adapter's click listener. Inner clicks arrive at onItemClick and go on to the caller's
 * OnItemClick.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.CouponListBean;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CityHolder> implements CouponListAdapter.OnItemClick {

    List<CouponListBean.DataBean> list;
    Context mContext;
    OnItemClick mOnLinkItemClick;

    public CouponAdapter(Context context, List<CouponListBean.DataBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnLinkItemClick = mOnLinkItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon, viewGroup, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int i) {

        CouponListBean.DataBean dataBean = list.get(i);
        holder.tv_shopname.setText(dataBean.getStoreName());
        Glide.with(mContext)
                .load(dataBean.getStoreLogo())
                .into(holder.img_logo);

        // Building a new inner adapter on every bind replaces whatever a recycled row held, so the
        // nested list always shows the current store's entry. That nested list holds exactly one
        // item.
        List<CouponListBean.DataBean> newList = new ArrayList<>();
        newList.add(dataBean);
        CouponListAdapter couponListAdapter = new CouponListAdapter(mContext, newList, this);
        holder.rc_coupon.setAdapter(couponListAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The position is relayed exactly as received from the inner adapter, with no translation to
     * an index in this adapter's list.
     */
    @Override
    public void onItemClick(int position) {
        mOnLinkItemClick.onItemClick(position);
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }


    class CityHolder extends RecyclerView.ViewHolder {

        RoundedImageView img_logo;
        TextView tv_shopname;
        RecyclerView rc_coupon;

        public CityHolder(View itemView) {

            super(itemView);

            img_logo = itemView.findViewById(R.id.img_logo);
            tv_shopname = itemView.findViewById(R.id.tv_shopname);
            rc_coupon = itemView.findViewById(R.id.rc_coupon);
            // The nested RecyclerView needs a layout manager before it can lay out items. It is
            // set once per holder, and the inner adapters swapped in on later binds reuse it.
            rc_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }


}
