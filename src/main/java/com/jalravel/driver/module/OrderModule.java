/*
 * Dagger module that holds the ImprestListView passed to its constructor and provides it
 * unchanged, without a null check, under ActivityScope.
 */
package com.jalravel.driver.module;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.mvp.view.ImprestListView;
import dagger.Module;
import dagger.Provides;

/**
 * MyImprestFragment
 */
@Module
public class OrderModule {

    private ImprestListView view;

    public OrderModule(ImprestListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ImprestListView provideImprestListView() {
        return view;
    }
}
