/*
 * Serializable note record with only getters, so its values are set when it is deserialized.
 */
package com.quanoto.yysdbd.bean;

import java.io.Serializable;

/**
 * 笔记
 */
public class BijiBean implements Serializable {
    /**
     * An explicit value keeps the stream identifier from being derived from the class shape, so
     * compatible changes to the class can still read stored copies.
     */
    private static final long serialVersionUID = 1L;
    /**
     * bijiid :
     * content :
     * createtime : 毫秒
     * targetid : 关联的题目或词汇id，可为空
     * leixing : 2~题目，3~词汇
     */
    private String bijiid;
    private String content;
    /**
     * Boxed types, so an absent value reads as null, not 0; unboxing a null createtime or leixing
     * throws NullPointerException.
     */
    private Long createtime;
    private String targetid;
    private Integer leixing;

    public String getBijiid() {
        return bijiid;
    }

    public String getContent() {
        return content;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getTargetid() {
        return targetid;
    }

    public Integer getLeixing() {
        return leixing;
    }
}
