/*
 * Lists orders as rows, and each row holds a nested RecyclerView whose adapter shows that order's
 * products. The inner adapters report clicks back to this class. A row tap opens the order detail
 * screen, while an operation-button tap is passed on unchanged to the listener given to the
 * constructor.
 */
package com.tornerio.lovcae.adapter.baseadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.adapter.OrderTypeListAdapter;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.orderinfo.OrderDetailActivity;

import java.util.List;

public class OrderType2ListAdapter extends RecyclerView.Adapter<OrderType2ListAdapter.CityHolder> implements OrderTypeListAdapter.OnItemClick{
    Context mContext;
    List<OrderListBean.OrderVOListBean> list;
    OnItemClick mOnLinkItemClick;
    /**
     * Outward callback whose methods match the inner adapter's interface, so button events can be
     * passed straight through.
     */
    public interface OnItemClick {
        void onItemClick(int position);
        void onOpButtonClick(int type, String opName, int listPosition, int position);
    }
    
    public OrderType2ListAdapter(Context context, List<OrderListBean.OrderVOListBean> list,OnItemClick listener) {
        mContext = context;
        this.list = list;
        mOnLinkItemClick = listener;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orederlist, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CityHolder holder, final int position) {
        OrderListBean.OrderVOListBean bean = list.get(position);
        int status = (int) bean.getOrderStatus();
        // A new inner adapter is built on every bind and receives the row position and this object
        // as its callback. Clicks it reports therefore arrive at onItemClick and onOpButtonClick.
        OrderTypeListAdapter rcAdapter = new OrderTypeListAdapter(mContext, status,position,bean,bean.getProductspecsVOList(),this);
        holder.rc_coupon.setAdapter(rcAdapter);
        holder.tv_shopname.setText(""+bean.getStoreName());
        // Status codes map to labels as follows. Codes 1 to 4 each have their own label, and 5, 6
        // and 9 share the closed label. Every other value, for example 7 or 0, falls through to
        // the completed label.
        switch (status)
        {
            case 1:
                holder.tv_status.setText("待付款");
                break;
            case 2:
                holder.tv_status.setText("待发货");

                break;
            case 3:
                holder.tv_status.setText("待收货");
                break;
            case 4:
                holder.tv_status.setText("待评价");
                break;
            case 9:
            case 5:
            case 6:
                holder.tv_status.setText("交易关闭");
                break;
            default:
                holder.tv_status.setText(" 交易完成");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the row's views once when the holder is created, so later binds reuse them.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RecyclerView rc_coupon;
        TextView tv_status,tv_shopname;

        public CityHolder(View itemView) {

            super(itemView);
            rc_coupon = itemView.findViewById(R.id.rc_coupon);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_shopname = itemView.findViewById(R.id.tv_shopname);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The id is cast to int before it becomes text, so the orderId extra holds whole-number
        // text such as "42".
        mContext.startActivity(new Intent().setClass(
                mContext,
                OrderDetailActivity.class).putExtra("orderId",""+(int) list.get(position).getOrderId()));
    }

    @Override
    public void onOpButtonClick(int type, String opName, int listPosition, int position) {
        Log.e("xxx","opName:"+opName);
        // The arguments are passed on unchanged, after being logged.
        mOnLinkItemClick.onOpButtonClick(type,opName,listPosition,position);
    }
}
