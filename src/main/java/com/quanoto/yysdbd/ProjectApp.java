/*
 * Application object that, on start, registers the CihuiBean table with DatabaseHelper, records
 * the device model, brand and system version, sets the app id and channel, and loads the saved
 * user. The current user is kept in memory and mirrored through UserUtil, so setUser and loginOut
 * write both copies while isLogin reads only the memory copy. Other code reaches it through the
 * static getInstance.
 */
package com.quanoto.yysdbd;

import android.content.Context;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.db.DatabaseHelper;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.SystemUtil;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectApp extends App {

    private UserBean user;
    private String model;//手机型号
    private String brand;//品牌
    private String systemv;//系统版本号
    public static final String CHANNEL = "YYSDBD_ANDROID";
    public static final String APPID = "YOUR_APP_ID";
    public static final String WXAPPID="YOUR_WX_APP_ID";
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSystemv() {
        return systemv;
    }

    public void setSystemv(String systemv) {
        this.systemv = systemv;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setDebug(true);

        // CihuiBean goes into both lists handed to DatabaseHelper.init, together with the name
        // "yysubd" and the number 8.
        List<Class> tableList = new ArrayList<>();
        tableList.add(CihuiBean.class);
        List<Class> deleteTableList = new ArrayList<>();
        deleteTableList.add(CihuiBean.class);
        DatabaseHelper.init("yysubd",8, tableList, deleteTableList);
        model = SystemUtil.getSystemModel();
        brand = SystemUtil.getDeviceBrand();
        systemv = SystemUtil.getSystemVersion();
        setAppid(APPID);
        setChannel(CHANNEL);
        initUser();

    }

    /**
     * Casts the base App singleton, so it throws ClassCastException unless App.getInstance()
     * returns this class.
     */
    public static synchronized ProjectApp getInstance() {
        return (ProjectApp) App.getInstance();
    }


    private void initUser() {
        user= UserUtil.getUser(this);
    }

    public void setUser(UserBean user) {
        this.user = user;
        UserUtil.setUser(user,this);
    }

    public UserBean getUserBean() {
        return user;
    }
    public boolean isLogin(){
        // Counts as logged in only with a user whose userid and token are both non-empty; a saved
        // user with a blank token counts as logged out.
        if(user==null||StringUtil.isEmpty(user.getUserid())||StringUtil.isEmpty(user.getToken()))return false;
        return true;
    }

    public void loginOut(){
        UserUtil.setUser(null,this);
        user=null;
    }

    @Override
    public void exit()
    {
        super.exit();

    }
    /**
     * The cast truncates toward zero: with getsHeight() at 1920 and percent 33.3, the product
     * 63936 divided by 100 gives 639.36, which becomes 639.
     */
    public int getPercentHeight(float percent) {
        return (int) (getsHeight() * percent / 100);
    }

    public int getPercentWidth(float percent) {
        return (int) (getsWidth() * percent / 100);
    }


}
