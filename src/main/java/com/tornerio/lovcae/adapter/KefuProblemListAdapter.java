/*
 * Shows a list of help-question titles, one item_kefuproblem row each, and reports a tap on a
 * title to OnItemClick with that row's position.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.ProblemListBean;

import java.util.List;

public class KefuProblemListAdapter extends RecyclerView.Adapter<KefuProblemListAdapter.CityHolder> {
    Context mContext;
    public KefuProblemListAdapter(Context mContext, List<ProblemListBean.ListBean> list, OnItemClick mOnLinkItemClick) {
        this.mContext = mContext;
        // The adapter keeps the caller's list reference, so the item count and the bound rows
        // follow that list's current size and contents.
        this.list=list;
        this.mOnLinkItemClick=mOnLinkItemClick;
    }
    List<ProblemListBean.ListBean> list;
    OnItemClick mOnLinkItemClick;
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kefuproblem, parent, false);
        return new CityHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        final ProblemListBean.ListBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Only the title text view is clickable, not the whole row, and the position captured here
        // is the one from this bind.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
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
     * The holder keeps only the title view, looked up once from the inflated row.
     */
    class CityHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        public CityHolder(View view) {
            super(view);
            tv_title=view.findViewById(R.id.tv_title);

        }
    }
    /**
     * Implementers react to taps, and the position they receive indexes into the list passed to
     * the constructor.
     */
    public interface OnItemClick {
        // 声明一个接口，用于点击事件
        void onItemClick(int position);
    }
}
