/*
 * Maps a list of comment tags, each an id plus a display name. The converter uses it for both
 * label endpoints.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 评价标签 (comment/getLabelListByGoodId.json)
 */
public class RecordTagBean extends HttpBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Gson leaves tagId at 0 when the JSON omits it.
     */
    public static class DataBean {

        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
