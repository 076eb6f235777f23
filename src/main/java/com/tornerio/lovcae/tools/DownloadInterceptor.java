/*
 * An OkHttp interceptor that passes the request on, then replaces the response body with one whose
 * source reads through WrapSource, which gets a shared ProgressInfo and the listener. The content
 * length is stored in that ProgressInfo before any read, and the listener is told at once when the
 * length is unknown.
 */
package com.tornerio.lovcae.tools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 下载拦截器：包装响应体，读取时回调进度
 */
public class DownloadInterceptor implements Interceptor {
    private OnDownloadListener mListener;

    public DownloadInterceptor(OnDownloadListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        final ProgressInfo info = new ProgressInfo();
        info.mContentLength = body.contentLength();
        // OkHttp reports -1 for an unknown length, so any value that is not positive counts as
        // missing; hasLength tells WrapSource whether a total is available.
        boolean hasLength = info.mContentLength > 0;
        if (!hasLength) {
            mListener.onDownLoadGetContentLengthFail(info);
        }
        final BufferedSource source = Okio.buffer(new WrapSource(body.source(), info, mListener, hasLength));
        // Type and length are delegated to the original body; only source changes, so every read
        // of the new body goes through the wrapped source.
        ResponseBody progressBody = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
        return response.newBuilder().body(progressBody).build();
    }
}
