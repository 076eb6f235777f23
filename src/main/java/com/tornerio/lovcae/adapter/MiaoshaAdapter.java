/*
 * Fills a fixed ten-row list of item_miaosha cards with the same built-in image, name and price,
 * and takes no data from the caller. Each bind sets a new click listener on the card root that
 * reports the position through OnItemClick.onMiaoshaItemClick. The price is shown with its
 * currency sign drawn smaller than the digits.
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
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

public class MiaoshaAdapter extends RecyclerView.Adapter<MiaoshaAdapter.CityHolder> {
    Context mContext;
    public MiaoshaAdapter(Context mContext, OnItemClick mOnLinkItemClick) {
        this.mContext = mContext;
        this.mOnLinkItemClick=mOnLinkItemClick;
    }

    OnItemClick mOnLinkItemClick;
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_miaosha, parent, false);
        return new CityHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Glide loads a bundled mipmap resource here, so every row shows the same picture.
        Glide.with(mContext).load(R.mipmap.icon_homedefaultbanner).into(holder.img_goods);
        holder.tv_goodsname.setText("延时喷剂");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onMiaoshaItemClick(position);
            }
        });
        // The span covers index 0 to 1 of "¥28.90", which is only the "¥", and draws it at 80% of
        // the text size. INCLUSIVE_EXCLUSIVE means text inserted at the start would take the
        // smaller size, while text inserted after it would not.
        SpannableString priceText = new SpannableString("¥"+"28.90");
        priceText.setSpan(new RelativeSizeSpan(0.8f), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_goodsprice.setText(priceText);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and depends on no list, so every row shows the same content.
        return 10;
    }

    class CityHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_goods;
        TextView tv_goodsname,tv_goodsprice;
        RelativeLayout ll_root;
        public CityHolder(View view) {
            super(view);
            ll_root=view.findViewById(R.id.ll_root);
            img_goods=  view.findViewById(R.id.img_goods);
            tv_goodsname =  view.findViewById(R.id.tv_goodsname);
            tv_goodsprice =  view.findViewById(R.id.tv_goodsprice);

        }
    }
    /**
     * Implementers receive the tapped row's position, from 0 to 9.
     */
    public interface OnItemClick {
        // 声明一个接口，用于点击事件
        void onMiaoshaItemClick(int position);
    }
}
