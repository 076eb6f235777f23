/*
 * Binds the products of one order to RecyclerView rows. Each row shows a product's image, name,
 * spec, unit price, quantity and after-sale sub-status. The order-level summary (total, discount,
 * amount paid) and the action buttons belong to the order as a whole, so only the last product row
 * shows them. The order status passed in as type chooses which buttons appear and what they say.
 * Clicks go out through OnItemClick with listPosition (the order's index in the enclosing list)
 * and the product's row position. The product list and order bean are held by reference, so the
 * caller must notify the adapter after changing them.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mylibrary.tools.DensityUtil;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderTypeListAdapter extends RecyclerView.Adapter<OrderTypeListAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;
    List<OrderListBean.OrderVOListBean.ProductspecsVOListBean> mProductspecsVOListBeans;
    /**
     * Order status code that chooses the button set in onBindViewHolder; codes 1 to 4 have their
     * own labels, and any other code hides tv_op2.
     */
    int type;
    /**
     * Index of this order in the enclosing list, passed back unchanged with every click so the
     * listener can find the order.
     */
    int listPosition;
    /**
     * Source of the totals shown on the last row; every row reads the same values from it.
     */
    OrderListBean.OrderVOListBean orderVOListBean;

    public OrderTypeListAdapter(Context context, int type, int listPosition, OrderListBean.OrderVOListBean orderVOListBean,
                                List<OrderListBean.OrderVOListBean.ProductspecsVOListBean> productspecsVOListBeans,
                                OnItemClick onItemClick) {
        this.mContext = context;
        this.type = type;
        this.listPosition = listPosition;
        this.mOnLinkItemClick = onItemClick;
        this.orderVOListBean = orderVOListBean;
        this.mProductspecsVOListBeans = productspecsVOListBeans;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Spaces the rows apart: the first row gets no top margin and every later row gets 20dp,
        // converted to pixels for the device density.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rl_root.getLayoutParams();
        if (position == 0){
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 0);
        }else {
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 20);
        }

        // Only the last product row shows the price summary and buttons; with three products, rows
        // 0 and 1 hide them and row 2 shows them.
        if (position != mProductspecsVOListBeans.size() - 1) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_op.setVisibility(View.GONE);
        } else {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.ll_op.setVisibility(View.VISIBLE);
        }

        // The status is stored as each button's tag so the click handlers below can read it back
        // from the clicked view.
        holder.tv_op1.setTag(type);
        holder.tv_op2.setTag(type);
        holder.tv_op0.setTag(type);
        // Labels are set even on buttons that are then hidden, as tv_op1 is in case 2. The tv_op1
        // and tv_op2 handlers send whatever text the button holds, so the listener tells actions
        // apart by that text together with the type.
        switch (type) {
//            待付款
            case 1:
                holder.tv_op1.setVisibility(View.VISIBLE);
                holder.tv_op2.setVisibility(View.VISIBLE);
                holder.tv_op0.setVisibility(View.GONE);

                holder.tv_op1.setText("取消订单");
                holder.tv_op2.setText("去付款");
                break;
            //            待发货
            case 2:
                holder.tv_op1.setVisibility(View.GONE);
                holder.tv_op2.setVisibility(View.VISIBLE);
                holder.tv_op0.setVisibility(View.GONE);

                holder.tv_op1.setText("申请退款");
                holder.tv_op2.setText("提醒卖家发货");
                break;
            //            待收货
            case 3:
                holder.tv_op1.setVisibility(View.GONE);
                holder.tv_op2.setVisibility(View.VISIBLE);
                holder.tv_op0.setVisibility(View.VISIBLE);

                holder.tv_op1.setText("退款退货");
                holder.tv_op2.setText("确认收货");
                holder.tv_op0.setText("查看物流");
                break;
            //            已完成
            case 4:
                holder.tv_op1.setVisibility(View.GONE);
                holder.tv_op2.setVisibility(View.VISIBLE);
                holder.tv_op0.setVisibility(View.GONE);

                holder.tv_op2.setText("去评价");
                break;
            // For an unknown status only tv_op2 is hidden; tv_op1 and tv_op0 keep the visibility
            // they already had.
            default:
                holder.tv_op2.setVisibility(View.GONE);
                break;
        }

        OrderListBean.OrderVOListBean.ProductspecsVOListBean productspecsVOListBean = mProductspecsVOListBeans.get(position);
        // One drawable serves as both placeholder and error image; the loaded image is
        // centre-cropped, requested at high priority and not written to Glide's disk cache.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default1).error(R.mipmap.icon_default1)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(productspecsVOListBean.getSkuDefaultImg()).apply(options).into(holder.img_good);
        holder.tv_goodname.setText(productspecsVOListBean.getSpuName());
        holder.tv_goodsize.setText("规格：" + productspecsVOListBean.getSkuTitle());
        holder.tv_price.setText("¥" + MyStringUtil.priceFormat(productspecsVOListBean.getPrice()));
        // The total is the order's totalMoney plus freight, and the discount adds point and
        // usedAmount. Both come from the order, not the product, so every row computes the same
        // figures.
        holder.tv_allprice.setText("总价 ¥" + MyStringUtil.priceFormat(orderVOListBean.getTotalMoney() + orderVOListBean.getFreight()) + " ");
        holder.tv_yhprice.setText("优惠 ¥" + MyStringUtil.priceFormat(orderVOListBean.getPoint() + orderVOListBean.getUsedAmount()));
        // The quantity is truncated to an int for display, so 2.0 shows as ×2.
        holder.tv_num.setText("×" + (int) productspecsVOListBean.getNumber());

        // The product status code, truncated to int, picks the sub-status label. Codes outside 1
        // to 8 clear the text so a recycled row does not keep an earlier product's label.
        switch ((int) productspecsVOListBean.getStatus()){
            case 1:
                holder.tv_smallstatus.setText("退款中");
                break;
            case 2:
                holder.tv_smallstatus.setText("已退款");
                break;
            case 3:
                holder.tv_smallstatus.setText("拒绝退款");
                break;
            case 4:
                holder.tv_smallstatus.setText("申请中");
                break;
            case 5:
                holder.tv_smallstatus.setText("已退货");
                break;
            case 6:
                holder.tv_smallstatus.setText("拒绝退货");
                break;
            case 7:
                holder.tv_smallstatus.setText("待发货");
                break;
            case 8:
                holder.tv_smallstatus.setText("待收货");
                break;
            default:
                holder.tv_smallstatus.setText("");
                break;
        }

        String price = "" + MyStringUtil.priceFormat(orderVOListBean.getPayMoney());
        // The label and its space fill indices 0 to 3, so index 4 is the ¥ sign. The first span
        // shrinks only that sign to 80%, and the second colours from the sign to the end. If
        // priceFormat returns "12.50", the text has length 10 and indices 4 to 9 are coloured.
        SpannableString spannableString = new SpannableString("实付款 ¥" + price);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E04B90"));
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_sjpay.setText(spannableString);

        // This button always reports type 3, whatever the status tag says; case 3 is where it is
        // made visible and labelled.
        holder.tv_op0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onOpButtonClick(3, "查看物流", listPosition, position);
            }
        });
        // position is captured as final at bind time, so each handler reports the row index the
        // holder had when it was bound.
        holder.tv_op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = (int) v.getTag();
                mOnLinkItemClick.onOpButtonClick(type, holder.tv_op1.getText() + "", listPosition, position);
            }
        });

        holder.tv_op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = (int) v.getTag();
                mOnLinkItemClick.onOpButtonClick(type, holder.tv_op2.getText() + "", listPosition, position);
            }
        });

        // Tapping anywhere on the row reports only the order's index, not the product's, so every
        // product row of an order leads to the same order.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onItemClick(listPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per product; an empty list gives no rows.
        return mProductspecsVOListBeans.size();
    }

    /**
     * Callback for the host. onItemClick gets the order index; onOpButtonClick gets the status
     * code, the button's label, the order index and the product row.
     */
    public interface OnItemClick {
        void onItemClick(int position);

        void onOpButtonClick(int type, String content, int listPosition, int position);
    }

    /**
     * Looks up all row views once, when the holder is created, so binding only assigns content.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        TextView tv_smallstatus;
        RoundedImageView img_good;
        TextView tv_goodname;
        TextView tv_goodsize;
        TextView tv_num;
        TextView tv_price;

        TextView tv_allprice;
        TextView tv_yhprice;
        TextView tv_sjpay;
        LinearLayout ll_op, ll_price;
        TextView tv_op1, tv_op2, tv_op0;


        public CityHolder(@NonNull View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            img_good = itemView.findViewById(R.id.img_good);
            tv_smallstatus = itemView.findViewById(R.id.tv_smallstatus);
            tv_allprice = itemView.findViewById(R.id.tv_allprice);
            tv_yhprice = itemView.findViewById(R.id.tv_yhprice);
            tv_sjpay = itemView.findViewById(R.id.tv_sjpay);
            tv_op1 = itemView.findViewById(R.id.tv_op1);
            tv_op2 = itemView.findViewById(R.id.tv_op2);
            tv_op0 = itemView.findViewById(R.id.tv_op0);
            tv_goodname = itemView.findViewById(R.id.tv_goodname);
            tv_goodsize = itemView.findViewById(R.id.tv_goodsize);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_price = itemView.findViewById(R.id.ll_price);
            ll_op = itemView.findViewById(R.id.ll_op);;
        }
    }
}
