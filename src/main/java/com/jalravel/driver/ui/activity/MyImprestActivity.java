/*
 * Shows a tabbed screen with one page for each ExpenseType (IMPREST, SUBSIDIES, FINE, REWARD),
 * each page a MyImprestFragment built for that type. onCreate inflates the layout and binds the
 * views with ButterKnife. initView then reads the "imprestType" extra and runs initTabs before
 * initPagers, and initPagers opens on the page for that type. The tab strip is a MagicIndicator
 * whose CommonNavigator takes its titles from a string array resource, and ViewPager2Helper keeps
 * the selected tab and the visible page in step. The back icon closes the screen.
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
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.ui.adapter.CommonPagerAdapter;
import com.jalravel.driver.ui.fragment.MyImprestFragment;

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
 * 我的备用金
 * 选项卡
 *
 * <pre>
 *     @desc:我的备用金
 * </pre>
 */
public class MyImprestActivity extends CommonBackActivity {
    /**返回*/
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    /**标题*/
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    /**选项卡*/
    @BindView(R.id.my_imprest_tab_layout)
    MagicIndicator mTabLayout;
    /**ViewPager2*/
    @BindView(R.id.my_imprest_view_pager2)
    ViewPager2 mViewPager2;
    /**适配器*/
    private CommonPagerAdapter pagerAdapter;
    /**
     * Page fragments in tab order; tabs and pages are paired only by index, so entry i here must
     * match title i in titles.
     */
    private List<Fragment> fragments;
    /**选项卡标题*/
    private List<String> titles = new ArrayList<>();
    /**适配器*/
    private CommonNavigatorAdapter navigatorAdapter;
    /**详情类型*/
    private ExpenseType imprestType;

    /**
     * Builds the tab strip: it loads the titles, sets up a CommonNavigator whose adapter makes one
     * indicator and one title view per title, then links the strip to mViewPager2. It reads bound
     * views, so it must run after ButterKnife.bind.
     */
    private void initTabs() {
        // Replaces the empty default list with the resource array; Arrays.asList gives a
        // fixed-size list, so titles cannot be added or removed later.
        titles = Arrays.asList(resources.getStringArray(R.array.imprest_type_array));
        mTabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);//计算滚动时textView在屏幕的位置
        commonNavigator.setAdjustMode(true);//是否自适应模式
        // The navigator calls getCount, getIndicator and getTitleView to draw the strip, and each
        // of them reads the titles field when it is called.
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, so the strip shows no tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }
            /**指示器*/
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single indicator is drawn under the selected title and slides between titles
                // as the pager scrolls.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);//线条宽度固定
                // dip2px converts dp to pixels for the screen density; at density 2.0, 3 dp is
                // about 6 px, so the line keeps the same physical size on every screen.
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
                // Called once per index; index is captured in the listener so each title opens its
                // own page.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                //默认文字
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Unselected titles are drawn at 80% of the 16 sp size, about 12.8 sp, and scale
                // up to full size as their page is selected.
                colorTransitionPagerTitleView.setMinScale(0.8f);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#6F6F6F"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF8800"));//选项卡文字选中颜色
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Only the page is changed here; the ViewPager2Helper binding then moves the
                    // indicator and updates the title colours.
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
     * Creates the four pages and attaches them through CommonPagerAdapter to this activity's
     * fragment manager and lifecycle, then picks the starting page from imprestType.
     */
    private void initPagers() {
        fragments = new ArrayList<>();
        fragments.add(MyImprestFragment.newInstance(ExpenseType.IMPREST));
        fragments.add(MyImprestFragment.newInstance(ExpenseType.SUBSIDIES));
        fragments.add(MyImprestFragment.newInstance(ExpenseType.FINE));
        fragments.add(MyImprestFragment.newInstance(ExpenseType.REWARD));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mViewPager2.setAdapter(pagerAdapter);
        // With four pages and a limit of 4, every page is in range of the current one; from page
        // 0, pages 1 to 3 stay created, so swiping never rebuilds a fragment.
        mViewPager2.setOffscreenPageLimit(4);//页面缓存的数量
        //显示指定页面
        switch (imprestType) {
            // Indexes follow the add order above: IMPREST 0, SUBSIDIES 1, FINE 2, REWARD 3.
            case IMPREST://备用金
                mViewPager2.setCurrentItem(0);
                break;
            case SUBSIDIES://补助金
                mViewPager2.setCurrentItem(1);
                break;
            case FINE://罚款
                mViewPager2.setCurrentItem(2);
                break;
            case REWARD://奖励
                mViewPager2.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title text, reads the requested type, then builds the tabs and pages in that order,
     * because initPagers uses imprestType.
     */
    @Override
    protected void initView() {
        //标题
        mTitleTextView.setText(R.string.imprest);
        if (getIntent() != null) {
            // The extra is stored as a Serializable under "imprestType"; the cast throws
            // ClassCastException if some other type is stored under that key.
            imprestType = (ExpenseType)getIntent().getSerializableExtra("imprestType");
            Logger.e("----imprestType--=" + imprestType);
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
     * setContentView must come before ButterKnife.bind, because binding looks up views in the
     * inflated layout, and initView and setListener both need those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_imprest);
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
     * Each back-icon click, delivered through RxView.clicks, finishes the activity.
     */
    @Override
    protected void setListener() {
        //返回
        RxView.clicks(mBackImageView)
                .subscribe(aVoid -> finish()).isDisposed();
    }

    /**
     * These error and network-loss callbacks from the base class do nothing on this screen.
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
