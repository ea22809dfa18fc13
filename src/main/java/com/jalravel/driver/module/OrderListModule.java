/*
 * Dagger module that holds the NewsListView given at construction and provides that same reference
 * under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.NewsListView;
import dagger.Module;
import dagger.Provides;

/**
 * NewsFragment
 *
 */
@Module
public class OrderListModule {

    private NewsListView view;

    public OrderListModule(NewsListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public NewsListView provideNewsListView() {
        return view;
    }
}
