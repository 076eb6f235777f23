/*
 * Builds a single-row review form for one ordered product: its image, name and spec, a five-star
 * rating strip, a three-column grid of selectable tags and a text field. The adapter is the click
 * listener for both nested adapters. A star tap updates location and a tag tap updates statusList,
 * and each then calls notifyDataSetChanged, which rebinds the row and rebuilds both nested
 * adapters from the new state. The host reads the results back through getSatisfaction,
 * getStatusList and getedit_record.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.OrderListBean;
import com.tornerio.lovcae.bean.RecordTagBean;
import com.tornerio.lovcae.widget.roundimage.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RecordPListAdapter extends RecyclerView.Adapter<RecordPListAdapter.CityHolder> implements RecordPStarAdapter.OnItemClick,RecordTypeAdapter.OnItemClick{

    Context mContext;
    /**
     * Zero-based index of the highest lit star; getSatisfaction adds one.
     */
    int location = 0;
    /**
     * One selection flag per tag, shared with RecordTypeAdapter, which pads it with false up to
     * the tag count.
     */
    List<Boolean> statusList = new ArrayList<>();
    OrderListBean.OrderVOListBean.ProductspecsVOListBean bean;
    List<RecordTagBean.DataBean> tagList;

    public RecordPListAdapter(Context context, int satisfaction, OrderListBean.OrderVOListBean.ProductspecsVOListBean bean, List<RecordTagBean.DataBean> tagList){
        mContext = context;
        // The incoming satisfaction is stored unchanged as the zero-based star index.
        location = satisfaction;
        this.bean = bean;
        this.tagList = tagList;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordp,parent,false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        // New layout managers and nested adapters are created on each bind, so after
        // notifyDataSetChanged they reflect the current location and statusList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rc_star.setLayoutManager(linearLayoutManager);
        // Passing location lights stars 0..location; this adapter receives the star taps.
        holder.rc_star.setAdapter(new RecordPStarAdapter(mContext,location,this));
        Glide.with(mContext).load(bean.getSkuDefaultImg()).into(holder.img_good1);
        holder.tv_title1.setText(bean.getSpuName());
        holder.tv_size1.setText("规格："+bean.getSkuTitle());



        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        holder.rc_type.setLayoutManager(gridLayoutManager);
        // statusList is passed by reference, so the padding done in RecordTypeAdapter's
        // constructor and the selections made in onItemClick both land in this adapter's list.
        RecordTypeAdapter recordTypeAdapter = new RecordTypeAdapter(mContext,tagList,statusList,this);
        holder.rc_type.setAdapter(recordTypeAdapter);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    class CityHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_good1;
        RecyclerView rc_star,rc_type;
        TextView tv_title1,tv_size1;

        public CityHolder(View itemView) {
            super(itemView);
            img_good1 = itemView.findViewById(R.id.img_good1);
            rc_star = itemView.findViewById(R.id.rc_star);
            tv_title1 = itemView.findViewById(R.id.tv_title1);
            tv_size1 = itemView.findViewById(R.id.tv_size1);
            rc_type = itemView.findViewById(R.id.rc_type);
            // The EditText is stored in the adapter's field rather than the holder, so
            // getedit_record can reach it; the field is null until the row has been created.
            edit_record = itemView.findViewById(R.id.edit_record);
        }
    }

    EditText edit_record;

    /**
     * Returns the typed text; appending "" turns the Editable into a String. Calling this before
     * the row exists throws NullPointerException.
     */
    public String getedit_record() {
        return edit_record.getText()+"";
    }

    public interface OnItemClick {
        void onItemClick(int position);

    }

    @Override
    public void onStartClick(int position) {
        // Stores the tapped star's index; for example, tapping the third star stores 2, so
        // getSatisfaction returns 3.
        location = position;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Single selection: the tapped index becomes true and every other entry false, so tapping
        // tag 1 of four gives [false,true,false,false]. An index past the end of the list sets
        // every entry to false.
        for (int i = 0;i<statusList.size();i++){
            if(position !=i){
                statusList.set(i,false);
            }else{
                statusList.set(i,true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Boolean> getStatusList(){
        return statusList;
    }
    /**
     * Converts the zero-based index to a one-based score, 1..5 when location was set by a star
     * tap.
     */
    public int getSatisfaction(){
        return location+1;
    }

}
