/*
 * Holds the bytes read so far and the total content length of a download; toString prints them as
 * current/total, e.g. ProgressInfo{300/1000}.
 */
package com.tornerio.lovcae.tools;

/**
 * 下载进度
 */
public class ProgressInfo {
    public long mCurrentLength;
    public long mContentLength;

    public long getCurrentLength() {
        return mCurrentLength;
    }

    public void setCurrentLength(long currentLength) {
        mCurrentLength = currentLength;
    }

    @Override
    public String toString() {
        return "ProgressInfo{" + mCurrentLength + "/" + mContentLength + "}";
    }
}
