/*
 * Covers exact halves and zero padding: 1.005 is held as a double just below 1.005 yet is expected
 * to round to 1.01, and scale 0 drops the decimal point.
 */
package com.hj.jinkao.cfafrm.calculator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** DoubleFormat gives exactly scale decimals, rounding half-up. */
public class DecimalFormatUtilsTest {

    @Test
    public void roundsHalfUpToExactlyScaleDecimals() {
        assertEquals("0.13", DecimalFormatUtils.DoubleFormat(0.125, 2));
        assertEquals("1.01", DecimalFormatUtils.DoubleFormat(1.005, 2));
        assertEquals("2.500", DecimalFormatUtils.DoubleFormat(2.5, 3));
        assertEquals("3", DecimalFormatUtils.DoubleFormat(2.5, 0));
    }
}
