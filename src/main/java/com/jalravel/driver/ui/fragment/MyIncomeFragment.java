/*
 * Shows one paged list inside a pull-to-refresh layout: either income records or withdrawal
 * records, picked by the CashFlowType given to newInstance and read back in onCreate. onCreateView
 * binds the views and builds only the adapter for that type. It then starts an automatic refresh
 * and routes refresh and load-more gestures to the injected presenter, which asks for page one
 * (isRefresh true) or the next page (false). Answers come back through showIncomeList or
 * showWithdrawList, or through the error and disconnection callbacks. These end the matching
 * refresh or load-more animation, with no-more-data set when a page is shorter than its page size.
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
import com.jalravel.driver.common.bean.IncomeListBean;
import com.jalravel.driver.common.bean.WithdrawListBean;
import com.jalravel.driver.module.ImprestModule;
import com.jalravel.driver.presenter.IncomePresenter;
import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;
import com.jalravel.driver.ui.adapter.MyIncomeAdapter;
import com.jalravel.driver.ui.adapter.MyWithdrawAdapter;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收入的 Frgment
 */
public class MyIncomeFragment extends CommonFragment implements IncomeAndWithdrawView {

    /**
     * Injected in onCreate through the subcomponent built with ImprestModule, so it is null until
     * onCreate has run; onDestroy hands its teardown to presenter.onDestroy.
     */
    @Inject
    IncomePresenter presenter;

