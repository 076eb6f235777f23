/*
 * Supplies a RecyclerView with eight fixed cards built from item_recommondtoplist. Each card gets
 * a background, a Glide-loaded picture and the same title in two text views, all chosen by
 * position from parallel arrays. The row count comes from bgs, so imgs and titles1 must hold at
 * least as many entries. The constructor only stores its context and callback, so no data can be
 * passed in.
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

public class RecommondTopAdapter extends RecyclerView.Adapter<RecommondTopAdapter.CityHolder>{

    Context mContext;
    /**
     * The backgrounds mirror around the middle: positions 0 and 7 use the first resource, 1 and 6
     * the second, and so on, so the strip reads symmetrically.
     */
    int[] bgs = {R.mipmap.icon_recommdbg1,R.mipmap.icon_recommondbg2,R.mipmap.icon_recommondbg3,R.mipmap.icon_recommondbg4,
            R.mipmap.icon_recommondbg4,R.mipmap.icon_recommondbg3,R.mipmap.icon_recommondbg2,R.mipmap.icon_recommdbg1};
    /**
     * One picture per position, for positions 0 to 7.
     */
    int[] imgs = {R.mipmap.icon_recommondimg1,R.mipmap.icon_recommondimg2,R.mipmap.icon_recommondimg3,
            R.mipmap.icon_recommondimg4,R.mipmap.icon_recommondimg5,
            R.mipmap.icon_recommondimg6,R.mipmap.icon_recommondimg7,R.mipmap.icon_recommondimg8};
    String[] titles1 = {"发现好货","必买清单","厂货采集","进口精选","性趣圈","大牌推荐","派对伴侣","天天特批"};
    String[] titles2 = {"发现好货","必买清单","厂货采集","进口精选","性趣圈","大牌推荐","派对伴侣","天天特批"};
    OnItemClick mOnLinkItemClick;
    int type;

    public RecommondTopAdapter(Context context,OnItemClick onItemClick){
        mContext = context;
        mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommondtoplist,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Background, image and both titles are all set again on every bind, so a recycled holder
        // never keeps a previous row's content.
        holder.rl_root.setBackgroundResource(bgs[position]);
        Glide.with(mContext).load(imgs[position]).into(holder.img);
        holder.tv_titlete.setText(titles1[position]);
        // Both text views take titles1[position]; for example, position 4 puts the fifth title in
        // each.
        holder.tv_title2.setText(titles1[position]);
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // bgs has eight entries, which fixes the row count and the valid index range 0..7 for the
        // other arrays.
        return bgs.length;
    }

    /**
     * Caches the card's root, two text views and rounded image.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        TextView tv_titlete,tv_title2;
        RoundedImageView img;

        public CityHolder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_titlete = itemView.findViewById(R.id.tv_titlete);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            img = itemView.findViewById(R.id.img);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

    }
}
