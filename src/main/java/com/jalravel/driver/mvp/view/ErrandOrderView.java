/*
 * Receives one page of errand order history from ErrandOrderPresenter.getOrderList, tagged with
 * its refresh flag.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ErrandOrderListBean;

public interface ErrandOrderView extends BaseView {

    void onOrderListLoaded(BaseBean<ErrandOrderListBean> bean, boolean isRefresh);

}
