/*
 * Shows a pull-to-refresh, paged list of either errand income records or errand withdrawal
 * records, chosen by the CashFlowType given to newInstance. onCreate injects the presenter and
 * reads that type; onCreateView binds the views, builds an adapter for the chosen kind only, calls
 * autoRefresh and installs a listener that requests income pages for INCOME and withdrawal pages
 * for any other type. Replies arrive in onErrandIncomeList or onErrandWithdrawList, which fill
 * incomeList or withdrawList and close the refresh or load-more state, while the flagged
 * netDisconnection and onError clear whichever list the type selects. A NOT_LOGIN response code
 * clears the saved login state and logs out.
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
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;
import com.jalravel.driver.common.bean.ErrandWithdrawListBean;
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.WithdrawListBean;
import com.jalravel.driver.mvp.module.ErrandIncomeModule;
import com.jalravel.driver.mvp.presenter.ErrandIncomePresenter;
import com.jalravel.driver.mvp.view.ErrandIncomeView;
import com.jalravel.driver.ui.adapter.ErrandIncomeAdapter;
import com.jalravel.driver.ui.adapter.ErrandWithdrawAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * onIncomeList and onWithdrawList have empty bodies, so only the errand callbacks change what is
 * shown.
 */
public class ErrandIncomeFragment extends CommonFragment
    implements ErrandIncomeView {

    /**
     * Injected in onCreate and released in onDestroy; which of its load methods the listener calls
     * depends on incomeType.
     */
    @Inject ErrandIncomePresenter presenter;

    @BindView(R.id.my_income_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.my_income_recycler_view)
    RecyclerView mRecyclerView;

    private ErrandIncomeAdapter incomeAdapter;
    /**
     * At most one of these two adapters is created, by initRecyclerView according to incomeType;
     * the other stays null.
     */
    private ErrandWithdrawAdapter withdrawAdapter;

    /**
     * Rows behind incomeAdapter; a refreshed page replaces its contents and load-more uses its
     * size as the insert position.
     */
    private List<ErrandIncomeListBean.ListBean> incomeList = new ArrayList<>();
    /**
     * Rows behind withdrawAdapter, kept the same way as incomeList.
     */
    private List<ErrandWithdrawListBean.ListBean> withdrawList = new ArrayList<>();

    /**
     * Read in onCreate and used to pick the adapter, the request and the error branch; INCOME
     * picks income, WITHDRAW sets up the withdrawal adapter, and the load and error paths treat
     * every value other than INCOME as withdrawal.
     */
    private CashFlowType incomeType;

    /**
     * A new empty-state view per call, laid out against mRecyclerView but not attached to it.
     */
    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    private void initRecyclerView() {
        // Load-more fires only on an explicit pull-up, and is allowed even when a short first page
        // doesn't fill the screen.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(
                new TopOffsetDecoration((int) getResources().getDimension(R.dimen.dp_10)));

        // Only the adapter for the current type is built and attached; with a type that is neither
        // INCOME nor WITHDRAW no adapter is set.
        if (incomeType == CashFlowType.INCOME) {
            incomeAdapter = new ErrandIncomeAdapter(incomeList);
            incomeAdapter.setEmptyView(R.layout.empty_view);
            mRecyclerView.setAdapter(incomeAdapter);
        } else if (incomeType == CashFlowType.WITHDRAW) {
            withdrawAdapter = new ErrandWithdrawAdapter(withdrawList);
            withdrawAdapter.setEmptyView(R.layout.empty_view);
            mRecyclerView.setAdapter(withdrawAdapter);
        }
    }

    /**
     * The type is stored as a Serializable argument under the key onCreate reads back, so it
     * survives recreation of the fragment.
     */
    public static ErrandIncomeFragment newInstance(CashFlowType incomeType) {
        ErrandIncomeFragment fragment = new ErrandIncomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("incomeType", incomeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        // autoRefresh fires onRefresh, so the first page is requested without a pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void netDisconnection(String tag) {
        // Only a toast; the lists and the refresh state are unchanged.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
        if (!isRefresh) { // 加载更多
            mSmartRefreshLayout.finishLoadMore(false );
        } else { // 下拉刷新
            // Any type other than INCOME clears the withdrawal list here, matching the branch the
            // listener takes for its requests.
            if (incomeType == CashFlowType.INCOME) {
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            } else {
                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            }
            mSmartRefreshLayout.finishRefresh(false );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so presenter exists when the first refresh
        // request runs.
        getAppComponent().errandIncomeSubcomponent(new ErrandIncomeModule(this)).injectErrandIncomeFragment(this);

        if (getArguments() != null) {
            incomeType = (CashFlowType) getArguments().getSerializable("incomeType");
        }
    }

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_income, container, false);
        ButterKnife.bind(this, view);

        // initView comes after ButterKnife.bind, which fills the two views it uses, and before
        // setListener, which needs the adapter it creates.
        initView();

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

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        if (!isRefresh) { // 加载更多
            mSmartRefreshLayout.finishLoadMore(false );
        } else { // 下拉刷新
            if (incomeType == CashFlowType.INCOME) {
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            } else {
                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            }
            mSmartRefreshLayout.finishRefresh(false );
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // INCOME loads income pages and passes the type; every other type loads
                // withdrawals, whose call takes no type.
                if (incomeType == CashFlowType.INCOME) {
                    presenter.loadErrandIncomeList(incomeType, false);
                } else {
                    presenter.loadErrandWithdrawList(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (incomeType == CashFlowType.INCOME) {
                    presenter.loadErrandIncomeList(incomeType, true);
                } else {
                    presenter.loadErrandWithdrawList(true);
                }
            }
        });
        // The null checks are needed because only the adapter for the current type exists.
        if (incomeAdapter != null) {
            incomeAdapter.setOnItemClickListener((adapter, view, position) -> {});
        }

        if (withdrawAdapter != null) {
            withdrawAdapter.setOnItemClickListener((adapter, view, position) -> {});
        }
    }

    @Override
    public void onErrandIncomeList(BaseBean<ErrandIncomeListBean> bean, boolean isRefresh) {
        // The login check returns before any list handling, leaving the refresh or load-more state
        // unfinished.
        if (bean
                != null
                && bean
                .getCode()
                == com.jalravel.common.base.BaseConstant.NOT_LOGIN) { // 接口会返回未登录状态，直接登出
            saveLoginState(false);
            logout();
            return;
        }


        if (!isRefresh) { // 加载更多
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 未传回数据
                mSmartRefreshLayout.finishLoadMore(false );
            } else {
                if (bean.getData().getList().size() > 0) {
                    int len = incomeList.size();
                    // The page is inserted at incomeList's current size, after the rows already in
                    // that list.
                    incomeAdapter.addData(len, bean.getData().getList());
                    // Here pageSize is compared as a number; a page of that length means more may
                    // follow, so with pageSize 20 twenty rows keep load-more open and twelve rows
                    // end it.
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()) { // 还有更多数据
                        mSmartRefreshLayout.finishLoadMore();
                    } else { // 没有更多数据
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // 没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else { // 下拉刷新
            // No data on a refresh is treated like a failure: the refresh ends as failed and the
            // list is emptied, with a new empty view.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 这里未传回数据
                mSmartRefreshLayout.finishRefresh(false);

                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            } else {
                if (bean.getData().getList().size() > 0) {
                    // A full first page leaves load-more open; a shorter one marks no more data so
                    // the footer stops requesting.
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    // The field is refilled before it is handed to setList, so it matches the new first
                    // page.
                    incomeList.clear();
                    incomeList.addAll(bean.getData().getList());
                    incomeAdapter.setList(incomeList);
                } else { // 没有数据
                    // An empty first page is a success with nothing to show: the empty view
                    // appears and paging is closed.
                    incomeList.clear();
                    incomeAdapter.notifyDataSetChanged();
                    incomeAdapter.setEmptyView(createEmptyView());

                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onIncomeList(BaseBean<IncomeListBean> bean, boolean isRefresh) {

    }

    @Override
    public void onWithdrawList(BaseBean<WithdrawListBean> bean, boolean isRefresh) {

    }

    @Override
    public void onErrandWithdrawList(BaseBean<ErrandWithdrawListBean> bean, boolean isRefresh) {
        // Withdrawal replies follow the same steps as onErrandIncomeList against withdrawList and
        // withdrawAdapter, including the early logout.
        if (bean !=null
                && bean.getCode()
                == com.jalravel.common.base.BaseConstant.NOT_LOGIN) { // 接口会返回未登录状态，直接登出
            saveLoginState(false);
            logout();
            return;
        }


        if (!isRefresh) { // 加载更多
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 未传回数据
                mSmartRefreshLayout.finishLoadMore(false );
            } else {
                if (bean.getData().getList().size() > 0) {
                    int len = withdrawList.size();
                    withdrawAdapter.addData(len, bean.getData().getList());
                    // Unlike the income reply, pageSize arrives here as a string and is parsed
                    // before the comparison; "20" with 20 rows keeps load-more open.
                    if (bean.getData().getList().size() >= Integer.parseInt(bean.getData().getPageSize())) { // 还有更多数据
                        mSmartRefreshLayout.finishLoadMore();
                    } else { // 没有更多数据
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // 没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else { // 下拉刷新
            if (bean == null || bean.getData() == null || bean.getData().getList() == null) { // 这里未传回数据
                mSmartRefreshLayout.finishRefresh(false);

                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            } else {
                if (bean.getData().getList().size() > 0) {
                    // The same full-page test applies on refresh: fewer rows than the parsed
                    // pageSize mark no more data.
                    if (bean.getData().getList().size() >= Integer.parseInt(bean.getData().getPageSize())) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    withdrawList.clear();
                    withdrawList.addAll(bean.getData().getList());
                    withdrawAdapter.setList(withdrawList);
                } else {
                    // 没有数据
                    withdrawList.clear();
                    withdrawAdapter.notifyDataSetChanged();
                    withdrawAdapter.setEmptyView(createEmptyView());

                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        }
    }

    /**
     * Gives every item, the first included, a top gap of offset pixels; the other sides of outRect
     * are left untouched.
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
