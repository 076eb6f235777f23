/*
 * Shows a fixed menu of six entries, each an icon and a title, in a RecyclerView and reports which
 * row was tapped. The entries come from two index-aligned arrays. The listener therefore receives
 * only the index and must map it to the same order the titles array uses.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.bumptech.glide.Glide;

public class OwnMySeviceAdapter extends RecyclerView.Adapter<OwnMySeviceAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;
    /**
     * images and titles are parallel: index i in one matches index i in the other. Because the row
     * count comes from titles, images must have at least as many entries.
     */
    int[] images = {R.mipmap.icon_1,R.mipmap.icon_2,R.mipmap.icon_3,R.mipmap.icon_4,R.mipmap.icon_5,R.mipmap.icon_6};
    String[] titles = {"一键开店", "收货地址", "常见问题", "客服与帮助", "意见反馈", "设置"};

    public OwnMySeviceAdapter(Context context, OnItemClick onItemClick) {
        this.mContext = context;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ownmyservice, viewGroup, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {

        holder.tv_title.setText(titles[position]);
        // Glide loads the local drawable resource by its id, so no network request is involved.
        Glide.with(mContext).load(images[position]).into(holder.img_icon);

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the array index of the tapped entry, 0 to 5.
                mOnLinkItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 6, the length of titles.
        return titles.length;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_title;
        ImageView img_icon;

        public CityHolder(@NonNull View itemView) {
            super(itemView);

            rl_item = itemView.findViewById(R.id.rl_item);
            tv_title = itemView.findViewById(R.id.tv_title);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }
}
