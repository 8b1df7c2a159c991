/*
 * Caches fragment instances in a static map, keyed by a string that defaults to the class name.
 * createFragment returns the cached instance for a key, or builds one through the class's
 * no-argument constructor and caches it if that works. Any non-null bundle is set as arguments on
 * every call, including on a cached instance. getFragment only looks up a key, and the
 * cleanFragment variants drop keys so the next create builds a new instance.
 */
package com.gy.mbaselibrary.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
    private static Map<String, Fragment> mFragments = new HashMap<>();

    /**
     * Returns null if clazz has no no-argument constructor or it throws; nothing is cached then,
     * so the next call tries again. setArguments on a fragment whose state is already saved throws
     * IllegalStateException in androidx.
     */
    public static Fragment createFragment(String key, Class clazz, Bundle bundle) {
        Fragment fragment = mFragments.get(key);
        if (fragment == null) {
            try {
                // getDeclaredConstructor also finds private constructors, and setAccessible lets
                // them be called.
                Constructor constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                fragment = (Fragment) constructor.newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Failed construction is only logged and leaves fragment null.
            if (fragment != null) {
                mFragments.put(key, fragment);
            }
        }


        if (bundle != null && fragment != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment createFragment(String key, Class clazz) {
        return createFragment(key, clazz, null);
    }

    public static Fragment createFragment(Class clazz, Bundle bundle) {
        // Keys by class name, so every call with the same class shares one instance.
        return createFragment(clazz.getName(), clazz, bundle);
    }

    public static Fragment createFragment(Class clazz) {
        return createFragment(clazz, null);
    }

    /**
     * Only forgets the instance; a fragment already added to a FragmentManager stays there.
     */
    public static void cleanFragment(String key) {
        if (mFragments != null && mFragments.containsKey(key))
            mFragments.remove(key);
    }

    public static Fragment getFragment(String key) {
        if (mFragments != null && mFragments.containsKey(key))
            return mFragments.get(key);
        return null;
    }

    public static void cleanFragment(String... keys) {
        for (String key:keys){
            cleanFragment(key);
        }
    }

    public static void cleanFragment() {
        mFragments.clear();
    }

}
