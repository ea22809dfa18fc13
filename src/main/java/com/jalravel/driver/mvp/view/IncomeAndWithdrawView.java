/*
 * Two parallel list callbacks, one for income records and one for withdrawal records, each taking
 * a BaseBean response and an isMore flag.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.WithdrawListBean;

public interface IncomeAndWithdrawView extends BaseView {

    void showIncomeList(BaseBean<IncomeListBean> bean, boolean isMore);

    void showWithdrawList(BaseBean<WithdrawListBean> bean, boolean isMore);

}
