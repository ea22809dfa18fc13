/*
 * Fills and clears the four view fields of MyIncomeActivity by id. The one-argument constructor
 * searches the decor view of the activity window, and the other searches the root it is given. A
 * missing view or a wrong type throws an error naming the field. unbind nulls the same fields and
 * forgets the target, so calling it twice throws IllegalStateException.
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
 * 我的进项
 *
 * <pre>
 *     @desc:我的进项
 * </pre>
 */
public class MyIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Set while the bindings are live; unbind nulls it to mark them cleared.
     */
    private MyIncomeActivity activity;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        // Needs a window with its content already set, so call it after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
        this.activity = target;
        //返回
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        //标题
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        //选项卡
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_income_tab_layout, "field 'mTabLayout'", MagicIndicator.class);
        //ViewPager2
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.my_income_view_pager2, "field 'mViewPager2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncomeActivity target = this.activity;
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
