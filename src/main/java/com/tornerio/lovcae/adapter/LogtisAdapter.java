/*
 * Renders a list of shipment tracking traces as a timeline and picks one of three row layouts from
 * each item's place in the list. getItemViewType maps the first, last and inner positions to
 * distinct types, and onCreateViewHolder inflates a layout for each type. onBindViewHolder then
 * chooses its branch from the holder's class. A status string set through setState decides the
 * label on the second row, and every row shows its trace's station text and time.
 */
package com.tornerio.lovcae.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.NowListBean;

import java.util.List;

public class LogtisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<NowListBean.DataBean.LogisticsInfoBean.TracesBean> logisticsInfoBeanList;
    public LogtisAdapter(Context mContext, List<NowListBean.DataBean.LogisticsInfoBean.TracesBean> logisticsInfoBeanList) {
        this.mContext = mContext;
        this.logisticsInfoBeanList=logisticsInfoBeanList;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a single-item list gets -1, not 0. With three items,
        // positions 0, 1 and 2 get -1, 1 and 0.
        if(position==0){
            return -1;
        }else if(position==getItemCount()-1){
            return 0;
        }else {
            return 1;
        }
    }
    /**
     * The default is empty, which falls to the default case of the switch below. It must not be
     * null, since a switch on a null String throws NullPointerException. setState has to run
     * before the rows bind, or be followed by a notify, for the label to change.
     */
    String state="";
    public void setState(String state){
        this.state=state;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0, the last position, inflates item_logtsstart into a StartHolder and type 1
        // inflates the middle layout. Any other type, in practice -1 for position 0, inflates
        // item_logtsend into an EndHolder.
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logtsstart, parent, false);
            return new StartHolder(view);
        }else if(viewType==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logtsmiddle, parent, false);
            return new MiddleHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logtsend, parent, false);
            return new EndHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rholder, int position) {
        final NowListBean.DataBean.LogisticsInfoBean.TracesBean bean = logisticsInfoBeanList.get(position);
        // Branching on the holder's class rather than on the position keeps binding consistent
        // with whatever holder onCreateViewHolder made for this view type.
        if(rholder instanceof MiddleHolder){
            final MiddleHolder holder=(MiddleHolder)rholder;
            holder.tv_content.setText(bean.getAcceptStation());
            holder.tv_date.setText(bean.getAcceptTime());
            // Only the second row shows the status checkbox and label in place of the icon. It is
            // a middle row only when the list has at least three items, because with two items
            // position 1 is the last and gets a StartHolder.
            if(position==1){
                holder.box_status.setVisibility(View.VISIBLE);
                holder.img.setVisibility(View.GONE);

                holder.tv_status.setVisibility(View.VISIBLE);
                // "3" and "4" each select their own label, and any other value, including the
                // empty default, shows the default label.
                switch (state){
                    case "3":
                        holder.tv_status.setText("已签收");
                        break;
                    case "4":
                        holder.tv_status.setText("问题件");
                        break;
                    default:
                        holder.tv_status.setText("运输中");
                        break;
                }
                holder.box_status.setChecked(false);
            }else {
                // Visibility is reset on the other middle rows because holders are recycled, and a
                // holder once bound at position 1 would otherwise keep the checkbox and status.
                holder.box_status.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.GONE);
            }

        }else if(rholder instanceof StartHolder){
            StartHolder holder=(StartHolder) rholder;
            holder.tv_content.setText(bean.getAcceptStation());
            holder.tv_date.setText(bean.getAcceptTime());
        }else {
            EndHolder holder=(EndHolder) rholder;
            holder.tv_content.setText(bean.getAcceptStation());
            holder.tv_date.setText(bean.getAcceptTime());
        }


    }
    @Override
    public int getItemCount() {
        return logisticsInfoBeanList.size();
    }
    class StartHolder extends RecyclerView.ViewHolder {
        TextView tv_content,tv_date;
        public StartHolder(View view) {
            super(view);
            tv_content=  view.findViewById(R.id.tv_content);
            tv_date =  view.findViewById(R.id.tv_date);
        }
    }
    class MiddleHolder extends RecyclerView.ViewHolder {
        TextView tv_content,tv_date,tv_status;
        CheckBox box_status;
        ImageView img;
        public MiddleHolder(View view) {
            super(view);
            tv_content=  view.findViewById(R.id.tv_content);
            tv_date =  view.findViewById(R.id.tv_date);
            tv_status =  view.findViewById(R.id.tv_status);
            box_status =  view.findViewById(R.id.box_status);
            img =  view.findViewById(R.id.img);
        }
    }
    class EndHolder extends RecyclerView.ViewHolder {
        TextView tv_content,tv_date;
        public EndHolder(View view) {
            super(view);
            tv_content=  view.findViewById(R.id.tv_content);
            tv_date =  view.findViewById(R.id.tv_date);
        }
    }
    public interface OnItemClick {
        // 声明一个接口，用于点击事件
        void onItemClick(int position);
    }
}
