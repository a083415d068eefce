package com.tataera.base.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tataera.base.ETApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the outside library's data manager: preferences in the app's SharedPreferences,
 * and HTTP GET requests whose replies pass through a converter. The system property
 * quanben.server (for example http://127.0.0.1:8080/) sends every request to that server instead
 * of the URL's own host.
 */
public class SuperDataMan {
    public static final String SERVER_PROPERTY = "quanben.server";

    private static SharedPreferences prefs() {
        return ETApplication.getContext().getSharedPreferences("quanben", Context.MODE_PRIVATE);
    }

    public static void savePref(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static String getPref(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /**
     * The request and the converter run on a background thread; the listener hears on the main
     * thread, with onFail when the request fails or the converter gives null.
     */
    public void handle(final String url, final Object request, final HttpModuleHandleListener listener,
            final IHttpJsonConvert convert) {
        ThreadHelper.run(new ThreadHelper.ThreadListener() {
            private String error = "no result";

            public Object getInput() {
                try {
                    return convert.convert(get(url));
                } catch (Exception e) {
                    error = e.toString();
                    return null;
                }
            }

            public void onResult(Object result) {
                if (result == null) {
                    listener.onFail(request, error);
                } else {
                    listener.onComplete(request, result);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    private static String get(String url) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            url = server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
