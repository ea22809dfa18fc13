/*
 * Callbacks for the imprest bill screens, receiving one page of errand or driver imprest bills
 * together with the refresh flag that asked for it.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ErrandImprestListBean;
import com.jalravel.driver.common.bean.ImprestListBean;

public interface ErrandImprestView extends BaseView {

    void onErrandImprestList(BaseBean<ErrandImprestListBean> bean, boolean isRefresh);

    void onImprestList(BaseBean<ImprestListBean> bean, boolean isRefresh);

}
