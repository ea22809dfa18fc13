/*
 * Shows a pull-to-refresh, paged list of errand imprest records for one expense type. onCreate
 * injects the presenter and reads the types stored by newInstance. onCreateView binds the views,
 * builds the list and calls autoRefresh, and the listener from setListener turns each pull into a
 * presenter request flagged as refresh or load-more. The presenter replies through
 * onErrandImprestList, netDisconnection or onError; the replies carrying that flag update the
 * shared imprests list and close the matching refresh or load-more state. A NOT_LOGIN response
 * code clears the saved login state and logs out instead.
 */
package com.jalravel.driver.ui.fragment;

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
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.core.constant.OrderType;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandImprestListBean;
import com.jalravel.driver.common.bean.ImprestListBean;
import com.jalravel.driver.mvp.module.ErrandImprestModule;
import com.jalravel.driver.mvp.presenter.ErrandImprestPresenter;
import com.jalravel.driver.mvp.view.ErrandImprestView;
import com.jalravel.driver.ui.adapter.ErrandImprestAdapter;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter reports back through the ErrandImprestView methods; onImprestList has an empty
 * body, so only the errand callbacks change the list.
 */
public class ErrandImprestFragment extends CommonFragment implements ErrandImprestView {

    /**
     * Filled in onCreate through the subcomponent built with this fragment as its view; the
     * refresh listener calls it and onDestroy releases it.
     */
    @Inject ErrandImprestPresenter presenter;

    @BindView(R.id.my_imprest_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.my_imprest_recycler_view)
    RecyclerView mRecyclerView;

    private ErrandImprestAdapter imprestAdapter;

    /**
     * Rows shown by the adapter: a refresh replaces its contents with the new first page, a failed
     * or empty refresh clears it, and load-more takes its size as the insert position.
     */
    private List<ErrandImprestListBean.ListBean> imprests = new ArrayList<>();

    /**
     * Read from the arguments in onCreate and passed unchanged to every list request; it stays
     * null when the fragment has no arguments.
     */
    private ExpenseType imprestType;
    private OrderType orderType;

    /**
     * A new empty-state view is inflated on each call, with mRecyclerView as parent for layout
     * params but not attached, so each failure path gives the adapter its own instance.
     */
    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    /**
     * Auto load-more is off, so the next page is requested only on a pull-up; load-more stays
     * allowed for a short list, so a first page that doesn't fill the screen can still ask for
     * more.
     */
    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        imprestAdapter = new ErrandImprestAdapter(imprests);
        imprestAdapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(imprestAdapter);

        // getDimension yields pixels as a float and the cast truncates, so 27.5 px becomes a 27 px
        // gap.
        mRecyclerView.addItemDecoration(
                new TopOffsetDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    /**
     * Creates an errand imprest fragment.
     *
     * @param imprestType the imprest type
     * @param orderType the order type
     * @return the errand imprest fragment
     */
    public static ErrandImprestFragment newInstance(
            ExpenseType imprestType, OrderType orderType) {
        // The types travel as Serializable arguments under the keys onCreate reads, so they come
        // back when the framework recreates the fragment; the keys in both places must match.
        ErrandImprestFragment fragment = new ErrandImprestFragment();
        Bundle args = new Bundle();
        args.putSerializable("imprestType", imprestType);
        args.putSerializable("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        // autoRefresh shows the refresh header and fires onRefresh, which requests the first page,
        // so the list fills without a pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void netDisconnection(String tag) {
        // Only a toast; the list and the refresh state are left as they are.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
        // A failed load-more keeps the rows already shown and only marks the footer as failed; a
        // failed refresh empties the list and shows a fresh empty view.
        if (!isRefresh) { // 加载更多
            mSmartRefreshLayout.finishLoadMore( false);
        } else { // 下拉刷新
            imprests.clear();
            imprestAdapter.notifyDataSetChanged();
            imprestAdapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so presenter is set by the time the first
        // refresh request is made.
        getAppComponent()
                .errandImprestSubcomponent(new ErrandImprestModule(this))
                .injectErrandImprestFragment(this);

        // Without arguments both types stay null, and null is then what the load requests receive.
        if (getArguments() != null) {
            imprestType = (ExpenseType) getArguments().getSerializable("imprestType");
            orderType = (OrderType) getArguments().getSerializable("orderType");
            Logger.e("-----onCreate----------------mImprestType=" + imprestType);
            Logger.e("-----onCreate----------------mOrderType=" + orderType);
        }
    }

    @Override
    public View onCreateView(
            @org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_imprest, container, false);
        // Fills the two @BindView fields, which initView and setListener both use, so it must come
        // first.
        ButterKnife.bind(this, view);

        initView();

        // setListener runs after initView because it sets a click listener on imprestAdapter,
        // which initRecyclerView creates.
        setListener();

        return view;
    }

    @Override
    public void onDestroy() {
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
    public void onError(String tag, Throwable throwable) {}

    @Override
    public void onError(String tag, String message) {}

    /**
     * Same handling as netDisconnection(Boolean); tag and message are not used.
     */
    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        if (!isRefresh) { // 加载更多
            mSmartRefreshLayout.finishLoadMore( false);
        } else { // 下拉刷新
            imprests.clear();
            imprestAdapter.notifyDataSetChanged();
            imprestAdapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // The Boolean passed to the presenter, false for load-more and true for refresh, comes
        // back in the callbacks and picks the branch that updates the list.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadErrandImprestList(imprestType, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadErrandImprestList(imprestType, true);
            }
        });

        imprestAdapter.setOnItemClickListener((adapter, view, position) -> {});
    }

