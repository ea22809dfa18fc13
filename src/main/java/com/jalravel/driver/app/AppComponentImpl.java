/*
 * Wires the driver app's objects together. One ApiService, backed by a RetrofitHolder that is
 * built from an OkHttpClient and a base URL, is shared by every presenter. Each screen family gets
 * its own inner injector, and all but the location-service one cache a single view object for
 * their presenters. A caller gets the component from newBuilder(), must supply a NetworkModule,
 * and then asks for a subcomponent by passing that family's module. That injector's inject methods
 * then set a newly built presenter on the activity, fragment or service, and nothing on the
 * network side is created until the first presenter asks apiServiceProvider for its service.
 */
package com.jalravel.driver.app;

import com.jalravel.common.app.AppModule;
import com.jalravel.common.net.client.RetrofitHolder;
import com.jalravel.common.di.ApiUrlModule;
import com.jalravel.common.di.BaseUrlFactory;
import com.jalravel.common.di.NetworkModule;
import com.jalravel.common.di.OkHttpClientFactory;
import com.jalravel.common.di.ServiceFactory;
import com.jalravel.common.di.ServiceModule;
import com.jalravel.driver.net.api.ApiService;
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
import com.jalravel.driver.module.AccountApiFactory;
import com.jalravel.driver.module.AccountModule;
import com.jalravel.driver.module.ImprestApiFactory;
import com.jalravel.driver.module.ImprestModule;
import com.jalravel.driver.module.IncomeApiFactory;
import com.jalravel.driver.module.IncomeModule;
import com.jalravel.driver.module.LocationServiceModule;
import com.jalravel.driver.module.MapApiFactory;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.module.NewsApiFactory;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.module.OrderApiFactory;
import com.jalravel.driver.module.OrderListApiFactory;
import com.jalravel.driver.module.OrderListModule;
import com.jalravel.driver.module.OrderModule;
import com.jalravel.driver.module.PasswordApiFactory;
import com.jalravel.driver.module.PasswordModule;
import com.jalravel.driver.module.RechargeApiFactory;
import com.jalravel.driver.module.RechargeModule;
import com.jalravel.driver.module.SettingsApiFactory;
import com.jalravel.driver.module.SettingsModule;
import com.jalravel.driver.module.SplashApiFactory;
import com.jalravel.driver.module.SplashModule;
import com.jalravel.driver.module.UserApiFactory;
import com.jalravel.driver.module.UserModule;
import com.jalravel.driver.module.WithdrawApiFactory;
import com.jalravel.driver.module.WithdrawModule;
import com.jalravel.driver.mvp.view.AboutView;
import com.jalravel.driver.mvp.view.BankCardView;
import com.jalravel.driver.mvp.view.ChangePasswordView;
import com.jalravel.driver.mvp.view.DriverView;
import com.jalravel.driver.mvp.view.ImprestListView;
import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;
import com.jalravel.driver.mvp.view.LoginView;
import com.jalravel.driver.mvp.view.NewsListView;
import com.jalravel.driver.mvp.view.OrderListView;
import com.jalravel.driver.mvp.view.PlainView;
import com.jalravel.driver.mvp.view.PrepayView;
import com.jalravel.driver.mvp.view.WalletOrderView;
import com.jalravel.driver.mvp.view.WalletView;
import com.jalravel.driver.presenter.AccountPresenter;
import com.jalravel.driver.presenter.AccountPresenter2;
import com.jalravel.driver.presenter.AccountPresenterFactory;
import com.jalravel.driver.presenter.ImprestPresenter;
import com.jalravel.driver.presenter.IncomePresenter;
import com.jalravel.driver.presenter.LoginPresenter;
import com.jalravel.driver.presenter.LoginPresenterFactory;
import com.jalravel.driver.presenter.MainPresenter;
import com.jalravel.driver.presenter.NewsPresenter;
import com.jalravel.driver.presenter.NoticePresenter;
import com.jalravel.driver.presenter.OrderListPresenter;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.presenter.OrderPresenter_Factory;
import com.jalravel.driver.presenter.PasswordPresenter;
import com.jalravel.driver.presenter.ProfilePresenter;
import com.jalravel.driver.presenter.ProfilePresenter_Factory;
import com.jalravel.driver.presenter.WalletPresenter;
import com.jalravel.driver.presenter.WalletPresenter2;
import com.jalravel.driver.ui.activity.AboutActivity;
import com.jalravel.driver.ui.activity.AboutActivityInjector;
import com.jalravel.driver.ui.activity.CarryPassengerActivity;
import com.jalravel.driver.ui.activity.CarryPassengerActivityMembersInjector;
import com.jalravel.driver.ui.activity.ChangePasswordActivity;
import com.jalravel.driver.ui.activity.ChangePasswordActivityMembersInjector;
import com.jalravel.driver.ui.activity.CreateOrderActivity;
import com.jalravel.driver.ui.activity.CreateOrderActivityMembersInjector;
import com.jalravel.driver.ui.activity.EditInfoActivity;
import com.jalravel.driver.ui.activity.EditInfoActivityMembersInjector;
import com.jalravel.driver.ui.activity.EditUserNameActivity;
import com.jalravel.driver.ui.activity.EditUserNameActivityMembersInjector;
import com.jalravel.driver.ui.activity.FeedbackActivity;
import com.jalravel.driver.ui.activity.FeedbackActivityMembersInjector;
import com.jalravel.driver.ui.activity.FinishOrderActivity;
import com.jalravel.driver.ui.activity.FinishOrderActivityMembersInjector;
import com.jalravel.driver.ui.activity.ForgetPasswordActivity;
import com.jalravel.driver.ui.activity.ForgetPasswordActivityMembersInjector;
import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.LoginActivityMembersInjector;
import com.jalravel.driver.ui.activity.MainActivity;
import com.jalravel.driver.ui.activity.MainActivityMembersInjector;
import com.jalravel.driver.ui.activity.NewsDetailActivity;
import com.jalravel.driver.ui.activity.NewsDetailActivityMembersInjector;
import com.jalravel.driver.ui.activity.PayActivity;
import com.jalravel.driver.ui.activity.PayActivityInjector;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivityInjector;
import com.jalravel.driver.ui.activity.RechargeActivity;
import com.jalravel.driver.ui.activity.RechargeActivityInjector;
import com.jalravel.driver.ui.activity.SelectBankActivity;
import com.jalravel.driver.ui.activity.SelectBankActivityInjector;
import com.jalravel.driver.ui.activity.SelectLocationActivity;
import com.jalravel.driver.ui.activity.SelectLocationActivityInjector;
import com.jalravel.driver.ui.activity.SettingsActivity;
import com.jalravel.driver.ui.activity.SettingsActivityInjector;
import com.jalravel.driver.ui.activity.SplashActivity;
import com.jalravel.driver.ui.activity.SplashActivityInjector;
import com.jalravel.driver.ui.activity.UserAgreementActivity;
import com.jalravel.driver.ui.activity.UserAgreementActivityMembersInjector;
import com.jalravel.driver.ui.activity.UserCenterActivity;
import com.jalravel.driver.ui.activity.UserCenterActivityMembersInjector;
import com.jalravel.driver.ui.activity.WaitingPassengerActivity;
import com.jalravel.driver.ui.activity.WaitingPassengerActivityMembersInjector;
import com.jalravel.driver.ui.activity.WithdrawActivity;
import com.jalravel.driver.ui.activity.WithdrawActivityMembersInjector;
import com.jalravel.driver.ui.fragment.DriverMapFragment;
import com.jalravel.driver.ui.fragment.DriverMapFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.MyImprestFragment;
import com.jalravel.driver.ui.fragment.MyImprestFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.MyIncomeFragment;
import com.jalravel.driver.ui.fragment.MyIncomeFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.MyOrderFragment;
import com.jalravel.driver.ui.fragment.MyOrderFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.NewsFragment;
import com.jalravel.driver.ui.fragment.NewsFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.OutCarFragment;
import com.jalravel.driver.ui.fragment.OutCarFragment_MembersInjector;
import com.jalravel.driver.ui.service.LocationService;
import com.jalravel.driver.ui.service.LocationServiceMembersInjector;
import com.jalravel.driver.component.DrivingComponent;
import com.jalravel.driver.component.ErrandImprestComponent;
import com.jalravel.driver.component.ErrandIncomeComponent;
import com.jalravel.driver.component.ErrandListenComponent;
import com.jalravel.driver.component.ErrandNewsComponent;
import com.jalravel.driver.component.ErrandOrderComponent;
import com.jalravel.driver.component.ErrandOrderDetailComponent;
import com.jalravel.driver.mvp.module.DrivingModule;
import com.jalravel.driver.mvp.module.DrivingModule_ProvideWalletViewFactory;
import com.jalravel.driver.mvp.module.ErrandImprestModule;
import com.jalravel.driver.mvp.module.ErrandImprestModule_ProvideErrandImprestViewFactory;
import com.jalravel.driver.mvp.module.ErrandIncomeModule;
import com.jalravel.driver.mvp.module.ErrandIncomeModule_ProvideErrandIncomeViewFactory;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.mvp.module.ErrandListenModule_ProvideErrandListViewFactory;
import com.jalravel.driver.mvp.module.ErrandNewsModule;
import com.jalravel.driver.mvp.module.ErrandNewsModule_ProvideErrandNewsViewFactory;
import com.jalravel.driver.mvp.module.ErrandOrderDetailModule;
import com.jalravel.driver.mvp.module.ErrandOrderDetailModule_ProvideOrderDetailViewFactory;
import com.jalravel.driver.mvp.module.ErrandOrderModule;
import com.jalravel.driver.mvp.module.ErrandOrderModule_ProvideErrandOrderViewFactory;
import com.jalravel.driver.mvp.presenter.DriverLocationPresenter;
import com.jalravel.driver.mvp.presenter.ErrandImprestPresenter;
import com.jalravel.driver.mvp.presenter.ErrandIncomePresenter;
import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;
import com.jalravel.driver.mvp.presenter.ErrandNewsPresenter;
import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;
import com.jalravel.driver.mvp.view.ErrandImprestView;
import com.jalravel.driver.mvp.view.ErrandIncomeView;
import com.jalravel.driver.mvp.view.ErrandListView;
import com.jalravel.driver.mvp.view.ErrandNewsView;
import com.jalravel.driver.mvp.view.ErrandOrderView;
import com.jalravel.driver.mvp.view.OrderDetailView;
import com.jalravel.driver.ui.activity.ErrandMapDetailActivity;
import com.jalravel.driver.ui.activity.ErrandMapDetailActivityMembersInjector;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivityMembersInjector;
import com.jalravel.driver.ui.fragment.DriverAndErrandMapFragment;
import com.jalravel.driver.ui.fragment.DriverAndErrandMapFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.DriverNewsFragment;
import com.jalravel.driver.ui.fragment.DriverNewsFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.DrivingFragment;
import com.jalravel.driver.ui.fragment.DrivingFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandFragment;
import com.jalravel.driver.ui.fragment.ErrandFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandImprestFragment;
import com.jalravel.driver.ui.fragment.ErrandImprestFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandIncomeFragment;
import com.jalravel.driver.ui.fragment.ErrandIncomeFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandListenFragment;
import com.jalravel.driver.ui.fragment.ErrandListenFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandNewsFragment;
import com.jalravel.driver.ui.fragment.ErrandNewsFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandOrderFragment;
import com.jalravel.driver.ui.fragment.ErrandOrderFragment_MembersInjector;
import com.jalravel.driver.ui.fragment.ErrandSubFragment;
import com.jalravel.driver.ui.fragment.ErrandSubFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * All network state lives in the four provider fields set once in initialize; the inner injectors
 * are non-static, so they read apiServiceProvider straight from the enclosing component.
 */
