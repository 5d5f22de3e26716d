// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.utils;

/**
 * Clock access.
 */
public class TimeUtils {
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
