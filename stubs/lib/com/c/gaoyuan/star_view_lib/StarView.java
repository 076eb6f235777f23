package com.c.gaoyuan.star_view_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for StarView (com.c.gaoyuan:star_view_lib), which no registry serves: only the members this app calls.
 * Draws five stars in a row; the first setCheckStarCount(n) of them are filled, the rest grey.
 */
public class StarView extends View {

    private static final int STAR_NUM = 5;

    private final Paint checkedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int checkStarCount;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedPaint.setColor(0xFFFFB400);
        normalPaint.setColor(0xFFDDDDDD);
    }

    /** 选中（实心）的星星个数 */
    public void setCheckStarCount(int checkStarCount) {
        this.checkStarCount = checkStarCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        int gap = (int) (3 * density);
        int width = STAR_NUM * size + (STAR_NUM - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 3 * getResources().getDisplayMetrics().density;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_NUM - 1) * gap) / STAR_NUM;
        float size = Math.min(height, width);
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_NUM; i++) {
            float cx = getPaddingLeft() + i * (size + gap) + size / 2;
            buildStar(cx, cy, size / 2);
            canvas.drawPath(path, i < checkStarCount ? checkedPaint : normalPaint);
        }
    }

    /** 五角星路径，外半径 r */
    private void buildStar(float cx, float cy, float r) {
        path.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
