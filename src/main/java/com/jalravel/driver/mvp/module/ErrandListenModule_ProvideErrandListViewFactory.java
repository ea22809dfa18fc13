/*
 * Dagger factory for ErrandListenModule's list-view binding. Each get() calls
 * provideErrandListView on the stored module through the static proxy. A null result is rejected
 * with a NullPointerException carrying the quoted message, so the view must be non-null when the
 * module is built.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.ErrandListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandListenModule_ProvideErrandListViewFactory implements Factory<ErrandListView> {
  private final ErrandListenModule module;

  public ErrandListenModule_ProvideErrandListViewFactory(ErrandListenModule module) {
    this.module = module;
  }

  @Override
  public ErrandListView get() {
    return proxyProvideErrandListView(module);
  }

  public static ErrandListenModule_ProvideErrandListViewFactory create(ErrandListenModule module) {
    return new ErrandListenModule_ProvideErrandListViewFactory(module);
  }

  public static ErrandListView proxyProvideErrandListView(ErrandListenModule instance) {
    return Preconditions.checkNotNull(instance.provideErrandListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