    @Override
    public void onErrandImprestList(BaseBean<ErrandImprestListBean> bean, boolean isRefresh) {

        // The login check runs before any list handling and returns early, so the refresh or
        // load-more state is not finished on this path.
        if (bean !=null
                && bean.getCode()
                == com.jalravel.common.base.BaseConstant.NOT_LOGIN) { // 接口会返回未登录状态，直接登出
            saveLoginState(false);
            logout();
            return;
        }


        if (!isRefresh) { // 加载更多
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 未传回数据
                mSmartRefreshLayout.finishLoadMore( false);
            } else {
                if (bean.getData().getList().size() > 0) {
                    int len = imprests.size();
                    // The new page is inserted at the current size of imprests, so it lands after
                    // the rows already in that list.
                    imprestAdapter.addData(len, bean.getData().getList());

                    // pageSize arrives as a string and is parsed; a page as long as pageSize means
                    // more may follow, so with pageSize "10" ten rows leave load-more open and
                    // seven rows end it.
                    if (bean.getData().getList().size() >= Integer.parseInt(bean.getData().getPageSize())) { // 还有更多数据
                        mSmartRefreshLayout.finishLoadMore();
                    } else { // 没有更多数据
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else { // 没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else { // 下拉刷新
            // No data on a refresh is handled like a failed request: the refresh ends as failed
            // and the list is emptied.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 这里未传回数据
                mSmartRefreshLayout.finishRefresh(false);
                imprests.clear();
                imprestAdapter.notifyDataSetChanged();
                imprestAdapter.setEmptyView(createEmptyView());
            } else {
                if (bean.getData().getList().size() > 0) {
                    // A full first page keeps load-more available; a shorter one, say 4 rows
                    // against pageSize "10", marks no more data so the footer stops asking.
                    if (bean.getData().getList().size() >= Integer.parseInt(bean.getData().getPageSize())) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }

                    // The field is refilled before it is handed to setList, so it matches the new first
                    // page.
                    imprests.clear();
                    imprests.addAll(bean.getData().getList());
                    imprestAdapter.setList(imprests);
                } else {
                    // An empty first page counts as success: the list is cleared, the empty view
                    // shown, and paging closed with no more data.
                    imprests.clear();
                    imprestAdapter.notifyDataSetChanged();
                    imprestAdapter.setEmptyView(createEmptyView());

                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        }
    }


    @Override
    public void onImprestList(BaseBean<ImprestListBean> bean, boolean isRefresh) {

    }


    /**
     * Sets only the top inset, so every item, the first included, gets the gap above it.
     */
    private static class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        private int offset;

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            outRect.top = offset;
        }

        private TopOffsetDecoration(int offset) {
            this.offset = offset;
        }
    }
}
