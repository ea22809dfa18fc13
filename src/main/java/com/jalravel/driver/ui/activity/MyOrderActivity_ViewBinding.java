/*
 * Fills and clears the four view fields of MyOrderActivity by id. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the given root. A lookup
 * throws with the field name if the view is missing or has the wrong type. unbind nulls the same
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的订单
 *
 * <pre>
 *     @desc:我的订单
 * </pre>
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target until unbind; null means the bindings are already cleared.
     */
    private MyOrderActivity activity;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Reads the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.activity = target;
        //返回
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        //标题
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        //选项卡
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_order_tab_layout, "field 'mTabLayout'", MagicIndicator.class);
        //ViewPager2
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.my_order_view_pager2, "field 'mViewPager2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        //返回
        target.mBackImageView = null;
        //标题
        target.mTitleTextView = null;
        //选项卡
        target.mTabLayout = null;
        //ViewPager2
        target.mViewPager2 = null;
    }
}
