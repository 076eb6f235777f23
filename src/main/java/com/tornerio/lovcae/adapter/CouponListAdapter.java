/*
 * Renders coupon entries as rows. Each row shows the discount amount with a currency sign, the
 * spend threshold needed to use it, the coupon name in two text views, and a validity range built
 * from start and end timestamps. Amounts and timestamps are formatted by MyStringUtil. The
 * constructor stores an OnItemClick listener along with the context and list.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.CouponListBean;
import com.tornerio.lovcae.tools.MyStringUtil;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CityHolder> {

    List<CouponListBean.DataBean> list;
    Context mContext;
    OnItemClick mOnLinkItemClick;

    public CouponListAdapter(Context context, List<CouponListBean.DataBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnLinkItemClick = mOnLinkItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listcoupon, viewGroup, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int i) {

        CouponListBean.DataBean dataBean = list.get(i);

        String lname = dataBean.getName();
        holder.tv_desc.setText(lname);

        // The used amount is formatted first and then prefixed with the full-width yuan sign.
        String price = MyStringUtil.priceFormat(dataBean.getUsedAmount());
        holder.tv_price.setText("￥" + price);


        String withamount = MyStringUtil.priceFormat(dataBean.getWithAmount());

        // The threshold text wraps the formatted amount in "满…元使用", which reads as "usable when
        // spending X yuan".
        holder.tv_userlevel.setText("满" + withamount + "元使用");

        holder.tv_descuse.setText(dataBean.getName());

        // Both ends use the same day-precision pattern. They are joined into a label of the form
        // "valid: start to end".
        String starttime = MyStringUtil.timeStamp2Date(dataBean.getValidStartTime(), "yyyy-MM-dd");
        String endtime = MyStringUtil.timeStamp2Date(dataBean.getValidEndTime(), "yyyy-MM-dd");

        holder.tv_descdate.setText("有效期：" + starttime + " 至 " + endtime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }


    class CityHolder extends RecyclerView.ViewHolder {

        TextView tv_price, tv_userlevel, tv_desc, tv_descuse, tv_descdate;

        public CityHolder(View itemView) {

            super(itemView);

            tv_price = itemView.findViewById(R.id.tv_price);
            tv_userlevel = itemView.findViewById(R.id.tv_userlevel);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_descuse = itemView.findViewById(R.id.tv_descuse);
            tv_descdate = itemView.findViewById(R.id.tv_descdate);

        }
    }


}
