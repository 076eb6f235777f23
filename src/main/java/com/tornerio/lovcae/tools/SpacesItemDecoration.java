package com.tornerio.lovcae.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目四边各留一半，相邻条目之间正好是 space 像素
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: an even space such as 10 gives 5 per side and 10 between neighbours,
        // while 9 gives 4 per side and so 8 between them; the outer edges get only the half.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
