/*
 * Dagger Factory over a RechargeModule that produces its PrepayView. get() delegates to the static
 * proxy, which calls providePrepayView() and, through Preconditions.checkNotNull, throws a
 * NullPointerException when the result is null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.PrepayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeApiFactory implements Factory<PrepayView> {
  private final RechargeModule module;

  public RechargeApiFactory(RechargeModule module) {
    this.module = module;
  }

  @Override
  public PrepayView get() {
    return proxyProvidePrepayView(module);
  }

  public static RechargeApiFactory create(RechargeModule module) {
    return new RechargeApiFactory(module);
  }

  public static PrepayView proxyProvidePrepayView(RechargeModule instance) {
    return Preconditions.checkNotNull(instance.providePrepayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
