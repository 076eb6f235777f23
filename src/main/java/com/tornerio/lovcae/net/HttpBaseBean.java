/*
 * Every reply bean extends this class. Gson also fills superclass fields, so result and info are
 * parsed for all of them, including subclasses that declare no fields of their own.
 */
package com.tornerio.lovcae.net;

/**
 * 所有接口返回的基类: result 为 1 表示成功，其他为失败，info 为提示信息
 */
public class HttpBaseBean {

    /**
     * Gson leaves result at 0 when the JSON has no "result", so a reply missing it counts as a
     * failure.
     */
    private int result;
    private String info;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
