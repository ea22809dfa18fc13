/*
 * Checks that half-up rounding of 2.675 to two places gives 2.68, even though the double 2.675
 * lies just below 2.675.
 */
package com.jalravel.driver.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class DecimalCalcTest {

    @Test
    public void roundGoesHalfUpOnTheDecimalValue() {
        assertEquals(2.68, DecimalCalc.round(2.675, 2, BigDecimal.ROUND_HALF_UP), 0);
    }
}
