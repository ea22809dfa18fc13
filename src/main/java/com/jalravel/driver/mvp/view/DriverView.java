/*
 * Empty extension of BaseView that declares no callbacks of its own.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseView;

public interface DriverView extends BaseView {

}
