package com.jalravel.driver.c.b;

/**
 * Which point SelectLocationActivity picks: the start or end of a new order, or a changed
 * destination of the order being carried.
 */
public enum OrderChangeType {
    START,
    END,
    CHANGE
}
