/*
 * Reply holding a list of price options, each with an id, a price, a remark and a validity text;
 * data is null if the reply has no list.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class GetpricelistBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * priceid :
         * price : 价格，单位分
         * remark :
         * viptimestr : 有效期
         */
        private String priceid;
        /**
         * Whole units of the smallest currency, so 1990 stands for 19.90; an absent price reads as
         * 0.
         */
        private int price;
        private String remark;
        private String viptimestr;

        public String getPriceid() {
            return priceid;
        }

        public int getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getViptimestr() {
            return viptimestr;
        }
    }
}
