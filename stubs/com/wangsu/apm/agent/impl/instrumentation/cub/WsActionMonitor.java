// Plain stand-in for the APM monitoring service's click monitor: it records nothing.
package com.wangsu.apm.agent.impl.instrumentation.cub;

import android.view.View;

public class WsActionMonitor {
    public static void onClickEventEnter(Object target, String className, View view) {
    }

    public static void onClickEventExit(Object target) {
    }
}
