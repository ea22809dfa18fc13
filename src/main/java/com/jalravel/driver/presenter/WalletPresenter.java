/*
 * Drives a BankCardView: it loads the wallet and the bank card list and starts withdrawals.
 * loadWallet and loadBankCards each check the network, show loading and subscribe on an IO thread.
 * They deliver the result on the main thread and hide loading after a result or an error. Their
 * disposables go into subscriptions for onDestroy. requestWithdraw instead returns an Observable
 * the caller must subscribe to and keep.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.bean.BankCardListBean;
import com.jalravel.driver.common.bean.MyWalletBean;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.BankCardView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class WalletPresenter implements BasePresenter {

  private BankCardView view;
  private ApiService apiService;
  private CompositeDisposable subscriptions;

  @Inject
  public WalletPresenter(BankCardView view, ApiService apiService) {
    this.view = view;
    this.apiService = apiService;
    subscriptions = new CompositeDisposable();
  }

  public void loadWallet() {
    // Same flow as MainPresenter.getMyWallet, but reporting to a BankCardView.
    boolean connected = NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance());
    if (connected) {
      view.showLoading("");
      apiService.getWallet()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<MyWalletBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<MyWalletBean> wallet) {
                  // The wallet is shown before the indicator is hidden.
                  view.showWallet(wallet);
                  view.hideLoading();
                }

                @Override
                public void onError(Throwable t) {
                  // A failure is reported as the throwable, then the wallet path with an empty
                  // message, then the path with the throwable, before hideLoading.
                  view.onError(t);
                  view.onError("v3/account/wallet", "");
                  view.onError("v3/account/wallet", t);
                  view.hideLoading();
                }

                @Override
                public void onComplete() {

                }
              });
    } else {
      // When offline, only netDisconnection is called with the wallet path; no loading was shown
      // on this path.
      view.netDisconnection("v3/account/wallet");
    }
  }

  public void loadBankCards() {
    // Unlike loadWallet, the offline branch here also calls hideLoading.
    if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
      view.showLoading("");
      apiService.getBankCardInfo().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseBean<BankCardListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  subscriptions.add(d);
                }

                @Override
                public void onNext(BaseBean<BankCardListBean> bankCardListBeanBaseBean) {
                    // The card list is shown before the indicator is hidden.
                    view.showBankCards(bankCardListBeanBaseBean);
                  view.hideLoading();
                }

                @Override
                public void onError(Throwable t) {
                  view.onError(t);
                  // The bank card path string starts with a slash, unlike the wallet path, and is
                  // passed to the view exactly as written.
                  view.onError("/v3/account/bankcard-info", "");
                  view.onError("/v3/account/bankcard-info", t);
                  view.hideLoading();
                }

                @Override
                public void onComplete() {

                }
              });
    } else {
      view.netDisconnection("/v3/account/bankcard-info");
      view.hideLoading();
    }
  }

  /**
   * All five values go to ApiService.withdraw unchanged, with amount as a double. Nothing is
   * checked here, and the returned call is not added to subscriptions, so onDestroy does not
   * cancel it.
   */
  public Observable<BaseBean<Void>> requestWithdraw(String bankCode, String bankName, String cardNumber, String holderName, double amount) {
    return apiService.withdraw(bankCode, bankName, cardNumber, holderName, amount);
  }

  @Override
  public void onDestroy() {
    // Disposes only the wallet and bank card requests tracked above.
    if (subscriptions != null) {
      subscriptions.dispose();
    }
  }
}
