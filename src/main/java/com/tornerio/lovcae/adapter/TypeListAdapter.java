/*
 * Displays a list of strings, one per item_accounttype row, and forwards the tapped row's position
 * to the listener supplied at construction. The list is held by reference, so changes the caller
 * makes appear after a notify call.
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

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.XrViewholder> {

    Context mContext;
    /**
     * Row texts; must be non-null, since getItemCount reads its size.
     */
    List<String> mTypeList ;
    OnItemClickListener mOnItemClickListener;

    public TypeListAdapter(Context mContext, List<String>  typeList,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        mTypeList = typeList;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public XrViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accounttype,parent,false);
        return new XrViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final XrViewholder holder, final int position) {
        // Each row shows the string at its position unchanged.
        String  bean = mTypeList.get(position);
        holder.tv_type.setText(bean);
        // The listener is set on tv_type, not the whole row, so only taps on that view are
        // reported.
        holder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, which stays accurate as
                // long as list changes are followed by a rebind.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTypeList.size();
    }

    class XrViewholder extends RecyclerView.ViewHolder {
        TextView tv_type ;

        public XrViewholder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    /**
     * Callback that receives the tapped index into the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
