/*
 * Shows errand orders in five period tabs, each an ErrandOrderFragment page in a ViewPager2 with a
 * MagicIndicator tab strip above it. onCreate binds the views, then initView reads the requested
 * period from the intent, builds the tab strip and then the pager, and selects the page for that
 * period. Tab titles live in tabTitles, which the navigator adapter reads each time it rebuilds.
 * EventBus messages with code 1026 rewrite one title with an order count and trigger that rebuild.
 * Indices 0 to 4 must mean the same period in tabTitles, the fragment list and the page-selection
 * switch: TODAY, YESTERDAY, CUR_MONTH, UP_MONTH, ALL_ORDER.
 */
package com.jalravel.driver.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.ui.adapter.CommonPagerAdapter;
import com.jalravel.driver.ui.fragment.ErrandOrderFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPager2Helper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;

public class ErrandOrderActivity extends CommonBackActivity {

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;

    @BindView(R.id.my_order_tab_layout)
    MagicIndicator mTabLayout;
    /**
     * Navigator built in initTabLayout; onAnythingEvent calls notifyDataSetChanged on it so the
     * titles are redrawn.
     */
    private CommonNavigator commonNavigator;
    /**
     * Supplies the tab count, the indicator line and the title views, all read from tabTitles.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    @BindView(R.id.my_order_view_pager2)
    ViewPager2 mViewPager2;

    /**
     * Period passed in by the caller; it only decides which page is shown first.
     */
    private StatisticsPeriod orderType;

    /**
     * initTabLayout replaces this with a fixed-size list from Arrays.asList, so set works but add
     * or remove would throw.
     */
    private List<String> tabTitles = new ArrayList<>();

    private List<Fragment> fragments;
    private CommonPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Registered here and unregistered in onDestroy, so count events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
        // Must run before initView, which writes to the bound title view and uses the pager and
        // tab strip.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText("跑腿订单");

        if (getIntent() != null) {
            // Read under the key "orderType"; initViewPager switches on this value, so it has to
            // be set before initTabLayout and initViewPager run below.
            orderType = (StatisticsPeriod) getIntent().getSerializableExtra("orderType");
            Logger.e("----mOrderType--=" + orderType);
        } else {
            finish();
        }

