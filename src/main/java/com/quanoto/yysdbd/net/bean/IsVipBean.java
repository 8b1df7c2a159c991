package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * Membership reply. data carries the flag and the server time, plus a nested VipBean with the end
 * time.
 */
public class IsVipBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isvip : 是否会员
         * currenttime : 服务器当前时间，毫秒
         * vip : 会员信息
         */
        private boolean isvip;
        /**
         * Both times are in milliseconds, so endtime minus currenttime is the time left; for
         * example, 86,400,000 is one day.
         */
        private long currenttime;
        /**
         * Left null when the reply has no vip object, so callers must check it before reading
         * endtime.
         */
        private VipBean vip;

        public boolean isIsvip() {
            return isvip;
        }

        public long getCurrenttime() {
            return currenttime;
        }

        public VipBean getVip() {
            return vip;
        }
    }

    public static class VipBean {
        /**
         * endtime : 会员到期时间，毫秒
         */
        private long endtime;

        public long getEndtime() {
            return endtime;
        }
    }
}
