/*
 * Holds one page of goods for a category plus a page flag that says whether another page follows.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 某个分类下的好物 (getNiceGoodsByOneCategory.json)
 */
public class GetNiceGoodsByOneCategoryBean extends HttpBaseBean {

    private PageBean page;
    /**
     * page and list sit at the top level, not inside a data wrapper as in most beans here.
     */
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageBean {

        private boolean haveNextPage;

        /**
         * An unset flag reads false, the boolean default.
         */
        public boolean isHaveNextPage() {
            return haveNextPage;
        }
    }

    public static class ListBean {

        private int goodsId;
        private String goodsImg;
        private String goodsTitle;
        private String goodsIntro;
        /**
         * 喜欢的人数
         */
        private int likeUser;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsIntro() {
            return goodsIntro;
        }

        public int getLikeUser() {
            return likeUser;
        }
    }
}
