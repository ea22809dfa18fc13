/*
 * One callback that delivers an ImprestListBean response together with a caller-supplied isMore
 * flag.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.ImprestListBean;

public interface ImprestListView extends BaseView {

    void showImprestList(BaseBean<ImprestListBean> bean, boolean isMore);

}
