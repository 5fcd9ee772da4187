/*
 * All network calls go through get. The query is built on the caller's thread, a new thread
 * fetches and parses the envelope, and the outcome is posted to the main looper. There the data is
 * decoded into the requested type and exactly one callback runs.
 */
package com.lorromex.aijiyuan._api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.wrq.library.base.BaseApplication;
import com.xsrm.news.neihuang.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * GET requests to the API server at api_base, with the token; the answer reaches the main thread.
 */
public class Api {
    /**
     * A field the JSON lacks keeps its default here, and a request that throws posts these
     * defaults untouched, so such failures report code -1.
     */
    private static class Answer {
        int code = -1;
        String msg = "网络错误";
        JsonElement data;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** params holds names and values in turn; a null value is left out. */
    public static <T> void get(String path, Type type, Consumer<T> onSuccess, BiConsumer<Integer, String> onFailure,
                               Object... params) {
        Uri.Builder uri = Uri.parse(BaseApplication.getInstance().getString(R.string.api_base) + path).buildUpon();
        // Names and values must pair up, with the names as Strings; for example "id", "5",
        // "state", null gives ?id=5 only.
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                uri.appendQueryParameter((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        // The token is read once, when the call is made, so a request already started keeps the
        // token it had.
        String token = BaseApplication.getInstance().getToken();
        new Thread(() -> {
            Answer answer = new Answer();
            try {
                URLConnection connection = new URL(uri.toString()).openConnection();
                connection.setRequestProperty("token", token);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = new Gson().fromJson(reader, Answer.class);
                }
            } catch (Exception e) {
                // a network error
            }
            Answer result = answer;
            MAIN.post(() -> {
                // Only code 0 counts as success, and data is decoded only then, with the given
                // Type, which may be a TypeToken's type for a typed List. On failure with a null
                // onFailure the answer is dropped.
                if (result.code == 0) {
                    onSuccess.accept(new Gson().fromJson(result.data, type));
                } else if (onFailure != null) {
                    onFailure.accept(result.code, result.msg);
                }
            });
        }).start();
    }
}
