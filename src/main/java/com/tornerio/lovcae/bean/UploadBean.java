/*
 * Maps the image-upload reply. Both url and path are top-level strings, and either may be null if
 * the reply omits it.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 上传图片 (util/uploadImage.json)。多数页面用 url，填写退货单号页用 path
 */
public class UploadBean extends HttpBaseBean {

    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
