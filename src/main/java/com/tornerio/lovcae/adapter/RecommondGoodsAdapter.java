/*
 * Fills a RecyclerView with a fixed 100 rows, each showing the same local drawable in a rounded
 * image. Row content does not depend on position, and the adapter holds no data list of its own.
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
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

public class RecommondGoodsAdapter extends RecyclerView.Adapter<RecommondGoodsAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;

    public RecommondGoodsAdapter(Context context, OnItemClick onItemClick) {
        this.mContext = context;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommond, viewGroup, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Every row loads the same drawable resource by id, so all rows look alike.
        Glide.with(mContext).load(R.mipmap.icon_recommonddefaultimg).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // The adapter holds no list, so it always reports exactly 100 rows.
        return 100;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * Looks up the row's container, image and two text views once, when the holder is created.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        RoundedImageView img;
        TextView tv_price, tv_buynum;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            img = itemView.findViewById(R.id.img);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_buynum = itemView.findViewById(R.id.tv_buynum);
        }
    }
}
