// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen and status bar sizes.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Width in dp of one cell of a grid that fills the screen: the screen width less the outer
     * margin and the gaps between the columns, shared by the columns.
     *
     * @param spaceDp  gap between two columns, dp
     * @param marginDp outer margin of the grid, both sides together, dp
     * @param columns  number of columns
     */
    public static int getGridImgWidht(Context context, int spaceDp, int marginDp, int columns) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenDp = (int) (dm.widthPixels / dm.density);
        return (screenDp - marginDp - spaceDp * (columns - 1)) / columns;
    }
}
