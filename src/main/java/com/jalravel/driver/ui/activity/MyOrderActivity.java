/*
 * Shows five tabs of order statistics, one for each StatisticsPeriod (ALL_ORDER, TODAY, YESTERDAY,
 * CUR_MONTH, UP_MONTH), each page a MyOrderFragment for that period. onCreate inflates the layout
 * and binds the views. initView then reads the "orderType" extra and runs initTabs before
 * initPagers. initPagers builds the pages and either opens the one for that period or closes the
 * screen when no period was passed. ViewPager2Helper keeps the MagicIndicator tabs and the
 * ViewPager2 in step, and the back icon finishes the activity.
 */
package com.jalravel.driver.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.ui.adapter.CommonPagerAdapter;
import com.jalravel.driver.ui.fragment.MyOrderFragment;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPager2Helper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.orhanobut.logger.Logger;

/**
 * 我的订单
 * 选项卡
 *
 * <pre>
 *     @desc:我的订单
 * </pre>
 */
public class MyOrderActivity extends CommonBackActivity {
    /**返回*/
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    /**标题*/
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    /**选项卡*/
    @BindView(R.id.my_order_tab_layout)
    MagicIndicator mTabLayout;
    /**ViewPager2*/
    @BindView(R.id.my_order_view_pager2)
    ViewPager2 mViewPager2;
    /**适配器*/
    private CommonPagerAdapter pagerAdapter;
    /**
     * Pages in tab order; title i from the order array labels fragment i, so the resource must
     * list periods in the order they are added in initPagers.
     */
    private List<Fragment> fragments;
    /**选项卡标题*/
    private List<String> titles = new ArrayList<>();
    /**适配器*/
    private CommonNavigatorAdapter navigatorAdapter;
    /**订单统计类型*/
    private StatisticsPeriod orderType;

    /**
     * Builds the tab strip from the order title array and binds it to mViewPager2; it uses bound
     * views and so runs after ButterKnife.bind.
     */
    private void initTabs() {
        titles = Arrays.asList(resources.getStringArray(R.array.order_type_array));
        mTabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);//计算滚动时textView在屏幕的位置
        commonNavigator.setAdjustMode(true);//是否自适应模式
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With titles null the strip shows zero tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }
            /**指示器*/
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One shared line is drawn under the selected title and moves as the pages scroll.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);//线条宽度固定
                // dip2px converts dp to pixels; at density 2.0, a 3 dp height is about 6 px.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));//高度
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 14.0));//宽度
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());//线条起始动画
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));//线条结束动画
                linePagerIndicator.setColors(Color.parseColor("#FF8800"));//指示线颜色
                return linePagerIndicator;
            }
            /**文字*/
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is captured in the click listener, so a tap on title i shows page i.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                //默认文字
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Unselected titles are drawn at 80% of 16 sp, about 12.8 sp, and return to full
                // size when selected.
                colorTransitionPagerTitleView.setMinScale(0.8f);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#6F6F6F"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF8800"));//选项卡文字选中颜色
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    mViewPager2.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        mTabLayout.setNavigator(commonNavigator);

        //与ViewPager进行绑定
        ViewPager2Helper.bind(mTabLayout, mViewPager2);
    }

    /**
     * Creates the five period pages, attaches them to the pager, then opens the page for
     * orderType, or closes the screen if it is null.
     */
    private void initPagers() {
        fragments = new ArrayList<>();
        fragments.add(MyOrderFragment.newInstance(StatisticsPeriod.ALL_ORDER));
        fragments.add(MyOrderFragment.newInstance(StatisticsPeriod.TODAY));
        fragments.add(MyOrderFragment.newInstance(StatisticsPeriod.YESTERDAY));
        fragments.add(MyOrderFragment.newInstance(StatisticsPeriod.CUR_MONTH));
        fragments.add(MyOrderFragment.newInstance(StatisticsPeriod.UP_MONTH));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mViewPager2.setAdapter(pagerAdapter);
        // A limit of 1 keeps only the neighbours of the current page; on page 2, pages 1 and 3
        // stay created, while pages 0 and 4 may be destroyed and rebuilt when shown again.
        mViewPager2.setOffscreenPageLimit(1);//页面缓存的数量
        //类型为空时关闭页面
        if (null == orderType) {
            // finish() only schedules closing, so the return is what keeps the null value out of
            // the switch, where a null enum would throw.
            finish();
            return;
        }
        //显示指定页面
        switch (orderType) {
            // Indexes follow the add order above: ALL_ORDER 0, TODAY 1, YESTERDAY 2, CUR_MONTH 3,
            // UP_MONTH 4.
            case TODAY:
                mViewPager2.setCurrentItem(1);
                break;
            case YESTERDAY:
                mViewPager2.setCurrentItem(2);
                break;
            case CUR_MONTH:
                mViewPager2.setCurrentItem(3);
                break;
            case UP_MONTH:
                mViewPager2.setCurrentItem(4);
                break;
            case ALL_ORDER:
                mViewPager2.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title, reads orderType, then builds the tabs and pages; initPagers relies on
     * orderType having been read first.
     */
    @Override
    protected void initView() {
        //标题
        mTitleTextView.setText(R.string.my_order);
        if (getIntent() != null) {
            // Reads a Serializable stored under "orderType"; a missing extra gives null, which
            // initPagers handles by finishing.
            orderType = (StatisticsPeriod)getIntent().getSerializableExtra("orderType");
            Logger.e("----mOrderType--=" + orderType);
        } else {
            finish();
        }
        initTabs();
        initPagers();
    }

    /**
     * onBackPressed, onDestroy and onResume only defer to the base class.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding searches the inflated
     * layout, and both initView and setListener use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        //butterKnife
        ButterKnife.bind(this);
        //界面初始化
        initView();
        //事件监听
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each click on the back icon, observed through RxView.clicks, finishes the activity.
     */
    @Override
    protected void setListener() {
        //返回
        RxView.clicks(mBackImageView)
                .subscribe(aVoid -> finish()).isDisposed();
    }

    /**
     * The error and network-loss callbacks from the base class do nothing here.
     */
    @Override
    public void onError(String tag, Throwable error) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(Throwable error) {

    }
}
