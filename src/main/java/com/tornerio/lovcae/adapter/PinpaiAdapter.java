/*
 * Shows a list of goods from the home page data as rows with an image, a title and a price whose
 * currency sign is drawn smaller. The caller's list is held by reference and its size is the row
 * count, so changes to it must be followed by a notify call. Clicks report fromType along with the
 * row index, so one listener can tell apart adapters built with different fromType values.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.IndexBean;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class PinpaiAdapter extends RecyclerView.Adapter<PinpaiAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;
    List<IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean> listBeanList;
    /**
     * A value supplied by the caller, stored only to be returned with each click.
     */
    int fromType;

    public PinpaiAdapter(Context context, List<IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean> listBeanList,
                         int fromType,
                         OnItemClick onItemClick) {
        this.mContext = context;
        this.listBeanList = listBeanList;
        this.fromType = fromType;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinpai, viewGroup, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Rows map one to one onto listBeanList positions.
        IndexBean.DataBean.StoreForHomePageVOListBean.GoodsVOListBean goodsVOListBean = listBeanList.get(position);
        Glide.with(mContext).load(goodsVOListBean.getTitlepic()).into(holder.img_goods);
        holder.tv_goodsname.setText(goodsVOListBean.getTitle());

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends both fromType and the row index so the listener can tell which list and
                // which item were tapped.
                mOnLinkItemClick.onPinpaiItemClick(fromType, position);
            }
        });
        String price = "" + MyStringUtil.priceFormat(goodsVOListBean.getPrice());
        // ¥ is at index 0, so the span from 0 to 1 shrinks only the currency sign to 80%. For a
        // price formatted as "9.90", the text is "¥9.90" and the digits keep full size.
        SpannableString spannableString = new SpannableString("¥"+price);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_goodsprice.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list; an empty list gives no rows.
        return listBeanList.size();
    }

    public interface OnItemClick {
        void onPinpaiItemClick(int fromType, int position);
    }

    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_root;
        RoundedImageView img_goods;
        TextView tv_goodsname;
        TextView tv_goodsprice;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
            tv_goodsprice = itemView.findViewById(R.id.tv_goodsprice);
        }
    }
}
