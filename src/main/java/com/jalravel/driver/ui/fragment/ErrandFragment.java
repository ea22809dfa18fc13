/*
 * Shows errand orders in four swipeable pages under a tab bar, with count badges on the second and
 * third tabs. onCreateView binds the views, then initNavigator builds tab titles from the
 * errand_array resource and initPager adds one listening page and pickup, distribution and cancel
 * pages. ViewPager2Helper keeps the tab bar and pager in step. EventBus messages received between
 * onCreate and onDestroy switch pages or set badge counts, and the presenter's view callbacks do
 * nothing here.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.mvp.module.ErrandListenModule;
import com.jalravel.driver.mvp.presenter.ErrandListenPresenter;
import com.jalravel.driver.mvp.view.ErrandListView;
import com.jalravel.driver.core.constant.ErrandOrderMode;
import com.jalravel.driver.ui.adapter.CommonPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import net.lucode.hackware.magicindicator.ViewPager2Helper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrandFragment extends CommonFragment implements ErrandListView {
  @BindView(R.id.errand_tab_layout) MagicIndicator mTabLayout;
  @BindView(R.id.errand_tab_view_pager2) ViewPager2 mViewPager2;

  /**
   * Replaced with the resource array in initNavigator; getCount reads it, so the number of tabs
   * equals the array length.
   */
  private List<String> titles = new ArrayList<>();
  private CommonNavigatorAdapter navigatorAdapter;
  /**
   * Kept as a field so event handling can reach title views by index.
   */
  private CommonNavigator navigator;

  private List<Fragment> fragments;
  private CommonPagerAdapter pagerAdapter;
  @Inject
  ErrandListenPresenter presenter;

  public ErrandFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    getAppComponent().errandListenSubcomponent(new ErrandListenModule(this))
      .injectErrandFragment(this);
  }

  @Override
  public View onCreateView(
    @NotNull LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState
  ) {
    View root = inflater.inflate(R.layout.fragment_errand, container, false);
    ButterKnife.bind(this, root);
    initView();
    setListener();
    return root;
  }

  @Override
  protected void initView() {
    initNavigator();
    initPager();
  }

  private void initNavigator() {
    // fetch titles
    titles = Arrays.asList(getResources().getStringArray(R.array.errand_array));
    // init magic indicator
    mTabLayout.setBackgroundColor(Color.WHITE);
    navigator = new CommonNavigator(mContext);
    navigator.setScrollPivotX(0.8F);
    // Adjust mode lays the titles out to share the bar's width instead of scrolling.
    navigator.setAdjustMode(true);
    // set indicator adapter
    navigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Returns zero tabs when no titles are set.
        if (titles == null) return 0;
        return titles.size();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 14dp by 3dp size set below, with rounded ends,
        // whatever the title width; the two interpolators move the line's start and end at
        // different rates during a swipe.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 14.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(Color.parseColor("#FF8800"));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        // Every title is wrapped in a badge container, but only indices 1 and 2 get a badge view
        // below.
        final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
        final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setNormalColor(Color.parseColor("#6F6F6F"));
        titleView.setSelectedColor(Color.parseColor("#FF8800"));
        // index is captured per title, so tapping the third title moves the pager to page 2.
        titleView.setOnClickListener(view -> mViewPager2.setCurrentItem(index));
        badgeTitleView.setInnerPagerTitleView(titleView);
        switch (index) {
          case 1:
          case 2:
            // Badge views start hidden with no text until event 1022 fills them. The x rule puts
            // the badge 5dp right of the title's content, and the y rule offsets it by -26 from
            // the content top.
            AppCompatTextView textView = ((AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.count_badge_layout,
                                                                                                  null));
            textView.setText("");
            badgeTitleView.setBadgeView(textView);
            badgeTitleView.getBadgeView().setVisibility(View.GONE);
            badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                                               UIUtil.dip2px(context, 5.0D)));
            badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP,
                                               ((-26))));
            break;
        }
        // With auto-cancel off, selecting a tab keeps its badge, so only event 1022 hides it.
        badgeTitleView.setAutoCancelBadge(false);
        return badgeTitleView;
      }
    };
    navigator.setAdapter(navigatorAdapter);
    mTabLayout.setNavigator(navigator);
    // Swipes move the tab highlight through this binding; taps go the other way through each
    // title's click listener.
    ViewPager2Helper.bind(mTabLayout, mViewPager2);
  }

  /**
   * Page order must match tab order: page 0 is the listening list and pages 1 to 3 are pickup,
   * distribution and cancel. That is why badge indices 1 and 2 and events 1020 and 1021 point at
   * pickup and distribution.
   */
  private void initPager() {
    fragments = new ArrayList<>();
    fragments.add(new ErrandListenFragment());
    fragments.add(ErrandSubFragment.newInstance(ErrandOrderMode.ORDER_PICKUP));
    fragments.add(ErrandSubFragment.newInstance(ErrandOrderMode.ORDER_DISTRIBUTION));
    fragments.add(ErrandSubFragment.newInstance(ErrandOrderMode.ORDER_CANCEL));
    // adapter
    pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
    // set adapter
    mViewPager2.setAdapter(pagerAdapter);
    // A limit of 4 with four pages keeps every page alive once created, so each list keeps its
    // state across tab switches.
    mViewPager2.setOffscreenPageLimit(4);
  }

  @Override
  protected void setListener() {
  }

  @Override
  public void onOrderListResult(BaseBean<ErrandOrderListBean> bean, boolean b) {

  }

  /**
   * Codes 1019, 1020 and 1021 select pages 0, 1 and 2. Code 1022 carries an ErrandOrderMode as
   * data and a count string as extra, and updates tab 1's badge for pickup or tab 2's for
   * distribution; other modes and codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnythingEvent(EventMessage msg) {
    switch (msg.getCode()) {
      // switch to the matching tab
      case 1019:
        mViewPager2.setCurrentItem(0);
        break;
      case 1020:
        mViewPager2.setCurrentItem(1);
        break;
      case 1021:
        mViewPager2.setCurrentItem(2);
        break;

      // update the badge count of a tab
      case 1022:
        ErrandOrderMode orderMode = (ErrandOrderMode) msg.getData();
        // Order pickup
        if (orderMode == ErrandOrderMode.ORDER_PICKUP) {
          String count = (String) msg.getExtra();
          // Both casts hold because getTitleView wrapped each title in a BadgePagerTitleView and
          // gave index 1 an AppCompatTextView badge.
          BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) navigator.getPagerTitleView(1);
          TextView textView = (AppCompatTextView) (badgePagerTitleView).getBadgeView();
          if (!TextUtils.isEmpty(count)) {
            // A count shows only when it is all digits and above zero: "3" shows 3, while "0",
            // "-1" or an empty string hide the badge and clear its text.
            if (TextUtils.isDigitsOnly(count) && (Integer.parseInt(count)) > 0) {
              textView.setVisibility(View.VISIBLE);
              textView.setText(count);
            } else {
              textView.setVisibility(View.GONE);
              textView.setText("");
            }
          } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
          }
        }

        // Order distribution
        if (orderMode == ErrandOrderMode.ORDER_DISTRIBUTION) {
          String count = (String) msg.getExtra();
          // Same rules as the pickup branch, applied to the badge at index 2.
          BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) navigator.getPagerTitleView(2);
          TextView textView = (AppCompatTextView) (badgePagerTitleView).getBadgeView();
          if (!TextUtils.isEmpty(count)) {
            if (TextUtils.isDigitsOnly(count) && (Integer.parseInt(count)) > 0) {
              textView.setVisibility(View.VISIBLE);
              textView.setText(count);
            } else {
              textView.setVisibility(View.GONE);
              textView.setText("");
            }
          } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
          }
        }

        break;
    }
  }

  @Override
  public void onDestroy() {
    // Unregistering pairs with the register call in onCreate, so page and badge events stop before
    // teardown.
    EventBus.getDefault().unregister(this);
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onError(String tag, Throwable throwable) {

  }

  @Override
  public void onError(String tag, String message) {
  }

  @Override
  public void onError(Throwable error) {
  }

  @Override
  public void onError(String tag, String message, Boolean isRefresh) {

  }

  /**
   * Network loss and presenter errors show nothing in this fragment, since these callbacks are
   * empty.
   */
  @Override
  public void netDisconnection(String tag) {
  }

  @Override
  public void netDisconnection(Boolean isRefresh) {
  }
}
