/*
 * Turns an index JSON response into QBIndexItem objects: it parses the text with the Gson from
 * ETMan into a HashMap, fills the items by reflection, then hands the raw string to an
 * IndexCacheSaver.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.ETMan;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.http.ThreadHelper;
import com.tataera.base.util.ReflectionUtil;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.HashMap;
import java.util.List;

class IndexJsonCacheConverter implements IHttpJsonConvert {
    IndexJsonCacheConverter(DuShuBookDataMan manager) {
        this.owner = manager;
    }

    final DuShuBookDataMan owner;

    @Override
    public Object convert(String jsonString) {
        List<QBIndexItem> items = null;
        try {
            items = ReflectionUtil.fillMapByReflect(QBIndexItem.class, ETMan.getMananger().getGson()
                    .fromJson(jsonString, HashMap.class));
            // 缓存起来
            ThreadHelper.run(new IndexCacheSaver(IndexJsonCacheConverter.this, jsonString));
        } catch (Exception e) {
            // Any parse or fill failure yields null. Scheduling comes after the fill, so text that
            // fails to parse never reaches the cache.
            items = null;
        }
        return items;
    }
}
