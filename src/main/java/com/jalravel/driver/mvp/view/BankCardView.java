/*
 * Two callbacks for a bank-card screen: one takes the wallet response and one takes the card-list
 * response, each wrapped in BaseBean.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.BankCardListBean;
import com.jalravel.driver.common.bean.MyWalletBean;

public interface BankCardView extends BaseView {

    void showWallet(BaseBean<MyWalletBean> bean);

    void showBankCards(BaseBean<BankCardListBean> bean);

}
