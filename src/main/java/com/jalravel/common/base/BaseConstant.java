package com.jalravel.common.base;

/** Reply codes of the backend that the screens branch on. */
public class BaseConstant {
    public static final Integer SUCCESS = 200;
    public static final Integer NOT_LOGIN = 401;
}
