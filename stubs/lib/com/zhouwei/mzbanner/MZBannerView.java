/*
 * Shows only the pages, unlike MZBannerView: there is no indicator, no Meizu-style layout with
 * side pages in view, and no endless loop, so auto-play jumps from the last page back to the first
 * without animation.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: only the members this app calls.
 * A FrameLayout holding a ViewPager; each page's view comes from a holder made by the MZHolderCreator.
 * start() auto-plays every 3 seconds, pause() stops it.
 */
public class MZBannerView<T> extends FrameLayout {

    /**
     * Fixed here, while the library lets the delay be changed with setDelayedTime.
     */
    private static final int DELAY = 3000;

    private final ViewPager viewPager;
    private final List<T> datas = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MZHolderCreator holderCreator;
    private boolean playing;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (playing && count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 设置页面数据和创建页面的 holder */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.holderCreator = mzHolderCreator;
        viewPager.setAdapter(new MZPagerAdapter());
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /** 开始自动轮播 */
    public void start() {
        playing = true;
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY);
    }

    /** 暂停自动轮播 */
    public void pause() {
        playing = false;
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时不翻页
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(task);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class MZPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = (MZViewHolder<T>) holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder.onBind(container.getContext(), position, datas.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
