/*
 * Pairs the shared wallet callback with one that receives a WeiChatPrepayBean response, both
 * wrapped in BaseBean.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.WeiChatPrepayBean;

public interface PrepayView extends BaseView {

    void showWallet(BaseBean<MyWalletBean> bean);

    void showWeiChatPrepay(BaseBean<WeiChatPrepayBean> bean);

}
