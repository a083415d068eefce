package com.tataera.appupdate;

import com.fennovan.quanben.tools.ServerUrls;
import com.tataera.base.ETMan;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the update service's client: asks the book server for the update record, and
 * keeps in preferences the day the update dialog was last shown.
 */
public class AppUpdateDataMan extends SuperDataMan {
    private static final AppUpdateDataMan dataMan = new AppUpdateDataMan();

    public static AppUpdateDataMan getAppUpdateDataMan() {
        return dataMan;
    }

    /**
     * The listener's result is the AppUpdate.
     */
    public void listAppUpdate(HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=AppUpdateHandler", new Object(), listener, new IHttpJsonConvert() {
            public Object convert(String body) {
                List updates = ReflectionUtil.fillMapByReflect(AppUpdate.class,
                        ETMan.getMananger().getGson().fromJson(body, HashMap.class));
                return updates == null || updates.isEmpty() ? null : updates.get(0);
            }
        });
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public boolean isShowUpdateToday() {
        return today().equals(getPref("app_update_shown_day", ""));
    }

    public void setShowUpdateToday() {
        savePref("app_update_shown_day", today());
    }
}
