/*
 * A placeholder screen that only inflates fragment_permission_denied and binds it. It implements
 * ErrandListView, but every callback, along with initView and setListener, has an empty body, so
 * results sent to it change nothing.
 */
package com.jalravel.driver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.mvp.view.ErrandListView;

import org.jetbrains.annotations.NotNull;

public class PermissionDeniedFragment extends CommonFragment implements ErrandListView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before the empty initView and setListener, in the same order as
        // ErrandSubFragment.
        View view = inflater.inflate(R.layout.fragment_permission_denied, container, false);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void netDisconnection(String tag) {

    }

    /**
     * A list result is dropped; there is no list, refresh layout or EventBus message here to
     * update.
     */
    @Override
    public void onOrderListResult(BaseBean<ErrandOrderListBean> result, boolean isRefresh) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }
}
