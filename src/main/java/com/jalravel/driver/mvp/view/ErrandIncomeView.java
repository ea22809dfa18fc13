/*
 * Receives paged bill results for the income screens. Errand income and withdrawal pages come from
 * ErrandIncomePresenter, alongside driver income and withdrawal pages. Each result is tagged with
 * whether it answers a refresh or a load-more.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;
import com.jalravel.driver.common.bean.ErrandWithdrawListBean;
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.WithdrawListBean;

public interface ErrandIncomeView extends BaseView {

    void onErrandIncomeList(BaseBean<ErrandIncomeListBean> bean, boolean isRefresh);

    void onErrandWithdrawList(BaseBean<ErrandWithdrawListBean> bean, boolean isRefresh);

    void onIncomeList(BaseBean<IncomeListBean> bean, boolean isRefresh);

    void onWithdrawList(BaseBean<WithdrawListBean> bean, boolean isRefresh);

}
