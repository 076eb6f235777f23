/*
 * Maps the hot search words, which arrive as a plain list of strings under data.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 搜索热词
 */
public class SearchMainHotKeyBean extends HttpBaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
