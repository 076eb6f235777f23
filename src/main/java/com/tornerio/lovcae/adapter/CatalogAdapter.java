/*
 * Shows top-level categories as rows with a name, and marks the entry whose select flag is set by
 * selecting its row container and showing an indicator view. A click does not change any state
 * here. The row reports its position to the supplied OnItemClickListener, and the caller decides
 * what to change and when to refresh. The adapter keeps the caller's list reference rather than a
 * copy, so edits to that list appear after a notify call.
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

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder> {

    Context context;
    List<ClassicBean.DataBean> catalogBeanList;
    OnItemClickListener mOnItemClickListener;

    public CatalogAdapter(Context context, List<ClassicBean.DataBean> catalogBeanList, OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.catalogBeanList = catalogBeanList;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public CatalogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalog, viewGroup, false);
        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogViewHolder holder, int position) {
        // Both branches set visibility and selected state because a recycled holder keeps whatever
        // its previous row left. With only the true branch, an unselected row could show a stale
        // indicator.
        ClassicBean.DataBean catalogBean = catalogBeanList.get(position);
        if (catalogBean.isSelect()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.ll.setSelected(true);
        } else {
            holder.ll.setSelected(false);
            holder.view.setVisibility(View.GONE);
        }
        holder.tv_title.setText(catalogBean.getCategoryName());

        // A new listener is set on every bind and replaces the previous row's listener. The
        // position it reports is the one captured at bind time.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return catalogBeanList.size();
    }

    class CatalogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        View view;
        TextView tv_title;

        public CatalogViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            view = itemView.findViewById(R.id.view);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

}
