package com.tataera.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tataera.base.ETMan;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside library's reply filler: fills objects of a class from the "datas" list
 * of a reply.
 */
public class ReflectionUtil {
    /**
     * The list under "datas" as objects of the class, or null when there is none.
     */
    public static List fillMapByReflect(Class type, Map reply) {
        if (reply == null || reply.get("datas") == null) {
            return null;
        }
        Gson gson = ETMan.getMananger().getGson();
        return gson.fromJson(gson.toJsonTree(reply.get("datas")), TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * A map whose "datas" holds the filled list.
     */
    public static Map fillMapByReflect(Class type, JSONObject reply) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("datas", fillMapByReflect(type, ETMan.getMananger().getGson().fromJson(reply.toString(), HashMap.class)));
        return result;
    }
}
