/*
 * Draws a grey rounded track, a coloured fill sized by progress and a percentage label above them.
 * setProgress clamps the value to 0-100 and redraws; startDownload sets a flag that isDownloading
 * reads back.
 */
package com.tornerio.lovcae.widget.zydownloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：底条 + 进度条 + 百分比
 */
public class ZYDownloading extends View {
    private int progress;
    private boolean downloading;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZYDownloading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(36);
    }

    public void setProgress(int progress) {
        // Clamping keeps the fill inside the track: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startDownload() {
        downloading = true;
        invalidate();
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is a quarter of the view height and vertically centred, e.g. height 80 gives a
        // 20 px bar from 30 to 50.
        float h = getHeight() / 4f;
        float top = getHeight() / 2f - h / 2;
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(new RectF(0, top, getWidth(), top + h), h / 2, h / 2, paint);
        paint.setColor(Color.parseColor("#FF4E7E"));
        // Fill width is a share of the view width, e.g. width 400 at progress 25 gives 100 px.
        canvas.drawRoundRect(new RectF(0, top, getWidth() * progress / 100f, top + h), h / 2, h / 2, paint);
        paint.setColor(Color.parseColor("#333333"));
        // The text baseline sits 10 px above the bar and is centred horizontally by the CENTER
        // alignment set in the constructor.
        canvas.drawText(progress + "%", getWidth() / 2f, top - 10, paint);
    }
}
