/*
 * Shows a pull-to-refresh list of orders waiting to be taken, and lets the driver open an order,
 * view it on a map or grab it. Each wait-list load goes through loadWaitList. It checks the
 * network, calls the presenter off the main thread, and on the main thread rewrites waitList,
 * updates the adapter and ends the refresh animation. Reloads come from pull-to-refresh, from any
 * grab that succeeds or throws, from EventBus codes 1018 and 1019, and from the fragment being
 * shown again. waitList is shared by the adapter and the click handlers, which index it by row
 * position. onCreate injects the presenter and registers for events before onCreateView binds the
 * views and wires the listeners.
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.util.NetworkUtils;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandWaitListBean;
import com.jalravel.driver.common.widget.PromptPopup;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;
import com.jalravel.driver.mvp.view.ErrandListView;
import com.jalravel.driver.ui.activity.ErrandMapDetailActivity;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import com.jalravel.driver.ui.adapter.ErrandListenAdapter;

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

public class ErrandListenFragment extends CommonFragment implements ErrandListView {

    /**
     * Filled by the injection call in onCreate and null before it, so no loader may run earlier.
     */
    @Inject
    ErrandListenPresenter presenter;
    /**
     * Both views are assigned by ButterKnife.bind in onCreateView and stay null until it has run.
     */
    @BindView(R.id.errand_listen_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.errand_listen_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Built on the first successful grab and reused for later ones, so one success toast instance
     * serves the whole fragment.
     */
    private LoadingPopupView loadingPopup;
    private ErrandListenAdapter adapter;

    /**
     * Handed to the adapter when it is constructed. The click handlers read it by row position, so
     * it must keep the same order as the rows on screen.
     */
    private List<ErrandWaitListBean.ListBean> waitList = new ArrayList<>();

    /**
     * 加载等待单
     */
    private void loadWaitList() {
        // With no connection, no request is sent; the else branch clears the list and reports the
        // refresh as failed.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the adapter and refresh layout may be touched. The subscription is kept in
            // mCompositeDisposable.
            mCompositeDisposable.add(presenter.getWaitOrderList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            //成功
                            ErrandWaitListBean errandOrderListData = bean.getData();
                            // A success code with null data or a null list counts as a failed
                            // refresh (finishRefresh(false)), unlike an empty list, which is a
                            // normal result.
                            if (errandOrderListData != null
                                    && errandOrderListData.getList() != null) { //有订单数据
                                if (!errandOrderListData.getList().isEmpty()) { // 数据存在
                                    //刷新数据
                                    waitList.clear();
                                    waitList.addAll(errandOrderListData.getList());
                                    // The list is refilled in place before setList, so waitList
                                    // and the shown rows agree on order for the position-based
                                    // click handlers.
                                    adapter.setList(waitList);
                                    mSmartRefreshLayout.finishRefresh();
                                } else { // 没有数据
                                    waitList.clear();
                                    adapter.notifyDataSetChanged();
                                    // A new empty view is inflated on each call so it carries the
                                    // order hint text that createEmptyView sets.
                                    adapter.setEmptyView(createEmptyView());
                                    // Zero orders ends the refresh as successful with no more
                                    // data, so the empty hint shows instead of a failure state.
                                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else { // 直接清空
                                waitList.clear();
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(createEmptyView());
                                mSmartRefreshLayout.finishRefresh(false);
                            }
                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            //未登录
                            saveLoginState(false);
                            // On a not-logged-in code, the stored login state is set to false and
                            // logout runs; the list is not cleared in this branch.
                            logout();
                        } else {
                            // 其它情况，就是没数据
                            waitList.clear();
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(createEmptyView());
                            // Any other code clears the list and shows the server's message as a
                            // toast before marking the refresh failed.
                            showToast(bean.getMessage());
                            mSmartRefreshLayout.finishRefresh(false);
                        }

                    }, e -> {
                        // Any error from the request clears the list without a toast and marks the
                        // refresh failed.
                        waitList.clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(createEmptyView());
                        mSmartRefreshLayout.finishRefresh(false);

                    }));
        } else {
            // 没网
            waitList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
            // The tag is ignored by netDisconnection(String), which only shows the
            // network-unavailable toast.
            netDisconnection("v3/ptv1/order-read/wait-order-list");
        }
    }

    private void loadOrderInfo(int orderId) {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            showLoading("");
            mCompositeDisposable.add(presenter.getOrderInfo(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            //获取数据成功
                            ErrandOrderInfoBean.InfoBean orderBeanData = bean.getData().getInfo();
                            EventMessage eventMessage = new EventMessage(1020);
                            eventMessage.setData(orderBeanData);
                            EventBus.getDefault().post(eventMessage);

                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            //未登录
                            saveLoginState(false);
                            logout();
                        } else {
                            showToast(bean.getMessage());
                        }
                        hideLoading();
                    }, e -> {
                        hideLoading();
                        e.printStackTrace();
                    }));
        } else {
            netDisconnection("v3/ptv1/order-read/order-info");
        }
    }

    /**
     * 抢单
     */
    private void grabOrder(String orderId) {
        // Sends the grab request for an order id taken from waitList. When offline it only shows
        // the network toast and leaves the list as it was.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            showLoading("");
            mCompositeDisposable.add(presenter.receiveOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == BaseConstant.SUCCESS) {
                            //获取数据成功
                            showSucceedToast();
                            // On success the toast comes first, then an EventMessage with code
                            // 1025 and no data is posted, then the wait list is reloaded from the
                            // server.
                            EventMessage eventMessage = new EventMessage(1025);
                            EventBus.getDefault().post(eventMessage);
                            //请求待抢单列表
                            loadWaitList();
                        } else if (bean.getCode() == BaseConstant.NOT_LOGIN) {
                            //未登录
                            saveLoginState(false);
                            logout();
                        } else if (bean.getCode() == 2) {
                            // Response code 2 opens a prompt popup with the errand_order_hint2
                            // text instead of a toast.
                            showOrderHintPopup();
                        } else {
                            showToast(bean.getMessage());
                        }
                        // Runs after every response code, including the logout branch, so the
                        // loading popup never stays open after a reply.
                        hideLoading();
                    }, e -> {
                        hideLoading();
                        // A failed grab request also reloads the list, then shows the
                        // network-unavailable toast whatever the error was.
                        loadWaitList();//重新查询待抢单
                        e.printStackTrace();
                        showToast(R.string.common_network_unavailable);
                    }));
        } else {
            netDisconnection("v3/ptv1/order-write/receiving");
        }
    }

    /**
     * The popup is destroyed on dismiss, so each call builds a new one; its callback only logs the
     * value it receives.
     */
    private void showOrderHintPopup() {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(new PromptPopup(requireContext(), getString(R.string.i_see), getString(R.string.errand_order_hint2), false,
                        dd -> Logger.e("---------ddddd---=" + dd)))
                .show();
    }

    @Override
    protected void initView() {
        // Must run first: setupRecyclerView creates the adapter that setListener uses, and
        // onCreateView calls initView before setListener.
        setupRecyclerView();

        // Starts the same refresh path as a pull, which setListener wires to loadWaitList.
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    protected void setListener() {

        // The detail screen gets a new ErrandOrderListBean.ListBean that carries only the order
        // id, under the "OrderBean" extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //点击,跳转到详情
            Intent intent = new Intent(mContext, ErrandOrderDetailActivity.class);
            ErrandOrderListBean.ListBean listBean = new ErrandOrderListBean.ListBean();
            listBean.setOrderId(waitList.get(position).getOrderId());
            intent.putExtra("OrderBean", listBean);
            startActivity(intent);
        });
        // Child clicks are routed by view id. The map text opens the map screen with the whole
        // wait item under "errandOrderBean", the grab text calls grabOrder with that row's order
        // id, and other ids are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.errand_list_item_map_detail_tv: {
                    Intent intent = new Intent(mContext, ErrandMapDetailActivity.class);
                    intent.putExtra("errandOrderBean", waitList.get(position));
                    startActivity(intent);
                    break;
                }
                case R.id.errand_list_item_grab_order_text_view:
                    grabOrder(waitList.get(position).getOrderId());
                    break;
            }
        });

        // Only refresh does anything; setupRecyclerView turns load-more off, so the whole wait
        // list is fetched in one request each time.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadWaitList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onOrderListResult(BaseBean<ErrandOrderListBean> bean, boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * Inflated with mRecyclerView as parent for layout params but not attached (false); the caller
     * hands it to the adapter.
     */
    private View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        AppCompatTextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText(R.string.empty_order_hint);
        return emptyView;
    }

    private void setupRecyclerView() {

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over waitList, so both start from the same list.
        adapter = new ErrandListenAdapter(waitList);
        // The first empty view comes from the layout id alone, without the hint text that
        // createEmptyView sets later.
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // getDimension gives pixels as a float, and the cast drops the fraction, e.g. 27.5 becomes
        // 27.
        int decorationBetweenOrder = (int) getResources().getDimension(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(decorationBetweenOrder));
    }

    /**
     * Shown after the success toast. Its callback logs the value and posts an EventMessage with
     * code 1020 and no data.
     */
    private void showSucceedHintPopup() {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(new PromptPopup(requireContext(), "", getString(R.string.errand_order_hint), true, dd -> {
                    Logger.e("---------ddddd---=" + dd);
                    EventMessage eventMessage = new EventMessage(1020);
                    EventBus.getDefault().post(eventMessage);
                }))
                .show();
    }

    private void showSucceedToast() {
        // The first call builds and shows the toast; later calls show the same one again and reset
        // its title.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext()).dismissOnBackPressed(false).hasShadowBg(false)
                    .asLoading(getString(R.string.order_succeed), R.layout.xpopup_toast)
                    .show();
        } else {
            loadingPopup.show();
            loadingPopup.setTitle(getString(R.string.order_succeed));
        }
        // After 500 ms the toast is dismissed and only then does showSucceedHintPopup run, so the
        // two popups follow each other rather than overlap.
        loadingPopup.delayDismissWith(500, this::showSucceedHintPopup);
    }

    /**
     * Delivered on the main thread, so the reload can update the adapter directly. Codes 1018 and
     * 1019 both reload the wait list, and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage eventMessage) {
        int cmd = eventMessage.getCode();
        switch (cmd) {
            case 1018:
            case 1019:
                loadWaitList();//请求待抢单列表
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events are received for the fragment's whole
        // created lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
        // Fills presenter, which must be set before onCreateView starts the first refresh.
        getAppComponent().errandListenSubcomponent(new ErrandListenModule(this)).injectErrandListenFragment(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_errand_listen, container, false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregistered before presenter.onDestroy, so no event can start loadWaitList once the
        // presenter's onDestroy has run.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads each time the fragment is shown again through show/hide; hiding does nothing.
        if (!hidden) { //显示出来才加载数据
            loadWaitList();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Adds offset pixels above every item, the first one included, and nothing on the other sides.
     * For example, an offset of 30 puts 30 px above each of three rows, 90 px in all.
     */
    private static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int offset;

        private ItemSpacingDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
             outRect.top = offset;
        }
    }
}
