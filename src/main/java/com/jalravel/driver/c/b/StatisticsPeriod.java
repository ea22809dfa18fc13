package com.jalravel.driver.c.b;

/**
 * The period an order list or order count covers. OrderListPresenter maps each to the code the
 * server takes.
 */
public enum StatisticsPeriod {
    TODAY,
    YESTERDAY,
    CUR_MONTH,
    UP_MONTH,
    ALL_ORDER
}
