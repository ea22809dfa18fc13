/*
 * Receives an OrderListBean response and a caller-supplied isMore flag through its only callback.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.OrderListBean;

public interface OrderListView extends BaseView {
    void showOrderList(BaseBean<OrderListBean> bean, boolean isMore);
}
