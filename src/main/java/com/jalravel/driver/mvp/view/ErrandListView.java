/*
 * Receives one page of an errand order tab from ErrandListenPresenter.loadOrders, together with
 * its refresh flag.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ErrandOrderListBean;

public interface ErrandListView extends BaseView {

    void onOrderListResult(BaseBean<ErrandOrderListBean> bean, boolean isRefresh);

}
