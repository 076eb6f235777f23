/*
 * Wraps an okio Source to count bytes as they are read and report download progress on the main
 * thread. Each read that returns data adds its byte count to the shared ProgressInfo and posts a
 * callback to a main-looper Handler. The listener is called only when downloadProgress was true.
 */
package com.tornerio.lovcae.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class WrapSource extends ForwardingSource {
    private ProgressInfo mInfo;
    private boolean mDoProgress;
    private OnDownloadListener mListener;
    private Source mSource;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public WrapSource(Source delegate, ProgressInfo info, OnDownloadListener onDownloadListener, boolean downloadProgress) {
        super(delegate);
        mSource = delegate;
        mInfo = info;
        mListener = onDownloadListener;
        mDoProgress = downloadProgress;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // 当前读取的字节数,最后会返回-1 (基于source的实现)
        long bytesRead = super.read(sink, byteCount);
        // -1 marks the end of the stream, so nothing is added or reported then.
        if (bytesRead != -1) {
            // 增加当前读取的字节数
            long currentBytes = mInfo.getCurrentLength() + bytesRead;
            mInfo.setCurrentLength(currentBytes);
            // 在主线程回调当前进度
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDoProgress) {
                        mListener.onDownLoadProgress(mInfo);
                    }
                }
            });
        }
        return bytesRead;
    }
}
