/*
 * Shows the child categories of one category as rows with a name and an icon loaded through Glide.
 * Clicks report their position to an OnChildrenItemClick callback. The list is held by reference
 * and read on each bind, so the caller can change its contents and notify. Icons are
 * centre-cropped and use one default image both as the placeholder and on load error. The disk
 * cache is skipped.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.ClassicBean;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CatalogChildrenAdapter extends RecyclerView.Adapter<CatalogChildrenAdapter.CatalogViewHolder> {

    Context context;
    List<ClassicBean.DataBean.ListBean> catalogBeanList;
    OnChildrenItemClick mOnChildrenItemClick;

    public CatalogChildrenAdapter(Context context, List<ClassicBean.DataBean.ListBean> catalogBeanList, OnChildrenItemClick mOnChildrenItemClick) {
        this.context = context;
        this.catalogBeanList = catalogBeanList;
        this.mOnChildrenItemClick = mOnChildrenItemClick;
    }

    @NonNull
    @Override
    public CatalogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalogchildren, viewGroup, false);
        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogViewHolder holder, int position) {
        ClassicBean.DataBean.ListBean catalogBean = catalogBeanList.get(position);
        holder.tv_title.setText(catalogBean.getCategoryName());

        // The options are built anew for each bind. With disk caching off, a row scrolled back
        // after its icon has left the memory cache loads the icon again from its source.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default1)
                .error(R.mipmap.icon_default1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loading into the holder's image view replaces any earlier Glide request for that view.
        // This keeps a recycled row from showing the previous row's icon once the new load
        // completes.
        Glide.with(context).load(catalogBean.getCategoryIcon()).apply(requestOptions).into(holder.img_catalog);

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed on refers to catalogBeanList as it stood when this row was
                // bound.
                mOnChildrenItemClick.onChildrenClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return catalogBeanList.size();
    }

    public interface OnChildrenItemClick {
        void onChildrenClick(int positon);
    }

    class CatalogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        RoundedImageView img_catalog;
        TextView tv_title;

        public CatalogViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            img_catalog = itemView.findViewById(R.id.img_catalog);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

}
