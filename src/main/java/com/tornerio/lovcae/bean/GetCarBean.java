/*
 * Holds the shopping cart response as two levels of string-keyed maps: stores, then the SKUs
 * inside each store, where each SKU entry wraps its quantity and money text around a
 * ProductSpecsVO. StoreBean and ProductSpecsVO also carry fields the response does not fill, which
 * the cart screen sets so that a flat list of selected ProductSpecsVO objects can stand without
 * the maps. ProductSpecsVO's Parcel code and its field list have to stay in step.
 */
package com.tornerio.lovcae.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tornerio.lovcae.net.HttpBaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 购物车 (headerkey getCart)：storeCartMap 以店铺为键，每个店铺的 goodsCartMap 以规格为键。
 */
public class GetCarBean extends HttpBaseBean {

    /**
     * Keys are strings, as JSON object keys are; the numeric store id is read from
     * StoreBean.getId(), not parsed from the key.
     */
    private Map<String, StoreCartMap> storeCartMap;

    public Map<String, StoreCartMap> getStoreCartMap() {
        return storeCartMap;
    }

    public static class StoreCartMap {

        private StoreBean store;
        /**
         * Each value's number and money belong to the map entry, not to ProductSpecsVO, until they
         * are copied down with setNumber and setMoney.
         */
        private Map<String, GoodsCartMap> goodsCartMap;

        public StoreBean getStore() {
            return store;
        }

        public Map<String, GoodsCartMap> getGoodsCartMap() {
            return goodsCartMap;
        }

        /**
         * 店铺。goodList 和 selected 是本地字段：购物车页把 goodsCartMap 整理成列表放进 goodList，
         * selected 是店铺勾选框的状态。
         */
        public static class StoreBean {

            private int id;
            private String name;
            /**
             * Null until setGoodList runs; code that iterates goodList on a freshly parsed
             * StoreBean gets null.
             */
            private List<GoodsCartMap.ProductSpecsVO> goodList;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<GoodsCartMap.ProductSpecsVO> getGoodList() {
                return goodList;
            }

            public void setGoodList(List<GoodsCartMap.ProductSpecsVO> goodList) {
                this.goodList = goodList;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * 购物车里的一个规格：数量和金额在这一层，规格信息在 productSpecsVO
         */
        public static class GoodsCartMap {

            private ProductSpecsVO productSpecsVO;
            /**
             * 数量的文本，如 "2" 或 "2.0"
             */
            private String number;
            /**
             * Kept as text like number; "2.0" would make Integer.parseInt throw
             * NumberFormatException, so such strings need Double.parseDouble or similar first.
             */
            private String money;

            public ProductSpecsVO getProductSpecsVO() {
                return productSpecsVO;
            }

            public String getNumber() {
                return number;
            }

            public String getMoney() {
                return money;
            }

            /**
             * 一个规格。购物车页把数量、金额、店铺名和店铺 id 抄到这里，勾选的规格整个列表交给确认订单页
             * (putExtra 时按 Serializable 写入，读取用 getParcelableArrayListExtra，两种都要实现；
             * 列表里的元素过 Parcel 时按 Parcelable 写)。确认订单页直接购买时也用 7 个参数的构造器拼一条展示数据。
             */
            public static class ProductSpecsVO implements Parcelable, Serializable {

                /**
                 * skuId and spuId are filled only from the response or a Parcel; no setter or
                 * constructor here assigns them.
                 */
                private int skuId;
                private int spuId;
                private String spuName;
                private String skuName;
                private String skuDefaultImg;
                /**
                 * 单价，分
                 */
                private int price;
                private int freight;
                private String number;
                private String money;
                private String storeName;
                /**
                 * 店铺 id 的文本，确认订单页会 parseInt
                 */
                private String storeId;
                /**
                 * 本地字段：购物车里的勾选状态
                 */
                private boolean selected;

                public ProductSpecsVO() {
                }

                /**
                 * Builds a display row: skuId and spuId stay 0, money and storeId stay null and
                 * selected stays false, so code that parses storeId or uses skuId must not rely on
                 * these rows.
                 */
                public ProductSpecsVO(String storeName, String skuDefaultImg, String spuName, String skuName, int price, String number, int freight) {
                    this.storeName = storeName;
                    this.skuDefaultImg = skuDefaultImg;
                    this.spuName = spuName;
                    this.skuName = skuName;
                    this.price = price;
                    this.number = number;
                    this.freight = freight;
                }

                /**
                 * Reads fields in exactly the order writeToParcel writes them; a Parcel holds no
                 * field names, so adding, removing or reordering a field means editing both
                 * methods together, or every later field is read from the wrong bytes.
                 */
                protected ProductSpecsVO(Parcel in) {
                    skuId = in.readInt();
                    spuId = in.readInt();
                    spuName = in.readString();
                    skuName = in.readString();
                    skuDefaultImg = in.readString();
                    price = in.readInt();
                    freight = in.readInt();
                    number = in.readString();
                    money = in.readString();
                    storeName = in.readString();
                    storeId = in.readString();
                    // selected travels as one byte: writeToParcel writes 1 or 0, and any nonzero
                    // byte reads back as true.
                    selected = in.readByte() != 0;
                }

                /**
                 * Write order must mirror the Parcel constructor; e.g. swapping price and freight
                 * here would swap their values on the receiving side.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(skuId);
                    dest.writeInt(spuId);
                    dest.writeString(spuName);
                    dest.writeString(skuName);
                    dest.writeString(skuDefaultImg);
                    dest.writeInt(price);
                    dest.writeInt(freight);
                    dest.writeString(number);
                    dest.writeString(money);
                    dest.writeString(storeName);
                    dest.writeString(storeId);
                    dest.writeByte((byte) (selected ? 1 : 0));
                }

                /**
                 * Returns 0 because no field is a file descriptor, the only content flag
                 * Parcelable defines.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The Parcelable contract requires this public static CREATOR; the framework looks
                 * it up to rebuild single objects and arrays when reading the list back.
                 */
                public static final Creator<ProductSpecsVO> CREATOR = new Creator<ProductSpecsVO>() {
                    @Override
                    public ProductSpecsVO createFromParcel(Parcel in) {
                        return new ProductSpecsVO(in);
                    }

                    @Override
                    public ProductSpecsVO[] newArray(int size) {
                        return new ProductSpecsVO[size];
                    }
                };

                public int getSkuId() {
                    return skuId;
                }

                public int getSpuId() {
                    return spuId;
                }

                public String getSpuName() {
                    return spuName;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getSkuDefaultImg() {
                    return skuDefaultImg;
                }

                public int getPrice() {
                    return price;
                }

                public int getFreight() {
                    return freight;
                }

                /**
                 * freight and number have setters though price does not, so a caller can adjust
                 * these per row while the unit price stays as loaded.
                 */
                public void setFreight(int freight) {
                    this.freight = freight;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
