/*
 * Lays out one text item per tag from item_recordtype, marks each as selected from a parallel list
 * of flags and reports taps by position. The flags list belongs to the caller and is extended, not
 * copied, so caller and adapter see the same selection state. The caller decides how a tap changes
 * it.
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
import com.tornerio.lovcae.bean.RecordTagBean;

import java.util.List;

public class RecordTypeAdapter extends RecyclerView.Adapter<RecordTypeAdapter.CityHolder>{

    Context mContext;
    /**
     * Tags to show; its size sets the row count.
     */
    List<RecordTagBean.DataBean> list;
    /**
     * One flag per tag at the same index; after construction it has at least list.size() entries.
     */
    List<Boolean> status;
    OnItemClick mOnLinkItemClick;

    public RecordTypeAdapter(Context context, List<RecordTagBean.DataBean> list, List<Boolean> status, OnItemClick onItemClick){
        mContext = context;
        this.list = list;
        this.status = status;
        mOnLinkItemClick = onItemClick;
        // Appends one false per tag the caller's list lacks, so status must be mutable and list
        // non-null.
        for (int i =status.size();i<list.size();i++){
            status.add(false);
        }
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordtype,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // Relies on the constructor having padded status to list's size; a tag added to list
        // afterwards has no flag at its index.
        RecordTagBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTagName());
        // A true flag sets the view's selected state; for example, status [false,true] marks only
        // the second tag.
        holder.tv_title.setSelected(status.get(position));
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped index only; the listener changes the flag, not this adapter.
                mOnLinkItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero tags gives an empty grid.
        return list.size();
    }

    class CityHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public CityHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

    }
}
