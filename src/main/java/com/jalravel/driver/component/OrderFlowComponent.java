/*
 * Dagger component under ActivityScope with one injection method for each activity it serves,
 * seven in all. NewsModule is its only module, so the DriverView that module was built with is the
 * only module-provided binding these activities can get from it. One component instance hands that
 * same view to every activity it injects, whichever screen created the module.
 */
package com.jalravel.driver.component;

import com.jalravel.common.app.ActivityScope;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.ui.activity.CarryPassengerActivity;
import com.jalravel.driver.ui.activity.CreateOrderActivity;
import com.jalravel.driver.ui.activity.FinishOrderActivity;
import com.jalravel.driver.ui.activity.PayActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.activity.SelectLocationActivity;
import com.jalravel.driver.ui.activity.WaitingPassengerActivity;
import dagger.Component;

@ActivityScope
@Component(modules = NewsModule.class)
public interface OrderFlowComponent {
    void injectPickPassengerActivity(PickPassengerActivity pickPassengerActivity);

    void injectWaitingPassengerActivity(WaitingPassengerActivity waitingPassengerActivity);

    void injectCreateOrderActivity(CreateOrderActivity createOrderActivity);

    void injectCarryPassengerActivity(CarryPassengerActivity carryPassengerActivity);

    void injectFinishOrderActivity(FinishOrderActivity finishOrderActivity);

    void injectPayActivity(PayActivity payActivity);

    void injectSelectLocationActivity(SelectLocationActivity selectLocationActivity);
}
