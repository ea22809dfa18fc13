/*
 * Runs a driver dashboard. The header shows the signed-in user's avatar, name and mobile, today's
 * order count, income and deposit, and the last known address, above a paged news list in a
 * pull-to-refresh RecyclerView. onCreate registers on EventBus and injects the presenter.
 * onCreateView binds the views, then initView fills the header, builds the list and asks the
 * presenter for the first news page and the wallet, and setListener wires clicks and
 * refresh/load-more. The presenter answers through showNewsList, showWallet, netDisconnection and
 * onError, which update the shared newsList and close the refresh state, while EventBus events
 * update location, avatar, name and wallet.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalravel.common.event.EventMessage;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandWallet;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.location.event.LocationEvent;
import com.jalravel.driver.mvp.module.ErrandNewsModule;
import com.jalravel.driver.mvp.presenter.ErrandNewsPresenter;
import com.jalravel.driver.mvp.view.ErrandNewsView;
import com.jalravel.driver.ui.activity.NewsDetailActivity;
import com.jalravel.driver.ui.activity.UserCenterActivity;
import com.jalravel.driver.ui.adapter.NewsAdapter;

import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrandNewsFragment extends CommonFragment implements ErrandNewsView {
    /**
     * Filled by the subcomponent in onCreate, so it is already set when onCreateView reaches
     * initView.
     */
    @Inject
    ErrandNewsPresenter presenter;
    @BindView(R.id.news_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.news_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.news_driver_avatar_im)
    CircleImageView mAvatarIm;
    @BindView(R.id.news_driver_name_tv)
    AppCompatTextView mNameTv;
    @BindView(R.id.news_driver_mobile_tv)
    AppCompatTextView mMobileTv;
    @BindView(R.id.new_user_center_iv)
    AppCompatImageView mUserCenterIv;
    @BindView(R.id.news_driver_location_tv)
    AppCompatTextView mDriverLocationTv;
    @BindView(R.id.news_refresh_tv)
    AppCompatTextView mRefreshTv;
    @BindView(R.id.news_top_layout)
    LinearLayoutCompat newsTopLayout;
    @BindView(R.id.new_driver_count_tv)
    AppCompatTextView mDriverCountTv;
    @BindView(R.id.driver_errand_news_count_title_tv)
    AppCompatTextView mDriverCountTitleTv;
    @BindView(R.id.new_driver_count_ll)
    LinearLayoutCompat mDriverCountLl;
    @BindView(R.id.news_today_income_tv)
    AppCompatTextView mTodayIncomeTv;
    @BindView(R.id.news_today_income_ll)
    LinearLayoutCompat mTodayIncomeLl;
    @BindView(R.id.news_deposit_amount_tv)
    AppCompatTextView mDepositAmountTv;
    @BindView(R.id.news_deposit_amount_ll)
    LinearLayoutCompat mDepositAmountLl;
    @BindView(R.id.news_center_layout)
    CardView newsCenterLayout;
    private NewsAdapter adapter;
    /**
     * Backing list handed to the adapter: it is replaced on refresh, cleared on failed refresh,
     * and item clicks read from it by position.
     */
    private List<NewsListBean.ListBean> newsList=new ArrayList<>();
    /**
     * Null until the first accepted location event; that first event is the only one that writes
     * the location label directly.
     */
    private LatLng location;
    /**
     * Latest address from onLocationEvent, shown when the refresh text is clicked.
     */
    private String address="";
    /**
     * Last non-null wallet shown; event 99999 reloads the wallet only while this is still null.
     */
    private ErrandWallet.WalletBean wallet;

    private View createEmptyView() {
        // Inflated against the RecyclerView for layout params but not attached (false), leaving
        // attachment to the adapter; each call makes a new view.
        return getLayoutInflater().inflate(R.layout.empty_view,mRecyclerView,false);
    }

    /**
     * Must run before setListener, which registers a click listener on the adapter created here.
     */
    private void setupRecyclerView() {
        // With auto load-more off, the next page loads only on an explicit pull-up; allowing it
        // when content is not full lets a short first page still be pulled.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(newsList);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
        // Spacing of dp_10 between rows; see ItemOffsetDecoration.
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration((int) getResources().getDimension(R.dimen.dp_10)));
    }

    @Override
    public void showWallet(BaseBean<ErrandWallet> baseBean) {
        if (baseBean.getCode() == BaseConstant.SUCCESS) {
            ErrandWallet.WalletBean walletBean = baseBean.getData().getWallet();
            if (walletBean!=null){
                this.wallet=walletBean;
                //获取成功
                mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount() :"0");
                mTodayIncomeTv.setText(walletBean.getTodayIncome()>0?String.valueOf(walletBean.getTodayIncome()) :"00.00");
                mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit())?walletBean.getDeposit() :"00.00");
            }
        } else {
            // NOT_LOGIN clears the saved login state and logs out; any other failure code only
            // toasts the server message.
            if (baseBean.getCode() == BaseConstant.NOT_LOGIN) {
                saveLoginState(false);
                logout();
            } else {
                showToast(baseBean.getMessage());
            }
        }
    }

    @Override
    public void showWalletInfo(BaseBean<MyWalletBean> baseBean) {

    }

    @Override
    protected void initView() {
        mDriverCountTitleTv.setText(R.string.today_errand_count);
        UserBean userBean = getUserBean();
        if (userBean != null) {
            // The default avatar is shown while loading and if the load fails.
            Glide.with(mContext).load(userBean.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar))
                    .into(mAvatarIm);
            mNameTv.setText(userBean.getName());
            mMobileTv.setText(userBean.getMobile());
        }
        setupRecyclerView();
        presenter.loadNewsList(true);
        presenter.loadWallet();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_driver_news, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        setListener();
        return rootView;
    }

    @Override
    protected void setListener() {
        //个人中心
        RxView.clicks(mUserCenterIv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> startActivity(new Intent(mContext, UserCenterActivity.class))).isDisposed();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next page; showNewsList then appends it.
                presenter.loadNewsList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true asks for the first page again; showNewsList then replaces the list.
                presenter.loadNewsList(true);
            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
            // Passes the item at the clicked position under the key NewsBean.
            intent.putExtra("NewsBean", newsList.get(i));
            startActivity(intent);
        });
        RxView.clicks(mRefreshTv).throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Until a location has arrived the click does nothing; after that it copies
                    // the latest cached address into the label.
                    if (location!=null){
                        mDriverLocationTv.setText(TextUtils.isEmpty(address) ? "" :address);
                    }
                }).isDisposed();
    }

    @Override
    public void showNewsList(BaseBean<NewsListBean> baseBean, boolean isRefresh) {
        // Not-logged-in is handled first for both refresh and load-more, and the refresh state is
        // left as is.
        if (baseBean != null && baseBean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
            return;
        }
        if (isRefresh) {
            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                if (baseBean.getData().getList().size() > 0) {
                    // A page shorter than pageSize is taken as the last one, e.g. 7 items with
                    // pageSize 10 closes with no more data so pull-up stops; 10 items leave
                    // load-more open.
                    if (baseBean.getData().getList().size()>=baseBean.getData().getPageSize()){
                        mSmartRefreshLayout.finishRefresh();
                    }else{
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    newsList.clear();
                    newsList.addAll(baseBean.getData().getList());
                    adapter.setList(newsList);
                } else {
                    // An empty first page clears the list and shows the empty view, but still
                    // counts as a successful refresh with no more data.
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(createEmptyView());
                    mSmartRefreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                // A null body or list marks the refresh failed and clears whatever was shown
                // before.
                mSmartRefreshLayout.finishRefresh(false);
                newsList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(createEmptyView());
            }
        } else {
            if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                if (baseBean.getData().getList().size() > 0) {
                    // The current size is the insertion index, so the new page goes after the last
                    // loaded item.
                    int temp = newsList.size();
                    adapter.addData(temp, baseBean.getData().getList());
                    if (baseBean.getData().getList().size()>= baseBean.getData().getPageSize()) {
                        mSmartRefreshLayout.finishLoadMore();
                    }else{
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null body marks only the load failed; loaded items stay so the user can pull
                // again.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        if (locationEvent != null && locationEvent.getLatLng() != null && !TextUtils.isEmpty(locationEvent.getAddress())) {
           if (location==null){
               mDriverLocationTv.setText(TextUtils.isEmpty(locationEvent.getAddress()) ? "" :locationEvent.getAddress());
           }
            this.location = locationEvent.getLatLng();
            this.address=locationEvent.getAddress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage event) {
        // Each case casts getData() to the type it expects; codes not listed are ignored.
        switch (event.getCode()) {
            // avatar changed
            case 1005:
                String avatar = (String) event.getData();
                Glide.with(mContext).load(avatar)
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar))
                        .into(mAvatarIm);
                break;
            // name changed
            case 1006:
                String name = (String) event.getData();
                mNameTv.setText(name);
                break;
            //刷新钱包
            case 1008:
                // Same display rules and fallbacks as showWallet, but from the event payload
                // instead of a server reply.
                ErrandWallet.WalletBean walletBean = (ErrandWallet.WalletBean) event.getData();
                if (walletBean!=null){
                    this.wallet=walletBean;
                    //获取成功
                    mDriverCountTv.setText(!TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount() :"0");
                    mTodayIncomeTv.setText(walletBean.getTodayIncome()>0?String.valueOf(walletBean.getTodayIncome()) :"00.00");
                    mDepositAmountTv.setText(!TextUtils.isEmpty(walletBean.getDeposit())?walletBean.getDeposit() :"00.00");
                }
                break;
            // load the wallet only if it has not been loaded yet
            case 99999:
                if (wallet==null) {
                    presenter.loadWallet();
                }
                break;
            // These codes reload the wallet whether or not one is cached.
            case 1013:
            case 1020:
            case 1024:
                //刷新钱包
                presenter.loadWallet();
                break;
        }
    }

    @Override
    public void netDisconnection(String tag) {
        // The tag is ignored; the generic network text is always shown.
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(createEmptyView());
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getAppComponent().errandNewsSubcomponent(new ErrandNewsModule(this))
            .injectErrandNewsFragment(this);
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
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregistering before presenter.onDestroy stops the event handlers that call
        // presenter.loadWallet from running after it is released.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Adds spacing above every row except adapter position 0, so gaps appear only between rows:
     * three rows with spacing 10 px get two 10 px gaps.
     */
    private static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        private ItemOffsetDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A view with no adapter position (-1) also gets the spacing, since only 0 is
            // excluded.
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.top = spacing;
        }


    }


}
