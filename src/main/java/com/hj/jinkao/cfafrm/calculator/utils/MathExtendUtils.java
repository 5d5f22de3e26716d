package com.hj.jinkao.cfafrm.calculator.utils;

import java.math.BigDecimal;

/**
 * 描    述：精确的四舍五入与除法
 */
public class MathExtendUtils {

    /**
     * Rounds half-up to scale decimals on the value's decimal text, so 1.005 gives 1.01.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * v1 / v2, e.g. divide(1000, 2000) = 0.5.
     */
    public static double divide(double v1, double v2) {
        return v1 / v2;
    }
}
