/*
 * Static helpers turn JSON text into objects with a new Gson for each call. They produce one
 * object of a class, a fixed-size list backed by a parsed array, or an ArrayList built by parsing
 * the outer array as JsonObjects and converting each one to the element class.
 */
package com.gy.mbaselibrary.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataFactory {
    //json 转 实体
    public static <T> T getInstanceByJson(Class<T> clazz, String jsonString) {
        return new Gson().fromJson(jsonString, clazz);
    }

    //json 转 List
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json, Class<T[]> clz) {
        Gson gson = new Gson();
        T[] lst = gson.fromJson(json, clz);
        // Arrays.asList returns a fixed-size view, so add or remove on the result throws.
        return Arrays.asList(lst);
    }

    public static <T> List<T> jsonToArrayList(String json, Class<T> clz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        // Each element must be a JSON object, and each one is converted with clz on its own, so
        // the list holds real instances of T.
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clz));
        }
        return arrayList;
    }
}
