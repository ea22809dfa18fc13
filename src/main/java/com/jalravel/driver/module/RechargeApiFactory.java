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
    return proxyProvideRechargeApi(module);
  }

  public static RechargeApiFactory create(RechargeModule module) {
    return new RechargeApiFactory(module);
  }

  public static PrepayView proxyProvideRechargeApi(RechargeModule instance) {
    return Preconditions.checkNotNull(instance.provideRechargeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
