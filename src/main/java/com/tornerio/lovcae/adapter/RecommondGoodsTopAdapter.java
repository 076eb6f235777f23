/*
 * Feeds a RecyclerView a fixed strip of eight entries. Each entry is inflated from
 * item_recommondgoods and bound by position from parallel arrays: an image resource loaded through
 * Glide and a title. The height given to the constructor is written into every row's top section,
 * so all rows share it. getItemCount follows the title array, so the image array must be at least
 * as long.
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

public class RecommondGoodsTopAdapter extends RecyclerView.Adapter<RecommondGoodsTopAdapter.CityHolder>{

    /**
     * Context handed to Glide on every bind.
     */
    Context mContext;
    /**
     * Indexed by position alongside titles1; all eight entries are the same resource.
     */
    int[] imgs = {R.mipmap.icon_czzh,R.mipmap.icon_czzh,R.mipmap.icon_czzh,
            R.mipmap.icon_czzh,R.mipmap.icon_czzh,
            R.mipmap.icon_czzh,R.mipmap.icon_czzh,R.mipmap.icon_czzh};
    String[] titles1 = {"发现好货","必买清单","厂货采集","进口精选","性趣圈","大牌推荐","派对伴侣","天天特批"};
    String[] titles2 = {"发现好货","必买清单","厂货采集","进口精选","性趣圈","大牌推荐","派对伴侣","天天特批"};
    /**
     * Height applied to each row's rl_top; the caller computes it.
     */
    int height;
    OnItemClick mOnLinkItemClick;
    int type;


    public RecommondGoodsTopAdapter(Context context, int height,OnItemClick onItemClick){
        mContext = context;
        this.height = height;
        mOnLinkItemClick = onItemClick;
    }
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommondgoods,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // position ranges over titles1, so imgs needs an entry for every title or this throws
        // ArrayIndexOutOfBoundsException.
        Glide.with(mContext).load(imgs[position]).into(holder.img_goods);
        holder.tv_title.setText(titles1[position]);
        // The cast assumes rl_top sits inside a RelativeLayout in the item layout; any other
        // parent type throws ClassCastException here. The height is written into the same params
        // object the view holds, so no new params object is created.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.rl_top.getLayoutParams();
        linearParams.height = height;
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Eight rows, taken from titles1.
        return titles1.length;
    }

    /**
     * Looks up the row's views once at creation so that binding avoids repeated findViewById
     * calls.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root,rl_top;
        RoundedImageView img_goods;
        TextView tv_title;

        public CityHolder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_title = itemView.findViewById(R.id.tv_title);
            img_goods = itemView.findViewById(R.id.img_goods);
            rl_top = itemView.findViewById(R.id.rl_top);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

    }
}
