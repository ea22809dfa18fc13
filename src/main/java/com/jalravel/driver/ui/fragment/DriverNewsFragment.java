/*
 * Shows the signed-in driver's avatar, name and mobile number, a pull-to-refresh, paged news list,
 * wallet figures (today's order count, today's income, deposit) and the last reported address.
 * onCreate registers with EventBus and injects the presenter; onCreateView then binds views,
 * builds the list and asks the presenter for the first news page and the wallet. The presenter
 * answers through showNewsList, showWalletInfo and the error and network callbacks. EventBus
 * delivers location fixes and typed EventMessage updates that change the header, the wallet or
 * trigger a reload. newsList backs both the adapter and item clicks, and latLng, address and
 * wallet cache the last values received.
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
import com.jakewharton.rxbinding4.view.RxView;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DriverNewsFragment extends CommonFragment implements ErrandNewsView {

  @BindView(R.id.news_smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.news_recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.news_driver_avatar_im) CircleImageView mAvatarIm;
  @BindView(R.id.news_driver_name_tv) AppCompatTextView mNameTv;
  @BindView(R.id.news_driver_mobile_tv) AppCompatTextView mMobileTv;
  @BindView(R.id.new_user_center_iv) AppCompatImageView mUserCenterIv;
  @BindView(R.id.news_driver_location_tv) AppCompatTextView mDriverLocationTv;
  @BindView(R.id.news_refresh_tv) AppCompatTextView mRefreshTv;
  @BindView(R.id.news_top_layout) LinearLayoutCompat newsTopLayout;
  @BindView(R.id.new_driver_count_tv) AppCompatTextView mDriverCountTv;
  @BindView(R.id.new_driver_count_ll) LinearLayoutCompat mDriverCountLl;
  @BindView(R.id.news_today_income_tv) AppCompatTextView mTodayIncomeTv;
  @BindView(R.id.news_today_income_ll) LinearLayoutCompat mTodayIncomeLl;
  @BindView(R.id.news_deposit_amount_tv) AppCompatTextView mDepositAmountTv;
  @BindView(R.id.news_deposit_amount_ll) LinearLayoutCompat mDepositAmountLl;
  @BindView(R.id.news_center_layout) CardView newsCenterLayout;
  /**
   * Injected in onCreate, so it is null until then; initView calls it during onCreateView, which
   * runs later.
   */
  @Inject
  ErrandNewsPresenter presenter;

  /**
   * Handed to NewsAdapter in initRecyclerView; refresh and error paths clear it in place and then
   * notify the adapter, and item clicks read from it by position.
   */
  private List<NewsListBean.ListBean> newsList = new ArrayList<>();
  private NewsAdapter newsAdapter;
  /**
   * Last wallet received from the presenter or an event; the 99999 event uses null here to mean
   * "not loaded yet" and fetches it.
   */
  private MyWalletBean.WalletBean wallet;
  /**
   * 百度地图经纬度
   */
  private LatLng latLng;
  /**
   * Starts empty rather than null, so the refresh tap can show it without a null check;
   * overwritten by each accepted location event.
   */
  private String address = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy; registering here means events still arrive while
    // the view is torn down between onDestroyView and onDestroy.
    EventBus.getDefault().register(this);
    // Must run before onCreateView, because initView calls presenter methods right away.
    getAppComponent()
        .errandNewsSubcomponent(new ErrandNewsModule(this))
        .injectDriverNewsFragment(this);
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_driver_news, container, false);
    // Binding has to happen before initView and setListener, which touch the bound views.
    ButterKnife.bind(this, view);
    initView();
    // Runs after initView because it attaches a click listener to newsAdapter, which
    // initRecyclerView creates.
    setListener();
    return view;
  }

  private View createEmptyView() {
    // Passes the recycler view only for layout parameters and does not attach; a new view is
    // inflated on each call.
    return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
  }

  @Override
  protected void initView() {
    UserBean userBean = getUserBean();
    // With no stored user the header keeps its layout defaults, but the list and wallet still
    // load.
    if (userBean != null) {
      Glide
          .with(mContext)
          .load(userBean.getAvatar())
          .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar)
              .error(R.mipmap.icon_default_avatar))
          .into(mAvatarIm);

      mNameTv.setText(userBean.getName());
      mMobileTv.setText(userBean.getMobile());
    }
    initRecyclerView();
    // true requests the first page as a refresh, so showNewsList replaces the list instead of
    // appending.
    presenter.loadNewsList(true);
    presenter.loadWalletInfo();
  }

  @Override
  protected void setListener() {

    // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double tap
    // opens one user center screen.
    RxView
        .clicks(mUserCenterIv)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(unit -> startActivity(new Intent(mContext, UserCenterActivity.class)))
        .isDisposed();

    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNewsList(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNewsList(true);
      }
    });

    // i is the clicked position, used directly as an index into newsList.
    newsAdapter.setOnItemClickListener((adapter, view, i) -> {
      Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
      intent.putExtra("NewsBean",newsList.get(i));
      startActivity(intent);
    });

    // Only re-shows the cached address; before the first location fix latLng is null and the tap
    // does nothing.
    RxView
        .clicks(mRefreshTv)
        .throttleFirst(100, TimeUnit.MILLISECONDS)
        .subscribe(unit -> {
          if (latLng != null) {
            mDriverLocationTv.setText(TextUtils.isEmpty(address) ? "" : address);
          }
        })
        .isDisposed();
  }

  @Override
  public void showNewsList(BaseBean<NewsListBean> bean,boolean isOnRefresh) {
    if (bean != null){
      // A not-logged-in code clears the login state and logs out before any list handling, and
      // returns without finishing the refresh or load-more indicator.
      if (bean.getCode() == BaseConstant.NOT_LOGIN){
        saveLoginState(false);
        logout();
        return;
      }
    }
    if (isOnRefresh) {
      if (bean != null
          && bean.getData() != null
          && bean.getData().getList() != null) {
        if (bean.getData().getList().size() > 0) {
          // A full page means more may follow: with pageSize 10, 10 items keep load-more open,
          // while 7 items end paging with no more data.
          if (bean.getData().getList().size() >= bean.getData().getPageSize()) {
            mSmartRefreshLayout.finishRefresh();
          } else {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
          }
          newsList.clear();
          newsList.addAll(bean.getData().getList());
          newsAdapter.setList(newsList);
        } else {
          // An empty first page clears the list and shows a fresh empty view.
          newsList.clear();
          newsAdapter.notifyDataSetChanged();
          newsAdapter.setEmptyView(createEmptyView());
          mSmartRefreshLayout.finishRefreshWithNoMoreData();
        }
      } else {
        // Missing data on refresh is treated as a failed refresh, so the list is emptied and the
        // empty view is shown.
        mSmartRefreshLayout.finishRefresh(false);
        newsList.clear();
        newsAdapter.notifyDataSetChanged();
        newsAdapter.setEmptyView(createEmptyView());
      }
    } else {
      if (bean != null
          && bean.getData() != null
          && bean.getData().getList() != null) {
        if (bean.getData().getList().size() > 0) {
          // New items are appended after the current last position.
          int start = newsList.size();
          newsAdapter.addData(start, bean.getData().getList());
          if (bean.getData().getList().size() >= bean.getData().getPageSize()) {
            mSmartRefreshLayout.finishLoadMore();
          } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
        } else {
          mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
      } else {
        // A failed page load keeps the items already shown and marks only the load-more as failed.
        mSmartRefreshLayout.finishLoadMore(false);
      }
    }
  }

  @Override
  public void showWalletInfo(BaseBean<MyWalletBean> bean) {
    // On success getData() is dereferenced without a null check, so a success response must carry
    // data; a null wallet inside it leaves the figures unchanged.
    if (bean.getCode() == BaseConstant.SUCCESS) {
      MyWalletBean.WalletBean walletBean = bean.getData().getWallet();
      if (walletBean != null) {
        wallet = walletBean;
        mDriverCountTv.setText(
            !TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount()
                : "0");
        // Any income not above zero shows the "00.00" placeholder instead of the number.
        mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(
            walletBean.getTodayIcome()) : "00.00");
        mDepositAmountTv.setText(
            !TextUtils.isEmpty(walletBean.getDeposit()) ? walletBean.getDeposit() : "00.00");
      }
    } else if (bean.getCode() == BaseConstant.NOT_LOGIN){
      saveLoginState(false);
      logout();
    } else {
      showToast(bean.getMessage());
    }
  }

  @Override
  public void showWallet(BaseBean<ErrandWallet> bean) {
  }

  @Override
  public void netDisconnection(Boolean isRefresh) {
//     网络不可用或断开
    if (isRefresh){
      newsList.clear();
      newsAdapter.notifyDataSetChanged();
      newsAdapter.setEmptyView(createEmptyView());
      mSmartRefreshLayout.finishRefresh(false);
    } else {
      mSmartRefreshLayout.finishLoadMore(false);
    }
  }

  @Override
  public void onError(String tag, Throwable throwable) {
  }

  @Override
  public void onError(String tag, String message) {
  }

  @Override
  public void onError(String tag, String message, Boolean isRefresh) {
    if (isRefresh){
      newsList.clear();
      newsAdapter.notifyDataSetChanged();
      newsAdapter.setEmptyView(createEmptyView());
      mSmartRefreshLayout.finishRefresh(false);
    } else {
      mSmartRefreshLayout.finishLoadMore(false);
    }
  }

  @Override
  public void netDisconnection(String tag) {
    // This overload only notifies the user and leaves the list and indicators untouched.
    showToast(getString(R.string.common_network_unavailable));
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLocationEvent(LocationEvent event) {
    if (event != null
        && event.getLatLng() != null
        && !TextUtils.isEmpty(event.getAddress())) {
      if (latLng == null) {
        mDriverLocationTv.setText(TextUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());
      }
      latLng = event.getLatLng();
      address = event.getAddress();
    }
  }

  private void initRecyclerView() {
    // 刷新控件设置
    mSmartRefreshLayout.setEnableAutoLoadMore(false);
    mSmartRefreshLayout.setEnableRefresh(true);
    mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    newsAdapter = new NewsAdapter(newsList);
    newsAdapter.setEmptyView(R.layout.empty_view);
    mRecyclerView.setAdapter(newsAdapter);

    // The dimension is converted to whole pixels, and the decoration uses it as the gap between
    // cards.
    mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));

  }

  /**
   * Adds spacing above every item except adapter position 0, so gaps appear only between items and
   * not above the first.
   */
  private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private SpaceItemDecoration(int spacing) {
      this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      if (parent.getChildAdapterPosition(view) != 0){
        outRect.top = spacing;
      }
    }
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
    // Unregisters first so no event reaches the fragment after the presenter has been released.
    EventBus.getDefault().unregister(this);
    presenter.onDestroy();
    super.onDestroy();
  }

  /**
   * The type code chooses the action, and event data is cast to the type each case expects, so a
   * payload of another type throws ClassCastException.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnythingEvent(EventMessage event) {
    switch (event.getType()) {
      case 1005:
        String userAvatar = (String) event.getData();
        Glide
            .with(mContext)
            .load(userAvatar)
            .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar))
            .into(mAvatarIm);
        break;

      case 1006: {
        String nickName = (String) event.getData();
        mNameTv.setText(nickName);
      }
      break;

      case 1007: {
        // Applies the same formatting and placeholders as showWalletInfo and replaces the cached
        // wallet.
        MyWalletBean.WalletBean walletBean = (MyWalletBean.WalletBean) event.getData();
        if (walletBean != null) {
          wallet = walletBean;
          mDriverCountTv.setText(
              !TextUtils.isEmpty(walletBean.getTodayOrderCount()) ? walletBean.getTodayOrderCount()
                  : "0");
          mTodayIncomeTv.setText(walletBean.getTodayIcome() > 0 ? String.valueOf(
              walletBean.getTodayIcome()) : "00.00");
          mDepositAmountTv.setText(
              !TextUtils.isEmpty(walletBean.getDeposit()) ? walletBean.getDeposit() : "00.00");
        }
      }
      break;

      case 1013: {

        // Always fetches the wallet again, even when one is already cached.
        presenter.loadWalletInfo();
      }
      break;

      case 99999:{
        // Fetches only when no wallet has been received, so a repeated event costs no extra
        // request.
        if (wallet == null){
          presenter.loadWalletInfo();
        }
      }
      break;

      default:
        break;
    }
  }
}
