/*
 * Binds a list of shipping addresses to item_address rows and reports taps by adapter position
 * through OnItemClick. The adapter keeps the caller's list reference without copying it and does
 * not keep the passed Context, so the caller changes the list and notifies the adapter. Each bind
 * sets new click listeners that capture that bind's position.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.AddressListJKBean;

import java.util.List;

/**
 * 收货地址列表：姓名、电话、默认标记、省市区+详细地址，点击整行和删除按钮都按位置回调
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.CityHolder> {

    List<AddressListJKBean.AddressListBean> list;
    OnItemClick mOnLinkItemClick;

    public AddressAdapter(Context context, List<AddressListJKBean.AddressListBean> list, OnItemClick onItemClick) {
        this.list = list;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, viewGroup, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        AddressListJKBean.AddressListBean bean = list.get(position);
        holder.tv_name.setText(bean.getUsername());
        holder.tv_phone.setText(bean.getPhone());
        // String concatenation prints a null part as the text "null".
        holder.tv_address.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getRegion() + " " + bean.getAddress());
        // 两个分支都要设置，复用的行会带着上一次的状态
        if (bean.getDefaultUse() == 1) {
            holder.tv_default.setVisibility(View.VISIBLE);
        } else {
            holder.tv_default.setVisibility(View.GONE);
        }

        // The position is fixed when the row is bound and stays the same until the row is bound
        // again.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onItemClick(position);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onItemDelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick {
        /**
         * Receives the adapter position of the tapped row; onItemDelClick receives the same for
         * that row's delete button.
         */
        void onItemClick(int postion);

        void onItemDelClick(int postion);
    }

    /**
     * Looks up the row views once per holder, so each bind only sets text, visibility and
     * listeners.
     */
    class CityHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;
        TextView tv_name, tv_phone, tv_default, tv_address, tv_delete;

        public CityHolder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_default = itemView.findViewById(R.id.tv_default);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
