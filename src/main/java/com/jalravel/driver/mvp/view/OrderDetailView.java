package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;

/**
 * The errand order detail screen: it loads one order through ErrandOrderPresenter and shows no
 * list, so the list callback does nothing here.
 */
public interface OrderDetailView extends ErrandOrderView {

    @Override
    default void onOrderListLoaded(BaseBean<ErrandOrderListBean> bean, boolean isRefresh) {
    }

}
