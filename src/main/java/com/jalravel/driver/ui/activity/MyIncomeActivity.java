/*
 * Shows a two-tab screen, INCOME and WITHDRAW, each page a MyIncomeFragment built for that
 * CashFlowType. onCreate inflates the layout and binds the views. initView then reads the
 * "incomeType" extra and calls initTabs before initPagers, and initPagers opens on the matching
 * page. Tab titles come from a string array resource, ViewPager2Helper keeps the MagicIndicator
 * strip and the ViewPager2 in step, and the back icon finishes the activity.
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
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.ui.adapter.CommonPagerAdapter;
import com.jalravel.driver.ui.fragment.MyIncomeFragment;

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
 * 我的进项
 * 选项卡
 *
 * <pre>
 *     @desc:我的进项
 * </pre>
 */
public class MyIncomeActivity extends CommonBackActivity {
    /**返回*/
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    /**标题*/
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    /**选项卡*/
    @BindView(R.id.my_income_tab_layout)
    MagicIndicator mTabLayout;
    /**ViewPager2*/
    @BindView(R.id.my_income_view_pager2)
    ViewPager2 mViewPager2;
    /**适配器*/
    private CommonPagerAdapter pagerAdapter;
    /**
     * Pages in tab order; the title at index i in titles labels the fragment at index i, so both
     * lists must be kept in the same order.
     */
    private List<Fragment> fragments;
    /**选项卡标题*/
    private List<String> titles = new ArrayList<>();
    /**适配器*/
    private CommonNavigatorAdapter navigatorAdapter;
    /**类型：收入或提现*/
    private CashFlowType incomeType;

    /**
     * Builds the tab strip from the income title array and binds it to mViewPager2; it needs the
     * views that ButterKnife.bind sets.
     */
    private void initTabs() {
        titles = Arrays.asList(resources.getStringArray(R.array.income_type_array));
        mTabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);//计算滚动时textView在屏幕的位置
        commonNavigator.setAdjustMode(true);//是否自适应模式
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list gives zero tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }
            /**指示器*/
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Builds the sliding line shown under the selected title.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);//线条宽度固定
                // dip2px scales dp by screen density; for example, 14 dp at density 3.0 is about
                // 42 px wide.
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
                // Unselected titles shrink to 80% of 16 sp, about 12.8 sp, and grow back as their
                // page is selected.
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
     * Creates the income and withdraw pages, hosts them through CommonPagerAdapter on this
     * activity's lifecycle, then selects the page for incomeType.
     */
    private void initPagers() {
        fragments = new ArrayList<>();
        fragments.add(MyIncomeFragment.newInstance(CashFlowType.INCOME));
        fragments.add(MyIncomeFragment.newInstance(CashFlowType.WITHDRAW));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mViewPager2.setAdapter(pagerAdapter);
        // With two pages and a limit of 2, the page that is not shown stays created, so switching
        // tabs does not rebuild it.
        mViewPager2.setOffscreenPageLimit(2);//页面缓存的数量
        //显示指定页面
        switch (incomeType) {
            // Indexes follow the add order above: INCOME 0, WITHDRAW 1.
            case INCOME://收入
                mViewPager2.setCurrentItem(0);
                break;
            case WITHDRAW://提现
                mViewPager2.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title, reads incomeType, then builds the tabs and pages; initPagers depends on
     * incomeType already being read.
     */
    @Override
    protected void initView() {
        //标题
        mTitleTextView.setText(R.string.my_income);
        if (getIntent() != null) {
            // Reads a Serializable stored under "incomeType"; any other type stored there makes
            // the cast throw ClassCastException.
            incomeType = (CashFlowType)getIntent().getSerializableExtra("incomeType");
            Logger.e("----mIncomeType--=" + incomeType);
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
     * The order matters: the layout must be inflated before ButterKnife.bind finds the views, and
     * initView and setListener need the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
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
     * Every click on the back icon, observed through RxView.clicks, finishes the activity.
     */
    @Override
    protected void setListener() {
        //返回
        RxView.clicks(mBackImageView)
                .subscribe(aVoid -> finish()).isDisposed();
    }

    /**
     * The base-class error and network-loss callbacks take no action on this screen.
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
