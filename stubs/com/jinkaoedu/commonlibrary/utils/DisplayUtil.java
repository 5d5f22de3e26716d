// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.utils;

import android.content.Context;

/**
 * dp to px conversion.
 */
public class DisplayUtil {
    /**
     * Rounds to the nearest pixel: 40dp at density 3 gives 120px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
