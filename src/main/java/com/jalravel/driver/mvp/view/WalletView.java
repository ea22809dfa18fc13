/*
 * Only the wallet callback, with the same showWallet signature that BankCardView, PrepayView and
 * WalletOrderView declare.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.MyWalletBean;

public interface WalletView extends BaseView {

    void showWallet(BaseBean<MyWalletBean> bean);

}
