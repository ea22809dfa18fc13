package com.jalravel.driver.core.constant;

/**
 * Which kind of order a screen serves: a ride (driving) or an errand.
 */
public enum OrderType {
    ORDER_DRIVING,
    ORDER_ERRAND
}
