/*
 * Callback contract through which a download reports its progress, or the failure to obtain the
 * content length, each time passing a ProgressInfo.
 */
package com.tornerio.lovcae.tools;

/**
 * 功 能：下载监听
 *
 */
public interface OnDownloadListener {
    void onDownLoadProgress(ProgressInfo info);

    void onDownLoadGetContentLengthFail(ProgressInfo info);
}
