/*
 * Adds no callbacks to BaseView; AboutActivity implements it to meet that contract.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseView;

public interface AboutView extends BaseView {

}
