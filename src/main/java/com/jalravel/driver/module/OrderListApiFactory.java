/*
 * Dagger Factory for the NewsListView of an OrderListModule. create() and the constructor both
 * bind one module. get() delegates to the static proxy, whose checkNotNull throws a
 * NullPointerException if provideNewsListView() returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.NewsListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListApiFactory implements Factory<NewsListView> {
  private final OrderListModule module;

  public OrderListApiFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public NewsListView get() {
    return proxyProvideNewsListView(module);
  }

  public static OrderListApiFactory create(OrderListModule module) {
    return new OrderListApiFactory(module);
  }

  public static NewsListView proxyProvideNewsListView(OrderListModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
