/*
 * Shows one expense type's imprest entries as a paged list with pull-to-refresh and load-more.
 * newInstance stores the ExpenseType in the arguments; onCreate injects the presenter and reads
 * the type back. onCreateView sets up the list, starts an automatic refresh and maps refresh and
 * load-more to loadImprestList with true or false. showImprestList replaces the rows on refresh or
 * appends them on load-more, and ends the matching loading state. The Boolean overloads for
 * network loss and errors only end that state, also emptying the list on refresh.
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
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ImprestListBean;
import com.jalravel.driver.module.OrderModule;
import com.jalravel.driver.presenter.ImprestPresenter;
import com.jalravel.driver.mvp.view.ImprestListView;
import com.jalravel.driver.ui.adapter.MyImprestAdapter;
import com.jalravel.driver.c.b.ExpenseType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import com.orhanobut.logger.Logger;

public class MyImprestFragment extends CommonFragment implements ImprestListView {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String IMPREST_TYPE = "imprestType";
    @BindView(R.id.my_imprest_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.my_imprest_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ImprestPresenter imprestPresenter;

    private MyImprestAdapter adapter;
    /**
     * Given to the adapter when it is built; load-more inserts at imprestList.size(), so this
     * list's size has to match the adapter's rows.
     */
    private List<ImprestListBean.ListBean> imprestList = new ArrayList<>();
    /**
     * Null if the fragment has no arguments; every loadImprestList call passes it on.
     */
    private ExpenseType imprestType;

    public static MyImprestFragment newInstance(ExpenseType imprestType) {
        MyImprestFragment fragment = new MyImprestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMPREST_TYPE, imprestType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().myImprestSubcomponent(new OrderModule(this)).injectMyImprestFragment(this);
        // Arguments are missing only when the fragment is built without newInstance.
        if (getArguments() != null) {
            imprestType = (ExpenseType) getArguments().getSerializable(IMPREST_TYPE);
            Logger.e("-----onCreate----------------mImprestType=" + imprestType);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_imprest, container, false);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    private View createEmptyView() {
        // Inflated with mRecyclerView as parent for layout params but not attached, so the adapter
        // can use it as its empty view.
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    private void initRecyclerView() {
        // Load-more runs only on an explicit pull-up, and is allowed even when the rows don't fill
        // the screen.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyImprestAdapter(imprestList);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // Adds dp_10 of space above every row, the first one included.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    /**
     * Sets only the top offset; left, right and bottom stay 0.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int topSpace;

        private SpaceItemDecoration(int topSpace) {
            this.topSpace = topSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = topSpace;
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Loads the first page through the refresh path, so the first result arrives with
        // isRefreshState true.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                imprestPresenter.loadImprestList(imprestType, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                imprestPresenter.loadImprestList(imprestType, true);
            }
        });
        // Row taps are accepted and ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
        // On refresh the old rows are dropped and the empty view shown before the refresh ends as
        // failed; on load-more the rows stay and only the footer ends as failed.
        if (isRefresh) {
            imprestList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        // Handled the same way as netDisconnection(Boolean).
        if (isRefresh) {
            imprestList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showImprestList(BaseBean<ImprestListBean> imprestListBeanBaseBean, boolean isRefreshState) {
        // NOT_LOGIN is checked first and returns without ending the refresh or load-more state.
        if (imprestListBeanBaseBean != null && imprestListBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
            return;
        }
        if (isRefreshState) {
            // A missing body, data or list counts as a failed refresh and clears the rows.
            if (imprestListBeanBaseBean == null || imprestListBeanBaseBean.getData() == null || imprestListBeanBaseBean.getData().getList() == null) {
                mSmartRefreshLayout.finishRefresh(false);
                imprestList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
            } else {
                if (imprestListBeanBaseBean.getData().getList().size() > 0) {
                    // A full page means more may follow, and a short one ends paging: with
                    // pageSize 10, seven rows finish with no more data, while ten rows keep
                    // load-more active.
                    if (imprestListBeanBaseBean.getData().getList().size() >= imprestListBeanBaseBean.getData().getPageSize()) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    imprestList.clear();
                    imprestList.addAll(imprestListBeanBaseBean.getData().getList());
                    adapter.setList(imprestList);
                } else {
                    imprestList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        } else {
            if (imprestListBeanBaseBean == null || imprestListBeanBaseBean.getData() == null || imprestListBeanBaseBean.getData().getList() == null) {
                mSmartRefreshLayout.finishLoadMore(false);
            } else {
                if (imprestListBeanBaseBean.getData().getList().size() > 0) {
                    // New rows go after the current last row, at index imprestList.size().
                    int position = imprestList.size();
                    adapter.addData(position, imprestListBeanBaseBean.getData().getList());
                    if (imprestListBeanBaseBean.getData().getList().size() >= imprestListBeanBaseBean.getData().getPageSize()) {
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty load-more page ends paging without touching the rows.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown.
        imprestPresenter.onDestroy();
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
}
