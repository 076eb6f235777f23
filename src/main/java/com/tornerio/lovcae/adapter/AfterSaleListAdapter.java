/*
 * Binds after-sale refund records to item_aftersale rows, showing the store, status text, refund
 * type, refunded amount, product image and specs. A row reports taps through OnItemClick: a tap on
 * the row passes its position, and each of the two buttons also passes its own label as the type,
 * so the caller must compare against those exact strings. Glide loads the product image with disk
 * caching off, a placeholder and error image, and high priority.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.AfterSaleBean;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 退款售后列表：店铺、退款状态、商品、退款金额，以及"删除记录"/"查看详情"两个按钮
 */
public class AfterSaleListAdapter extends RecyclerView.Adapter<AfterSaleListAdapter.CityHolder> {

    /**
     * Kept for Glide.with, which ties each image load to this context.
     */
    Context mContext;
    List<AfterSaleBean.DataBean.RefundListVOListBean> list;
    OnItemClick mOnLinkItemClick;

    public AfterSaleListAdapter(Context context, List<AfterSaleBean.DataBean.RefundListVOListBean> list, OnItemClick onItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aftersale, viewGroup, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        AfterSaleBean.DataBean.RefundListVOListBean bean = list.get(position);
        // Neither nested bean is null-checked, so a record missing either one throws while
        // binding.
        AfterSaleBean.DataBean.RefundListVOListBean.OrderRefundMoneyVOBean refund = bean.getOrderRefundMoneyVO();
        AfterSaleBean.DataBean.RefundListVOListBean.ProductSpecsVOBean product = bean.getProductSpecsVO();

        holder.tv_shopname.setText(refund.getStoreName());
        // The status is cast to int, which drops any fractional part before the lookup in
        // statusText.
        holder.tv_status.setText(statusText((int) refund.getRefundStatus()));
        // type 1 仅退款，2 退款退货
        holder.tv_type.setText((int) refund.getType() == 1 ? "仅退款" : "退款退货");
        holder.tv_tkprice.setText("退款金额 ¥" + MyStringUtil.priceFormat(refund.getRefundAmount()));

        // Because disk caching is off, an image that is not in memory is fetched again when its
        // row rebinds. The placeholder shows while the image loads, and the error image shows if
        // the load fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default1).error(R.mipmap.icon_default1)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(product.getSkuDefaultImg()).apply(options).into(holder.img_good);
        holder.tv_goodname.setText(product.getSpuName());
        holder.tv_goodsize.setText("规格：" + product.getSkuTitle());
        holder.tv_price.setText("¥" + MyStringUtil.priceFormat(product.getPrice()));

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onItemClick(position);
            }
        });
        // 按钮文字就是回调里的 type，调用方按文字区分
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onOpButtonClick("删除记录", position);
            }
        });
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onOpButtonClick("查看详情", position);
            }
        });
    }

    /**
     * refundStatus：0 申请中，1/4 等待商家处理，2/5 退款成功，3/6 退款失败，7 等待买家发货，8 等待商家收货，9 退款关闭
     */
    private String statusText(int refundStatus) {
        // Codes in the pairs 1/4, 2/5 and 3/6 give the same text. Any code outside 0 to 9 returns
        // an empty string, so 5 gives 退款成功 and 10 leaves the status view blank.
        switch (refundStatus) {
            case 0:
                return "申请中";
            case 1:
            case 4:
                return "等待商家处理";
            case 2:
            case 5:
                return "退款成功";
            case 3:
            case 6:
                return "退款失败";
            case 7:
                return "等待买家发货";
            case 8:
                return "等待商家收货";
            case 9:
                return "退款关闭";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick {
        /**
         * The position passed is the one captured when the row was last bound.
         */
        void onItemClick(int position);

        /**
         * @param type 按钮文字，"删除记录" 或 "查看详情"
         */
        void onOpButtonClick(String type, int position);
    }

    /**
     * Finds every row view once per holder, so onBindViewHolder only sets text, images and
     * listeners.
     */
    class CityHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        RoundedImageView img_good;
        TextView tv_shopname, tv_status, tv_goodname, tv_goodsize, tv_price, tv_type, tv_tkprice, tv_delete, tv_detail;

        public CityHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            img_good = itemView.findViewById(R.id.img_good);
            tv_shopname = itemView.findViewById(R.id.tv_shopname);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_goodname = itemView.findViewById(R.id.tv_goodname);
            tv_goodsize = itemView.findViewById(R.id.tv_goodsize);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_tkprice = itemView.findViewById(R.id.tv_tkprice);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
