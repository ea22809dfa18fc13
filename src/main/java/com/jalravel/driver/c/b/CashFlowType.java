package com.jalravel.driver.c.b;

/**
 * Which bill list the income screen shows. IncomePresenter maps each to the bill type code the
 * server takes.
 */
public enum CashFlowType {
    INCOME,
    WITHDRAW
}
