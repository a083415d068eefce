/*
 * Parses an index JSON response the same way as the caching converter, through Gson into a HashMap
 * and then by reflection into QBIndexItem objects, but saves nothing.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.ETMan;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.util.ReflectionUtil;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.HashMap;
import java.util.List;

class IndexJsonConverter implements IHttpJsonConvert {
    IndexJsonConverter(DuShuBookDataMan manager) {
        this.owner = manager;
    }

    final DuShuBookDataMan owner;

    @Override
    public Object convert(String jsonString) {
        List<QBIndexItem> items = null;
        try {
            items = ReflectionUtil.fillMapByReflect(QBIndexItem.class, ETMan.getMananger().getGson()
                    .fromJson(jsonString, HashMap.class));
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so a failed parse returns null.
        return items;
    }
}
