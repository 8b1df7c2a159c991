/*
 * Reads and writes small pieces of app state in one private SharedPreferences file named by
 * USERSP: booleans, ints, a long, strings and a user object stored as Gson JSON. Each setter opens
 * the file, edits one key and calls commit, and each getter returns a fixed default when its key
 * is absent. Two keys are derived rather than fixed: the FIRSTXIEYI flag is suffixed with
 * ProjectApp's version name and the DAYLIVE flag with the current date. Some methods return early
 * on a null Context, while others call it directly and so need a non-null one.
 */
package com.quanoto.yysdbd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.bean.UserBean;

import java.util.Calendar;

public class UserUtil {
    /**
     * Each constant below is a public key into the USERSP file, except USERSP itself, which is the
     * file name every accessor opens.
     */
    public static final String USERSP = "usersp";
    public static final String FIRSTLOAD = "firstload";
    public static final String USER = "user";
    public static final String PERERROR = "pererror";
    public static final String ZUOTIZIHAO = "zuotizihao";
    public static final String PERCODETIME = "percodetime";
    public static final String SFCHANGLIANG = "shifouchangliang";

    public static final String VIPSTATUE = "vipstatue";
    public static final String FIRSTXIEYI = "firstxieyi";

    public static final String DAYLIVE = "daylive";
    public static final String HASXIEYI = "hasxieyi";

    public static final String DEFAULTMAPINFO = "defaultmapinfo";

    public static final String DEFAULTFARM = "defaultfarm";

    public static final String DEFAULT_POSITION = "defaultposition";


    /**
     * Requires a non-null context; the stored int is read back by getVipStatue, which yields -1
     * when nothing was ever written.
     */
    public static void setVipStatue(int statue, Context context) {

        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);

        if (sp != null) {
            SharedPreferences.Editor Ed = sp.edit();

            if (Ed != null) {
                Ed.putInt(VIPSTATUE, statue);
                // commit blocks until the write finishes; its boolean result is not checked here,
                // and the same pattern repeats in every setter.
                Ed.commit();
            }
        }
    }

    public static int getVipStatue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);
        return sp.getInt(VIPSTATUE, -1);
    }

    public static void setFirstxieyi(boolean ischeck, Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                // The key includes ProjectApp's version name, so after the version name changes
                // the flag starts over at the getter's default of true.
                editor.putBoolean(FIRSTXIEYI + ProjectApp.getInstance().getVersionName(), ischeck);
                editor.commit();
            }
        }
    }

    public static boolean getFirstxieyi(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);
        return sp.getBoolean(FIRSTXIEYI + ProjectApp.getInstance().getVersionName(), true);
    }

    /**
     * 记录今日是否已经记录过
     */
    public static void setDayLive(boolean state, Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                Calendar calendar = Calendar.getInstance();
                // The key is built from the year, the zero-based Calendar month and the day of
                // month, joined with separators so that no two dates share a key. A new day reads a
                // fresh key, which defaults to false.
                editor.putBoolean(DAYLIVE + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE), state);
                editor.commit();
            }
        }
    }

    /**
     * 查看今日是否已经记录了
     */
    public static boolean getDayLive(Context context) {
        // Returns false without a context, the same answer as a day with no record.
        if (context == null) return false;
        Calendar calendar = Calendar.getInstance();
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // This key must match setDayLive's format exactly; Calendar reads the device's current
        // date and zone at each call, so a write just before midnight and a read just after use
        // different keys.
        return sp.getBoolean(DAYLIVE + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE), false);
    }


    public static void setHasXieyi(boolean state, Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putBoolean(HASXIEYI, state);
                editor.commit();
            }
        }
    }

    /**
     * Defaults to false both for a null context and for a key that was never written.
     */
    public static boolean getHasXieyi(Context context) {
        if (context == null) return false;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        return sp.getBoolean(HASXIEYI, false);
    }

    public static void setSfchangliang(boolean issf, Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                editor.putBoolean(SFCHANGLIANG, issf);
                editor.commit();
            }
        }

    }

    /**
     * The missing-key default is true, but a null context returns false, so those two cases give
     * different answers.
     */
    public static boolean getSfchangliang(Context context) {
        if (context == null) return false;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        return sp.getBoolean(SFCHANGLIANG, true);
    }

    /**
     * Stores the long as given; getPercodetime returns 0 both when it was never set and when the
     * context is null.
     */
    public static void setPercodetime(long applytime, Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                editor.putLong(PERCODETIME, applytime);
                editor.commit();
            }
        }
    }

    public static long getPercodetime(Context context) {
        if (context == null) return 0;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        return sp.getLong(PERCODETIME, 0);
    }

    public static void setFirstload(boolean firstload, Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                editor.putBoolean(FIRSTLOAD, firstload);
                editor.commit();
            }
        }
    }

    /**
     * Defaults to true, so an empty preferences file reads true until setFirstload(false) is
     * called; needs a non-null context.
     */
    public static boolean getFirstload(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP,Context.MODE_PRIVATE);
        return sp.getBoolean(FIRSTLOAD, true);
    }


    /**
     * A null bean is saved as an empty string rather than removed, and getUser maps that empty
     * string back to null, so passing null clears the stored user for every reader.
     */
    public static void setUser(UserBean userBean, Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                if (userBean == null) {
                    editor.putString(USER, "");
                    editor.commit();
                } else {
                    // Gson serialises the bean's fields to JSON; a new Gson instance is built on
                    // every call.
                    editor.putString(USER, new Gson().toJson(userBean));
                    editor.commit();
                }
            }
        }
    }

    public static UserBean getUser(Context context) {
        if (context == null) return null;
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        String json = sp.getString(USER, "");
        // Covers both a never-written key and the empty string that setUser writes for a null
        // bean.
        if (StringUtil.isEmpty(json)) return null;

        // Gson throws JsonSyntaxException if the stored text is not valid JSON for UserBean.
        return new Gson().fromJson(json, UserBean.class);
    }

    /**
     * Storing null through putString removes the key, after which getPererror returns null again.
     */
    public static void setPererror(String pererror, Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                editor.putString(PERERROR, pererror);
                editor.commit();
            }
        }
    }

    public static String getPererror(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        return sp.getString(PERERROR, null);
    }


    /**
     * Requires a non-null context; getZuotizihao returns 16 until a size has been stored.
     */
    public static void setZuotizihao(int size, Context context) {

        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();


            if (editor != null) {
                editor.putInt(ZUOTIZIHAO, size);
                editor.commit();
            }
        }
    }

    public static int getZuotizihao(Context context) {

        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);

        return sp.getInt(ZUOTIZIHAO, 16);
    }


}
