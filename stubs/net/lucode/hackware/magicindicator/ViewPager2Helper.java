package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the app's ViewPager2 bridge in MagicIndicator's package (MagicIndicator itself
 * binds only the old ViewPager): the indicator follows the pager's selected page.
 */
public class ViewPager2Helper {

    private ViewPager2Helper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
