/*
 * Formats a double as a string with a fixed number of decimal places. It picks a DecimalFormat
 * pattern by scale and formats the value after passing it through MathExtendUtils.round.
 */
package com.hj.jinkao.cfafrm.calculator.utils;

import java.text.DecimalFormat;

/**
 * 描    述：保留小数
 */
public class DecimalFormatUtils {
    /**
     * Patterns for 0 to 10 places. '#0' keeps at least one integer digit and each trailing 0
     * forces a decimal digit, so 0.5 with formatStr2 prints as 0.50.
     */
    private static String formatStr0 = "#0";
    private static String formatStr1 = "#0.0";
    private static String formatStr2 = "#0.00";
    private static String formatStr3 = "#0.000";
    private static String formatStr4 = "#0.0000";
    private static String formatStr5 = "#0.00000";
    private static String formatStr6 = "#0.000000";
    private static String formatStr7 = "#0.0000000";
    private static String formatStr8 = "#0.00000000";
    private static String formatStr9 = "#0.000000000";
    private static String formatStr10 = "#0.0000000000";

    /**
     * 将数值四舍五入到指定小数位数并格式化为字符串（0~10位使用固定小数位格式）
     *
     * @param value 数值
     * @param scale 小数位数
     * @return 格式化后的字符串
     */
    public static String DoubleFormat(double value, int scale) {
        // Built with the default locale, so the decimal separator follows that locale. A scale
        // outside 0..10 applies no pattern, and the default locale pattern stays in effect.
        DecimalFormat dFormat = new DecimalFormat();
        if (scale == 0) {
            dFormat.applyPattern(formatStr0);
        }
        // This chain is separate from the scale 0 check. For scale 0 none of its branches match,
        // so formatStr0 stays applied.
        if (scale == 1) {
            dFormat.applyPattern(formatStr1);
        } else if (scale == 2) {
            dFormat.applyPattern(formatStr2);
        } else if (scale == 3) {
            dFormat.applyPattern(formatStr3);
        } else if (scale == 4) {
            dFormat.applyPattern(formatStr4);
        } else if (scale == 5) {
            dFormat.applyPattern(formatStr5);
        } else if (scale == 6) {
            dFormat.applyPattern(formatStr6);
        } else if (scale == 7) {
            dFormat.applyPattern(formatStr7);
        } else if (scale == 8) {
            dFormat.applyPattern(formatStr8);
        } else if (scale == 9) {
            dFormat.applyPattern(formatStr9);
        } else if (scale == 10) {
            dFormat.applyPattern(formatStr10);
        }
        // The value is first rounded by MathExtendUtils.round with the same scale, then the
        // pattern pads it. For example, a rounded value of 2.5 at scale 3 yields 2.500.
        return dFormat.format(MathExtendUtils.round(value, scale));
    }
}
