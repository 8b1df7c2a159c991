package com.quanoto.yysdbd.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * Reply of stsobject/getSts2; no field of it is read.
 */
public class GetStsBean extends BaseBean {
}
