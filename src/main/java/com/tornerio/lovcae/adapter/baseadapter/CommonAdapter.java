/*
 * Generic RecyclerView adapter that inflates one layout per row through ViewHolder.get and hands
 * each bound item to the subclass convert methods. An optional limit caps the number of rows shown
 * until the expand flag is toggled. Each toggle flips the flag and refreshes the whole list.
 */
package com.tornerio.lovcae.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * description:RecyclerView的通用适配器
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * The caller's list is kept as given, and getItemCount treats null as an empty list.
     */
    protected List<T> mDatas;//数据源
    protected LayoutInflater mInflater;//readme  专门用来加载布局文件的类,定义了一个抽象的加载布局的方法inflate(int resource, ViewGroup root)

    /**
     * 展开状态及限制显示的数量
     */
    private boolean bToggle = false;
    /**
     * Row cap, where 0 means no cap. It works together with bToggle, which starts as false
     * (collapsed).
     */
    private int limitCount = 0;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        //readme  static LayoutInflater from(Context context),返回从传入的上下文中获取到的LayoutInflater
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * 传入布局和限制数量的构造器
     * @param context
     * @param layoutId
     * @param datas
     * @param limitcount :限制显示的item数量，如果传入0则不限制
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas,int limitcount) {
        mContext = context;
        //readme  static LayoutInflater from(Context context),返回从传入的上下文中获取到的LayoutInflater
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
        limitCount = limitcount;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both overloads run for every row. The abstract one always does work, while the
        // positional one does nothing unless a subclass overrides it.
        convert(holder, mDatas.get(position));    //根据不同数据和布局进行转换
        convert(holder, mDatas.get(position), position);    //根据不同数据和布局进行转换
    }

    @Override
    public int getItemCount() {
        // Example with limitCount 3: five items show 3 rows while collapsed and 5 rows after one
        // toggle. Two items show 2 rows either way, because a list at or under the cap is never
        // cut.
        if (mDatas == null)
            return 0;
        else if (0 == limitCount)
            return mDatas.size();
        else if (mDatas.size() <= limitCount)
            return mDatas.size();
        else if (bToggle)
            return mDatas.size();
        else
            return limitCount;
    }

    /**
     * 切换展开状态，不修改标识文字
     */
    public void toggleExpand() {
        bToggle = !bToggle;
        notifyDataSetChanged();
    }

    /**
     * 需要textview做标识
     * @param tv
     */
    public void toggleExpand(TextView tv) {
        bToggle = !bToggle;
        // The current label text decides the new label. The first string swaps to the second, and
        // any other text, including the second string, is replaced by the first. The flag flips
        // separately, so a label that starts out of step with the flag stays out of step.
        if(tv.getText().toString().equals("查看全部评论")){
            tv.setText("收起全部评论");
        }else{
            tv.setText("查看全部评论");
        }
        notifyDataSetChanged();
    }
    /**
     * 根据不同的数据以及布局，转换为不同的bean对象，（抽象方法）
     *
     * @param holder
     * @param t
     */
    public abstract void convert(ViewHolder holder, T t);


    /**
     * 根据不同的数据以及布局，转换为不同的bean对象，默认为空实现
     *
     * @param holder
     * @param t
     * @param postion 仅当列表的item需要重复利用实例化此方法
     */
    public void convert(ViewHolder holder, T t, int postion){  };
}
