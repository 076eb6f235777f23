/*
 * Row holder for CommonAdapter that inflates a layout and finds child views by id, caching each
 * lookup. Each setter helper fetches a view through that cache, applies a value or listener, and
 * returns the holder so calls can be chained.
 */
package com.tornerio.lovcae.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder{

    private Context mContext;
    /**
     * Keyed by view id and filled lazily by getView.
     */
    private SparseArray<View> mViews;//缓存已查找到的控件
    private View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent){
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId){
        // attachToRoot is false, so the parent only supplies layout params. RecyclerView adds the
        // view itself when it places the row.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView, parent);
    }
    /**
     * 通过viewId获取控件
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId){
        View view = mViews.get(viewId);
        // Only a cache miss searches the view tree. A null result is stored too, and because get
        // then returns null, a missing id is searched again on the next call.
        if(view == null){
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This is an unchecked cast, so the type declared by the caller decides the result. A
        // mismatch shows up as a ClassCastException where the result is assigned.
        return (T) view;
    }
    /**
     * 设置字符串
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setText(int viewId, String text){
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }


    /**
     * 设置图片
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setImageResource(int viewId, int resId){
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     *使用Glide加载图片
     * @param context
     * @param viewId
     * @param urlString
     * @return
     */
    public ViewHolder setImageUrl(Context context, int viewId, String urlString){
        ImageView view = getView(viewId);
        // A missing view skips the load instead of passing null to Glide.
        if (view != null) {
            Glide.with(context).load(urlString).into(view);
        }
        return this;
    }

    /**
     *使用Glide加载图片，不检查控件是否存在
     * @param context
     * @param viewId
     * @param urlString
     * @return
     */
    public ViewHolder setCImageUrl(Context context, int viewId, String urlString){
        ImageView view = getView(viewId);
        // Unlike setImageUrl, this version loads into the view without a null check.
        Glide.with(context).load(urlString).into(view);
        return this;
    }

    /**
     * 点击事件
     * @param viewId
     * @param listener
     * @return
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener){
        getView(viewId).setOnClickListener(listener);
        return this;
    }


    /**
     * 设置输入框数据
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setEditText(int viewId, String text) {
        EditText view = getView(viewId);
        view.setText(text);
        return this;
    }

}
