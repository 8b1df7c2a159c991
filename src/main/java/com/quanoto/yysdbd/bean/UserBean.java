/*
 * Maps one row of the TB_USER table through ORMLite annotations; the implicit no-argument
 * constructor and plain setters let the library build instances and fill each annotated field from
 * its column.
 */
package com.quanoto.yysdbd.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "TB_USER")
public class UserBean implements Serializable {

    private boolean isnew;
    @DatabaseField(columnName = "HEADIMAGE")
    private String headimage;
    @DatabaseField(columnName = "PRELOGINTIME")
    private long prelogintime;
    @DatabaseField(columnName = "MUSE")
    private String muse;
    @DatabaseField(columnName = "PRELOGINTIMESTRING")
    private String prelogintimestring;
    /**
     * generatedId makes the database assign this key on insert, and ORMLite writes the assigned
     * value back into the object after it is created.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private int id;

    public boolean isIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public String getMuse() {
        return muse;
    }

    public void setMuse(String muse) {
        this.muse = muse;
    }

    /**
     * Both token and userid must be non-null and unique in the table, so inserting a row that
     * repeats an existing value for either, or leaves one null, fails at the database.
     */
    @DatabaseField(canBeNull = false, columnName = "TOKEN", unique = true)
    private String token;
    @DatabaseField(canBeNull = false, columnName = "USERID", unique = true)
    private String userid;
    @DatabaseField(columnName = "NICKNAME")
    private String nickname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public long getPrelogintime() {
        return prelogintime;
    }

    public void setPrelogintime(long prelogintime) {
        this.prelogintime = prelogintime;
    }

    public String getPrelogintimestring() {
        return prelogintimestring;
    }

    public void setPrelogintimestring(String prelogintimestring) {
        this.prelogintimestring = prelogintimestring;
    }
}
