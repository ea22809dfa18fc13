/*
 * Shows a paged news list that the user can refresh by pulling and extend with load more. onCreate
 * registers with EventBus and injects the presenter. onCreateView binds views, sets up the list,
 * asks for the first page and then attaches listeners. Results arrive in showNewsList,
 * onError(tag, message, isRefresh) and netDisconnection(isRefresh). Each one's isRefresh flag
 * picks between replacing newsList and appending to it, and between finishing the pending refresh
 * and finishing the pending load more. newsList is shared with the adapter and the item click
 * handler. Tapping an item opens NewsDetailActivity with that item.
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
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.module.OrderListModule;
import com.jalravel.driver.presenter.NewsPresenter;
import com.jalravel.driver.mvp.view.NewsListView;
import com.jalravel.driver.ui.activity.NewsDetailActivity;
import com.jalravel.driver.ui.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends CommonFragment implements NewsListView {

    /**
     * Injected in onCreate, which runs before onCreateView, where initView first calls it.
     */
    @Inject
    NewsPresenter presenter;

    @BindView(R.id.receive_car_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.receive_car_recycler_view)
    RecyclerView mRecyclerView;

    private NewsAdapter adapter;
    /**
     * The adapter is built on this list object, and the click listener indexes it by position, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<NewsListBean.ListBean> newsList = new ArrayList<>();

    /**
     * Each call inflates a new View, so the adapter is never given the same View instance twice.
     * The recycler is passed as parent only for layout params, without attaching.
     */
    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    private void setupRecyclerView() {
        // Load more needs a pull-up gesture instead of starting when the list scrolls to its end.
        // It stays available even when one short page does not fill the screen.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(newsList);
        // This resource-based empty view is replaced by a createEmptyView instance whenever a
        // refresh comes back empty or fails.
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // The dp_10 dimension is cast to an int, so any fractional pixels are dropped.
        mRecyclerView.addItemDecoration(new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    @Override
    public void showNewsList(BaseBean<NewsListBean> data, boolean isRefresh) {
        // A not-logged-in code is checked before any list handling, clears the saved login state
        // and logs out. No other branch runs for it.
        if(data != null && data.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
            return;
        }
        if(isRefresh) {
            if(data != null && data.getData() != null && data.getData().getList() != null) {
                if(data.getData().getList().size() > 0) {
                    // A full page means more may follow. For example, 10 items with pageSize 10
                    // keeps load more enabled, while 7 items with pageSize 10 marks no more data.
                    if(data.getData().getList().size() >= data.getData().getPageSize()) {
                        mSmartRefreshLayout.finishRefresh();
                    } else {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }

                    // Clear and addAll keep the same list object, which is then handed to setList.
                    newsList.clear();
                    newsList.addAll(data.getData().getList());
                    adapter.setList(newsList);
                } else {
                    // An empty first page empties the list, shows a fresh empty view and disables
                    // further load more.
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                // A null response, data or list counts as a failed refresh, and the current items
                // are cleared.
                mSmartRefreshLayout.finishRefresh(false);
                newsList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
            }
        } else {
            if(data != null && data.getData() != null && data.getData().getList() != null) {
                if(data.getData().getList().size() > 0) {
                    // start is the current number of shown items, so the new page is inserted
                    // directly after them. For example, 10 items shown plus 10 new ones puts the
                    // new ones at positions 10 to 19.
                    final int start = newsList.size();
                    adapter.addData(start, data.getData().getList());
                    if(data.getData().getList().size() >= data.getData().getPageSize()) {
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty later page means the end was reached. The existing items stay and
                    // load more is turned off.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null response on load more only marks the pending load as failed. Items
                // already loaded stay.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        // true asks for the first page as a refresh, the same flag onRefresh passes.
        presenter.loadNews(true);
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
        // A refresh that finds no network empties the list and shows the empty view. A load more
        // only fails the pending load and keeps the items.
        if(isRefresh) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage dataHolder) {
        // Reads the code but never acts on it. Registering with EventBus in onCreate requires at
        // least one @Subscribe method on this class, and this is that method.
        dataHolder.getCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The presenter comes from a subcomponent built with an OrderListModule that receives this
        // fragment.
        getAppComponent().newsSubcomponent(new OrderListModule(this)).injectNewsFragment(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // The views must be bound before initView, because setupRecyclerView uses both bound
        // views. setupRecyclerView must also run before setListener, which attaches the click
        // listener to the adapter it creates.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the presenter is torn down, matching the registration in onCreate, so
        // no event is delivered to a destroyed fragment.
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
    public void onError(String tag, String message, Boolean isRefresh) {
        // Same handling as netDisconnection(Boolean): a failed refresh empties the list, while a
        // failed load more keeps the items.
        if(isRefresh) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // Refresh passes true and load more passes false: the same flag showNewsList and the error
        // callbacks branch on.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNews(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNews(true);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
            // The tapped item is taken from newsList by adapter position and passed as the
            // "NewsBean" extra. putExtra accepts it only as Serializable or Parcelable.
            intent.putExtra("NewsBean", newsList.get(position));
            startActivity(intent);
        });
    }

    /**
     * This screen uses the isRefresh variants. These overloads are left empty.
     */
    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    /**
     * Puts spacing pixels above every item, the first included, and sets no other side.
     */
    private class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        private ItemSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = spacing;
        }
    }

}
