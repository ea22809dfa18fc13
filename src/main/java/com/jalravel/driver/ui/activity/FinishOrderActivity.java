/*
 * Shows the details of a finished order: status, total fee, start and end addresses, payment
 * settlement, waiting time, mileage, starting price, order number, service times and customer
 * phone. After views are bound and the presenter is injected, initView reads the order parcel from
 * the intent. If the "isRequest" extra is true, the parcel only supplies the order id: the full
 * order is fetched on an io thread and the views are filled on the main thread. Otherwise the
 * views are filled straight from the parcel. A missing intent or order closes the screen.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kulong.permission.PermissionRequester;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.util.DateUtils;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.module.NewsModule;
import com.jalravel.driver.presenter.OrderPresenter;
import com.jalravel.driver.mvp.view.DriverView;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FinishOrderActivity extends CommonBackActivity implements DriverView {
	@BindView(R.id.title_bar_back_text_view)
	AppCompatTextView mBackTV;
	@BindView(R.id.title_bar_title_text_view)
	AppCompatTextView mTitleTextView;
	@BindView(R.id.title_bar_toolbar)
	Toolbar mToolbar;
	@BindView(R.id.finish_order_status_tv)
	AppCompatTextView mStatusTV;
	@BindView(R.id.finish_order_total_money_tv)
	AppCompatTextView mTotalMoneyTv;
	@BindView(R.id.finish_order_start_tv)
	AppCompatTextView mStartTv;
	@BindView(R.id.finish_order_end_tv)
	AppCompatTextView mEndTv;
	@BindView(R.id.finish_order_pay_status_siv)
	SettingItemView mPayStatusSiv;
	@BindView(R.id.finish_order_deposit_deduction_income_settlement_siv)
	SettingItemView mSettlementSiv;
	@BindView(R.id.finish_order_waiting_time_siv)
	SettingItemView mWaitingTimeSiv;
	@BindView(R.id.finish_order_mileage_siv)
	SettingItemView mMileageSiv;
	@BindView(R.id.finish_order_start_at_price1_siv)
	SettingItemView mStartAtPrice1Siv;
	@BindView(R.id.finish_order_order_number_siv)
	SettingItemView mOrderNumberSiv;
	@BindView(R.id.finish_order_contact_customer_siv)
	SettingItemView mContactCustomerSiv;
	@BindView(R.id.finish_order_start_service_time_siv)
	SettingItemView mStartServiceTimeSiv;
	@BindView(R.id.finish_order_end_service_time_siv)
	SettingItemView mEndServiceTimeSiv;

	@Inject
	OrderPresenter presenter;

	/**
	 * Order on screen. It starts as the intent's "OrderBean" extra, a successful fetch replaces
	 * it, and a null value at load time finishes the activity.
	 */
	OrderListBean.ListBean orderBean;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_finish_order);
		ButterKnife.bind(this);
		// Injection must come before initView, because initView can reach loadOrderFromServer,
		// which calls the presenter; in the other order the presenter would still be null.
		getAppComponent().orderSubcomponent(new NewsModule(this)).injectFinishOrderActivity(this);
		initView();
		setListener();
	}

	/**
	 * Needs orderBean for its id, which is parsed with Integer.parseInt, so a non-numeric id
	 * throws before any request is made.
	 */
	private void loadOrderFromServer() {
		if (orderBean != null) {
			if (NetworkUtils.isNetworkConnected(context)) {
				showLoading("");
				// The request runs on the io scheduler and the result is delivered on the main
				// thread so the lambda can touch views; the subscription is added to
				// compositeDisposable.
				compositeDisposable.add(presenter.getOrderInfo(Integer.parseInt(orderBean.getOrderId())).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(orderBeanBaseBean -> {
							if (orderBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
								OrderListBean.ListBean info = orderBeanBaseBean.getData().getInfo();
								// The server copy replaces the intent copy. If the response has no
								// info, the views keep what they showed, but loading is still
								// hidden below.
								this.orderBean = info;
								if (orderBean != null) {
									mStatusTV.setText(orderBean.getOrderStatusName());
									mTotalMoneyTv.setText("￥" + orderBean.getTotalFee());
									mStartTv.setText(orderBean.getStartAddr());
									mEndTv.setText(orderBean.getEndAddr());
									mPayStatusSiv.setValue(orderBean.getPaymentStatusName());

									// Payment type "1" shows the driver income row and "2" shows
									// the deposit deduction row; any other value leaves the
									// settlement row as laid out.
									if (orderBean.getPaymentType().equals("1")) {
										mSettlementSiv.setContent(R.string.income_settlement);
										mSettlementSiv.setValue("￥" + orderBean.getDriverIncome());
									} else if (orderBean.getPaymentType().equals("2")) {
										mSettlementSiv.setContent(R.string.deposit_deduction);
										mSettlementSiv.setValue("￥" + orderBean.getDepositDeduction());
									}

									String waitMinute = orderBean.getWaitTime();
									// Wait time is a count of minutes held as a digit string. For
									// example "5" gives 5 * 60 * 1000 = 300000 ms for
									// formatElapsed; an empty value, a value with non-digits, or
									// "0" shows the fixed zero text.
									if (!TextUtils.isEmpty(waitMinute) && TextUtils.isDigitsOnly(waitMinute) && Long.parseLong(waitMinute) > 0) {
										long waitMillis = Long.parseLong(waitMinute) * 60 * 1000;
										// Checked again after the multiplication, so a product
										// that overflows to a negative value falls back to the
										// zero text.
										if (waitMillis > 0) {
											mWaitingTimeSiv.setValue(DateUtils.formatElapsed(waitMillis, true));
										} else {
											mWaitingTimeSiv.setValue("0分钟");
										}
									} else {
										mWaitingTimeSiv.setValue("0分钟");
									}

									mMileageSiv.setValue(orderBean.getDistance());
									// Starting mileage is formatted into the row label and the
									// starting rate becomes its value.
									mStartAtPrice1Siv.setContent(getString(R.string.navigation_start_at_price1, orderBean.getInitiateMileage()));
									mStartAtPrice1Siv.setValue("¥" + orderBean.getInitiateRate());
									mOrderNumberSiv.setValue(orderBean.getOrderNo());
									mStartServiceTimeSiv.setValue(orderBean.getServiceStartTime());
									mEndServiceTimeSiv.setValue(orderBean.getServiceEndTime());
									mContactCustomerSiv.setValue(orderBean.getUserMobile());
								}
							} else if (orderBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
								saveLoginState(false);
								logout();
							} else {
								showToast(orderBeanBaseBean.getMessage());
							}
							// Reached after every response code, so the loading view never
							// outlives a completed request.
							hideLoading();
						}, throwable -> {
							// Any error, whatever its type, hides loading and shows the same
							// network-unavailable toast.
							hideLoading();
							showToast(getString(R.string.common_network_unavailable));
							throwable.printStackTrace();
						}));
			} else netDisconnection("v3/order-read/order-info");
		} else finish();
	}

	/**
	 * Fills the views without a request unless "isRequest" is set; in that case the parcel only
	 * identifies the order.
	 */
	private void initOrderFromIntent() {
		if (getIntent() != null) {
			orderBean = getIntent().getParcelableExtra("OrderBean");
			if (getIntent().getBooleanExtra("isRequest", false)) {
				loadOrderFromServer();
			} else {
				if (orderBean != null) {
					mStatusTV.setText(orderBean.getOrderStatusName());
					mTotalMoneyTv.setText("￥" + orderBean.getTotalFee());
					mStartTv.setText(orderBean.getStartAddr());
					mEndTv.setText(orderBean.getEndAddr());
					mPayStatusSiv.setValue(orderBean.getPaymentStatusName());

					// Same field mapping as the server path in loadOrderFromServer; a change to
					// one should be made to both so the two screens agree.
					if (orderBean.getPaymentType().equals("1")) {
						mSettlementSiv.setContent(R.string.income_settlement);
						mSettlementSiv.setValue("￥" + orderBean.getDriverIncome());
					} else if (orderBean.getPaymentType().equals("2")) {
						mSettlementSiv.setContent(R.string.deposit_deduction);
						mSettlementSiv.setValue("￥" + orderBean.getDepositDeduction());
					}

					String waitMinute = orderBean.getWaitTime();
					if (!TextUtils.isEmpty(waitMinute) && TextUtils.isDigitsOnly(waitMinute) && Long.parseLong(waitMinute) > 0) {
						long waitMillis = Long.parseLong(waitMinute) * 60 * 1000;
						if (waitMillis > 0) {
							mWaitingTimeSiv.setValue(DateUtils.formatElapsed(waitMillis, true));
						} else {
							mWaitingTimeSiv.setValue("0分钟");
						}
					} else {
						mWaitingTimeSiv.setValue("0分钟");
					}

					mMileageSiv.setValue(orderBean.getDistance());
					mStartAtPrice1Siv.setContent(getString(R.string.navigation_start_at_price1, orderBean.getInitiateMileage()));
					mStartAtPrice1Siv.setValue("¥" + orderBean.getInitiateRate());
					mOrderNumberSiv.setValue(orderBean.getOrderNo());
					mStartServiceTimeSiv.setValue(orderBean.getServiceStartTime());
					mEndServiceTimeSiv.setValue(orderBean.getServiceEndTime());
					mContactCustomerSiv.setValue(orderBean.getUserMobile());
				} else finish();
			}
		} else finish();
	}

	/**
	 * Confirm dialog offering to grant permissions; it can't be dismissed by touching outside, and
	 * cancel has no action.
	 */
	protected void showPermissionDialog(String message, List<String> permissionList) {
		new XPopup.Builder(context)
				.isDestroyOnDismiss(true)
				.dismissOnTouchOutside(false)
				.autoDismiss(true)
				.dismissOnBackPressed(true)
				.setPopupCallback(new SimpleCallback() {
					// Colours the confirm button once the popup view exists, before it is shown.
					@Override
					public void onCreated(BasePopupView popupView) {
						((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
					}
				})
				.asConfirm(
						getString(R.string.prompt_message),
						message,
						getString(R.string.navigation_cancel),
						getString(R.string.confirm),
						() -> {
							// Opens the permission screen for the given list; if that throws, it
							// falls back to the system app-management settings.
							try {
								PermissionRequester.startPermissionActivity(this, permissionList);
							} catch (Exception e) {
								startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
								e.printStackTrace();
							}
						},
						null,
						true)
				.show();
	}


	@Override
	public void onDestroy() {
		// Presenter teardown runs before the base class's destroy.
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void initView() {
		mTitleTextView.setText(R.string.driver_app_name);
		initOrderFromIntent();
	}

	@Override
	protected void setListener() {
		// Back from this screen goes to MainActivity explicitly instead of returning to whatever
		// launched it.
		RxView.clicks(mBackTV)
				.subscribe(o -> {
					startActivity(new Intent(context, MainActivity.class));
					finish();
				})
				.isDisposed();
		// Taps request CALL_PHONE; the outcome is handled by FinishOrderPermissionListener, which
		// receives this activity.
		RxView.clicks(mContactCustomerSiv)
				.subscribe(o ->
						PermissionRequester
								.with(this)
								.permission(Manifest.permission.CALL_PHONE)
								.request(new FinishOrderPermissionListener(this)))
				.isDisposed();
	}

	/**
	 * The order fetch handles failures in its own subscriber, so these view error callbacks do
	 * nothing here.
	 */
	@Override
	public void onError(Throwable throwable) {

	}

	@Override
	public void onError(String tag, Throwable throwable) {

	}

	@Override
	public void onError(String tag, String message, Boolean isRefresh) {

	}

	@Override
	public void onError(String tag, String message) {

	}

	/**
	 * The tag is ignored; every offline case shows the same toast.
	 */
	@Override
	public void netDisconnection(String tag) {
		showToast(getString(R.string.common_network_unavailable));
	}

	@Override
	public void netDisconnection(Boolean isRefresh) {

	}
}
