/*
 * Shows address tag labels as selectable items in item_addresssign rows. The label list and a
 * parallel Boolean list of selection states are both held by reference. A tap only reports the
 * position; the caller flips the state in status and notifies the adapter so the row is bound
 * again.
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

/**
 * 地址标签（家、公司、学校…）。选中状态是 status 里同位置的值，由调用方修改后再 notify
 */
public class AddressSignAdapter extends RecyclerView.Adapter<AddressSignAdapter.CityHolder> {

    List<String> list;
    /**
     * Must have an entry for every label: the row count comes from list alone, so a shorter status
     * list throws on bind, and a null entry throws when it is unboxed for setSelected.
     */
    List<Boolean> status;
    OnItemClick mOnLinkItemClick;

    public AddressSignAdapter(Context context, List<String> list, List<Boolean> status, OnItemClick onItemClick) {
        this.list = list;
        this.status = status;
        this.mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_addresssign, viewGroup, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        holder.tv_title.setText(list.get(position));
        holder.tv_title.setSelected(status.get(position));
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只回调位置，选中由调用方处理
                mOnLinkItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick {
        void onItemClick(int postion);
    }

    class CityHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public CityHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
