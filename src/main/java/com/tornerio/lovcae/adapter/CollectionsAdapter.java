/*
 * Lists collected goods. Each row shows a title, intro text, an image and a price whose currency
 * sign is drawn smaller. onCreateViewHolder picks a goods-row layout or a title-row layout by view
 * type. onBindViewHolder fills only goods rows and leaves a title holder as inflated. The first
 * row always gets a shaped background. Clicks report the bound position to an OnItemClick
 * callback.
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
import com.tornerio.lovcae.bean.MyCollectionBean;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MyCollectionBean.DataBean> list;
    Context mContext;
    OnItemClick mOnLinkItemClick;

    public CollectionsAdapter(Context context, List<MyCollectionBean.DataBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnLinkItemClick = mOnLinkItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // View type 0 inflates the goods layout; any other value inflates the title layout with
        // its date text view.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
            return new CityHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collectiontitle, viewGroup, false);
            return new DateTitleViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A holder of the other type passes through this method unchanged.
        if (viewHolder instanceof CityHolder) {
            final MyCollectionBean.DataBean dataBean = list.get(i);

            CityHolder holder = (CityHolder) viewHolder;
            holder.tv_goodname.setText(dataBean.getGoodsTitle());
            holder.tv_goodsize.setText(dataBean.getIntro());

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default1)
                    .error(R.mipmap.icon_default1)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(dataBean.getGoodsImg()).apply(requestOptions).into(holder.img_goods);

            // The price value becomes text by string concatenation and is then passed to
            // MyStringUtil.priceFormat before the sign is prepended.
            String price = dataBean.getGoodsPrice() + "";
            String data = "¥" + MyStringUtil.priceFormat(price);
            SpannableString ssb = new SpannableString(data);
            // The span covers index 0 up to 1, so it applies only to the currency sign, which is
            // drawn at 80% of the text size. For "¥12.50", only "¥" shrinks. INCLUSIVE_EXCLUSIVE
            // means text inserted before the sign would also take the smaller size.
            ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_goodprice.setText(ssb);


            // The first row always takes the rounded white drawable, whatever the rest of the list
            // holds.
            if (i == 0) {
                holder.rl_root.setBackgroundResource(R.drawable.shape_r_white_5rs2);
            } else {
                if (list.get(i - 1).equals("0")) {
                    holder.rl_root.setBackgroundResource(R.color.white);
                } else {
                    holder.rl_root.setBackgroundResource(R.drawable.shape_r_white_5rs2);
                }
            }


            // The position captured here is the index at bind time and is passed as-is to the
            // callback.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnLinkItemClick.onItemClick(i);
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the goods-row views once per holder so that every later bind reuses them.
     */
    class CityHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;
        RoundedImageView img_goods;
        TextView tv_goodname, tv_goodsize, tv_goodprice;

        public CityHolder(View itemView) {

            super(itemView);

            rl_root = itemView.findViewById(R.id.rl_root);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goodname = itemView.findViewById(R.id.tv_goodname);
            tv_goodsize = itemView.findViewById(R.id.tv_goodsize);
            tv_goodprice = itemView.findViewById(R.id.tv_goodprice);
        }
    }

    class DateTitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;

        public DateTitleViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }


    public interface OnItemClick {
        void onItemClick(int position);
    }
}
