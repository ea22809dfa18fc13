/*
 * Lists orders waiting for a driver and lets the driver take one. The wait list loads from
 * initView, whenever the fragment is shown again after being hidden, and on EventBus codes 1013 or
 * 1015. Tapping an item's child view calls receiveOrder. On success it fetches the order details
 * with loadOrderInfo and opens PickPassengerActivity, and the wait list is reloaded whatever the
 * result. The three order requests run on the io scheduler, deliver on the main thread and are
 * added to mCompositeDisposable. Each one logs out on a not-logged-in code. The create-order text
 * view opens CreateOrderActivity.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.WaitListBean;
import com.jalravel.driver.module.MapModule;
import com.jalravel.driver.presenter.MainPresenter;
import com.jalravel.driver.mvp.view.WalletView;
import com.jalravel.driver.ui.activity.CreateOrderActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.adapter.OutCarAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OutCarFragment extends CommonFragment implements WalletView {

    @BindView(R.id.out_car_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.out_car_create_order_tv)
    AppCompatTextView mCreateOrderTv;

    /**
     * Injected in onCreate through a MainPresenter subcomponent built with a MapModule holding
     * this fragment.
     */
    @Inject
    MainPresenter presenter;

    /**
     * The adapter is built on this list object, and child clicks index it by position, so it is
     * cleared and refilled in place.
     */
    private List<WaitListBean.ListBean> orderList = new ArrayList<>();
    private OutCarAdapter adapter;

    /**
     * id is the order id as a String. After a successful take it is parsed with Integer.parseInt
     * for loadOrderInfo.
     */
    private void receiveOrder(String id) {
        if(NetworkUtils.isNetworkAvailable(mContext)) {
            // The loading indicator is hidden in both the success path and the error path.
            showLoading("");
            mCompositeDisposable.add(presenter.receiveOrder(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if (data.getCode() == BaseConstant.SUCCESS) {
                            loadOrderInfo(Integer.parseInt(id));
                        } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(data.getMessage());
                        }
                        hideLoading();
                        // The wait list is reloaded after every outcome, including an error, so it
                        // reflects the server after the attempt.
                        loadWaitOrders();
                    }, e -> {
                        hideLoading();
                        loadWaitOrders();
                        e.printStackTrace();
                        showToast(R.string.common_network_unavailable);
                    }));

        } else {
            // The tag is only a label here. netDisconnection(String) ignores it and shows a toast.
            netDisconnection("v3/order-write/receiving");
        }
    }

    /**
     * Inflates a new empty view each call with the order hint text, so one View instance is never
     * given to the adapter twice.
     */
    private View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        AppCompatTextView textView = view.findViewById(R.id.empty_text);
        textView.setText(R.string.empty_order_hint);
        return view;
    }

    private void loadOrderInfo(int id) {
        if(NetworkUtils.isNetworkAvailable(mContext)) {
            showLoading("");
            mCompositeDisposable.add(presenter.fetchOrderInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if (data.getCode() == BaseConstant.SUCCESS) {
                            // Only the info part of the response goes to PickPassengerActivity, as
                            // the "OrderBean" extra.
                            OrderListBean.ListBean bean = data.getData().getInfo();
                            Intent intent = new Intent(mContext, PickPassengerActivity.class);
                            intent.putExtra("OrderBean", bean);
                            startActivity(intent);
                        } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(data.getMessage());
                        }
                        hideLoading();
                    }, e -> {
                        hideLoading();
                        showToast(getString(R.string.common_network_unavailable));
                        e.printStackTrace();
                    }));

        } else {
            netDisconnection("v3/order-read/order-info");
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OutCarAdapter(orderList);
        // The resource-based empty view is replaced a few lines below by the one carrying the
        // order hint.
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new OutCarItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        adapter.setEmptyView(createEmptyView());
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        loadWaitOrders();
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * This request shows no loading indicator, and on error it only prints the stack trace. Both
     * reloads and the initial load come through here.
     */
    private void loadWaitOrders() {
        if(NetworkUtils.isNetworkAvailable(mContext)) {
            mCompositeDisposable.add(presenter.fetchWaitList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if(data.getCode() == BaseConstant.SUCCESS) {
                            WaitListBean bean = data.getData();
                            // A null bean, a null list or an empty list all take the empty branch.
                            if(bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                                orderList.clear();
                                orderList.addAll(bean.getList());
                                // Clear and addAll keep the same list object, which is then handed
                                // to setList.
                                adapter.setList(orderList);
                            } else {
                                orderList.clear();
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(createEmptyView());
                                // The EventMessage with code 1014 is built only when the wait list
                                // comes back empty.
                                EventMessage dataHolder = new EventMessage(1014);
                                EventBus.getDefault().post(dataHolder);
                            }
                        } else if (data.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(data.getMessage());
                        }
                    }, Throwable::printStackTrace));
        } else {
            netDisconnection("v3/order-read/wait-order");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        int code = dataHolder.getCode();
        // Only 1013 and 1015 start a reload. Any other code is ignored, including the 1014 that
        // this registered fragment posts and therefore also receives.
        if(code == 1013 || code == 1015) {
            loadWaitOrders();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Must run before onCreateView, where initView first uses the presenter.
        getAppComponent().mainSubcomponent(new MapModule(this)).injectOutCarFragment(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_car, container, false);
        // The views must be bound before initView, and setupRecyclerView creates the adapter that
        // setListener needs, so this order is required.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the presenter is torn down, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires only when hidden state changes, such as a transaction showing this
        // fragment again. The first display is covered by initView.
        if(!hidden) {
            loadWaitOrders();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops any others for 500 ms, so a double tap
        // starts CreateOrderActivity once.
        RxView.clicks(mCreateOrderTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    startActivity(new Intent(mContext, CreateOrderActivity.class));
                }).isDisposed();

        // Only clicks on an item's child view take an order; whole-item clicks do nothing. The
        // order at that position is sent to receiveOrder.
        adapter.setOnItemChildClickListener((adapter, view, position) -> receiveOrder(orderList.get(position).getOrderId()));
    }

    /**
     * These error and wallet callbacks are left empty; this screen reports its errors through
     * toasts.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void showWallet(BaseBean<MyWalletBean> data) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    private class OutCarItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        private OutCarItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The first adapter position gets a dp_58 top offset, and every other item gets
            // spacing, for example dp_10. NO_POSITION (-1), which a view being removed can return,
            // falls into the spacing branch.
            int position = parent.getChildAdapterPosition(view);
            if(position == 0) {
                outRect.top = (int) mContext.getResources().getDimension(R.dimen.dp_58);
            } else {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onError(String tag, Throwable e) {

    }
}
