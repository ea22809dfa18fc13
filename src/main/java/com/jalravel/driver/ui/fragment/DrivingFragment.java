/*
 * Shows the driver's waiting orders in a vertical list, lets the driver take one, and shows
 * today's order count, income and deposit from wallet data. onCreate registers with EventBus and
 * injects a DriverLocationPresenter. onCreateView binds the views, then initView builds the list
 * and requests waiting orders, then setListener attaches the row handler. Taking an order calls
 * receiveOrder, then on success getOrderInfo, and then opens PickPassengerActivity with the
 * returned order. The orders list is shared by the adapter and the click handler, and wallet holds
 * the last wallet received through showWallet or event 1007.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.WaitListBean;
import com.jalravel.driver.mvp.module.DrivingModule;
import com.jalravel.driver.mvp.presenter.DriverLocationPresenter;
import com.jalravel.driver.mvp.view.WalletView;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.adapter.DrivingAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrivingFragment extends CommonFragment implements WalletView {
    @BindView(R.id.driving_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.driving_driver_count_tv)
    AppCompatTextView mDriverCountTv;
    @BindView(R.id.driving_driver_count_ll)
    LinearLayoutCompat mDriverCountLl;
    @BindView(R.id.drivings_today_income_tv)
    AppCompatTextView mTodayIncomeTv;
    @BindView(R.id.drivings_today_income_ll)
    LinearLayoutCompat mTodayIncomeLl;
    @BindView(R.id.drivings_deposit_amount_tv)
    AppCompatTextView mDepositAmountTv;
    @BindView(R.id.drivings_deposit_amount_ll)
    LinearLayoutCompat mDepositAmountLl;
    @BindView(R.id.driving_center_layout)
    CardView mCenterLayout;
    @BindView(R.id.driving_top_layout)
    FrameLayout mTopLayout;
    private DrivingAdapter adapter;
    /**
     * Indexed by adapter position in the click handler, so it must stay in step with the rows the
     * adapter shows; loadWaitOrders clears and refills this same instance.
     */
    private List<WaitListBean.ListBean> orders = new ArrayList<>();
    /**
     * Null until showWallet or event 1007 stores a wallet; event 99999 checks this null to decide
     * whether to request one.
     */
    private MyWalletBean.WalletBean wallet;
    @Inject
    DriverLocationPresenter presenter;

    public DrivingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Injection happens before onCreateView, so presenter is set by the time initView starts
        // the first request.
        getAppComponent().drivingSubcomponent(new DrivingModule(this))
                .injectDrivingFragment(this);

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_driving, container, false);
        ButterKnife.bind(this, root);
        // initView must run before setListener, because the listener is attached to the adapter
        // that initRecyclerView creates.
        initView();
        setListener();
        return root;
    }

    /**
     * in order to config the
     * recycler view
     * layout manager
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is built on the orders field itself; later changes reach it through setList
        // or notifyDataSetChanged.
        adapter = new DrivingAdapter(orders);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // The cast truncates the dp_10 dimension to whole pixels, so a value of 27.5 px gives a 27
        // px gap above every row, the first included.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) (getResources().getDimension(R.dimen.dp_10))));
        // Replaces the layout-only empty view with one whose text is set to the empty-order hint.
        adapter.setEmptyView(createEmptyView());
    }

    /**
     * Adds a fixed top gap to each item; the left, right and bottom offsets stay as RecyclerView
     * passes them in, which is zero.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        private SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = space;
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();

        loadWaitOrders();
    }

    /**
     * Fetches waiting orders on the io scheduler and handles the result on the main thread. A
     * success code with a non-empty list replaces orders and hands them to the adapter. An empty
     * or missing list clears the rows, restores the empty view and posts event 1015. A
     * not-logged-in code clears login state and logs out, any other code toasts the server
     * message, and thrown errors are only printed. Without network no request is made.
     */
    private void loadWaitOrders() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mCompositeDisposable.add(presenter.getWaitOrders()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            WaitListBean data = bean.getData();
                            if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                                // Clearing before addAll replaces the list rather than appending,
                                // so repeated refreshes do not duplicate orders.
                                orders.clear();
                                orders.addAll(data.getList());
                                adapter.setList(orders);
                            } else {
                                orders.clear();
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(createEmptyView());
                                // Posted only on the empty branch; onAnythingEvent here has no
                                // case for 1015, so any handling lies with other subscribers.
                                final EventMessage msg = new EventMessage(1015);
                                EventBus.getDefault().post(msg);
                            }
                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        } else {
            netDisconnection("v3/order-read/wait-order");
        }
    }

    /**
     * Runs on the main thread because its branches touch views. Codes 1014 and 1016 reload the
     * list, 99999 requests the wallet only while none is held, 1013 always requests it, and 1007
     * shows a wallet carried in the message; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage msg) {
        switch (msg.getCode()) {
            case 1014:
            case 1016: {
                // 刷新等待的订单数据
                loadWaitOrders();
                break;
            }

            case 99999: {
                // load the wallet only when none has been received yet
                if (wallet == null) {
                    presenter.loadWallet();
                }
                break;
            }


            case 1013: {
                presenter.loadWallet();
                break;
            }

            case 1007: {
                // Senders of 1007 must put a MyWalletBean.WalletBean in the data, or the cast
                // throws; a null payload leaves the fields unchanged.
                MyWalletBean.WalletBean walletBean = (MyWalletBean.WalletBean) msg.getData();
                if (walletBean != null) {
                    this.wallet = walletBean;

                    // Each field falls back to a placeholder: an empty order count shows 0 and an
                    // empty deposit shows 00.00.
                    mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount())
                            ? walletBean.getTodayOrderCount() : "0");
                    // String.valueOf prints the income as is, so 12.5 shows as 12.5 rather than
                    // 12.50, while zero or a negative value shows 00.00.
                    mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(walletBean.getTodayIcome()) : "00.00");
                    mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit())
                            ? walletBean.getDeposit() : "00.00");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when a fragment transaction shows this fragment again after hiding it, so each
        // return to the tab reloads the list.
        if (!hidden) {
            // 刷新页面的数据值
            loadWaitOrders();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Must run after initRecyclerView, since adapter is null before that.
     */
    @Override
    protected void setListener() {
        // Set Adapter listener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position indexes orders directly, so a click on a child view of row n grabs the nth
            // waiting order.
            final WaitListBean.ListBean info = orders.get(position);
            grabOrder(info.getOrderId());

        });
    }

    /**
     * Grab the order from network side
     **/

    private void grabOrder(String orderId) {
        // Sends receiveOrder with a loading indicator and on success chains to openOrderInfo with
        // the id parsed as an int, so "1024" becomes 1024. Whatever the outcome, a success, an
        // error code or a thrown error, the loader is hidden and the waiting list is reloaded, so
        // the list matches the server after each attempt.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            showLoading("");
            mCompositeDisposable.add(presenter.receiveOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            openOrderInfo(Integer.parseInt(orderId));
                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(bean.getMessage());
                        }
                        hideLoading();
                        // refresh order list
                        loadWaitOrders();
                    }, throwable -> {
                        hideLoading();
                        // refresh order list
                        loadWaitOrders();
                        throwable.printStackTrace();
                    }));
        } else {
            netDisconnection("v3/order-write/receiving");
        }
    }

    /**
     * Create empty view
     **/
    private View createEmptyView() {
        // Inflating against mRecyclerView with attachToRoot false gives the view layout params
        // from the parent without adding it; each call builds a fresh view.
        final View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        final AppCompatTextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText(R.string.empty_order_hint);
        return emptyView;
    }

    /**
     * Open order info
     **/

    private void openOrderInfo(int orderId) {
        // Loads full order details and on success starts PickPassengerActivity with the order
        // under the "OrderBean" extra key, which the receiving screen must read under that same
        // key. getData is read without a null check, so a success response must carry data.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            showLoading("");
            mCompositeDisposable.add(presenter.getOrderInfo(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            OrderListBean.ListBean orderBean = bean.getData().getInfo();
                            final Intent intent = new Intent(mContext, PickPassengerActivity.class);
                            intent.putExtra("OrderBean", orderBean);
                            startActivity(intent);
                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(bean.getMessage());
                        }
                        hideLoading();
                    }, throwable -> {
                        hideLoading();
                        throwable.printStackTrace();
                    }));
        } else {
            netDisconnection("v3/order-read/order-info");
        }
    }

    /**
     * Used by all three request methods when no network is available.
     */
    @Override
    public void netDisconnection(String tag) {
        // The tag is ignored; every endpoint gets the same generic message.
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * Unregistering here pairs with the register call in onCreate, so events stop before the
     * presenter and superclass are torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles a wallet response from the WalletView interface. A success code with a wallet stores
     * it and fills the same three fields with the same fallbacks as event 1007. A not-logged-in
     * code clears login state and logs out, and any other code toasts the server message.
     */
    @Override
    public void showWallet(BaseBean<MyWalletBean> walletBeanBaseBean) {
        if (walletBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
            MyWalletBean.WalletBean walletBean = walletBeanBaseBean.getData().getWallet();
            if (walletBean != null) {
                this.wallet = walletBean;

                mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount())
                        ? walletBean.getTodayOrderCount() : "0");
                mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(walletBean.getTodayIcome()) : "00.00");
                mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit())
                        ? walletBean.getDeposit() : "00.00");
            }
        } else if (walletBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
        } else {
            showToast(walletBeanBaseBean.getMessage());
        }
    }

    /**
     * These WalletView callbacks do nothing here, so the driver sees failures only through the
     * handling inside the request methods.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable t) {

    }
}
