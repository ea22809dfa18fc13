/*
 * Shows one errand order's full details to the driver. onCreate binds the views, injects the
 * presenter, then runs initView and setListener. initView reads the order passed in the intent,
 * starts the detail request and builds the horizontal step list. The request's result is applied
 * on the main thread in loadOrderInfo, which fills the address, money, remark and track views and
 * switches labels and visibility by service type. trackList is shared with StepAdapter, so it is
 * refilled in place and the adapter is then notified.
 */
package com.jalravel.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.widget.SettingItemView;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.mvp.module.ErrandOrderDetailModule;
import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;
import com.jalravel.driver.mvp.view.OrderDetailView;
import com.jalravel.driver.ui.adapter.StepAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements OrderDetailView, but only netDisconnection(String) acts. The other view callbacks are
 * empty because the order request reports its results through the handlers inside loadOrderInfo.
 */
public class ErrandOrderDetailActivity extends CommonBackActivity implements OrderDetailView {
    @BindView(R.id.title_bar_back_text_view)
    AppCompatTextView mBackTV;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.title_bar_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.errand_finish_order_status_tv)
    AppCompatTextView mStatusTV;
    @BindView(R.id.errand_finish_order_money_name_tv)
    AppCompatTextView mMoneyNameTv;
    @BindView(R.id.errand_finish_order_goods_weight_desc_tv)
    AppCompatTextView mGoodsWeightDescTv;
    @BindView(R.id.errand_finish_order_total_money_tv)
    AppCompatTextView mTotalMoneyTv;
    @BindView(R.id.errand_finish_order_step_rv)
    RecyclerView mStepRV;
    @BindView(R.id.errand_finish_order_start_text_view)
    AppCompatTextView mStartTextView;
    @BindView(R.id.errand_finish_order_start_to_distance_text_view)
    AppCompatTextView mStartAddressTextView;
    @BindView(R.id.errand_finish_order_start_name_phone_text_view)
    AppCompatTextView mStartNamePhoneTextView;
    @BindView(R.id.errand_finish_order_end_text_view)
    AppCompatTextView mEndTextView;
    @BindView(R.id.errand_finish_order_end_to_distance_text_view)
    AppCompatTextView mEndAddressTextView;
    @BindView(R.id.errand_finish_order_end_name_phone_text_view)
    AppCompatTextView mEndNamePhoneTextView;
    @BindView(R.id.errand_finish_order_order_number_siv)
    SettingItemView mOrderNumberSiv;
    @BindView(R.id.errand_finish_order_order_date_time_siv)
    SettingItemView mOrderDateTimeSiv;
    @BindView(R.id.errand_finish_order_order_pay_type_siv)
    SettingItemView mOrderPayTypeSiv;
    @BindView(R.id.errand_finish_order_order_from_type_siv)
    SettingItemView mOrderFromTypeSiv;
    @BindView(R.id.errand_finish_order_order_back_status_siv)
    SettingItemView mBackStatusSiv;
    @BindView(R.id.errand_finish_order_start_errand_total_money_siv)
    SettingItemView mStartErrandTotalMoneySiv;
    @BindView(R.id.errand_finish_order_preferential_deduction_siv)
    SettingItemView mPreferentialDeductionSiv;
    @BindView(R.id.errand_finish_order_service_charge_siv)
    SettingItemView mServiceChargeSiv;
    @BindView(R.id.errand_finish_order_remark_item1_text_view)
    AppCompatTextView mRemarkItem1TextView;
    @BindView(R.id.errand_finish_order_remark_item2_text_view)
    AppCompatTextView mRemarkItem2TextView;
    @BindView(R.id.errand_finish_order_remark_item3_title_text_view)
    AppCompatTextView mRemarkItem3TitleTextView;
    @BindView(R.id.errand_finish_order_remark_item3_content_text_view)
    AppCompatTextView mRemarkItem3ContentTextView;
    /**
     * Tapping this view or the one below requests CALL_PHONE first. Their labels and visibility
     * are set per service type when the order info arrives.
     */
    @BindView(R.id.errand_finish_order_contact_take_address_rv)
    AppCompatTextView mContactTakeAddressRv;
    @BindView(R.id.errand_finish_order_contact_send_address_rv)
    AppCompatTextView mContactSendAddressRv;

    /**
     * Injected in onCreate before initView runs, because loadOrderInfo calls it during initView.
     * It is released in onDestroy.
     */
    @Inject
    ErrandOrderPresenter orderPresenter;

    private StepAdapter stepAdapter;
    /**
     * Handed to StepAdapter in initStepList and refilled in place on each successful load, so it
     * is never reassigned.
     */
    private List<ErrandOrderInfoBean.OrderTrackListBean> trackList = new ArrayList<>();
    /**
     * Parcelable extra read from the intent; its order id is the only value used to request the
     * details.
     */
    private ErrandOrderListBean.ListBean orderBean;

    /**
     * Set only by a successful order-info response and stays null until then.
     */
    ErrandOrderInfoBean.InfoBean orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errand_order_detail);
        // Views must be bound after setContentView, because binding searches the window's decor
        // view, and before initView, which writes to them.
        ButterKnife.bind(this);

        // Injection must come before initView; otherwise orderPresenter is still null when
        // loadOrderInfo calls getOrderInfo.
        getAppComponent()
                .errandOrderDetailSubcomponent(new ErrandOrderDetailModule(this))
                .injectErrandOrderDetailActivity(this);

        initView();
        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText("\u8ba2\u5355\u8be6\u60c5");
        // Puts both address views in the selected state, which a TextView set to marquee
        // ellipsizing needs before it scrolls.
        mStartAddressTextView.setSelected(true);
        mEndAddressTextView.setSelected(true);
        // The request starts before the step list is built, yet stepAdapter exists when results
        // arrive. The success handler is posted to the main thread and runs only after initView
        // returns.
        loadOrderFromIntent();
        initStepList();
    }

    @Override
    protected void setListener() {
        // A back tap closes the screen. Each contact tap asks XXPermissions for CALL_PHONE and
        // passes a callback built with this activity.
        RxView.clicks(mBackTV).subscribe(unit -> finish()).isDisposed();
        RxView.clicks(mContactTakeAddressRv)
                .subscribe(unit -> XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new CallTakeAddressPermissionCallback(this))).isDisposed();
        RxView.clicks(mContactSendAddressRv)
                .subscribe(unit -> XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new CallSendAddressPermissionCallback(this))).isDisposed();
    }

    @Override
    public void onDestroy() {
        //P层解绑
        orderPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Closes the screen when there is no intent or no order extra. finish() does not stop
     * initView, so initStepList still runs afterwards.
     */
    private void loadOrderFromIntent(){
        if (getIntent() == null){
            finish();
            return;
        }

        // The caller must put the order under the key "OrderBean".
        orderBean = getIntent().getParcelableExtra("OrderBean");
        if (orderBean == null){
            finish();
            return;
        }

        loadOrderInfo();
    }

    private void initStepList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Steps are laid out side by side, so the track list scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mStepRV.setLayoutManager(linearLayoutManager);
        stepAdapter = new StepAdapter(trackList);
        mStepRV.setAdapter(stepAdapter);
    }

    /**
     * Checks network availability before showing the loader, so an offline device only sees the
     * toast from netDisconnection. The request runs on the io scheduler and is added to
     * compositeDisposable with its results observed on the main thread.
     */
    private void loadOrderInfo() {
        if (orderBean == null) {
            finish();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            netDisconnection("v3/order-read/order-info");
            return;
        }
        showLoading("");

        compositeDisposable.add(
            orderPresenter.getOrderInfo(Integer.parseInt(orderBean.getOrderId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            bean -> {
                // Three outcomes: success fills the screen, NOT_LOGIN signs the driver out, and
                // any other code shows the server's message.
                if (bean.getCode() == BaseConstant.SUCCESS) {
                    orderInfo = bean.getData().getInfo();

                    mStatusTV.setText(orderInfo.getOrderStatusName());

                    // Status "6" or "7" shows the total-money label with the rider amount. Any
                    // other status shows the order-money label with the payment amount; for
                    // example, status "3" shows the payment amount.
                    if (orderInfo.getOrderStatus().equals("7") || orderInfo.getOrderStatus().equals("6")){
                        mMoneyNameTv.setText(R.string.errand_total_money);
                        mTotalMoneyTv.setText("\uffe5" + orderInfo.getRiderAmount());
                    }else {
                        mMoneyNameTv.setText(R.string.errand_order_money);
                        mTotalMoneyTv.setText("\uffe5" + orderInfo.getPaymentAmount());
                    }
                    // Only a null description hides the row; an empty string leaves it visible but
                    // blank.
                    if (orderInfo.getGoodsWeightDesc() != null) {
                        mGoodsWeightDescTv.setVisibility(View.VISIBLE);
                        mGoodsWeightDescTv.setText(orderInfo.getGoodsWeightDesc());
                    } else {
                        mGoodsWeightDescTv.setVisibility(View.GONE);
                    }
                    // A null address blanks all three of its rows. Otherwise name and phone are
                    // joined by one space; for example, contact "A" with phone "100" gives "A
                    // 100".
                    mStartTextView.setText(orderInfo.getStartAddress() != null ? orderInfo.getStartAddress().getAddress() : "");
                    mStartAddressTextView.setText(orderInfo.getStartAddress() != null ? orderInfo.getStartAddress().getAddressDetail() : "");
                    mStartNamePhoneTextView.setText(orderInfo.getStartAddress() != null ? orderInfo.getStartAddress().getContactName() + " " + orderInfo.getStartAddress().getContactPhone() : "");

                    mEndTextView.setText(orderInfo.getEndAddress() != null ? orderInfo.getEndAddress().getAddress() : "");
                    mEndAddressTextView.setText(orderInfo.getEndAddress() != null ? orderInfo.getEndAddress().getAddressDetail() : "");
                    mEndNamePhoneTextView.setText(orderInfo.getEndAddress() != null ? orderInfo.getEndAddress().getContactName() + " " + orderInfo.getEndAddress().getContactPhone() : "");

                    // Service types "1" and "2" show both contact buttons. Types "3" and "4" show
                    // a second remark row and only the first button, relabelled as
                    // contact_service. Any other value leaves these views as the layout defines
                    // them.
                    switch (orderInfo.getServiceType()){
                        case "1":
                        case "2":
                            mRemarkItem1TextView.setVisibility(View.VISIBLE);
                            // Order type "1" shows the order type name and "2" shows the send
                            // time. Other values leave the first remark row's text unchanged.
                            if (orderInfo.getOrderType().equals("1")){
                                mRemarkItem1TextView.setText("\u914d\u9001\u65f6\u95f4\uff1a" + orderInfo.getOrderTypeName());
                            }else if (orderInfo.getOrderType().equals("2")){
                                mRemarkItem1TextView.setText("\u914d\u9001\u65f6\u95f4\uff1a" + orderInfo.getSendTime());
                            }
                            mRemarkItem2TextView.setVisibility(View.GONE);
                            mRemarkItem3TitleTextView.setText("\u5907\u6ce8\uff1a");
                            mRemarkItem3ContentTextView.setText(orderInfo.getRemark());

                            mContactTakeAddressRv.setText(R.string.contact_take_address);
                            mContactSendAddressRv.setText(R.string.contact_send_address);
                            mContactTakeAddressRv.setVisibility(View.VISIBLE);
                            mContactSendAddressRv.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            mRemarkItem1TextView.setVisibility(View.VISIBLE);
                            if (orderInfo.getOrderType().equals("1")){
                                mRemarkItem1TextView.setText("\u8d2d\u4e70\u65f6\u95f4\uff1a" + orderInfo.getOrderTypeName());
                            }else if (orderInfo.getOrderType().equals("2")){
                                mRemarkItem1TextView.setText("\u8d2d\u4e70\u65f6\u95f4\uff1a" + orderInfo.getSendTime());
                            }
                            mRemarkItem2TextView.setVisibility(View.VISIBLE);
                            mRemarkItem2TextView.setText("\u5546\u54c1\u4ef7\u683c\uff1a" + orderInfo.getReferenceGoodsPrice());
                            mRemarkItem3TitleTextView.setText("\u8d2d\u4e70\u5185\u5bb9\uff1a");
                            mRemarkItem3ContentTextView.setText(orderInfo.getRemark());

                            mContactTakeAddressRv.setText(R.string.contact_service);
                            mContactTakeAddressRv.setVisibility(View.VISIBLE);
                            mContactSendAddressRv.setVisibility(View.GONE);
                            break;
                        case "4":
                            mRemarkItem1TextView.setVisibility(View.VISIBLE);
                            if (orderInfo.getOrderType().equals("1")){
                                mRemarkItem1TextView.setText("\u6392\u961f\u65f6\u95f4\uff1a" + orderInfo.getOrderTypeName());
                            }else if (orderInfo.getOrderType().equals("2")){
                                mRemarkItem1TextView.setText("\u6392\u961f\u65f6\u95f4\uff1a" + orderInfo.getSendTime());
                            }
                            mRemarkItem2TextView.setVisibility(View.VISIBLE);
                            // A null or empty wait time leaves only the fixed label text.
                            mRemarkItem2TextView.setText("\u6392\u961f\u65f6\u957f\uff1a" + (!TextUtils.isEmpty(orderInfo.getWaitTimeStr()) ? orderInfo.getWaitTimeStr() : ""));
                            mRemarkItem3TitleTextView.setText("\u6392\u961f\u9700\u6c42\uff1a");
                            mRemarkItem3ContentTextView.setText(orderInfo.getRemark());

                            mContactTakeAddressRv.setText(R.string.contact_service);
                            mContactTakeAddressRv.setVisibility(View.VISIBLE);
                            mContactSendAddressRv.setVisibility(View.GONE);
                            break;
                    }

                    // Clearing before adding replaces the steps rather than appending to those
                    // from an earlier load.
                    trackList.clear();
                    trackList.addAll(orderInfo.getOrderTrackList());
                    stepAdapter.notifyDataSetChanged();

                    mOrderNumberSiv.setValue(orderInfo.getOrderNo());
                    mOrderDateTimeSiv.setValue(orderInfo.getCreateTime());
                    mOrderPayTypeSiv.setValue(orderInfo.getPaymentTypeName());
                    // The initiate mileage fills the placeholder in the start_errand_total_money
                    // string resource.
                    mStartErrandTotalMoneySiv.setContent(getString(R.string.start_errand_total_money, orderInfo.getInitiateMileage()));
                    mStartErrandTotalMoneySiv.setValue("\uffe5" + orderInfo.getPaymentAmount());
                    mPreferentialDeductionSiv.setValue("\uffe5" + orderInfo.getCouponAmount());
                    mServiceChargeSiv.setValue("\uffe5" + orderInfo.getDeducationAmount());

                    mOrderFromTypeSiv.setValue(orderInfo.getOrderSourceName());
                    // Return flag "1" appends the return mark to the label. Any other value shows
                    // the fixed no-return text.
                    if (orderInfo.getReturnFlag().equals("1")){
                        mBackStatusSiv.setValue("\u6709\u8fd4\u7a0b: " + orderInfo.getReturnMark());
                    }else {
                        mBackStatusSiv.setValue("\u65e0\u8fd4\u7a0b");
                    }
                } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                    // The saved login flag is cleared before logout runs.
                    saveLoginState(false);
                    logout();
                } else {
                    showToast(bean.getMessage());
                }

                // Runs after all three response branches. The error handler hides the loader
                // separately, so the indicator never stays up after the request ends.
                hideLoading();
            },
            throwable -> {
                // Failures hide the loading indicator, print the trace and show the generic
                // network-unavailable message.
                hideLoading();
                throwable.printStackTrace();
                netDisconnection("v3/order-read/order-info");
            }));
    }

    /**
     * 显示提示对话框，确认后跳转到权限设置页
     */
    protected void showNavigationDialog(String title, List<String> addressList) {
        // Builds a confirm popup that ignores outside touches but closes on back press and is
        // destroyed on dismiss. The confirm button is recoloured once the popup is created, and
        // confirming opens the permission settings for the strings passed as addressList.
        new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The cast relies on asConfirm having created a ConfirmPopupView.
                        ConfirmPopupView dialog = (ConfirmPopupView) popupView;
                        dialog.getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }

                })
                .asConfirm(getString(R.string.prompt_message),
                        title,
                        getString(R.string.navigation_cancel), getString(R.string.confirm),
                        () -> {
                            try {
                                XXPermissions.startPermissionActivity(this, addressList);
                            } catch (Exception e) {
                                // When XXPermissions cannot open its settings page, the general
                                // application management screen is opened instead.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                                e.printStackTrace();
                            }
                        }, null, true)
                .show();
    }

    /**
     * The tag argument is ignored, and a generic network-unavailable toast is shown instead.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * The remaining overloads do nothing. Request failures on this screen are handled by
     * loadOrderInfo's own handlers.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }
}
