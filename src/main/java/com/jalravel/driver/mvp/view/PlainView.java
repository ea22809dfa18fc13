/*
 * Empty BaseView extension that adds no callbacks of its own.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseView;

public interface PlainView extends BaseView {
}
