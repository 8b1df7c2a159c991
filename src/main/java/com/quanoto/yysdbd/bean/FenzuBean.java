/*
 * Serializable holder for a fenzuid, a fenzumingcheng and a count. It is built through the
 * two-argument constructor, which takes the id first and the name second; count starts at 0 and is
 * set on its own.
 */
package com.quanoto.yysdbd.bean;

import java.io.Serializable;

public class FenzuBean implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Private, so code outside the class must supply both strings; Java deserialization of this
     * class does not call it.
     */
    private FenzuBean() {

    }

    public FenzuBean(String fenzuid, String fenzumingcheng) {
        this.fenzuid = fenzuid;
        this.fenzumingcheng = fenzumingcheng;
    }

    private String fenzuid;
    private String fenzumingcheng;

    public String getFenzuid() {
        return fenzuid;
    }

    public void setFenzuid(String fenzuid) {
        this.fenzuid = fenzuid;
    }

    public String getFenzumingcheng() {
        return fenzumingcheng;
    }

    public void setFenzumingcheng(String fenzumingcheng) {
        this.fenzumingcheng = fenzumingcheng;
    }
}
