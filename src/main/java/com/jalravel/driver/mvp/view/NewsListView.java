/*
 * One callback that delivers a NewsListBean response to the implementer, along with an isMore
 * flag.
 */
package com.jalravel.driver.mvp.view;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseView;
import com.jalravel.driver.common.bean.NewsListBean;

public interface NewsListView extends BaseView {

    void showNewsList(BaseBean<NewsListBean> bean, boolean isMore);

}