    /**
     * Filled by MyIncomeFragment_ViewBinding when onCreateView calls ButterKnife.bind, so it is
     * null before that call.
     */
    @BindView(R.id.my_income_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;                                                         //刷新控件
    @BindView(R.id.my_income_recycler_view)
    RecyclerView      mRecyclerView;                                                                //数据列表

    /**
     * initRecyclerView creates only the adapter that matches incomeType and leaves the other null,
     * so code touching either one must check the type or null first, as setListener does.
     */
    private MyIncomeAdapter         incomeAdapter;                                                  //收入数据 Adapter
    private MyWithdrawAdapter       withdrawAdapter;                                                //提现记录 Adapter
    /**
     * Read from the arguments in onCreate. If no arguments were set it stays null, and
     * initRecyclerView then creates neither adapter.
     */
    private CashFlowType            incomeType;                                                     //数据类型的标识
    /**
     * Handed to the adapters when they are built. Refreshes clear and refill this same list object
     * before passing it to setList.
     */
    private List<IncomeListBean.ListBean>   incomeList      = new ArrayList<>();                    //收入列表数据
    private List<WithdrawListBean.ListBean> withdrawList    = new ArrayList<>();                    //提现列表数据


    /**
     * 创建 EmptyView
     *
     * @return  返回创建完成的 EmptyView
     */
    private View createEmptyView() {
        // Inflated with the RecyclerView as parent but not attached, so it gets list layout params
        // while the adapter decides where it goes. Each call inflates a new view.
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView , false);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        //配置刷新控件
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // Refresh stays enabled for pull-down and for the autoRefresh call in initView.
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays available even when page one does not fill the screen; with auto
        // load-more off, it fires only when the user pulls up.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //配置列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // getDimension returns pixels, and the int cast drops any fraction; every item, the first
        // included, gets this gap above it.
        mRecyclerView.addItemDecoration(new TopSpaceDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        //配置列表Adapter
        if (incomeType == CashFlowType.INCOME) {
            // The layout-id empty view covers the time before the first answer; later empty
            // results replace it with createEmptyView.
            incomeAdapter = new MyIncomeAdapter(incomeList);
            incomeAdapter.setEmptyView(R.layout.empty_view);
            mRecyclerView.setAdapter(incomeAdapter);
        } else if (incomeType == CashFlowType.WITHDRAW) {
            withdrawAdapter = new MyWithdrawAdapter(withdrawList);
            withdrawAdapter.setEmptyView(R.layout.empty_view);
            mRecyclerView.setAdapter(withdrawAdapter);
        }
    }

    /**
     * 用于创建 fragment 的标准方法
     *
     * @param type  传入 Fragment 需要数据类型
     * @return      返回创建完成的 Fragment
     */
    public static MyIncomeFragment newInstance(CashFlowType type){
        // The type travels in the arguments Bundle so it survives the fragment being recreated;
        // the "incomeType" key must match the one read in onCreate.
        MyIncomeFragment fragment = new MyIncomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("incomeType" , type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // initRecyclerView runs before autoRefresh() and before setListener, because both use the views and
        // adapter it sets up.
        initRecyclerView();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        //设置刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any type other than INCOME, null included, loads withdrawals here.
                if (incomeType == CashFlowType.INCOME){
                    // false asks for the next page; the answer reaches showIncomeList with
                    // isRefresh false.
                    presenter.loadIncomeList(incomeType, false);
                }else {
                    presenter.loadWithdrawList(false);
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (incomeType == CashFlowType.INCOME){
                    // true asks for page one again, which replaces the whole list when it arrives.
                    presenter.loadIncomeList(incomeType, true);
                }else {
                    presenter.loadWithdrawList(true);
                }
            }
        });
        //设置收入列表的 Item 点击事件
        if (incomeAdapter != null) {
            // Only the adapter built for the current type is non-null, so at most one of these two
            // listeners is attached.
            incomeAdapter.setOnItemClickListener((adapter, view, position) -> {
                //设置收入列表的 Item 点击事件
            });
        }
        //设置提现列表的 Item 点击事件
        if (withdrawAdapter != null) {
            withdrawAdapter.setOnItemClickListener((adapter, view, position) -> {
                //设置提现列表的 Item 点击事件
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and argument reading must happen here, before onCreateView, because
        // initRecyclerView reads incomeType and the listeners call presenter.
        super.onCreate(savedInstanceState);
        //注入依赖
        getAppComponent().myIncomeSubcomponent(new ImprestModule(this)).injectMyIncomeFragment(this);
        //接收数据
        if (getArguments() != null) {
            // The cast expects the value newInstance stored under this key.
            incomeType = (CashFlowType) getArguments().getSerializable("incomeType");
            Logger.e("-----onCreate----------------mOrderType="+ incomeType);
        }
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //create ＆ bind ButterKnife
        View root = inflater.inflate(R.layout.fragment_my_income, container, false);
        // Fills mSmartRefreshLayout and mRecyclerView; it must run before initView, which reads
        // both.
        ButterKnife.bind(this, root);
        //do something else
        initView();
        // Runs after initView because it checks which adapter initRecyclerView created.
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
        // Lets the presenter tear down before the fragment itself is destroyed.
        presenter.onDestroy();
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
        // isRefresh is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing. The empty view is set after notifyDataSetChanged.
        if (isRefresh) {
            // incomeList is cleared whatever the type, while withdrawList is cleared only in the
            // withdraw branch.
            incomeList.clear();
            if (incomeType == CashFlowType.INCOME) {
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            } else {
                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            }
            // false marks the refresh as failed; on the load-more path the rows already shown stay
            // as they are.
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
        // Same steps as netDisconnection; tag and message are not read, and a null isRefresh
        // throws on unboxing.
        if (isRefresh) {
            incomeList.clear();
            if (incomeType == CashFlowType.INCOME) {
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            } else {
                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            }
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showIncomeList(BaseBean<IncomeListBean> bean, boolean isRefresh) {
        // A not-logged-in code drops the login state and logs out, then returns without finishing
        // the refresh or load-more animation.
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
                    incomeList.clear();
                    incomeList.addAll(bean.getData().getList());
                    // setList gets the refilled list, so the rows show exactly this page.
                    incomeAdapter.setList(incomeList);
                }else {
                    //没有数据
                    incomeList.clear();
                    // Notifying after clearing removes the old rows before the empty view is
                    // shown.
                    incomeAdapter.notifyDataSetChanged();
                    incomeAdapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }else {
                //数据有错误
                mSmartRefreshLayout.finishRefresh(false);
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomeAdapter.setEmptyView(createEmptyView());
            }
        } else {
            //加载更多
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (bean.getData().getList().size() > 0) {
                    //有数据
                    int startIndex = incomeList.size();
                    incomeAdapter.addData(startIndex, bean.getData().getList());
                    //判断是否是最后一页数据
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()){
                        // Same page-size rule as the first page: finishLoadMore() for a full page, finishLoadMoreWithNoMoreData() for a
                        // short or empty one.
                        mSmartRefreshLayout.finishLoadMore();
                    }else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    //没有数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                // A load-more with null data keeps the rows shown and only marks the load-more
                // failed.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void showWithdrawList(BaseBean<WithdrawListBean> bean, boolean isRefresh) {
        // Works like showIncomeList, using withdrawList and withdrawAdapter instead. It relies on
        // withdrawAdapter, which exists only when incomeType is WITHDRAW.
        if (bean != null && bean.getCode() == BaseConstant.NOT_LOGIN){
            saveLoginState(false);
            logout();
            return;
        }
        if (isRefresh) {
            //正数第一页
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (bean.getData().getList().size() > 0) {
                    // Full page means more may follow: with pageSize 10, a first page of 10 calls
                    // finishRefresh(), and one of 4 calls finishRefreshWithNoMoreData().
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()){
                        mSmartRefreshLayout.finishRefresh();
                    }else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    //有数据
                    withdrawList.clear();
                    withdrawList.addAll(bean.getData().getList());
                    withdrawAdapter.setList(withdrawList);
                }else {
                    //没有数据
                    withdrawList.clear();
                    withdrawAdapter.notifyDataSetChanged();
                    withdrawAdapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }else {
                //数据有错误
                mSmartRefreshLayout.finishRefresh(false);
                withdrawList.clear();
                withdrawAdapter.notifyDataSetChanged();
                withdrawAdapter.setEmptyView(createEmptyView());
            }
        } else {
            //加载更多
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (bean.getData().getList().size() > 0) {
                    //有数据
                    int startIndex = withdrawList.size();
                    withdrawAdapter.addData(startIndex, bean.getData().getList());
                    //判断是否是最后一页数据
                    if (bean.getData().getList().size() >= bean.getData().getPageSize()){
                        mSmartRefreshLayout.finishLoadMore();
                    }else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    //没有数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                // Null data on load more keeps the current rows and marks the load-more failed.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * 网络发生变化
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
         * Pixel height applied above each item.
         */
        private int spacing;

        private TopSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the top is set; left, right and bottom keep the values RecyclerView passes in.
            outRect.top = spacing;
        }
    }
}
