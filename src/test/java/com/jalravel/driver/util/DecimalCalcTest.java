package com.jalravel.driver.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The fare and distance arithmetic the order screens rest on. */
public class DecimalCalcTest {

    @Test
    public void addsAndSubtractsWithoutBinaryFractionErrors() {
        assertEquals(0.3, DecimalCalc.add2(0.1, 0.2), 0.0);
        assertEquals(0.7, DecimalCalc.subtract2(1.0, 0.3), 0.0);
        assertEquals(3.3, DecimalCalc.multiply2(1.1, 3), 0.0);
    }

    @Test
    public void dividesRoundingHalfUpToTheScale() {
        assertEquals(3.33, DecimalCalc.divide2(10, 3, 2), 0.0);
        assertEquals(0.67, DecimalCalc.divide2(2, 3, 2), 0.0);
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        DecimalCalc.divide2(1, 0, 2);
    }
}
