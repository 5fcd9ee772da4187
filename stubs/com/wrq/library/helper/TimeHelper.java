// Stand-in for com.wrq.library, which no registry serves.
package com.wrq.library.helper;

import java.text.SimpleDateFormat;

public class TimeHelper {
    /** The server's "yyyy-MM-dd HH:mm:ss" as "MM-dd HH:mm"; what can't be parsed comes back unchanged. */
    public static String formatTime(String time) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm")
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (Exception e) {
            return time;
        }
    }
}
