/*
 * Receives what ErrandNewsPresenter loads: a news page tagged with its refresh flag, and the
 * errand or driver wallet. Errors and offline state come through the BaseView methods it inherits.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ErrandWallet;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NewsListBean;

public interface ErrandNewsView extends BaseView {

    void showNewsList(BaseBean<NewsListBean> bean, boolean isRefresh);

    /**
     * The errand wallet, from ErrandNewsPresenter.loadWallet.
     */
    void showWallet(BaseBean<ErrandWallet> bean);

    /**
     * The driver wallet, from ErrandNewsPresenter.loadWalletInfo.
     */
    void showWalletInfo(BaseBean<MyWalletBean> bean);

}
