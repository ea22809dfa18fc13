/*
 * The root injector that DriverApp builds once in onCreate and returns from getAppComponent. Each
 * method takes exactly one module instance, passed in by the caller, and returns the component for
 * one screen group. AppComponentImpl's builder produces the object that serves these methods, so a
 * method added here must be served there as well. Method names and returned types do not always
 * match word for word. For example, myIncomeSubcomponent returns IncomeComponent, so callers must
 * use the method name as declared.
 */
package com.jalravel.driver.app;

import com.jalravel.driver.component.DrivingComponent;
import com.jalravel.driver.component.ErrandImprestComponent;
import com.jalravel.driver.component.ErrandIncomeComponent;
import com.jalravel.driver.component.ErrandListenComponent;
import com.jalravel.driver.component.ErrandNewsComponent;
import com.jalravel.driver.component.ErrandOrderComponent;
import com.jalravel.driver.component.ErrandOrderDetailComponent;
import com.jalravel.driver.component.ImprestComponent;
import com.jalravel.driver.component.IncomeComponent;
import com.jalravel.driver.component.LocationServiceComponent;
import com.jalravel.driver.component.LoginComponent;
import com.jalravel.driver.component.MainComponent;
import com.jalravel.driver.component.NewsComponent;
import com.jalravel.driver.component.OrderFlowComponent;
import com.jalravel.driver.component.OrderListComponent;
import com.jalravel.driver.component.PasswordComponent;
import com.jalravel.driver.component.RechargeComponent;
import com.jalravel.driver.component.SettingsComponent;
import com.jalravel.driver.component.SplashComponent;
import com.jalravel.driver.component.UserCenterComponent;
import com.jalravel.driver.component.WithdrawComponent;
import com.jalravel.driver.module.AccountModule;
import com.jalravel.driver.module.ImprestModule;
import com.jalravel.driver.module.IncomeModule;
import com.jalravel.driver.module.LocationServiceModule;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.module.OrderListModule;
import com.jalravel.driver.module.OrderModule;
import com.jalravel.driver.module.PasswordModule;
import com.jalravel.driver.module.RechargeModule;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.module.SplashModule;
import com.jalravel.driver.module.UserModule;
import com.jalravel.driver.module.WithdrawModule;
import com.jalravel.driver.mvp.module.DrivingModule;
import com.jalravel.driver.mvp.module.ErrandImprestModule;
import com.jalravel.driver.mvp.module.ErrandIncomeModule;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.mvp.module.ErrandNewsModule;
import com.jalravel.driver.mvp.module.ErrandOrderDetailModule;
import com.jalravel.driver.mvp.module.ErrandOrderModule;

/**
 * The root component: one injector per screen group, built from that group's module.
 */
public interface DriverAppComponent {
    /**
     * The first fourteen methods, up to myOrderSubcomponent, take modules from the driver.module
     * package.
     */
    OrderFlowComponent orderSubcomponent(NewsModule newsModule);

    NewsComponent newsSubcomponent(OrderListModule orderListModule);

    WithdrawComponent withdrawSubcomponent(WithdrawModule withdrawModule);

    IncomeComponent myIncomeSubcomponent(ImprestModule imprestModule);

    PasswordComponent passwordSubcomponent(PasswordModule passwordModule);

    SettingsComponent settingsSubcomponent(SettingsModule settingsModule);

    LoginComponent loginSubcomponent(AccountModule accountModule);

    SplashComponent splashSubcomponent(SplashModule splashModule);

    ImprestComponent myImprestSubcomponent(OrderModule orderModule);

    MainComponent mainSubcomponent(MapModule mapModule);

    UserCenterComponent userCenterSubcomponent(UserModule userModule);

    RechargeComponent rechargeSubcomponent(RechargeModule rechargeModule);

    /**
     * The single group here whose component is named after a service rather than a screen.
     */
    LocationServiceComponent locationServiceSubcomponent(LocationServiceModule locationServiceModule);

    OrderListComponent myOrderSubcomponent(IncomeModule incomeModule);

    /**
     * This method and the six errand methods below take their modules from the driver.mvp.module
     * package instead.
     */
    DrivingComponent drivingSubcomponent(DrivingModule drivingModule);

    /**
     * The errand methods mirror several groups above (news, order, income, imprest) with
     * errand-prefixed components and modules of their own.
     */
    ErrandListenComponent errandListenSubcomponent(ErrandListenModule errandListenModule);

    ErrandNewsComponent errandNewsSubcomponent(ErrandNewsModule errandNewsModule);

    ErrandOrderComponent errandOrderSubcomponent(ErrandOrderModule errandOrderModule);

    ErrandOrderDetailComponent errandOrderDetailSubcomponent(ErrandOrderDetailModule errandOrderDetailModule);

    ErrandIncomeComponent errandIncomeSubcomponent(ErrandIncomeModule errandIncomeModule);

    ErrandImprestComponent errandImprestSubcomponent(ErrandImprestModule errandImprestModule);
}
