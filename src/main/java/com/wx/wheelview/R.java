package com.wx.wheelview;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int top_white_wheel = 2131165399;

    private drawable() {}
  }

  public static final class id {
    public static final int ll_title = 2131230999;

    public static final int ll_title_background = 2131231000;

    public static final int rl_title = 2131231110;

    public static final int tv_cancel = 2131231242;

    public static final int tv_confirm = 2131231248;

    public static final int tv_title = 2131231313;

    public static final int wv_wheel1 = 2131231374;

    public static final int wv_wheel2 = 2131231375;

    public static final int wv_wheel3 = 2131231376;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_one_picker_base = 2131427410;

    public static final int dialog_three_picker_base = 2131427417;

    public static final int dialog_two_picker_base = 2131427419;

    private layout() {}
  }
}
