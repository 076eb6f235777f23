/*
 * Maps a page of goods. The top-level list holds ListBean items, each with id, title, picture,
 * intro, price, sale count, store name and label strings.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

/**
 * 商品列表(goods/list.json), ListBean 也用于 GoodListBean
 */
public class SearchMainDataBean extends HttpBaseBean {

    /**
     * The list is read from the top level of the reply, not from a data object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个商品, price 单位分
     */
    public static class ListBean {

        private int id;
        private String title;
        private String titlepic;
        private String intro;
        /**
         * For example, 2590 is shown as 25.90 yuan. Dividing by 100 as int would drop the cents,
         * so divide as a double or format the remainder.
         */
        private int price;
        private int sale;
        private String storeName;
        /**
         * This stays null when the goods have no "labels" array in the reply.
         */
        private List<String> labels;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getIntro() {
            return intro;
        }

        public int getPrice() {
            return price;
        }

        public int getSale() {
            return sale;
        }

        public String getStoreName() {
            return storeName;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
