/*
 * Adapts a RecyclerView to ten placeholder product cards inflated from item_jrrecommond. Each bind
 * loads the same default image into the card through Glide. It also sets the card's bottom area to
 * the height the caller chose at construction. No product data is held, so every row is bound
 * identically.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

public class RecommondTuijianGoodsAdapter extends RecyclerView.Adapter<RecommondTuijianGoodsAdapter.CityHolder>{

    Context mContext;
    /**
     * Height applied to each card's rl_bottom on bind.
     */
    int height;
    OnItemClick mOnLinkItemClick;

    public RecommondTuijianGoodsAdapter(Context context,int height,OnItemClick onItemClick){
        mContext = context;
        this.height = height;
        // Logs the received height under the tag "xxx" at error level.
        Log.e("xxx", "height:"+height );
        mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jrrecommond,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        // Loads a fixed mipmap regardless of position.
        Glide.with(mContext).load(R.mipmap.icon_recommonddefaultimg).into(holder.img_goods);
        // The cast requires rl_bottom's parent in the layout to be a LinearLayout; otherwise a
        // ClassCastException is thrown while binding.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.rl_bottom.getLayoutParams();
        linearParams.height = height;
    }

    @Override
    public int getItemCount() {
        // Constant: the list always shows ten rows.
        return 10;
    }

    /**
     * Holds references to the card's views; binding touches only img_goods and rl_bottom.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        RoundedImageView img_goods;
        TextView tv_title,tv_price,tv_buynum;
        RelativeLayout rl_bottom;

        public CityHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_buynum = itemView.findViewById(R.id.tv_buynum);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

    }
}
