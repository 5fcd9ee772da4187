// Stand-in for com.wrq.library, which no registry serves: the Application, with the login token.
package com.wrq.library.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private String token = "";

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
