/*
 * Order reply whose data carries six payment parameters, including their sign, all kept as strings
 * exactly as received.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

public class OrderCreateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 微信支付参数
     */
    public static class DataBean {
        /**
         * The camelCase field names must match the reply's keys exactly; otherwise the fields stay
         * null.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * timeStamp is kept as text, so no numeric conversion happens here.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
