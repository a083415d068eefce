/*
 * Turns a top-list JSON response into QBIndexItem objects through Gson and reflection, then hands
 * the raw string to a TopCacheSaver through ThreadHelper.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.ETMan;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.http.ThreadHelper;
import com.tataera.base.util.ReflectionUtil;
import com.fennovan.quanben.tools.data.QBIndexItem;

import java.util.HashMap;
import java.util.List;

class TopJsonConverter implements IHttpJsonConvert {
    TopJsonConverter(DuShuBookDataMan dushuBookDataMan) {
        this.owner = dushuBookDataMan;
    }

    final DuShuBookDataMan owner;

    @Override
    public Object convert(String jsonString) {
        List<QBIndexItem> items = null;
        try {
            items = ReflectionUtil.fillMapByReflect(QBIndexItem.class, ETMan.getMananger().getGson()
                    .fromJson(jsonString, HashMap.class));
            // 缓存起来
            ThreadHelper.run(new TopCacheSaver(this, jsonString));
        } catch (Exception e) {
            // A failed parse or fill returns null. The save is scheduled only after a successful
            // fill, so a response that fails to parse never overwrites the top cache.
            items = null;
        }
        return items;
    }
}
