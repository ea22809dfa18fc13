/*
 * One callback that passes the login response, wrapped in BaseBean, to the implementing screen.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.LoginBean;

public interface LoginView extends BaseView {

    void showLogin(BaseBean<LoginBean> bean);

}
