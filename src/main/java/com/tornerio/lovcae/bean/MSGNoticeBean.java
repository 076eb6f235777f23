/*
 * Holds the message list, each entry only a title and a type code.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 消息列表 (message/getList.json)
 */
public class MSGNoticeBean extends HttpBaseBean {

    /**
     * No id or time is kept per message, so entries cannot be told apart beyond title and type.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * 1..10，决定消息图标
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
