/*
 * Shows one tab of errand orders for a given ErrandOrderMode in a pull-to-refresh list, and lets
 * the driver act on each order. Orders come in through the presenter's loadOrders, whose results
 * land in onOrderListResult, which replaces or appends to orderList, the same list the adapter
 * draws from. Row buttons open popups whose confirmation turns a button label into a numeric
 * status sent by updateOrderStatus; on success the row is patched in place or the tab is reloaded
 * and EventBus messages are posted. Every instance listens on EventBus and reloads only when a
 * message code matches its own errandType, so tabs refresh each other. errandType must be read
 * from the arguments in onCreate before the view is built, since setupList hands it to the
 * adapter.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.widget.CommonPopup;
import com.jalravel.driver.common.widget.ContactPopup;
import com.jalravel.driver.common.widget.PickCodePopup;
import com.jalravel.driver.common.widget.TurnSinglePopup;
import com.jalravel.driver.core.constant.ErrandOrderMode;
import com.jalravel.driver.location.event.LocationEvent;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;
import com.jalravel.driver.mvp.view.ErrandListView;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import com.jalravel.driver.ui.adapter.ErrandAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.orhanobut.logger.Logger;

public class ErrandSubFragment extends CommonFragment implements ErrandListView {
    @BindView(R.id.errand_sub_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.errand_sub_recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    ErrandListenPresenter presenter;
    private ErrandAdapter adapter;
    /**
     * Shared with the adapter: it is handed over in setupList, then cleared, refilled and appended
     * to here, so it must stay the same instance for the adapter to show the changes.
     */
    List<ErrandOrderListBean.ListBean> orderList = new ArrayList<>();
    /**
     * Set once in onCreate from the "errandType" argument; it picks which orders loadOrders
     * fetches and which EventBus codes reload this tab.
     */
    private ErrandOrderMode errandType;
    /**
     * Filled from the data of a 1023 message in onAnythingEvent.
     */
    LocationEvent pendingData = null;

    // 将GCJ-02坐标转换为BD-09坐标
    final LatLng convertCoordinate(double lat, double lng) {
        // A fresh converter is built per call: the source type is set first, then the point, and
        // convert() returns the converted point; lat and lng go to LatLng in that order.
        CoordinateConverter converter = new CoordinateConverter();

        LatLng targetLocation = new LatLng(lat, lng);
        CoordinateConverter.CoordType fromType = CoordinateConverter.CoordType.COMMON;
        converter.from(fromType);
        converter.coord(targetLocation);
        return converter.convert();
    }

    /**
     * Inflates the empty layout with the RecyclerView as parent but not attached, so the view gets
     * the parent's layout params while the adapter decides where it is placed; each call returns a
     * new view.
     */
    private View createEmptyView() {
        // 创建空视图
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    private void setupList() {
        // Auto load-more is off, so the next page loads only when the user pulls up; pulling up
        // still works when the list is shorter than the screen.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets orderList itself, so later clear and addAll calls on orderList change
        // what it shows once it is notified.
        adapter = new ErrandAdapter(orderList, errandType);
        // Starts with the layout-id empty view; refresh paths with no data later replace it with
        // one from createEmptyView.
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // The dp_10 dimension is cut to whole pixels and used as the gap above every row.
        int space = (int) getResources().getDimension(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(space));
    }

    /**
     * Factory for a tab: errandType goes into the arguments bundle under "errandType", which
     * onCreate reads back, so the value is kept when the fragment is re-created from its
     * arguments.
     */
    public static ErrandSubFragment newInstance(ErrandOrderMode errandType) {
        ErrandSubFragment fragment = new ErrandSubFragment();
        Bundle args = new Bundle();
        args.putSerializable("errandType", errandType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a ContactPopup for the two phone numbers; dragging is off and the popup is destroyed
     * on dismiss, so each call builds a new one, and contactOnly is passed straight to it.
     */
    final void showContactPopup(final boolean contactOnly, final String takePhone, final String sendPhone) {
        new XPopup.Builder(requireContext())
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new ContactPopup(requireContext(), contactOnly, takePhone, sendPhone))
                .show();
    }

    /**
     * Maps the tapped button label to the next status code once the CommonPopup confirms: "已到店"
     * sends 4, "已排号" or "已取货" sends 5, "已取号" or "运送中" sends 6, and "已给客户" or "已送达" sends 7. A
     * label not listed does nothing after confirm, and the callback's confirm argument is not
     * read.
     */
    private void showOrderStatusPopup(ErrandOrderListBean.ListBean orderBean, String orderStatusType) {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(new CommonPopup(requireContext(), orderStatusType, confirm -> {
                    switch (orderStatusType) {
                        case "已排号":
                        case "已取货":
                            updateOrderStatus(orderBean, 5, "");
                            break;
                        case "已取号":
                        case "运送中":
                            updateOrderStatus(orderBean, 6, "");
                            break;
                        case "已给客户":
                        case "已送达":
                            //需要取货码
                            if (orderBean.getPickCodeFlag().equals("1")) {
                                // When the order's pick-code flag equals "1", status 7 waits for a
                                // code typed into PickCodePopup; any other flag value sends 7 at
                                // once with an empty code. The flag is the receiver of equals, so
                                // it must not be null here.
                                showPickCodePopup(orderBean, 7);
                            } else {
                                updateOrderStatus(orderBean, 7, "");
                            }
                            break;
                        case "已到店":
                            updateOrderStatus(orderBean, 4, "");
                            break;
                    }
                })).show();
    }


    //更新订单状态,需要取货码的时候载入
    private void showPickCodePopup(ErrandOrderListBean.ListBean orderBean, int orderStatus) {
        // Opens with the soft keyboard shown; the code the user enters is passed unchanged as
        // pickCode along with the status chosen by the caller, which is 7 in the shown calls.
        new XPopup.Builder(requireContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .isDestroyOnDismiss(true)
                .asCustom(new PickCodePopup(requireContext(), pickCode -> {
                    updateOrderStatus(orderBean, orderStatus, pickCode);
                }))
                .show();
    }

    private void showTurnSinglePopup(ErrandOrderListBean.ListBean orderBean) {
        // The popup's result value is not read: any callback from TurnSinglePopup sends status 3
        // with an empty pick code.
        new XPopup.Builder(requireContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .isDestroyOnDismiss(true)
                .asCustom(new TurnSinglePopup(requireContext(), result -> {
                    updateOrderStatus(orderBean, 3, "");
                }))
                .show();
    }


    /**
     * Sends orderStatus for the order through the presenter and applies the reply on the main
     * thread while a loading view is shown. Offline, nothing is sent and only the
     * network-unavailable toast appears through netDisconnection(String).
     */
    private void updateOrderStatus(ErrandOrderListBean.ListBean orderBean, int orderStatus, String pickCode) {
        if (NetworkUtils.isConnected(mContext)) {
            showLoading("");
            // The subscription joins mCompositeDisposable. The order id is parsed with
            // Integer.parseInt before the request is built, so a non-numeric id throws here
            // instead of reaching the error handler below.
            mCompositeDisposable.add(presenter.changeOrderStatus(
                    Integer.parseInt(orderBean.getOrderId()), orderStatus, pickCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getCode() == BaseConstant.SUCCESS) {
                            //只需要更新订单item状态
                            if (orderStatus == 3 || orderStatus == 4 || orderStatus == 6) {
                                // Statuses 3, 4 and 6 only patch this row: the status string is
                                // set, for example 6 becomes "6", and the list is redrawn without
                                // a reload.
                                orderBean.setOrderStatus(String.valueOf(orderStatus));
                                adapter.notifyDataSetChanged();
                            }
                            // Status 5 posts code 1021, which makes the ORDER_DISTRIBUTION tab
                            // reload in onAnythingEvent, and also reloads this tab.
                            if (orderStatus == 5) {
                                EventMessage eventMessage = new EventMessage(1021);
                                EventBus.getDefault().post(eventMessage);
                                presenter.loadOrders(errandType, true);
                            }
                            // Status 7 reloads this tab, posts code 1024 and opens the detail
                            // screen with the same bean, whose status field is not changed on this
                            // path.
                            if (orderStatus == 7) {
                                presenter.loadOrders(errandType, true);
                                EventMessage eventMessage = new EventMessage(1024);
                                EventBus.getDefault().post(eventMessage);
                                Intent intent = new Intent(mContext, ErrandOrderDetailActivity.class);
                                intent.putExtra("OrderBean", orderBean);
                                startActivity(intent);
                            }
                        } else if (response.getCode() == BaseConstant.NOT_LOGIN) { //没登陆
                            // The saved login state is cleared before logout; hideLoading still
                            // runs after this branch.
                            saveLoginState(false);
                            logout();
                        } else {  //显示失败结果
                            showToast(response.getMessage());
                        }
                        // Runs after every reply code, so the loading view closes on success,
                        // logout and failure alike.
                        hideLoading();
                    }, throwable -> {
                        // Stream errors close the loading view and show the generic
                        // network-unavailable text, not the throwable's message.
                        hideLoading();
                        throwable.printStackTrace();
                        showToast(getString(R.string.common_network_unavailable));
                    }));
        } else {
            netDisconnection("v3/ptv1/order-write/tracking");
        }
    }

    private void checkOrderInList(ErrandOrderListBean.ListBean orderBean) {
        if (orderBean == null || orderList == null || orderList.isEmpty()) return;
        for (ErrandOrderListBean.ListBean item : orderList) {
            item.getOrderId().equals(orderBean.getOrderId());
        }
    }

    /**
     * Joins a hint for each denied permission it knows (storage, record audio, fine location) with
     * "、" and drops the final separator; other permissions add nothing. For example [RECORD_AUDIO,
     * ACCESS_FINE_LOCATION] gives the audio hint, "、", then the location hint, while null or an
     * empty list gives "".
     */
    protected String buildPermissionHint(List<String> deniedPermissions) {
        StringBuilder builder = new StringBuilder();
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            for (String item : deniedPermissions) {
                if (item.equals(Permission.MANAGE_EXTERNAL_STORAGE)) {
                    builder.append(getString(R.string.storage_permissions_hint));
                    builder.append("、");
                } else if (item.equals(Permission.RECORD_AUDIO)) {
                    builder.append(getString(R.string.record_audio_permissions_hint));
                    builder.append("、");
                } else if (item.equals(Permission.ACCESS_FINE_LOCATION)) {
                    builder.append(getString(R.string.location_permissions_hint));
                    builder.append("、");
                } else {
                    builder.append("");
                }
            }
        }
        // At most one trailing "、" can exist, because each known permission appends exactly one
        // right after its hint.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().endsWith("、")) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Applies a page of orders: with isRefresh the list is replaced, otherwise the page is
     * appended, and the refresh layout is told whether more pages exist. A NOT_LOGIN code logs out
     * and returns before any list or layout change.
     */
    @Override
    public void onOrderListResult(BaseBean<ErrandOrderListBean> baseBean, boolean isRefresh) {
        if (baseBean != null) {
            if (baseBean.getCode() == BaseConstant.NOT_LOGIN) { //没登陆
                saveLoginState(false);
                logout();
                return;
            }
        }
        if (isRefresh) {
            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                if (baseBean.getData().getList().size() > 0) {
                    // A page counts as full when its size reaches pageSize, which is parsed from a
                    // string; with pageSize "10", 10 rows finish the refresh normally, while 7
                    // rows also mark that no more data exists.
                    if (baseBean.getData().getList().size() >= Integer.parseInt(baseBean.getData().getPageSize())) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    //刷新时，清空原来数据，重新添加新数据
                    orderList.clear();
                    orderList.addAll(baseBean.getData().getList());
                    adapter.setList(orderList);
                } else {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    // An empty page clears the list and swaps in a fresh empty view before marking
                    // no more data.
                    adapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
                //刷新完成，赋值数量给各自模块，更新子模块显示数量。
                EventMessage eventMessage = new EventMessage(1022);
                // The count sent with code 1022 comes from the reply's count field, not from the
                // list size.
                eventMessage.setErrandType(errandType);
                eventMessage.setCount(baseBean.getData().getCount());
                EventBus.getDefault().post(eventMessage);
            } else {
                // A refresh with no usable reply (null bean, data or list) counts as failed: the
                // list is emptied and 1022 still goes out with count "0".
                mSmartRefreshLayout.finishRefresh(false);
                orderList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
                //刷新完成，赋值数量给各自模块，更新子模块显示数量。
                EventMessage eventMessage = new EventMessage(1022);
                eventMessage.setErrandType(errandType);
                eventMessage.setCount("0");
                EventBus.getDefault().post(eventMessage);
            }

        } else {
            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                if (baseBean.getData().getList().size() > 0) {
                    // New rows are inserted at the old end of orderList through the adapter; the
                    // same full-page test as in a refresh decides whether load-more stays open.
                    int oldsize = orderList.size();
                    adapter.addData(oldsize, baseBean.getData().getList());
                    if (baseBean.getData().getList().size() >= Integer.parseInt(baseBean.getData().getPageSize())) {
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A load-more without usable data is marked failed but leaves the existing rows in
                // place.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    //权限被拒绝时弹出提示
    protected void showPermissionDialog(String permissionName, List<String> permissions) {
        // Confirm dialog with the given text as its message; touching outside does not close it,
        // only a button or back does.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The cast holds because the popup comes from asConfirm; the confirm text
                        // is recoloured as soon as the view is created.
                        ConfirmPopupView confirmPopupView = ((ConfirmPopupView) popupView);
                        confirmPopupView.getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message),
                        permissionName,
                        getString(R.string.navigation_cancel),
                        getString(R.string.confirm),
                        () -> {
                            // 跳转到权限设置页面，失败时打开应用管理页面
                            try {
                                // Opens the permission settings for the given list; if that
                                // throws, the system app-management screen opens instead.
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            } catch (Exception e) {
                                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                                e.printStackTrace();
                            }
                        }, null,
                        true).show();
    }


    @Override
    protected void initView() {
        // Must run before setListener, which uses the adapter created here.
        setupList();
    }

    /**
     * Offline result from the presenter: a refresh empties the list and shows the empty view, a
     * load-more keeps its rows, and both finish the layout as failed.
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {
        if (isRefresh) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Delivered on the main thread. Every instance gets every message, and the errandType test
     * picks which one reloads: codes 1020, 1025, 1028 and 1029 reload the ORDER_PICKUP tab, 1021
     * reloads the ORDER_DISTRIBUTION tab, and 1023 only stores its data; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage eventMessage) {
        switch (eventMessage.getType()) {
            case 1020:
                if (errandType == ErrandOrderMode.ORDER_PICKUP) {
                    presenter.loadOrders(errandType, true);
                }
                break;
            case 1025:
                if (errandType == ErrandOrderMode.ORDER_PICKUP) {
                    presenter.loadOrders(errandType, true);
                }
                break;
            case 1021:
                if (errandType == ErrandOrderMode.ORDER_DISTRIBUTION) {
                    presenter.loadOrders(errandType, true);
                }
                break;
            case 1028:
            case 1029:
                if (errandType == ErrandOrderMode.ORDER_PICKUP) {
                    presenter.loadOrders(errandType, true);
                }
                break;
            case 1023:
                // The data is cast to LocationEvent, so a 1023 message must carry one or null, or
                // the cast throws ClassCastException.
                pendingData = (LocationEvent) eventMessage.getData();
                break;
        }
    }

    /**
     * Registers with EventBus and injects the presenter before any view exists, and reads
     * errandType here so setupList can pass it to the adapter; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getAppComponent().errandListenSubcomponent(new ErrandListenModule(this)).injectErrandSubFragment(this);
        if (getArguments()!= null) {
            errandType = (ErrandOrderMode) getArguments().getSerializable("errandType");
            Logger.e("-----onCreate----------------ErrandType=" + errandType);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and setListener, since both use the bound layout and
        // recycler views.
        View view = inflater.inflate(R.layout.fragment_errand_sub, container, false);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs before unregistering, and both before the base class's own
        // teardown.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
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

    /**
     * Ignored here; only the refresh-aware onError overload changes the list.
     */
    @Override
    public void onError(String tag, Throwable throwable) {

    }

    /**
     * Ignored as well; no list or layout state changes on this overload.
     */
    @Override
    public void onError(String tag, String message) {

    }

    /**
     * Same handling as netDisconnection(Boolean): a failed refresh clears rows and shows the empty
     * view, a failed load-more keeps them.
     */
    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        if (isRefresh) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one and a return from the detail screen, starts a
        // refresh, which calls onRefresh and so loadOrders with isRefresh true.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // Pull-down loads the first page again with isRefresh true, pull-up asks for the next page
        // with false; the presenter's reply comes back through onOrderListResult with the same
        // flag.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadOrders(errandType, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadOrders(errandType, true);
            }
        });

        // Opens the detail screen with the row's bean under the "OrderBean" key, the same key used
        // after status 7.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ErrandOrderDetailActivity.class);
            intent.putExtra("OrderBean", orderList.get(position));
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.errand_list_item_bottom_navigation_tv:
                    // Navigation needs audio, storage and both location permissions; the row
                    // position is handed to NavigationPermissionCallback for the result.
                    XXPermissions.with(this)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .request(new NavigationPermissionCallback(this, position));
                    break;
                case R.id.errand_list_item_call_image_view:
                    // Calling needs CALL_PHONE; CallPermissionCallback gets the row position.
                    XXPermissions.with(this)
                            .permission(Permission.CALL_PHONE)
                            .request(new CallPermissionCallback(this, position));
                    break;
                case R.id.errand_list_item_bottom_turn_single_tv:  //转单
                    AppCompatTextView tv = (AppCompatTextView) view;
                    // The label text decides the action: only the exact text "转单" opens the
                    // transfer popup, and any other label shows a toast instead.
                    if (tv.getText().toString().equals("转单")){
                        showTurnSinglePopup(orderList.get(position));
                    }else {
                        showToast(String.valueOf("正在转单中..."));
                    }
                    break;
                case R.id.errand_list_item_bottom_order_status_type_tv:
                    //更改订单状态
                    if (view instanceof AppCompatTextView) {
                        AppCompatTextView tvOrderStatus = (AppCompatTextView) view;
                        String orderStatusType = tvOrderStatus.getText().toString();
                        showOrderStatusPopup(orderList.get(position), orderStatusType);
                    }
                    break;
            }
        });
    }

    @Override
    public void netDisconnection(String tag) {
        // The tag is not read; every offline request here shows the same toast.
        showToast(getString(R.string.common_network_unavailable));
    }


    /**
     * Adds spacing above each row only, so the first row is also offset from the top and nothing
     * is added below the last row.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        private SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // 设置item的距离
            outRect.top = spacing;
        }

    }
}
