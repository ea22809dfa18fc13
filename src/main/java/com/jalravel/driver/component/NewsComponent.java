/*
 * Dagger component under ActivityScope that injects NewsFragment and NewsDetailActivity. Both are
 * fed by the NewsListView that OrderListModule holds, shared within one component instance.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.OrderListModule;
import com.jalravel.driver.ui.activity.NewsDetailActivity;
import com.jalravel.driver.ui.fragment.NewsFragment;
import dagger.Component;

@ActivityScope
@Component(modules = OrderListModule.class)
public interface NewsComponent {
    void injectNewsFragment(NewsFragment newsFragment);

    void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity);
}
