/*
 * Combines the wallet callback, also declared by other views here, with an order-count callback;
 * each takes a BaseBean response.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.OrderCountBean;

public interface WalletOrderView extends BaseView {

    void showWallet(BaseBean<MyWalletBean> bean);

    void showOrderCount(BaseBean<OrderCountBean> bean);

}