        initTabLayout();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTabLayout() {
        // Titles start from a string-array resource, and getCount follows its size; the count
        // handler writes indices 0 to 4, so the array needs at least five entries.
        tabTitles = Arrays.asList(resources.getStringArray(R.array.order_type_array));
        mTabLayout.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);

        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 14.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF8800") );
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Read again on every rebuild, which is how updated counts show up after
                // notifyDataSetChanged.
                titleView.setText(tabTitles.get(index));
                // Unselected titles shrink to 80% and grow back as their page is selected.
                titleView.setMinScale(0.8f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setNormalColor(Color.parseColor("#6F6F6F") );
                titleView.setSelectedColor(Color.parseColor("#FF8800"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the opposite direction, pager to
                        // indicator, comes from the bind call below.
                        mViewPager2.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        mTabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page selection to the indicator, so swiping moves the
        // line and the title scaling.
        ViewPager2Helper.bind(mTabLayout, mViewPager2);

    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Pages are added in the same order as the tab indices used by the switch below and by
        // onAnythingEvent.
        fragments.add(ErrandOrderFragment.newInstance(StatisticsPeriod.TODAY));
        fragments.add(ErrandOrderFragment.newInstance(StatisticsPeriod.YESTERDAY));
        fragments.add(ErrandOrderFragment.newInstance(StatisticsPeriod.CUR_MONTH));
        fragments.add(ErrandOrderFragment.newInstance(StatisticsPeriod.UP_MONTH));
        fragments.add(ErrandOrderFragment.newInstance(StatisticsPeriod.ALL_ORDER));

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mViewPager2.setAdapter(pagerAdapter);
        // A limit of 5 with five pages keeps every page created and attached, so switching tabs
        // does not recreate fragments.
        mViewPager2.setOffscreenPageLimit(5);

        // Maps the period to its page index, for example YESTERDAY selects page 1; the default
        // case leaves the pager on page 0.
        switch (orderType) {
            case TODAY:
                mViewPager2.setCurrentItem(0);
                break;
            case YESTERDAY:
                mViewPager2.setCurrentItem(1);
                break;
            case CUR_MONTH:
                mViewPager2.setCurrentItem(2);
                break;
            case UP_MONTH:
                mViewPager2.setCurrentItem(3);
                break;
            case ALL_ORDER:
                mViewPager2.setCurrentItem(4);
                break;
            default:
                break;
        }

    }

    @Override
    protected void setListener() {
        // Tapping the back image finishes the activity; the returned subscription is not stored.
        RxView.clicks(mBackImageView)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        finish();
                    }
                }).isDisposed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(EventMessage event) {
        // Only code 1026 is handled; other codes fall through and change nothing.
        switch (event.getCode()) {
            // errand order count for one tab
            case 1026:
                // Code 1026 expects a StatisticsPeriod as data and the count as a String extra; any
                // other types fail these casts.
                StatisticsPeriod period = (StatisticsPeriod) event.getData();
                String count = (String) event.getExtra();
                // Each branch writes the count above its period label, on two lines. For example,
                // TODAY with "12" becomes "12" plus the label; "0", empty, null or "-3" (the minus
                // sign fails isDigitsOnly) all become "0" plus the label.
                if (period == StatisticsPeriod.TODAY) {
                    if (!TextUtils.isEmpty(count)) {
                        if (TextUtils.isDigitsOnly(count)) {
                            if (Integer.parseInt(count) > 0) {
                                tabTitles.set(0, count + "\n今日");
                            } else {
                                tabTitles.set(0, "0\n今日");
                            }
                        } else {
                            tabTitles.set(0, "0\n今日");
                        }
                    } else {
                        tabTitles.set(0, "0\n今日");
                    }
                } else if (period == StatisticsPeriod.YESTERDAY) {
                    if (!TextUtils.isEmpty(count)) {
                        if (TextUtils.isDigitsOnly(count)) {
                            if (Integer.parseInt(count) > 0) {
                                tabTitles.set(1, count + "\n昨日");
                            } else {
                                tabTitles.set(1, "0\n昨日");
                            }
                        } else {
                            tabTitles.set(1, "0\n昨日");
                        }
                    } else {
                        tabTitles.set(1, "0\n昨日");
                    }
                } else if (period == StatisticsPeriod.CUR_MONTH) {
                    if (!TextUtils.isEmpty(count)) {
                        if (TextUtils.isDigitsOnly(count)) {
                            if (Integer.parseInt(count) > 0) {
                                tabTitles.set(2, count + "\n当月");
                            } else {
                                tabTitles.set(2, "0\n当月");
                            }
                        } else {
                            tabTitles.set(2, "0\n当月");
                        }
                    } else {
                        tabTitles.set(2, "0\n当月");
                    }
                } else if (period == StatisticsPeriod.UP_MONTH) {
                    if (!TextUtils.isEmpty(count)) {
                        if (TextUtils.isDigitsOnly(count)) {
                            if (Integer.parseInt(count) > 0) {
                                tabTitles.set(3, count + "\n上月");
                            } else {
                                tabTitles.set(3, "0\n上月");
                            }
                        } else {
                            tabTitles.set(3, "0\n上月");
                        }
                    } else {
                        tabTitles.set(3, "0\n上月");
                    }
                } else if (period == StatisticsPeriod.ALL_ORDER) {
                    if (!TextUtils.isEmpty(count)) {
                        if (TextUtils.isDigitsOnly(count)) {
                            if (Integer.parseInt(count) > 0) {
                                tabTitles.set(4, count + "\n全部");
                            } else {
                                tabTitles.set(4, "0\n全部");
                            }
                        } else {
                            tabTitles.set(4, "0\n全部");
                        }
                    } else {
                        tabTitles.set(4, "0\n全部");
                    }
                }
                // Rebuilds every title view from tabTitles so the new count is drawn.
                commonNavigator.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
