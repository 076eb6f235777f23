/*
 * A dialog that downloads a URL with OkHttp on a background thread and shows progress in a
 * ZYDownloading view. It saves the bytes as a .apk named by the current time and passes the path
 * to AppVersionUtil.installApp. onCreate sets the content, starts the download through check and
 * looks up the progress view. The listener, handed to a network interceptor, moves each progress
 * report to the UI thread to update the bar or close the dialog once all bytes have arrived. Only
 * the URL constructor inflates the download layout.
 */
package com.tornerio.lovcae.tools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.mylibrary.tools.DensityUtil;
import com.tornerio.lovcae.R;
import com.tornerio.lovcae.tools.AppVersionUtil;
import com.tornerio.lovcae.tools.DownloadInterceptor;
import com.tornerio.lovcae.tools.FileUtils;
import com.tornerio.lovcae.tools.OnDownloadListener;
import com.tornerio.lovcae.tools.ProgressInfo;
import com.tornerio.lovcae.tools.ToasTool;
import com.tornerio.lovcae.widget.zydownloading.ZYDownloading;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadDialog extends Dialog {
    private Activity context;
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;
    float heigtSize;
    String url = "";
    ZYDownloading acd_zydownloading;

    /**
     * 自定义Dialog
     *
     * @param context      上下文
     * @param view         适配器View
     * @param iscancelable 物理back按钮是否可以
     * @param heightSize   高度的比例
     */
    public DownloadDialog(Activity context, View view, boolean iscancelable, boolean isBackCancelable, float... heightSize) {
        // With this constructor url stays "", so check returns without downloading.
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        if (heightSize.length > 0) {
            heigtSize = heightSize[0];
        }
    }

    public DownloadDialog(Activity context, boolean iscancelable, boolean isBackCancelable, String url) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.url = url;
        // The layout must contain R.id.acd_zydownloading, which onCreate looks up.
        view = View.inflate(context, R.layout.dialog_download, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Point point = DensityUtil.getScreenMetrics(context);
        Window window = this.getWindow();
        // 一定要设置Gravity
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Width is 65% of point.x. Height is 25% of point.y unless a ratio above zero was given:
        // point.y 1920 with no ratio gives (int)(1920 * 0.25) = 480.
        layoutParams.width = (int) (point.x * 0.65);
        if (heigtSize == 0 || heigtSize <= 0) {
            layoutParams.height = (int) (point.y * 0.25);
        } else {
            layoutParams.height = (int) (point.y * heigtSize);

        }
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(view);
        // setCanceledOnTouchOutside(true) also makes a Dialog cancelable, so isBackCancelable true
        // enables back-button cancel even when iscancelable is false.
        this.setCancelable(iscancelable == true);
        setCanceledOnTouchOutside(isBackCancelable == true);

        check();
        acd_zydownloading = view.findViewById(R.id.acd_zydownloading);
        acd_zydownloading.setProgress(100);
    }


    /**
     * dialog关闭
     */
    public void dimiss() {
        // Calls startDownload on the view before dismissing; the listener calls this once the
        // current length equals the content length.
        acd_zydownloading.startDownload();
        dismiss();
    }

    Request mDownRequest;
    OkHttpClient mDownClient;

    /**
     * Does nothing when url is empty. Otherwise it builds the request and a client whose network
     * interceptor reports progress to listener, then starts the download.
     */
    void check() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mDownRequest = new Request.Builder().url(url).build();
        mDownClient = new OkHttpClient.Builder().addNetworkInterceptor(new DownloadInterceptor(listener)).build();
        download();
    }

    void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute blocks until the response arrives, which is why this runs on its own
                    // thread.
                    Response response = mDownClient.newCall(mDownRequest).execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The whole body is read into memory before it is written, so a file needs
                    // that much heap.
                    byte[] bytes = response.body().bytes();
                    String filePath = FileUtils.createFileWithByte(bytes, System.currentTimeMillis() + ".apk");
                    // Installation is attempted only when FileUtils returned a non-empty path.
                    if (!TextUtils.isEmpty(filePath)) {
                        AppVersionUtil.installApp(context, filePath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToasTool.showToast(context, "文件保存失败");
                        }
                    });
                }
            }
        }).start();
    }

    OnDownloadListener listener = new OnDownloadListener() {
        @Override
        public void onDownLoadProgress(ProgressInfo info) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Equal lengths mean every byte has arrived, so the dialog closes.
                    if (info.mCurrentLength == info.mContentLength) {
                        dimiss();
                    } else {
                        if (!acd_zydownloading.isDownloading()) {
                            acd_zydownloading.startDownload();
                        }
                        // For 512000 of 2048000 bytes this gives 25.0, set as 25. The first cast
                        // already makes the division floating point.
                        double percent = (double) info.mCurrentLength * 1.0 / info.mContentLength * 1.0 * 100;
                        Log.e("xxx", "进度：" + percent);
                        acd_zydownloading.setProgress((int) percent);
                    }

                }
            });
        }

        @Override
        public void onDownLoadGetContentLengthFail(ProgressInfo info) {
            // Only logs the info; the bar and dialog are left unchanged.
            Log.e("xxx", "下载：" + info.toString());
        }
    };
}
