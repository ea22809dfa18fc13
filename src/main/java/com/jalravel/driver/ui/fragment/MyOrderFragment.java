/*
 * Shows a paged order list for the StatisticsPeriod given to newInstance. Pull-to-refresh reloads
 * page one and pull-up loads the next page, both through the injected OrderListPresenter.
 * showOrderList replaces the list on refresh or appends a page, and sets no-more-data when a page
 * is shorter than its page size. Tapping an order opens the screen that matches its status string.
 * From onCreate to onDestroy the fragment also listens on EventBus, and reloads page one when an
 * event with code 1008 names an order already in the list.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.module.IncomeModule;
import com.jalravel.driver.presenter.OrderListPresenter;
import com.jalravel.driver.mvp.view.OrderListView;
import com.jalravel.driver.ui.activity.CarryPassengerActivity;
import com.jalravel.driver.ui.activity.FinishOrderActivity;
import com.jalravel.driver.ui.activity.PayActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.activity.WaitingPassengerActivity;
import com.jalravel.driver.ui.adapter.MyOrderAdapter;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends CommonFragment implements OrderListView{

    /**
     * Injected in onCreate with IncomeModule, so it is null before then; it is used by the
     * listeners, refreshOrderStatus and onDestroy.
     */
    @Inject
    OrderListPresenter presenter;

    /**
     * Filled by MyOrderFragment_ViewBinding during onCreateView, so it is null before then.
     */
    @BindView(R.id.my_order_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;                                                         //刷新控件
    @BindView(R.id.my_order_recycler_view)
    RecyclerView       mRecyclerView;                                                               //订单列表

    /**
     * Created in initRecyclerView, so setListener, which attaches the click listener to it, must
     * run after initView.
     */
    private MyOrderAdapter                  adapter;                                                //订单列表
    /**
     * Read from the arguments in onCreate and passed unchanged to each presenter load; it stays
     * null if no arguments were set.
     */
    private StatisticsPeriod                orderType;                                              //订单类型和列表界面的标识
    /**
     * The adapter is built on this list, and refreshes clear and refill the same object.
     */
    private List<OrderListBean.ListBean>    orderList   = new ArrayList<>();                        //订单列表数据

    /**
     * 创建 EmptyView
     *
     * @return  返回创建完成的 EmptyView
     */
    private View createEmptyView() {
        // A new view is inflated per call, with list layout params but not attached to the list.
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView , false);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        //配置刷新控件
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Keeps pull-up load-more possible when page one is shorter than the screen; with auto
        // load-more off, only the user's pull triggers it.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //配置列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //配置列表Adapter
        adapter = new MyOrderAdapter(orderList);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        //配置列表的 ItemDecoration
        mRecyclerView.addItemDecoration(new TopSpaceDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    /**
     * 用于创建 fragment 的标准方法
     *
     * @param type  传入 Fragment 需要数据类型
     * @return      返回创建完成的 Fragment
     */
    public static MyOrderFragment newInstance(StatisticsPeriod type){
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        // The "orderType" key must match the one read back in onCreate.
        args.putSerializable("orderType" , type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 收到订单事件时，若列表中包含该订单则刷新订单列表
     *
     * @param orderListBean     订单信息
     */
    private void refreshOrderStatus(OrderListBean.ListBean orderListBean){
        // Null event data or an empty list ends without any reload.
        if (orderListBean == null){
            return;
        }
        if (orderList == null || orderList.isEmpty()){
            return;
        }
        // Each entry whose order id equals the event's id triggers its own page-one reload, and
        // the loop carries on after a match. An entry with a null id throws NullPointerException
        // on equals.
        for (OrderListBean.ListBean bean : orderList){
            if (bean.getOrderId().equals(orderListBean.getOrderId())){
                // A refresh reload replaces the whole list through showOrderList, so the changed
                // order shows its new state.
                presenter.loadOrderList(orderType, true);
            }
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        //设置刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next page, which showOrderList appends.
                presenter.loadOrderList(orderType, false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true reloads page one, which replaces the list.
                presenter.loadOrderList(orderType, true);
            }
        });
        //设置Item 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Logger.json(new Gson().toJson(orderList.get(position)));
            Intent intent = null;
            //判断数据是否正常
            if (orderList == null || orderList.isEmpty()) {
                return;
            }
            //拼接跳转逻辑
            switch (orderList.get(position).getOrderStatus()) {
                case "2":
                case "3":
                    intent = new Intent(mContext, PickPassengerActivity.class);
                    break;
                case "4":
                    intent = new Intent(mContext, WaitingPassengerActivity.class);
                    break;
                case "5":
                    intent = new Intent(mContext, CarryPassengerActivity.class);
                    break;
                case "6":
                    intent = new Intent(mContext, PayActivity.class);
                    break;
                case "7":
                case "8":
                    intent = new Intent(mContext, FinishOrderActivity.class);
                    break;
            }
            //判空配置，防止有未列出的订单
            if (intent != null) {
                // The opened activity gets the tapped order under the "OrderBean" key.
                intent.putExtra("OrderBean", orderList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread, so it can touch the adapter and presenter. Only code 1008 is
     * handled, and its data is cast to OrderListBean.ListBean, so another payload type with that
     * code throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder){
        if (dataHolder.getCode() == 1008){
            refreshOrderStatus((OrderListBean.ListBean) dataHolder.getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The EventBus registration here pairs with the unregister in onDestroy. EventBus rejects
        // a class with no @Subscribe method, and onAnythingEvent meets that need.
        super.onCreate(savedInstanceState);
        //用于接收数据
        EventBus.getDefault().register(this);
        //注入依赖
        getAppComponent().myOrderSubcomponent(new IncomeModule(this)).injectMyOrderFragment(this);
        //接收数据
        if (getArguments() != null) {
            // The cast expects the value newInstance stored.
            orderType = (StatisticsPeriod) getArguments().getSerializable("orderType");
            Logger.e("-----onCreate----------------mOrderType=" + orderType);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //create ＆ bind ButterKnife
        View root = inflater.inflate(R.layout.fragment_my_order, container, false);
        // Must run before initView, which reads the two bound views.
        ButterKnife.bind(this, root);
        //do something else
        initView();
        // Must come after initView, because it uses the adapter that initView creates.
        setListener();

        return root;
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
    public void onDestroy() {
        // Unregistering in onDestroy, not onDestroyView, means events can still reach
        // refreshOrderStatus between the two.
        presenter.onDestroy();
        //用于注销数据
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 断网回调
     *
     * @param isRefresh     是否为刷新（false 为加载更多）
     */
    @Override
    public void netDisconnection(Boolean isRefresh) {
        // isRefresh is a boxed Boolean, so null throws on unboxing. The empty view is set after
        // notifyDataSetChanged.
        if (isRefresh) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            // false marks the refresh failed after the list has been emptied.
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * onError 错误事件
     *
     * @param tag           接口路径
     * @param message       错误信息
     * @param isRefresh     是否为刷新（false 为加载更多）
     */
    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        // Same steps as netDisconnection; tag and message are not read.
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
    public void showOrderList(BaseBean<OrderListBean> bean, boolean isRefresh) {
        // A not-logged-in code drops the login state and logs out, then returns without ending the
        // refresh or load-more animation.
        if (bean != null && bean.getCode() == BaseConstant.NOT_LOGIN){
            saveLoginState(false);
            logout();
            return;
        }
        if (isRefresh) {
            //正数第一页
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (bean.getData().getList().size() > 0) {
                    // A full page means more may follow. With pageSize 10, 10 items call finishRefresh() and 7
                    // items call finishRefreshWithNoMoreData().
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()){
                        mSmartRefreshLayout.finishRefresh();
                    }else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    //有数据
                    orderList.clear();
                    orderList.addAll(bean.getData().getList());
                    // setList gets the same list object, just refilled with page one.
                    adapter.setList(orderList);
                }else {
                    //没有数据
                    orderList.clear();
                    // Notifying after clearing removes the old rows before the empty view appears.
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }else {
                //数据有错误
                mSmartRefreshLayout.finishRefresh(false);
                orderList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
            }
        } else {
            //加载更多
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (bean.getData().getList().size() > 0) {
                    //有数据
                    int startIndex = orderList.size();
                    adapter.addData(startIndex, bean.getData().getList());
                    //判断是否是最后一页数据
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()){
                        // A full page leaves load-more open for the next pull.
                        mSmartRefreshLayout.finishLoadMore();
                    }else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    //没有数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                // Null data on load more keeps the current rows and only marks the load-more
                // failed.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * 网络变化
     *
     * @param tag           接口路径
     */
    @Override
    public void netDisconnection(String tag) {
        // Every call shows the same toast; the tag is never read.
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * Leaves the list and the refresh state unchanged.
     */
    @Override
    public void onError(String tag, Throwable e) {

    }

    /**
     * Leaves the list and the refresh state unchanged.
     */
    @Override
    public void onError(String tag, String message) {

    }

    /**
     * 为每个 Item 顶部添加间距
     */
    private static class TopSpaceDecoration extends RecyclerView.ItemDecoration{

        /**
         * Pixel gap applied above each item.
         */
        private int spacing;

        private TopSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the top is set; the other sides keep what RecyclerView passes in.
            outRect.top = spacing;
        }
    }
}
