/*
 * Shows feedback types as toggleable labels. status holds one Boolean per label, at the same index
 * as in list, and drives each label's selected state. A click tells the callback first, then flips
 * that index's flag and redraws every row. Bind reads both lists with the same position, so they
 * must stay the same length.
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

import java.util.List;

public class FeedTypeListAdapter extends RecyclerView.Adapter<FeedTypeListAdapter.CityHolder> {

    List<String> list;
    List<Boolean> status;
    Context mContext;
    OnItemClick mOnLinkItemClick;

    public FeedTypeListAdapter(Context context, List<String> list, List<Boolean> status, OnItemClick mOnLinkItemClick) {
        this.mContext = context;
        this.list = list;
        this.status = status;
        this.mOnLinkItemClick = mOnLinkItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedbacktype, viewGroup, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int i) {

        String desc = list.get(i);
        holder.tv_title.setText(desc);

        // Setting the selected state on every bind keeps a recycled view from keeping the previous
        // row's state.
        holder.tv_title.setSelected(status.get(i));
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the flip, so a listener that reads status sees the
                // value from before this click. notifyDataSetChanged then rebinds all rows, not
                // just this one.
                mOnLinkItemClick.onItemClick(i);
                status.set(i, !status.get(i));
                notifyDataSetChanged();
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


    class CityHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public CityHolder(View itemView) {

            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }


}
