/*
 * Binds a list of product records into item_goods rows for a RecyclerView. Each row gets a rounded
 * thumbnail loaded by Glide, plus the name, intro, price, sales count, store name and up to two
 * labels. The list and the click callback come in through the constructor and are read on every
 * bind, so changes to the list need the usual notify calls before the RecyclerView shows them. A
 * tap on a row's root layout goes to OnItemClick with the row's position.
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
import com.tornerio.lovcae.bean.SearchMainDataBean;
import com.tornerio.lovcae.tools.MyStringUtil;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.CityHolder> {
    Context mContext;
    public HomeGoodsAdapter(Context mContext, List<SearchMainDataBean.ListBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = mContext;
        // The field holds the caller's own list reference, so getItemCount and onBindViewHolder
        // always follow that list's current contents.
        this.list=list;
        this.mOnLinkItemClick=mOnLinkItemClick;
    }
    List<SearchMainDataBean.ListBean> list;
    OnItemClick mOnLinkItemClick;
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new CityHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        final SearchMainDataBean.ListBean bean = list.get(position);
        // The placeholder and the error image are the same default icon, and
        // DiskCacheStrategy.NONE means each bind fetches the image again instead of reading
        // Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default1)
                .error(R.mipmap.icon_default1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(bean.getTitlepic()).apply(options).into(holder.img_goods);
        holder.tv_goodsname.setText(bean.getTitle());
        // This view is hidden on every bind, so rows never show it.
        holder.tv_datelaybol.setVisibility(View.GONE);
        holder.tv_goodsdesc.setText(bean.getIntro());
        // The formatted price gets a "￥" prefix, and MyStringUtil.priceFormat does the number
        // formatting itself.
        holder.tv_goodsprice.setText("￥"+ MyStringUtil.priceFormat(bean.getPrice()));
        // The sales count is followed by a fixed suffix, so a sale value of 12 shows as "12"
        // followed by that suffix.
        holder.tv_buynum.setText(bean.getSale() +"人购买");
        holder.tv_shopname.setText(bean.getStoreName());
        // The first two labels are shown, one label alone, and none for a null or empty list.
        if(bean.getLabels()!=null&&bean.getLabels().size()>0){
            if(bean.getLabels().size()>=2){
                holder.tv_goodactionlybol1.setVisibility(View.VISIBLE);
                holder.tv_goodactionlybol2.setVisibility(View.VISIBLE);
                holder.tv_goodactionlybol1.setText((CharSequence) bean.getLabels().get(0));
                holder.tv_goodactionlybol2.setText((CharSequence) bean.getLabels().get(1));
            } else {
                holder.tv_goodactionlybol1.setVisibility(View.VISIBLE);
                // The second label is hidden explicitly because a recycled holder may still show
                // one from an earlier item that had two labels.
                holder.tv_goodactionlybol2.setVisibility(View.GONE);
                holder.tv_goodactionlybol1.setText((CharSequence) bean.getLabels().get(0));
            }
        }else {
            holder.tv_goodactionlybol1.setVisibility(View.GONE);
            holder.tv_goodactionlybol2.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures the position passed to this call, so it
        // reports the position the row had when it was last bound.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLinkItemClick.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Every child view is looked up once when the holder is created, so each bind only sets data
     * on the cached references.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_goods;
        RelativeLayout rl;
        TextView tv_datelaybol,tv_goodsname,tv_goodsdesc,tv_goodsprice,tv_goodactionlybol1,tv_goodactionlybol2,tv_buynum,tv_shopname;
        public CityHolder(View view) {
            super(view);
            rl=view.findViewById(R.id.rl);
            img_goods =  view.findViewById(R.id.img_goods);
            tv_datelaybol =  view.findViewById(R.id.tv_datelaybol);
            tv_goodsname =  view.findViewById(R.id.tv_goodsname);
            tv_goodsdesc =  view.findViewById(R.id.tv_goodsdesc);
            tv_goodsprice =  view.findViewById(R.id.tv_goodsprice);
            tv_goodactionlybol1 =  view.findViewById(R.id.tv_goodactionlybol1);
            tv_goodactionlybol2 =  view.findViewById(R.id.tv_goodactionlybol2);
            tv_buynum =  view.findViewById(R.id.tv_buynum);
            tv_shopname =  view.findViewById(R.id.tv_shopname);
        }
    }
    public interface OnItemClick {
        // 声明一个接口，用于点击事件
        void onItemClick(int position);
    }
}
