package com.jalravel.driver.c.b;

/**
 * Which bill list the imprest screen shows. ImprestPresenter maps each to the bill type code the
 * server takes.
 */
public enum ExpenseType {
    IMPREST,
    SUBSIDIES,
    FINE,
    REWARD
}
