// Stand-in for com.wrq.library, which no registry serves.
package com.wrq.library.helper;

import android.content.res.Resources;

public class ScreenHelper {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
