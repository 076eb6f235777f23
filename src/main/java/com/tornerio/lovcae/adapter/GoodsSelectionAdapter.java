/*
 * Lists a category's goods as cards showing an image, title, intro and like count. A tap on the
 * card container reports its position to an OnItemClick. The list is held by reference and read on
 * each bind. Images load through Glide with a centre crop and high priority, without disk caching.
 * One default image serves as the placeholder and as the error image.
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
import com.tornerio.lovcae.bean.GetNiceGoodsByOneCategoryBean;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

//goodselection
public class GoodsSelectionAdapter extends RecyclerView.Adapter<GoodsSelectionAdapter.CityHolder> {

    List<GetNiceGoodsByOneCategoryBean.ListBean> list;
    Context mContext;
    OnItemClick mOnLinkItemClick;

    public GoodsSelectionAdapter(Context context, List<GetNiceGoodsByOneCategoryBean.ListBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnLinkItemClick = mOnLinkItemClick;

    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goodsselection, viewGroup, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {

        GetNiceGoodsByOneCategoryBean.ListBean dataBean = list.get(position);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default1)
                .error(R.mipmap.icon_default1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Each bind starts a new Glide request into the holder's image view, which replaces any
        // request still pending for the row previously shown there.
        Glide.with(mContext).load(dataBean.getGoodsImg()).apply(requestOptions).into(holder.img_goods);


        holder.tv_goodsname.setText(dataBean.getGoodsTitle());
        holder.tv_goodsdesc.setText(dataBean.getGoodsIntro());

        // The like count is concatenated with "人喜欢" ("people like"), so a count of 12 shows as
        // "12人喜欢".
        String likenum = dataBean.getLikeUser() + "人喜欢";
        holder.tv_likenum.setText(likenum);

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported index is the position captured at bind time, pointing into list.
                mOnLinkItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }


    /**
     * Looks up the card views once when the holder is created so that binds only set content and
     * listeners.
     */
    class CityHolder extends RecyclerView.ViewHolder {

        RoundedImageView img_goods;
        TextView tv_goodsname, tv_goodsdesc, tv_likenum;
        RelativeLayout rl;

        public CityHolder(View itemView) {

            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
            tv_goodsdesc = itemView.findViewById(R.id.tv_goodsdesc);
            tv_likenum = itemView.findViewById(R.id.tv_likenum);
        }
    }


}
