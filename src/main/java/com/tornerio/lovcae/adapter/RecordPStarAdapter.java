/*
 * Shows a row of five star checkboxes from item_star, checking every star up to and including
 * location and reporting taps by position to the callback. It keeps no state beyond the value it
 * was built with. The listener must store the tapped position and trigger a rebind for the stars
 * to change.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tornerio.lovcae.R;

public class RecordPStarAdapter extends RecyclerView.Adapter<RecordPStarAdapter.CityHolder> {

    Context mContext;
    OnItemClick mOnLinkItemClick;
    /**
     * Index of the last checked star; -1 or less checks none, and 4 or more checks all five.
     */
    int location;

    public RecordPStarAdapter(Context context,int location,OnItemClick onItemClick){
        mContext = context;
        this.location = location;
        mOnLinkItemClick = onItemClick;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, final int position) {
        // With location 2, positions 0, 1 and 2 are checked and 3 and 4 are cleared; the else
        // branch also clears recycled holders.
        if(position<=location){
            holder.box_star.setChecked(true);
        }else{
            holder.box_star.setChecked(false);
        }
        // The checkbox toggles itself on a tap, but the displayed stars match the new rating only
        // after the listener triggers a rebind.
        holder.box_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnLinkItemClick.onStartClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at five stars.
        return 5;
    }

    class CityHolder extends RecyclerView.ViewHolder {
        CheckBox box_star;

        public CityHolder(View itemView) {
            super(itemView);
            box_star = itemView.findViewById(R.id.box_star);
        }
    }

    public interface OnItemClick {
        void onStartClick(int position);

    }
}
