/*
 * Base for named items whose text form, via toString, is getName().
 */
package com.wx.wheelview.weelview;

public abstract class DataBean {

  @Override
  public String toString() {
    return getName();
  }

  protected String name;

  public abstract String getName();

}
