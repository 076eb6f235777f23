/*
 * Holds one page of listing results directly on the outer bean, which extends HttpBaseBean. Its
 * members are a PageBean of paging numbers, flags and links, a list of SearchMainDataBean.ListBean
 * items and a list of BrandInfosBean entries. AfterSaleBean nests its page and list inside a data
 * member, but these three sit at the top level and are read straight off this object. Every member
 * is a plain getter/setter pair with no computation, so values read back exactly as set.
 */
package com.tornerio.lovcae.bean;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.util.List;

public class GoodListBean extends HttpBaseBean {

    /**
     * All three members start null and are filled only through the setters, so an unset list reads
     * as null, not as an empty list.
     */
    private PageBean page;
    private List<SearchMainDataBean.ListBean> list;
    private List<BrandInfosBean> brandInfos;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, so changes made through the result show in this bean. The
     * element type is declared in SearchMainDataBean.
     */
    public List<SearchMainDataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<SearchMainDataBean.ListBean> list) {
        this.list = list;
    }

    public List<BrandInfosBean> getBrandInfos() {
        return brandInfos;
    }

    public void setBrandInfos(List<BrandInfosBean> brandInfos) {
        this.brandInfos = brandInfos;
    }

    /**
     * Has the same fields as AfterSaleBean.DataBean.PageBean but is a separate type, so an
     * instance of one cannot be assigned to the other. Here nextList is List<?> rather than a
     * typed list. No value is checked against any other.
     */
    public static class PageBean {

        /**
         * Numbers are doubles, so an int page index needs a cast: (int) 4.0 gives 4, and an unset
         * number reads 0.0.
         */
        private double currentPageNumber;
        private double everyNumber;
        private double nextPageNumber;
        private double upPageNumber;
        private String nextPage;
        private String upPage;
        private String lastPage;
        private String firstPage;
        /**
         * Flags default to false, so an unset page reports neither a next nor a previous page.
         */
        private boolean haveNextPage;
        private boolean haveUpPage;
        private boolean currentLastPage;
        private boolean currentFirstPage;
        private double lastPageNumber;
        private double allRecordNumber;
        private double limitStart;
        /**
         * Both lists are wildcard typed. Their elements read back only as Object and need a cast,
         * and nothing but null can be added through these references.
         */
        private List<?> nextList;
        private List<?> upList;

        public double getLimitStart() {
            return limitStart;
        }

        public void setLimitStart(double limitStart) {
            this.limitStart = limitStart;
        }

        public double getAllRecordNumber() {
            return allRecordNumber;
        }

        public void setAllRecordNumber(double allRecordNumber) {
            this.allRecordNumber = allRecordNumber;
        }

        public double getCurrentPageNumber() {
            return currentPageNumber;
        }

        public void setCurrentPageNumber(double currentPageNumber) {
            this.currentPageNumber = currentPageNumber;
        }

        public double getEveryNumber() {
            return everyNumber;
        }

        public void setEveryNumber(double everyNumber) {
            this.everyNumber = everyNumber;
        }

        public double getLastPageNumber() {
            return lastPageNumber;
        }

        public void setLastPageNumber(double lastPageNumber) {
            this.lastPageNumber = lastPageNumber;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public String getUpPage() {
            return upPage;
        }

        public void setUpPage(String upPage) {
            this.upPage = upPage;
        }

        public String getLastPage() {
            return lastPage;
        }

        public void setLastPage(String lastPage) {
            this.lastPage = lastPage;
        }

        public String getFirstPage() {
            return firstPage;
        }

        public void setFirstPage(String firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(boolean haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public boolean isHaveUpPage() {
            return haveUpPage;
        }

        public void setHaveUpPage(boolean haveUpPage) {
            this.haveUpPage = haveUpPage;
        }

        public boolean isCurrentLastPage() {
            return currentLastPage;
        }

        public void setCurrentLastPage(boolean currentLastPage) {
            this.currentLastPage = currentLastPage;
        }

        public boolean isCurrentFirstPage() {
            return currentFirstPage;
        }

        public void setCurrentFirstPage(boolean currentFirstPage) {
            this.currentFirstPage = currentFirstPage;
        }

        public double getUpPageNumber() {
            return upPageNumber;
        }

        public void setUpPageNumber(double upPageNumber) {
            this.upPageNumber = upPageNumber;
        }

        public double getNextPageNumber() {
            return nextPageNumber;
        }

        public void setNextPageNumber(double nextPageNumber) {
            this.nextPageNumber = nextPageNumber;
        }

        public List<?> getUpList() {
            return upList;
        }

        public void setUpList(List<?> upList) {
            this.upList = upList;
        }

        /**
         * Returns the untyped list. A caller expecting a particular element type must cast each
         * element, and a wrong cast fails only at run time with ClassCastException.
         */
        public List<?> getNextList() {
            return nextList;
        }

        public void setNextList(List<?> nextList) {
            this.nextList = nextList;
        }
    }

    /**
     * One brand entry: two strings and two doubles. The brandInfos list keeps whatever order the
     * setter received, and nothing here sorts by brandRank.
     */
    public static class BrandInfosBean {

        private double brandId;
        private String brandName;
        private String brandLogo;
        private double brandRank;

        /**
         * brandId is a double, so cast it for an integer id: (long) 15.0 gives 15.
         */
        public double getBrandId() {
            return brandId;
        }

        public void setBrandId(double brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public double getBrandRank() {
            return brandRank;
        }

        public void setBrandRank(double brandRank) {
            this.brandRank = brandRank;
        }
    }
}
