package com.jalravel.driver.ui.activity;

import android.os.Bundle;

import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.ui.fragment.RouteFragment;

/**
 * Car navigation from the intent's start point to its end point ("startLatLng", "startAddress",
 * "endLatLng", "endAddress", optional "routePlan"). It shows RouteFragment, which plans the routes
 * and, when navigation starts, replaces itself with NavigationFragment in the same container.
 */
public class NavigationActivity extends CommonBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager restores the fragments itself.
        if (getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_fragment_content, new RouteFragment(), "RouteFragment")
                    .commit();
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * The fragments report their own errors; nothing reaches the activity.
     */
    @Override
    public void onError(Throwable ex) {
    }

    @Override
    public void onError(String tag, Throwable throwable) {
    }

    @Override
    public void onError(String tag, String message) {
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
    }

    @Override
    public void netDisconnection(String tag) {
    }
}
