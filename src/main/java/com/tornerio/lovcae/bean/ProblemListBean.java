/*
 * Maps the frequently asked questions reply, a top-level list of entries that each pair a title
 * with an HTML body.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 常见问题 (problem/getProblem.json)
 */
public class ProblemListBean extends HttpBaseBean {

    /**
     * The list sits at the top level, not under a data object, and it is null when absent.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        /**
         * html，交给 WebViewActivity 显示
         */
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
