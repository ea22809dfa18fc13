/*
 * Shows the driver's errand orders in a pull-to-refresh list. The list is split into a header and
 * rows for current orders, then a header and rows for history orders. onCreate registers with
 * EventBus, injects the presenter and reads the statistics period from the arguments. onCreateView
 * binds the views, builds the adapter over the shared `sections` list and starts an automatic
 * refresh, which reaches the presenter through the refresh listener. Presenter callbacks rebuild
 * or append `sections`, finish the refresh or load-more indicator and, after a refresh, post a
 * code 1026 event carrying the period and an order count.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.common.bean.ErrandOrderSection;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.mvp.module.ErrandOrderModule;
import com.jalravel.driver.mvp.presenter.ErrandOrderPresenter;
import com.jalravel.driver.mvp.view.ErrandOrderView;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import com.jalravel.driver.ui.adapter.ErrandOrderAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.logger.Logger;

/* 跑腿订单列表 */
public class ErrandOrderFragment extends CommonFragment implements ErrandOrderView
{
    /**
     * Injected in onCreate through the errand order subcomponent, so it is ready before the
     * refresh listener can call it.
     */
    @Inject
    ErrandOrderPresenter presenter;
    @BindView(R.id.my_order_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.my_order_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Read from the "orderType" argument in onCreate, passed to every getOrderList call and
     * attached to each posted 1026 event.
     */
    private StatisticsPeriod orderType;
    private ErrandOrderAdapter adapter;
    /**
     * Holds the header and order rows in display order; the adapter is created with this same
     * list, and click positions index straight into it.
     */
    private List<ErrandOrderSection> sections = new ArrayList<>();

    /**
     * Inflated against the RecyclerView for layout params but not attached; each call makes a new
     * view for setEmptyView.
     */
    private View createEmptyView()
    {
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    /**
     * Empty; errand results arrive through onOrderListLoaded instead.
     */
    public void onNormalOrderListLoaded(BaseBean<OrderListBean> orderListBaseBean, boolean isRefresh)
    {
    }

    @Override
    public void onError(String tag, String message)
    {

    }

    /**
     * A failed refresh drops all rows and shows the empty view; a failed load-more keeps the rows
     * already shown. Passing false marks the indicator as failed.
     */
    @Override
    public void onError(String tag, String message, Boolean isRefresh)
    {
        if (isRefresh)
        {
            sections.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        }
        else
        {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String tag, Throwable throwable)
    {

    }

    @Override
    public void netDisconnection(String tag)
    {
        showToast(getString(R.string.common_network_unavailable));
    }

    /**
     * Handles a lost network the same way as the three-argument onError.
     */
    @Override
    public void netDisconnection(Boolean isRefresh)
    {
        if (isRefresh)
        {
            sections.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        }
        else
        {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    private void initRecyclerView()
    {
        // Load-more starts only when the user pulls up, and is still allowed when the rows don't
        // fill the screen.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The first layout is used for order rows, the second for section headers.
        adapter = new ErrandOrderAdapter(R.layout.errand_order_list_item, R.layout.errand_order_section_head_list_item, sections);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // Every item, the first one included, gets a 10dp gap above it.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    @Override
    protected void initView()
    {
        initRecyclerView();
        // Fires the listener's onRefresh, which requests the first page.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Stores the period under "orderType", the key that onCreate reads back.
     */
    public static ErrandOrderFragment newInstance(StatisticsPeriod orderType)
    {
        ErrandOrderFragment fragment = new ErrandOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are received for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this);
        getAppComponent().errandOrderSubcomponent(new ErrandOrderModule(this)).injectErrandOrderFragment(this);
        if (getArguments() != null)
        {
            orderType = (StatisticsPeriod) getArguments().getSerializable("orderType");
            Logger.e("-----onCreate----------------mOrderType=" + orderType);
        }
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binding must come before initView, and initView must come before setListener, because
        // setListener attaches a click listener to the adapter that initView creates.
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    protected void setListener()
    {
        //下拉刷新，上拉加载监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // True asks the presenter to replace the list; false asks it to append a page.
                presenter.getOrderList(orderType, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                presenter.getOrderList(orderType, false);
            }
        });
        // The position is used as an index into `sections`; header rows are ignored, and order
        // rows open the detail screen with the bean under "OrderBean".
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
        {
            //进入订单详情页
            if (sections != null && !sections.isEmpty() && !sections.get(position).isHeader())
            {
                ErrandOrderListBean.ListBean order = (ErrandOrderListBean.ListBean) sections.get(position).getObject();
                Intent intent = new Intent(mContext, ErrandOrderDetailActivity.class);
                intent.putExtra("OrderBean", order);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // Releases the presenter before unregistering from EventBus.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    //其他事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage event)
    {
        // Only code 1017 is handled, and its data must be an order bean.
        switch (event.getCode())
        {
            case 1017:
                //列表中含有该订单时刷新列表
                refreshOrder((ErrandOrderListBean.ListBean) event.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a null order or an empty list; otherwise any order row whose id matches the
     * event's order causes a reload from the first page.
     */
    private void refreshOrder(ErrandOrderListBean.ListBean order)
    {
        if (order != null && sections != null && !sections.isEmpty())
        {
            /* 订单在列表中时重新加载列表 */
            for (ErrandOrderSection section : sections)
            {
                if (!section.isHeader())
                {
                    if (((ErrandOrderListBean.ListBean) section.getObject()).getOrderId().equals(order.getOrderId()))
                    {
                        presenter.getOrderList(orderType, true);
                    }
                }
            }
        }
    }

    /**
     * Adds `space` pixels above each item and no other offset.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration
    {
        private int space;

        private SpaceItemDecoration(int space)
        {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            outRect.top = space;
        }
    }

    @Override
    public void onOrderListLoaded(BaseBean<ErrandOrderListBean> listBeanBaseBean, boolean isRefresh)
    {
        //如果未登录
        if (listBeanBaseBean != null && listBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN)
        {
            saveLoginState(false);
            logout();
            return;
        }
        if (isRefresh)
        {
            // The refresh case where nothing usable came back: no response, no data, or both lists
            // null. It fails the refresh, empties the list and reports a count of "0".
            if (listBeanBaseBean == null || listBeanBaseBean.getData() == null || (listBeanBaseBean.getData().getList() == null && listBeanBaseBean.getData().getCurrentList() == null))
            {
                //返回订单为空
                mSmartRefreshLayout.finishRefresh(false);
                sections.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
                EventMessage message = new EventMessage(1026);
                message.setData(orderType);
                message.setMessage("0");
                EventBus.getDefault().post(message);
                return;
            }
            // Rows are rebuilt only when the history list has entries. If only current orders came
            // back, the else branch shows the empty view.
            if (listBeanBaseBean.getData().getList() != null && listBeanBaseBean.getData().getList().size() > 0)
            {
                //返回订单不为空
                if (listBeanBaseBean.getData().getList().size() >= Integer.parseInt(listBeanBaseBean.getData().getPageSize()))
                {
                    //还有更多数据可以加载
                    mSmartRefreshLayout.finishRefresh();
                }
                else
                {
                    //没有更多数据可以加载
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
                //先清空原来的数据，再添加
                sections.clear();
                // The current orders header is added only when there are current orders; the
                // history header is always added.
                if (listBeanBaseBean.getData().getCurrentList() != null && !listBeanBaseBean.getData().getCurrentList().isEmpty())
                {
                    /* 正在进行的订单列表不为空 */
                    sections.add(new ErrandOrderSection(true, getString(R.string.cur_order)));
                    // fromIterable emits synchronously here, so `sections` is complete before
                    // setList runs.
                    Observable.fromIterable(listBeanBaseBean.getData().getCurrentList()).subscribe(listBean -> sections.add(new ErrandOrderSection(false, listBean))).isDisposed();
                }
                sections.add(new ErrandOrderSection(true, getString(R.string.history_order)));
                Observable.fromIterable(listBeanBaseBean.getData().getList()).subscribe(listBean -> sections.add(new ErrandOrderSection(false, listBean))).isDisposed();
                adapter.setList(sections);
            }
            else
            {
                //返回订单为空
                sections.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
                mSmartRefreshLayout.finishRefreshWithNoMoreData();
            }
            // Posted after both the filled and the empty history branch, carrying the server's
            // count string.
            EventMessage message = new EventMessage(1026);
            message.setData(orderType);
            message.setMessage(listBeanBaseBean.getData().getCount());
            EventBus.getDefault().post(message);
        }
        else
        {
            // A load-more with no list is reported as failed and leaves the rows unchanged.
            if (listBeanBaseBean == null || listBeanBaseBean.getData() == null || listBeanBaseBean.getData().getList() == null)
            {
                //返回订单为空
                mSmartRefreshLayout.finishLoadMore(false);
                return;
            }
            if (listBeanBaseBean.getData().getList().size() > 0)
            {
                //返回订单不为空
                //记录当前的集合的长度
                int itemCount = sections.size();
                // Maps each order to a non-header row, collects the rows into one list and adds
                // them in a single call.
                Observable.fromIterable(listBeanBaseBean.getData().getList()).map(listBean -> new ErrandOrderSection(false, listBean)).toList().subscribe(list -> adapter.addData(itemCount, list)).isDisposed();
                //如果返回的数据不少于每页条数，则可以继续加载
                if (listBeanBaseBean.getData().getList().size() >= Integer.parseInt(listBeanBaseBean.getData().getPageSize()))
                {
                    mSmartRefreshLayout.finishLoadMore();
                }
                else
                {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            else
            {
                //返回订单为空
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
