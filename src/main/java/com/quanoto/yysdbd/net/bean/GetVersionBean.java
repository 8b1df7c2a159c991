/*
 * Reply shape for a version check. BaseBean supplies the status fields, and data holds the version
 * code, the download address and the forced-update flag.
 */
package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

public class GetVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * vcode : 最新版本号
         * downloadurl : apk下载地址
         * isfocuse : 是否强制升级
         */
        private int vcode;
        private String downloadurl;
        /**
         * Primitive fields default to 0 and false when the reply leaves them out, so a missing
         * flag reads as not forced.
         */
        private boolean isfocuse;

        public int getVcode() {
            return vcode;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public boolean isIsfocuse() {
            return isfocuse;
        }
    }
}
