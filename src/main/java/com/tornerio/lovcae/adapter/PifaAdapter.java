/*
 * Fills a RecyclerView with a fixed number of identical rows, each showing the same image request
 * and the same title, and reports the tapped row's index through OnItemClick. The adapter holds no
 * data list, so a row's content does not depend on its position; only the click callback receives
 * the position.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PifaAdapter extends RecyclerView.Adapter<PifaAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;

    public PifaAdapter(Context context, OnItemClick onItemClick) {
        this.mContext = context;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pifa, viewGroup, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {

        // One drawable serves as both placeholder and error image; the image is centre-cropped,
        // requested at high priority and not written to Glide's disk cache.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default1).error(R.mipmap.icon_default1)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load("").apply(options).into(holder.img_good);
        holder.tv_title.setText("避孕套套");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's index is the only data passed back to the listener.
                mOnLinkItemClick.onPifaItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 10; the constructor takes no data that could change it.
        return 10;
    }

    public interface OnItemClick {
        void onPifaItemClick(int position);
    }

    /**
     * Looks up the root layout, image and title once per holder so binding only assigns content.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_root;
        RoundedImageView img_good;
        TextView tv_title;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            img_good = itemView.findViewById(R.id.img_good);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
