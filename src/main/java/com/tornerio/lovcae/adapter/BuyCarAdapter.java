/*
 * Shows the shopping cart as one RecyclerView row per store. Each row holds a nested LinearLayout
 * of product rows that are inflated by hand on every bind. Store taps report the store position,
 * and product taps add the product's index within that store. The adapter never changes the data:
 * checkbox states come from each bean's selected flag, so the caller updates the beans and
 * notifies the adapter to redraw.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.GetCarBean;
import com.tornerio.lovcae.tools.MyStringUtil;

import java.util.List;

/**
 * 购物车：每行一个店铺 (勾选框 + 店铺名)，下面是该店铺的商品行。
 * 所有操作只通过 OnItemClick 回调给购物车页，由它改数据并刷新。
 */
public class BuyCarAdapter extends RecyclerView.Adapter<BuyCarAdapter.StoreHolder> {

    Context mContext;
    List<GetCarBean.StoreCartMap.StoreBean> list;
    OnItemClick mOnItemClick;

    public BuyCarAdapter(Context context, List<GetCarBean.StoreCartMap.StoreBean> list, OnItemClick onItemClick) {
        this.mContext = context;
        this.list = list;
        this.mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buycar_store, viewGroup, false);
        return new StoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoreHolder holder, final int position) {
        GetCarBean.StoreCartMap.StoreBean store = list.get(position);
        holder.tv_shopname.setText(store.getName());
        // A click toggles the CheckBox before its OnClickListener runs, so isChecked() in the
        // callback is already the new state; if the caller does not update the bean and rebind,
        // the box keeps its toggled look.
        holder.box_shop.setChecked(store.isSelected());
        // 用点击而不是 OnCheckedChange，绑定时 setChecked 不会触发回调
        holder.box_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.allBoxClick(holder.box_shop.isChecked(), position);
            }
        });
        holder.tv_shopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onShopClick(position);
            }
        });

        // Holders are reused across stores, so product views from the store shown before must be
        // removed, or products would pile up.
        holder.ll_goods.removeAllViews();
        List<GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO> goodList = store.getGoodList();
        // Product views are inflated anew on every bind; a store with 3 products inflates 3 views
        // each time its row is bound, and a null goodList throws.
        for (int i = 0; i < goodList.size(); i++) {
            // Inflating with ll_goods as parent but without attaching gives the view that parent's
            // layout params; addView then attaches it.
            View goodView = LayoutInflater.from(mContext).inflate(R.layout.item_buycar_good, holder.ll_goods, false);
            bindGood(goodView, goodList.get(i), position, i);
            holder.ll_goods.addView(goodView);
        }
    }

    /**
     * 一行商品：勾选、图片、名称、规格、单价、数量加减、删除
     */
    private void bindGood(View view, final GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO good, final int parentPosition, final int position) {
        // These product rows have no holder, so their views are looked up on every bind.
        final CheckBox box_good = view.findViewById(R.id.box_good);
        ImageView img_good = view.findViewById(R.id.img_good);
        TextView tv_goodname = view.findViewById(R.id.tv_goodname);
        TextView tv_goodsize = view.findViewById(R.id.tv_goodsize);
        TextView tv_goodprice = view.findViewById(R.id.tv_goodprice);
        TextView tv_num = view.findViewById(R.id.tv_num);

        // Same as the store box: the click listener reads the state after the toggle.
        box_good.setChecked(good.isSelected());
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default1)
                .error(R.mipmap.icon_default1);
        Glide.with(mContext).load(good.getSkuDefaultImg()).apply(requestOptions).into(img_good);
        tv_goodname.setText(good.getSpuName());
        tv_goodsize.setText(good.getSkuName());
        tv_goodprice.setText("￥" + MyStringUtil.priceFormat(good.getPrice()));
        // 数量可能是 "2.0" 这样的文本
        tv_num.setText(good.getNumber().replace(".0", ""));

        box_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.childBoxClick(box_good.isChecked(), parentPosition, position);
            }
        });
        // One listener is shared by the image and the name, and both report onGoodClick.
        View.OnClickListener goodClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onGoodClick(parentPosition, position);
            }
        };
        img_good.setOnClickListener(goodClick);
        tv_goodname.setOnClickListener(goodClick);
        tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw number text instead of the shown one: "2.0" is passed, while the
                // view shows "2" because every ".0" was removed.
                mOnItemClick.onEditNum(good.getNumber(), parentPosition, position);
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter sends only the direction, 0 for one more and 1 for one less; any
                // bounds on the count are left to the caller.
                mOnItemClick.onNumOpClick(0, parentPosition, position);
            }
        });
        view.findViewById(R.id.tv_less).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onNumOpClick(1, parentPosition, position);
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onDelClick(parentPosition, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only the store row's views; the product views are rebuilt inside ll_goods on every
     * bind.
     */
    public static class StoreHolder extends RecyclerView.ViewHolder {

        CheckBox box_shop;
        TextView tv_shopname;
        LinearLayout ll_goods;

        public StoreHolder(View itemView) {
            super(itemView);
            box_shop = itemView.findViewById(R.id.box_shop);
            tv_shopname = itemView.findViewById(R.id.tv_shopname);
            ll_goods = itemView.findViewById(R.id.ll_goods);
        }
    }

    /**
     * parentPostion 是店铺行的位置，position 是商品在该店铺里的位置
     */
    public interface OnItemClick {

        /**
         * 点数量，num 是当前数量文本
         */
        void onEditNum(String num, int parentPostion, int position);

        void onGoodClick(int parentPostion, int postion);

        void onShopClick(int postion);

        void onDelClick(int parentPostion, int position);

        /**
         * type 0 数量加一，1 数量减一
         */
        void onNumOpClick(int type, int parentPostion, int position);

        /**
         * 店铺勾选框
         */
        void allBoxClick(boolean op, int postion);

        /**
         * 商品勾选框
         */
        void childBoxClick(boolean op, int partentPosition, int childrenPosition);
    }
}
