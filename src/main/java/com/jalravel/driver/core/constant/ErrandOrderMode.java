package com.jalravel.driver.core.constant;

/**
 * The errand tabs: waiting orders, orders to pick up, orders under delivery, cancelled orders.
 */
public enum ErrandOrderMode {
    ORDER_LISTEN,
    ORDER_PICKUP,
    ORDER_DISTRIBUTION,
    ORDER_CANCEL
}
