/*
 * Two result callbacks for the password screen: one for a send-code response, and one for a
 * change-password response whose BaseBean carries no data (Void).
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.SendCodeBean;

public interface ChangePasswordView extends BaseView {

    void showSendCode(BaseBean<SendCodeBean> bean);

    void showChangePasswordResult(BaseBean<Void> bean);

}