public final class AppComponentImpl implements DriverAppComponent {
    /**
     * Holds the OkHttpClient made by the NetworkModule; the only consumer here is the
     * RetrofitHolder factory.
     */
    private Provider<OkHttpClient> contextProvider;

    /**
     * Holds the base URL string from the ApiUrlModule, cached after its first read.
     */
    private Provider<String> baseUrlProvider;

    /**
     * Holds the RetrofitHolder that ServiceFactory assembles from the ServiceModule together with
     * the client and base-URL providers above.
     */
    private Provider<RetrofitHolder> cacheProvider;

    /**
     * Holds the one ApiService of this component; every presenter-creating method in the inner
     * injectors calls get() on it, so all screens share one service object.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Private, so instances come only from AppComponentBuilder.build(), which has already checked
     * or filled in every module; none of the four arguments is null here.
     */
    private AppComponentImpl(
            NetworkModule appModuleParam,
            ServiceModule contextModuleParam,
            ApiUrlModule cacheModuleParam,
            ApiModule apiModuleParam) {

        initialize(
                appModuleParam,
                contextModuleParam,
                cacheModuleParam,
                apiModuleParam);
    }

    /**
     * The builder starts with no modules set; build() insists on appModule and creates defaults
     * for the other three.
     */
    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * DoubleCheck.provider wraps each factory so that the inner factory runs on the first get()
     * only, under a lock, and later calls return that same object; each of the four values is
     * therefore made at most once per component, and wrapping calls no factory yet.
     */
    private void initialize(
            final NetworkModule appModuleParam,
            ServiceModule contextModuleParam,
            ApiUrlModule cacheModuleParam,
            ApiModule apiModuleParam) {
        this.contextProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam));
        this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create(cacheModuleParam));
        // The order of these assignments matters: contextProvider and baseUrlProvider must already
        // be set when ServiceFactory.create receives them, and cacheProvider when
        // ApiServiceFactory.create does; putting a line above the one that fills its input would
        // hand a still-null field into a factory.
        this.cacheProvider = DoubleCheck.provider(ServiceFactory.create(contextModuleParam, contextProvider, baseUrlProvider));
        // Example of the lazy chain: the first presenter that calls apiServiceProvider.get() makes
        // DoubleCheck run ApiServiceFactory.get(), which asks cacheProvider for the RetrofitHolder
        // and Retrofit for the service; a second presenter gets the stored ApiService with no
        // further work.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(apiModuleParam, cacheProvider));
    }

    /**
     * Every subcomponent method rejects a null module with a NullPointerException before building
     * its injector, and every call returns a new injector, so two calls with the same module give
     * two separate view caches. The order-flow injector takes a NewsModule, whose NewsApiFactory
     * supplies the DriverView.
     */
    @Override
    public OrderFlowComponent orderSubcomponent(NewsModule newsModule) {
        Preconditions.checkNotNull(newsModule);
        return new OrderActivityInjector(newsModule);
    }

    /**
     * NewsComponent is fed an OrderListModule; OrderListApiFactory on that module supplies the
     * NewsListView.
     */
    @Override
    public NewsComponent newsSubcomponent(OrderListModule orderListModule) {
        Preconditions.checkNotNull(orderListModule);
        return new NewsInjector(orderListModule);
    }

    @Override
    public WithdrawComponent withdrawSubcomponent(WithdrawModule withdrawModule) {
        Preconditions.checkNotNull(withdrawModule);
        return new WithdrawInjector(withdrawModule);
    }

    /**
     * IncomeComponent is fed an ImprestModule; ImprestApiFactory on it supplies the
     * IncomeAndWithdrawView.
     */
    @Override
    public IncomeComponent myIncomeSubcomponent(ImprestModule imprestModule) {
        Preconditions.checkNotNull(imprestModule);
        return new MyIncomeInjector(imprestModule);
    }

    @Override
    public PasswordComponent passwordSubcomponent(PasswordModule passwordModule) {
        Preconditions.checkNotNull(passwordModule);
        return new PasswordInjector(passwordModule);
    }

    @Override
    public SettingsComponent settingsSubcomponent(SettingsModule settingsModule) {
        Preconditions.checkNotNull(settingsModule);
        return new SettingsInjector(settingsModule);
    }

    @Override
    public LoginComponent loginSubcomponent(AccountModule accountModule) {
        Preconditions.checkNotNull(accountModule);
        return new LoginInjector(accountModule);
    }

    @Override
    public SplashComponent splashSubcomponent(SplashModule splashModule) {
        Preconditions.checkNotNull(splashModule);
        return new SplashInjector(splashModule);
    }

    /**
     * ImprestComponent is fed an OrderModule; OrderApiFactory on it supplies the ImprestListView.
     */
    @Override
    public ImprestComponent myImprestSubcomponent(OrderModule orderModule) {
        Preconditions.checkNotNull(orderModule);
        return new MyImprestInjector(orderModule);
    }

    /**
     * MainComponent takes a MapModule, whose MapApiFactory supplies a WalletView for the main
     * screen and its two fragments.
     */
    @Override
    public MainComponent mainSubcomponent(MapModule mapModule) {
        Preconditions.checkNotNull(mapModule);
        return new MainMapInjector(mapModule);
    }

    @Override
    public UserCenterComponent userCenterSubcomponent(UserModule userModule) {
        Preconditions.checkNotNull(userModule);
        return new UserCenterInjector(userModule);
    }

    @Override
    public RechargeComponent rechargeSubcomponent(RechargeModule rechargeModule) {
        Preconditions.checkNotNull(rechargeModule);
        return new RechargeInjector(rechargeModule);
    }

    /**
     * The module is only null-checked here; the location injector builds its presenter from the
     * shared ApiService alone.
     */
    @Override
    public LocationServiceComponent locationServiceSubcomponent(LocationServiceModule locationServiceModule) {
        Preconditions.checkNotNull(locationServiceModule);
        return new LocationServiceInjector(locationServiceModule);
    }

    /**
     * OrderListComponent is fed an IncomeModule; IncomeApiFactory on it supplies the
     * OrderListView.
     */
    @Override
    public OrderListComponent myOrderSubcomponent(IncomeModule incomeModule) {
        Preconditions.checkNotNull(incomeModule);
        return new MyOrderInjector(incomeModule);
    }

    /**
     * Collects the four modules for AppComponentImpl. Each setter null-checks its argument, stores
     * it and returns the builder for chaining; calling the same setter twice keeps the later
     * module.
     */
    public static final class AppComponentBuilder {
        /**
         * Required: build() throws if this is still null.
         */
        private NetworkModule appModule;

        /**
         * This field, cacheModule and apiModule are optional; build() creates a default for each
         * one left unset.
         */
        private ServiceModule contextModule;

        private ApiUrlModule cacheModule;

        private ApiModule apiModule;

        /**
         * Private, so the only way in is AppComponentImpl.newBuilder().
         */
        private AppComponentBuilder() {
        }

        // The module is not used by this component; the argument is only null-checked.
        @Deprecated
        public AppComponentBuilder setAppModule(AppModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Example: newBuilder().appModule(networkModule).build() passes the check, then stores a
         * new ServiceModule, ApiUrlModule and ApiModule in the three empty slots; without
         * appModule it throws IllegalStateException naming NetworkModule. Each build() makes a new
         * component with its own cached network objects, while defaults filled in by a first
         * build() stay in the builder and are reused by a second one.
         */
        public DriverAppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, NetworkModule.class);
            if (contextModule == null) {
                this.contextModule = new ServiceModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new ApiUrlModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new AppComponentImpl(appModule, contextModule, cacheModule, apiModule);
        }

        public AppComponentBuilder cacheModule(ApiUrlModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        public AppComponentBuilder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * The one module with no default; it feeds OkHttpClientFactory, and through the client
         * every network object of the component.
         */
        public AppComponentBuilder appModule(NetworkModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponentBuilder contextModule(ServiceModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }
    }

    /**
     * Serves the seven order-flow activities, all of which receive an OrderPresenter built from
     * this injector's cached DriverView and the component's ApiService.
     */
    private final class OrderActivityInjector implements OrderFlowComponent {
        /**
         * Set in initialize and cached: the first presenter made here fixes the DriverView from
         * NewsApiFactory, and later presenters of this injector reuse it.
         */
        private Provider<DriverView> viewProvider;

        private OrderActivityInjector(NewsModule newsModule) {
            initialize(newsModule);
        }

        private void initialize(final NewsModule newsModule) {
            this.viewProvider = DoubleCheck.provider(NewsApiFactory.create(newsModule));
        }

        /**
         * The public inject methods forward to private helpers that return the same instance;
         * callers here ignore that return value.
         */
        @Override
        public void injectPickPassengerActivity(PickPassengerActivity activity) {
            injectPickPassengerActivity2(activity);
        }

        @Override
        public void injectWaitingPassengerActivity(WaitingPassengerActivity activity) {
            injectWaitingPassengerActivity2(activity);
        }

        @Override
        public void injectCreateOrderActivity(CreateOrderActivity activity) {
            injectCreateOrderActivity2(activity);
        }

        @Override
        public void injectCarryPassengerActivity(CarryPassengerActivity activity) {
            injectCarryPassengerActivity2(activity);
        }

        @Override
        public void injectFinishOrderActivity(FinishOrderActivity activity) {
            injectFinishOrderActivity2(activity);
        }

        @Override
        public void injectPayActivity(PayActivity activity) {
            injectPayActivity2(activity);
        }

        @Override
        public void injectSelectLocationActivity(SelectLocationActivity activity) {
            injectSelectLocationActivity2(activity);
        }

        /**
         * Each helper sets the presenter field through that activity's injector class and makes a
         * new presenter on every call.
         */
        private CarryPassengerActivity injectCarryPassengerActivity2(CarryPassengerActivity instance) {
            CarryPassengerActivityMembersInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private CreateOrderActivity injectCreateOrderActivity2(CreateOrderActivity instance) {
            CreateOrderActivityMembersInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private FinishOrderActivity injectFinishOrderActivity2(FinishOrderActivity instance) {
            FinishOrderActivityMembersInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private PayActivity injectPayActivity2(PayActivity instance) {
            PayActivityInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private PickPassengerActivity injectPickPassengerActivity2(PickPassengerActivity instance) {
            PickPassengerActivityInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private SelectLocationActivity injectSelectLocationActivity2(SelectLocationActivity instance) {
            SelectLocationActivityInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        private WaitingPassengerActivity injectWaitingPassengerActivity2(WaitingPassengerActivity instance) {
            WaitingPassengerActivityMembersInjector.injectPresenter(instance, createOrderPresenter());
            return instance;
        }

        /**
         * Runs once per injected activity, so each activity owns its presenter. Example: injecting
         * PickPassengerActivity and then PayActivity through one injector yields two
         * OrderPresenters that share one DriverView and one ApiService.
         */
        private OrderPresenter createOrderPresenter() {
            return OrderPresenter_Factory.newInstance(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * NewsFragment and NewsDetailActivity each get their own NewsPresenter, both over this
     * injector's single NewsListView.
     */
    private final class NewsInjector implements NewsComponent {
        private Provider<NewsListView> viewProvider;

        private NewsInjector(OrderListModule orderListModule) {
            initialize(orderListModule);
        }

        private void initialize(final OrderListModule orderListModule) {
            this.viewProvider = DoubleCheck.provider(OrderListApiFactory.create(orderListModule));
        }

        @Override
        public void injectNewsFragment(NewsFragment fragment) {
            injectNewsFragment2(fragment);
        }

        @Override
        public void injectNewsDetailActivity(NewsDetailActivity activity) {
            injectNewsDetail(activity);
        }

        private NewsDetailActivity injectNewsDetail(NewsDetailActivity instance) {
            NewsDetailActivityMembersInjector.injectPresenter(instance, createNewsPresenter());
            return instance;
        }

        private NewsFragment injectNewsFragment2(NewsFragment instance) {
            NewsFragment_MembersInjector.injectPresenter(instance, createNewsPresenter());
            return instance;
        }

        /**
         * A new presenter per call; only the view and the ApiService are shared.
         */
        private NewsPresenter createNewsPresenter() {
            return new NewsPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * SelectBankActivity and WithdrawActivity each get a fresh WalletPresenter; both see the same
     * BankCardView once it exists.
     */
    private final class WithdrawInjector implements WithdrawComponent {
        private Provider<BankCardView> viewProvider;

        private WithdrawInjector(WithdrawModule withdrawModule) {
            initialize(withdrawModule);
        }

        private void initialize(final WithdrawModule withdrawModule) {
            this.viewProvider = DoubleCheck.provider(WithdrawApiFactory.create(withdrawModule));
        }

        @Override
        public void injectSelectBankActivity(SelectBankActivity activity) {
            injectSelectBank(activity);
        }

        @Override
        public void injectWithdrawActivity(WithdrawActivity activity) {
            injectWithdraw(activity);
        }

        private SelectBankActivity injectSelectBank(SelectBankActivity instance) {
            SelectBankActivityInjector.injectPresenter(instance, createWithdrawPresenter());
            return instance;
        }

        private WithdrawActivity injectWithdraw(WithdrawActivity instance) {
            WithdrawActivityMembersInjector.injectPresenter(instance, createWithdrawPresenter());
            return instance;
        }

        private WalletPresenter createWithdrawPresenter() {
            return new WalletPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * Single-screen injector: MyIncomeFragment gets an IncomePresenter over the
     * IncomeAndWithdrawView from ImprestApiFactory.
     */
    private final class MyIncomeInjector implements IncomeComponent {
        private Provider<IncomeAndWithdrawView> viewProvider;

        private MyIncomeInjector(ImprestModule imprestModule) {
            initialize(imprestModule);
        }

        private void initialize(final ImprestModule imprestModule) {
            this.viewProvider = DoubleCheck.provider(ImprestApiFactory.create(imprestModule));
        }

        @Override
        public void injectMyIncomeFragment(MyIncomeFragment fragment) {
            injectMyIncomeFragment2(fragment);
        }

        private MyIncomeFragment injectMyIncomeFragment2(MyIncomeFragment instance) {
            MyIncomeFragment_MembersInjector.injectPresenter(instance, createMyIncomePresenter());
            return instance;
        }

        private IncomePresenter createMyIncomePresenter() {
            return new IncomePresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * The forget-password and change-password activities share the ChangePasswordView cached here
     * but get separate PasswordPresenters.
     */
    private final class PasswordInjector implements PasswordComponent {
        private Provider<ChangePasswordView> viewProvider;

        private PasswordInjector(PasswordModule passwordModule) {
            initialize(passwordModule);
        }

        private void initialize(final PasswordModule passwordModule) {
            this.viewProvider = DoubleCheck.provider(PasswordApiFactory.create(passwordModule));
        }

        @Override
        public void injectForgetPasswordActivity(ForgetPasswordActivity activity) {
            injectForgetPasswordActivity2(activity);
        }

        @Override
        public void injectChangePasswordActivity(ChangePasswordActivity activity) {
            injectChangePasswordActivity2(activity);
        }

        private ForgetPasswordActivity injectForgetPasswordActivity2(ForgetPasswordActivity instance) {
            ForgetPasswordActivityMembersInjector.injectPresenter(instance, createPasswordPresenter());
            return instance;
        }

        private ChangePasswordActivity injectChangePasswordActivity2(ChangePasswordActivity instance) {
            ChangePasswordActivityMembersInjector.injectPresenter(instance, createPasswordPresenter());
            return instance;
        }

        private PasswordPresenter createPasswordPresenter() {
            return new PasswordPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * Six settings-area activities, from the settings and about screens to the two edit screens,
     * each receive a new ProfilePresenter made through ProfilePresenter_Factory.newInstance over
     * one cached AboutView.
     */
    private final class SettingsInjector implements SettingsComponent {
        private Provider<AboutView> viewProvider;

        private SettingsInjector(SettingsModule settingsModule) {
            initialize(settingsModule);
        }

        private void initialize(final SettingsModule settingsModule) {
            this.viewProvider = DoubleCheck.provider(SettingsApiFactory.create(settingsModule));
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
            injectSettingsActivity2(activity);
        }

        @Override
        public void injectFeedbackActivity(FeedbackActivity activity) {
            injectFeedbackActivity2(activity);
        }

        @Override
        public void injectAboutActivity(AboutActivity activity) {
            injectAboutActivity2(activity);
        }

        @Override
        public void injectUserAgreementActivity(UserAgreementActivity activity) {
            injectUserAgreementActivity2(activity);
        }

        @Override
        public void injectEditUserNameActivity(EditUserNameActivity activity) {
            injectEditUserNameActivity2(activity);
        }

        @Override
        public void injectEditInfoActivity(EditInfoActivity activity) {
            injectEditInfoActivity2(activity);
        }

        private AboutActivity injectAboutActivity2(AboutActivity instance) {
            AboutActivityInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private EditInfoActivity injectEditInfoActivity2(EditInfoActivity instance) {
            EditInfoActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private EditUserNameActivity injectEditUserNameActivity2(EditUserNameActivity instance) {
            EditUserNameActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
            FeedbackActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
            SettingsActivityInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private UserAgreementActivity injectUserAgreementActivity2(UserAgreementActivity instance) {
            UserAgreementActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
            return instance;
        }

        private ProfilePresenter createSettingsPresenter() {
            return ProfilePresenter_Factory.newInstance(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * LoginActivity gets a presenter from LoginPresenterFactory.newInstance, combining the
     * LoginView from AccountApiFactory with the shared ApiService.
     */
    private final class LoginInjector implements LoginComponent {
        private Provider<LoginView> viewProvider;

        private LoginInjector(AccountModule accountModule) {
            initialize(accountModule);
        }

        private void initialize(final AccountModule accountModule) {
            this.viewProvider = DoubleCheck.provider(AccountApiFactory.create(accountModule));
        }

        @Override
        public void injectLoginActivity(LoginActivity activity) {
            injectLoginActivity2(activity);
        }

        private LoginActivity injectLoginActivity2(LoginActivity instance) {
            LoginActivityMembersInjector.injectPresenter(instance, createLoginPresenter());
            return instance;
        }

        private LoginPresenter createLoginPresenter() {
            return LoginPresenterFactory.newInstance(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * SplashActivity gets a NoticePresenter over the PlainView supplied by SplashApiFactory.
     */
    private final class SplashInjector implements SplashComponent {
        private Provider<PlainView> viewProvider;

        private SplashInjector(SplashModule splashModule) {
            initialize(splashModule);
        }

        private void initialize(final SplashModule splashModule) {
            this.viewProvider = DoubleCheck.provider(SplashApiFactory.create(splashModule));
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        private SplashActivity injectSplashActivity2(SplashActivity instance) {
            SplashActivityInjector.injectPresenter(instance, createSplashPresenter());
            return instance;
        }

        private NoticePresenter createSplashPresenter() {
            return new NoticePresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * MyImprestFragment gets an ImprestPresenter over the ImprestListView that OrderApiFactory
     * supplies.
     */
    private final class MyImprestInjector implements ImprestComponent {
        private Provider<ImprestListView> viewProvider;

        private MyImprestInjector(OrderModule orderModule) {
            initialize(orderModule);
        }

        private void initialize(final OrderModule orderModule) {
            this.viewProvider = DoubleCheck.provider(OrderApiFactory.create(orderModule));
        }

        @Override
        public void injectMyImprestFragment(MyImprestFragment fragment) {
            injectMyImprestFragment2(fragment);
        }

        private MyImprestFragment injectMyImprestFragment2(MyImprestFragment instance) {
            MyImprestFragment_MembersInjector.injectPresenter(instance, createMyImprestPresenter());
            return instance;
        }

        private ImprestPresenter createMyImprestPresenter() {
            return new ImprestPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * MainActivity, DriverMapFragment and OutCarFragment each get a separate MainPresenter; all
     * three presenters talk to the same WalletView once it has been made.
     */
    private final class MainMapInjector implements MainComponent {
        private Provider<WalletView> viewProvider;

        private MainMapInjector(MapModule mapModule) {
            initialize(mapModule);
        }

        private void initialize(final MapModule mapModule) {
            this.viewProvider = DoubleCheck.provider(MapApiFactory.create(mapModule));
        }

        @Override
        public void injectDriverMapFragment(DriverMapFragment fragment) {
            injectMapFragment(fragment);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivity2(activity);
        }

        @Override
        public void injectOutCarFragment(OutCarFragment fragment) {
            injectOutCarFragment2(fragment);
        }

        private DriverMapFragment injectMapFragment(DriverMapFragment instance) {
            DriverMapFragment_MembersInjector.injectPresenter(instance, createMainPresenter());
            return instance;
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityMembersInjector.injectPresenter(instance, createMainPresenter());
            return instance;
        }

        private OutCarFragment injectOutCarFragment2(OutCarFragment instance) {
            OutCarFragment_MembersInjector.injectPresenter(instance, createMainPresenter());
            return instance;
        }

        private MainPresenter createMainPresenter() {
            return new MainPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * UserCenterActivity gets an AccountPresenter2 over the WalletOrderView from UserApiFactory.
     */
    private final class UserCenterInjector implements UserCenterComponent {
        private Provider<WalletOrderView> viewProvider;

        private UserCenterInjector(UserModule userModule) {
            initialize(userModule);
        }

        private void initialize(final UserModule userModule) {
            this.viewProvider = DoubleCheck.provider(UserApiFactory.create(userModule));
        }

        @Override
        public void injectUserCenterActivity(UserCenterActivity activity) {
            injectUserCenterActivity2(activity);
        }

        private UserCenterActivity injectUserCenterActivity2(UserCenterActivity instance) {
            UserCenterActivityMembersInjector.injectPresenter(instance, createUserCenterPresenter());
            return instance;
        }

        private AccountPresenter2 createUserCenterPresenter() {
            return new AccountPresenter2(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * The recharge screen gets a WalletPresenter2 over a PrepayView that is cached per injector.
     */
    private final class RechargeInjector implements RechargeComponent {
        private Provider<PrepayView> viewProvider;

        private RechargeInjector(RechargeModule rechargeModule) {
            initialize(rechargeModule);
        }

        private void initialize(final RechargeModule rechargeModule) {
            this.viewProvider = DoubleCheck.provider(RechargeApiFactory.create(rechargeModule));
        }

        @Override
        public void injectRechargeActivity(RechargeActivity activity) {
            injectRechargeActivity2(activity);
        }

        /**
         * A second RechargeActivity injected through this same injector gets another
         * WalletPresenter2 but the same cached PrepayView.
         */
        private RechargeActivity injectRechargeActivity2(RechargeActivity instance) {
            RechargeActivityInjector.injectPresenter(instance, createRechargePresenter());
            return instance;
        }

        private WalletPresenter2 createRechargePresenter() {
            return new WalletPresenter2(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * Keeps no view provider: LocationService receives an AccountPresenter made by
     * AccountPresenterFactory.newInstance from the shared ApiService only.
     */
    private final class LocationServiceInjector implements LocationServiceComponent {
        private LocationServiceInjector(LocationServiceModule locationServiceModule) {

        }

        @Override
        public void injectLocationService(LocationService service) {
            injectLocationService2(service);
        }

        private LocationService injectLocationService2(LocationService instance) {
            LocationServiceMembersInjector.injectPresenter(instance, createLocationPresenter());
            return instance;
        }

        private AccountPresenter createLocationPresenter() {
            return AccountPresenterFactory.newInstance(apiServiceProvider.get());
        }
    }

    /**
     * MyOrderFragment gets an OrderListPresenter over the OrderListView that IncomeApiFactory
     * supplies.
     */
    private final class MyOrderInjector implements OrderListComponent {
        private Provider<OrderListView> viewProvider;

        private MyOrderInjector(IncomeModule incomeModule) {
            initialize(incomeModule);
        }

        private void initialize(final IncomeModule incomeModule) {
            this.viewProvider = DoubleCheck.provider(IncomeApiFactory.create(incomeModule));
        }

        @Override
        public void injectMyOrderFragment(MyOrderFragment fragment) {
            injectMyOrderFragment2(fragment);
        }

        private MyOrderFragment injectMyOrderFragment2(MyOrderFragment instance) {
            MyOrderFragment_MembersInjector.injectPresenter(instance, createMyOrderPresenter());
            return instance;
        }

        private OrderListPresenter createMyOrderPresenter() {
            return new OrderListPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    /**
     * From here on the injectors set their view provider straight in the constructor instead of
     * through an initialize method; the DoubleCheck caching works the same way.
     */
    @Override
    public DrivingComponent drivingSubcomponent(DrivingModule drivingModule) {
        Preconditions.checkNotNull(drivingModule);
        return new DrivingInjector(drivingModule);
    }

    /**
     * DrivingFragment and DriverAndErrandMapFragment each get a new DriverLocationPresenter, and
     * both presenters share one WalletView from DrivingModule.
     */
    private final class DrivingInjector implements DrivingComponent {
        private Provider<WalletView> viewProvider;

        private DrivingInjector(DrivingModule module) {
            this.viewProvider = DoubleCheck.provider(DrivingModule_ProvideWalletViewFactory.create(module));
        }

        /**
         * These inject methods set the presenter directly, with no private helper in between.
         */
        @Override
        public void injectDrivingFragment(DrivingFragment instance) {
            DrivingFragment_MembersInjector.injectPresenter(instance, createDriverLocationPresenter());
        }
        @Override
        public void injectDriverAndErrandMapFragment(DriverAndErrandMapFragment instance) {
            DriverAndErrandMapFragment_MembersInjector.injectPresenter(instance, createDriverLocationPresenter());
        }

        private DriverLocationPresenter createDriverLocationPresenter() {
            return new DriverLocationPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandListenComponent errandListenSubcomponent(ErrandListenModule errandListenModule) {
        Preconditions.checkNotNull(errandListenModule);
        return new ErrandListenInjector(errandListenModule);
    }

    /**
     * Three errand fragments, the main, listen and sub fragment, each receive their own
     * ErrandListenPresenter over one cached ErrandListView.
     */
    private final class ErrandListenInjector implements ErrandListenComponent {
        private Provider<ErrandListView> viewProvider;

        private ErrandListenInjector(ErrandListenModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandListenModule_ProvideErrandListViewFactory.create(module));
        }

        @Override
        public void injectErrandFragment(ErrandFragment instance) {
            ErrandFragment_MembersInjector.injectPresenter(instance, createErrandListenPresenter());
        }
        @Override
        public void injectErrandListenFragment(ErrandListenFragment instance) {
            ErrandListenFragment_MembersInjector.injectPresenter(instance, createErrandListenPresenter());
        }
        @Override
        public void injectErrandSubFragment(ErrandSubFragment instance) {
            ErrandSubFragment_MembersInjector.injectPresenter(instance, createErrandListenPresenter());
        }

        private ErrandListenPresenter createErrandListenPresenter() {
            return new ErrandListenPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandNewsComponent errandNewsSubcomponent(ErrandNewsModule errandNewsModule) {
        Preconditions.checkNotNull(errandNewsModule);
        return new ErrandNewsInjector(errandNewsModule);
    }

    /**
     * DriverNewsFragment and ErrandNewsFragment each get a new ErrandNewsPresenter over the shared
     * ErrandNewsView.
     */
    private final class ErrandNewsInjector implements ErrandNewsComponent {
        private Provider<ErrandNewsView> viewProvider;

        private ErrandNewsInjector(ErrandNewsModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandNewsModule_ProvideErrandNewsViewFactory.create(module));
        }

        @Override
        public void injectDriverNewsFragment(DriverNewsFragment instance) {
            DriverNewsFragment_MembersInjector.injectPresenter(instance, createErrandNewsPresenter());
        }
        @Override
        public void injectErrandNewsFragment(ErrandNewsFragment instance) {
            ErrandNewsFragment_MembersInjector.injectPresenter(instance, createErrandNewsPresenter());
        }

        private ErrandNewsPresenter createErrandNewsPresenter() {
            return new ErrandNewsPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandOrderComponent errandOrderSubcomponent(ErrandOrderModule errandOrderModule) {
        Preconditions.checkNotNull(errandOrderModule);
        return new ErrandOrderInjector(errandOrderModule);
    }

    /**
     * ErrandOrderFragment and ErrandMapDetailActivity each receive an ErrandOrderPresenter built
     * over this injector's ErrandOrderView.
     */
    private final class ErrandOrderInjector implements ErrandOrderComponent {
        private Provider<ErrandOrderView> viewProvider;

        private ErrandOrderInjector(ErrandOrderModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandOrderModule_ProvideErrandOrderViewFactory.create(module));
        }

        @Override
        public void injectErrandOrderFragment(ErrandOrderFragment instance) {
            ErrandOrderFragment_MembersInjector.injectPresenter(instance, createErrandOrderPresenter());
        }
        @Override
        public void injectErrandMapDetailActivity(ErrandMapDetailActivity instance) {
            ErrandMapDetailActivityMembersInjector.injectPresenter(instance, createErrandOrderPresenter());
        }

        private ErrandOrderPresenter createErrandOrderPresenter() {
            return new ErrandOrderPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandOrderDetailComponent errandOrderDetailSubcomponent(ErrandOrderDetailModule errandOrderDetailModule) {
        Preconditions.checkNotNull(errandOrderDetailModule);
        return new ErrandOrderDetailInjector(errandOrderDetailModule);
    }

    /**
     * Builds the same presenter type as ErrandOrderInjector, but over an OrderDetailView from its
     * own module, so presenters from the two injectors never share a view.
     */
    private final class ErrandOrderDetailInjector implements ErrandOrderDetailComponent {
        private Provider<OrderDetailView> viewProvider;

        private ErrandOrderDetailInjector(ErrandOrderDetailModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandOrderDetailModule_ProvideOrderDetailViewFactory.create(module));
        }

        @Override
        public void injectErrandOrderDetailActivity(ErrandOrderDetailActivity instance) {
            ErrandOrderDetailActivityMembersInjector.injectPresenter(instance, createErrandOrderPresenter());
        }

        private ErrandOrderPresenter createErrandOrderPresenter() {
            return new ErrandOrderPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandIncomeComponent errandIncomeSubcomponent(ErrandIncomeModule errandIncomeModule) {
        Preconditions.checkNotNull(errandIncomeModule);
        return new ErrandIncomeInjector(errandIncomeModule);
    }

    /**
     * ErrandIncomeFragment gets an ErrandIncomePresenter over the ErrandIncomeView that
     * ErrandIncomeModule supplies.
     */
    private final class ErrandIncomeInjector implements ErrandIncomeComponent {
        private Provider<ErrandIncomeView> viewProvider;

        private ErrandIncomeInjector(ErrandIncomeModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandIncomeModule_ProvideErrandIncomeViewFactory.create(module));
        }

        @Override
        public void injectErrandIncomeFragment(ErrandIncomeFragment instance) {
            ErrandIncomeFragment_MembersInjector.injectPresenter(instance, createErrandIncomePresenter());
        }

        private ErrandIncomePresenter createErrandIncomePresenter() {
            return new ErrandIncomePresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }

    @Override
    public ErrandImprestComponent errandImprestSubcomponent(ErrandImprestModule errandImprestModule) {
        Preconditions.checkNotNull(errandImprestModule);
        return new ErrandImprestInjector(errandImprestModule);
    }

    /**
     * ErrandImprestFragment gets an ErrandImprestPresenter over the ErrandImprestView that
     * ErrandImprestModule supplies.
     */
    private final class ErrandImprestInjector implements ErrandImprestComponent {
        private Provider<ErrandImprestView> viewProvider;

        private ErrandImprestInjector(ErrandImprestModule module) {
            this.viewProvider = DoubleCheck.provider(ErrandImprestModule_ProvideErrandImprestViewFactory.create(module));
        }

        @Override
        public void injectErrandImprestFragment(ErrandImprestFragment instance) {
            ErrandImprestFragment_MembersInjector.injectPresenter(instance, createErrandImprestPresenter());
        }

        private ErrandImprestPresenter createErrandImprestPresenter() {
            return new ErrandImprestPresenter(viewProvider.get(), apiServiceProvider.get());
        }
    }
}
