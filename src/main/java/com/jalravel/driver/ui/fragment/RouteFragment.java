/*
 * Shows Baidu navigation route planning results between two points passed in the activity's intent
 * and hands off to turn-by-turn navigation. onCreateView binds views, restores the preferred route
 * index, wires click handlers, then requests a plan whose progress messages reach the main-thread
 * handler. On success updateRouteResult fills up to three route tabs and the step list from the
 * SDK's result bundle, and tab clicks keep the tab highlight, the SDK's selected route and the
 * step list in step. Starting navigation records the chosen index in cachedRoutePlan, broadcasts
 * it on EventBus and replaces this fragment with NavigationFragment on the back stack.
 */
package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.jakewharton.rxbinding4.view.RxView;
import com.lxj.xpopup.util.XPopupUtils;
import com.orhanobut.logger.Logger;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonFragment;
import com.jalravel.driver.common.widget.BNRecyclerView;
import com.jalravel.driver.common.widget.BNScrollLayout;
import com.jalravel.driver.common.widget.BNScrollView;
import com.jalravel.driver.common.widget.RouteTabView;
import com.jalravel.driver.ui.adapter.RouteAdapter;
import com.jalravel.driver.util.PasswordRules;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 路线规划Fragment
 */
public class RouteFragment extends CommonFragment {

    private static final String TAG = "RouteFragment";


    @BindView(R.id.route_result_full_btn)
    AppCompatButton mFullBtn;
    @BindView(R.id.route_result_road_btn)
    AppCompatButton mRoadBtn;
    @BindView(R.id.route_result_full_road_rl)
    RelativeLayout mFullRoadRl;
    @BindView(R.id.route_result_route_tab1)
    RouteTabView mRouteTab1;
    @BindView(R.id.route_result_route_tab2)
    RouteTabView mRouteTab2;
    @BindView(R.id.route_result_route_tab3)
    RouteTabView mRouteTab3;
    @BindView(R.id.route_result_start_navigation_tv)
    AppCompatTextView mStartNavigationTv;
    @BindView(R.id.route_result_tab_ll)
    LinearLayoutCompat mTabLl;
    @BindView(R.id.route_result_bn_recycler_view)
    BNRecyclerView mRecyclerView;

    @BindView(R.id.route_result_bn_scroll_view)
    BNScrollView mBnScrollView;
    @BindView(R.id.route_result_bn_scroll_layout)
    BNScrollLayout mBnScrollLayout;
    @BindView(R.id.route_result_retry_fl)
    FrameLayout mRetryFl;

    //    路线概览列表接收的BNRouteDetail数据集合
    private ArrayList<BNRouteDetail> routeDetails = new ArrayList<>();
    /**
     * Null until the first updateRouteResult that gets a non-null result bundle; that method
     * creates a fresh adapter each time, while tab clicks only notify it.
     */
    private RouteAdapter adapter;

    /**
     * Per-route step lists keyed by route index as a string, "0" to "2"; replaced on each result
     * and may become null if the result lacks "info_route_detail", which every reader checks.
     */
    private Bundle routeDetailBundle = new Bundle();
    /**
     * Summary of each planned route in tab order; stays null until a result is bound, and the
     * third tab's click handler relies on its size.
     */
    private ArrayList<BNRoutePlanItem> routePlanItems;

    /**
     * Route index requested by the launching intent's "routePlan" extra, -1 when the extra is
     * absent.
     */
    private int selectedRoutePlan = -1;
    /**
     * Route to re-select when results are bound; -1 means none, in which case the first tab is
     * selected. It takes the intent's value only while still -1 and is then overwritten by each
     * navigation start, so it outlives the view being rebuilt when the user returns from
     * NavigationFragment via the back stack.
     */
    private int cachedRoutePlan = -1;
    // 1002 规划成功时刷新结果，1003 失败时显示重试
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Receives the progress messages of the plan requested in startRoutePlan; running on
            // the main looper lets it touch views directly.
            switch (message.what) {
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START: {
                    mRetryFl.setVisibility(View.GONE);
                    break;
                }
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:
                    mRetryFl.setVisibility(View.VISIBLE);
                    break;
                // Only success reveals the full-view/road buttons and binds results; a failure
                // just shows the retry frame and leaves any earlier tabs untouched.
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS:
                    mRetryFl.setVisibility(View.GONE);
                    mFullRoadRl.setVisibility(View.VISIBLE);
                    updateRouteResult();
                    break;
                default: // nothing
                    break;
            }
        }
    };


    //更新结果
    private void updateRouteResult() {
        Bundle bundle = BaiduNaviManagerFactory.getRouteResultManager().getRouteInfo();
        Logger.e("---bundle--=" + bundle);
        // Returns early when the SDK has no result, as can happen when initView calls this before
        // any plan has finished, leaving adapter null.
        if (bundle == null) {
            return;
        }

        // Tab summaries and per-route details come from the same bundle under the "info_tab" and
        // "info_route_detail" keys.
        routePlanItems = bundle.getParcelableArrayList("info_tab");
        routeDetailBundle = bundle.getBundle("info_route_detail");
        if (routePlanItems != null) {
            Logger.e("-mRoutePlanItems--size=" + routePlanItems.size());
            // The first tab is never hidden, while the second and third hide when the plan has
            // fewer routes; e.g. two routes fill tabs 1 and 2 and hide tab 3. Nothing here makes a
            // hidden tab visible again.
            if (routePlanItems.size() > 0 && routePlanItems.get(0) != null) {
                bindRouteTab(mRouteTab1, routePlanItems.get(0));
            }

            if (routePlanItems.size() > 1 && routePlanItems.get(1) != null) {
                bindRouteTab(mRouteTab2, routePlanItems.get(1));
            } else {
                mRouteTab2.setVisibility(View.GONE);
            }
            if (routePlanItems.size() > 2 && routePlanItems.get(2) != null) {
                bindRouteTab(mRouteTab3, routePlanItems.get(2));
            } else {
                mRouteTab3.setVisibility(View.GONE);
            }
            if (routePlanItems.size() > 0) {
                // Defaults to the first route only when nothing was cached; otherwise bindRouteTab
                // has already applied the cached selection.
                if (cachedRoutePlan == -1) {
                    mRouteTab1.setSelected(true);
                    mRouteTab2.setSelected(false);
                    mRouteTab3.setSelected(false);
                }
            }
            // Enabled whenever a tab list came back, even an empty one, and never disabled again
            // by this method.
            mStartNavigationTv.setEnabled(true);
        }
        routeDetails.clear();
        // The step list is always loaded from route "0" here, whichever tab is selected; the list
        // object is kept and refilled so the tab handlers can refresh it in place.
        routeDetails.addAll((routeDetailBundle != null && routeDetailBundle.getParcelableArrayList("0") != null) ? routeDetailBundle.getParcelableArrayList("0") : new ArrayList<BNRouteDetail>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on every result, so the null checks in the tab handlers only
        // matter before the first successful bind.
        adapter = new RouteAdapter(routeDetails);
        mRecyclerView.setAdapter(adapter);
    }


    // 由于路线列表Layout会随路线tab的高度变化而变化，因此需适配
    private void adjustScrollLayout() {
        mBnScrollView.setVerticalScrollBarEnabled(false);
        // Posting defers the work until after layout, when mTabLl has a real measured height.
        mBnScrollView.post(() -> {
            if (PasswordRules.hasNotch(getActivity())) {
                // The sheet may slide by the tab area plus 25dp, plus the notch height on notched
                // screens; e.g. a 300px tab area at density 3 gives 300 + 75 = 375px before any
                // notch.
                mBnScrollLayout.setMaxOffset(mTabLl.getMeasuredHeight() + XPopupUtils.dp2px(requireActivity(), 25) + PasswordRules.getNotchHeight(getActivity()));

            } else {
                mBnScrollLayout.setMaxOffset(mTabLl.getMeasuredHeight() + XPopupUtils.dp2px(requireActivity(), 25));
            }
            mBnScrollLayout.applyMaxOffset();
            ((FrameLayout.LayoutParams) mFullRoadRl.getLayoutParams()).bottomMargin = mTabLl.getMeasuredHeight() + XPopupUtils.dp2px(requireActivity(), 25);
            // The bottom margin set just above keeps the full/road buttons clear of the tab area
            // by the same tab height plus 25dp; it goes through the existing layout params cast to
            // FrameLayout.LayoutParams.
            mFullRoadRl.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Fills one tab from a route summary and, as a side effect, re-applies cachedRoutePlan to all
     * three tabs and the SDK, so with three routes that selection runs three times per result.
     */
    private void bindRouteTab(RouteTabView view, BNRoutePlanItem item) {
        view.getPreferTv().setText(item.getPusLabelName());
        // The cast binds before the division, so seconds become whole minutes rounded down: 754
        // seconds shows 12分钟.
        view.getTimeTv().setText((int) item.getPassTime() / 60 + "分钟");

        // Under 1000 the length is shown as is with the metre suffix; otherwise it is divided by
        // 1000 and shown with two decimals, e.g. 15260 becomes "15.26" plus the mileage1 string.
        if (item.getLength() < 1000) {
            String mileage = item.getLength() + getString(R.string.navigation_m);
            view.getDistanceTv().setText(mileage);
        } else {
            String mileageString = String.format(Locale.CHINESE, "%.2f", item.getLength() / 1000.0) + getString(R.string.mileage1);
            view.getDistanceTv().setText(mileageString);
        }
        view.getTrafficLightTv().setText(String.valueOf(item.getLights()));

        // -1 or any other value leaves the selection to updateRouteResult's first-tab default.
        switch (cachedRoutePlan) {
            case 0:
                mRouteTab1.setSelected(true);
                mRouteTab2.setSelected(false);
                mRouteTab3.setSelected(false);
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0);
                break;
            case 1:
                mRouteTab1.setSelected(false);
                mRouteTab2.setSelected(true);
                mRouteTab3.setSelected(false);
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1);

                break;
            case 2:
                mRouteTab1.setSelected(false);
                mRouteTab2.setSelected(false);
                mRouteTab3.setSelected(true);
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2);
                break;
            default:
                break;
        }
    }

    /**
     * 开始路线规划
     */
    private void startRoutePlan() {
        List<BNRoutePlanNode> list = new ArrayList<>();
        //获取上个页面传递过来的数据
        if (requireActivity().getIntent() != null) {
            Intent intent = requireActivity().getIntent();
            String startAddress = intent.getStringExtra("startAddress");
            LatLng startLatLng = intent.getParcelableExtra("startLatLng");
            String endAddress = intent.getStringExtra("endAddress");
            LatLng endLatLng = intent.getParcelableExtra("endLatLng");
            // Both LatLng extras must be present; otherwise only a toast is shown, no plan is
            // requested and the handler never fires.
            if (startLatLng != null && endLatLng != null) {
                BNRoutePlanNode startNode = new BNRoutePlanNode.Builder().latitude(startLatLng.latitude).longitude(startLatLng.longitude).name(startAddress).description(startAddress).build();
                BNRoutePlanNode endNode = new BNRoutePlanNode.Builder().latitude(endLatLng.latitude).longitude(endLatLng.longitude).name(endAddress).description(endAddress).build();
                list.add(startNode);
                list.add(endNode);
                // The outcome comes back as messages on handler, not as a return value.
                BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1, null, handler);
            } else {
                showToast("坐标数据异常!");
            }
        } else {
            // With no intent the hosting activity is closed instead of planning.
            requireActivity().finish();
        }


    }


    @Override
    protected void initView() {
        // selectedRoutePlan is refreshed on every view creation, but cachedRoutePlan takes it only
        // while still -1, so a route chosen at navigation start wins over the intent's value.
        selectedRoutePlan = requireActivity().getIntent().getIntExtra("routePlan", -1);
        if (cachedRoutePlan == -1) {
            cachedRoutePlan = selectedRoutePlan;
        }
        Logger.d("routePlan===", selectedRoutePlan + "");
        Logger.d("cachePreRoutePlan===", cachedRoutePlan + "");

        BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(100, 100, 100, 500);

        // 路线点击事件，参数（index）指的是路线index，路线tab排序
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener((index) -> {
            // Map route taps move the tab highlight and tell the guide manager, but the step list
            // keeps whichever route's details were last loaded.
            switch (index) {
                case 0:
                    mRouteTab1.setSelected(true);
                    mRouteTab2.setSelected(false);
                    mRouteTab3.setSelected(false);
                    break;
                case 1:
                    mRouteTab1.setSelected(false);
                    mRouteTab2.setSelected(true);
                    mRouteTab3.setSelected(false);
                    break;
                case 2:
                    mRouteTab1.setSelected(false);
                    mRouteTab2.setSelected(false);
                    mRouteTab3.setSelected(true);
                    break;
                default:
                    break;
            }
            BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index);
        });


        //绑定界面
        updateRouteResult();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The route result manager is set up before the layout is inflated and before initView
        // registers its click listener on it.
        BaiduNaviManagerFactory.getRouteResultManager().onCreate(requireContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_route_result, container, false);
        // Views are bound before initView and setListener because both touch them, and the plan is
        // requested last so handler messages find bound views.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        //加载车机出行路线
        startRoutePlan();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the handler and click listener stops pending plan messages and map taps from
        // reaching this fragment's views after it is destroyed.
        BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(handler);
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener(null);
        BaiduNaviManagerFactory.getRouteResultManager().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the SDK's route result and map managers to follow the
        // fragment lifecycle.
        BaiduNaviManagerFactory.getRouteResultManager().onPause();
        BaiduNaviManagerFactory.getMapManager().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Layout offsets are recomputed on every resume from the tab area's current height.
        adjustScrollLayout();
        BaiduNaviManagerFactory.getRouteResultManager().onResume();
        BaiduNaviManagerFactory.getMapManager().onResume();
    }

    @Override
    protected void setListener() {
        // Each tab click selects its route in the SDK and swaps the step list to that route's key,
        // refilling the shared list in place.
        RxView.clicks(mRouteTab1).subscribe((v) -> {
            mRouteTab1.setSelected(true);
            mRouteTab2.setSelected(false);
            mRouteTab3.setSelected(false);
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0);
            routeDetails.clear();
            routeDetails.addAll((routeDetailBundle != null && routeDetailBundle.getParcelableArrayList("0") != null) ? routeDetailBundle.getParcelableArrayList("0") : new ArrayList<BNRouteDetail>());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }).isDisposed();
        // The second tab has no route-count check; it depends on being hidden when the plan has
        // fewer than two routes.
        RxView.clicks(mRouteTab2).subscribe((v) -> {
            mRouteTab1.setSelected(false);
            mRouteTab2.setSelected(true);
            mRouteTab3.setSelected(false);
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1);
            routeDetails.clear();
            routeDetails.addAll((routeDetailBundle != null && routeDetailBundle.getParcelableArrayList("1") != null) ? routeDetailBundle.getParcelableArrayList("1") : new ArrayList<BNRouteDetail>());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }).isDisposed();
        RxView.clicks(mRouteTab3).subscribe((v) -> {
            // Clicks are ignored until three routes exist; past that check adapter is non-null,
            // because routePlanItems is only set by an updateRouteResult call that also creates
            // the adapter.
            if (routePlanItems == null || routePlanItems.size() < 3) {
                return;
            }
            mRouteTab1.setSelected(false);
            mRouteTab2.setSelected(false);
            mRouteTab3.setSelected(true);
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2);
            routeDetails.clear();
            routeDetails.addAll((routeDetailBundle != null && routeDetailBundle.getParcelableArrayList("2") != null) ? routeDetailBundle.getParcelableArrayList("2") : new ArrayList<BNRouteDetail>());
            adapter.notifyDataSetChanged();
        }).isDisposed();
        RxView.clicks(mFullBtn).subscribe((v) -> {
            BaiduNaviManagerFactory.getRouteResultManager().fullView();
        }).isDisposed();
        RxView.clicks(mRoadBtn).subscribe((v) -> {
            BaiduNaviManagerFactory.getRouteResultSettingManager().setRealRoadCondition(requireActivity());

        }).isDisposed();
        RxView.clicks(mStartNavigationTv).subscribe((v) -> {
            // The result is the last selected tab checked, since later checks overwrite earlier
            // ones, or -1 when none is selected.
            int index = -1;
            if (mRouteTab1.isSelected()) {
                index = 0;
            }
            if (mRouteTab2.isSelected()) {
                index = 1;
            }
            if (mRouteTab3.isSelected())
                index = 2;
            // Caching the index lets the same route be re-selected when this fragment is shown
            // again from the back stack.
            cachedRoutePlan = index;
            EventMessage data = new EventMessage(1010);
            // Subscribers receive the chosen index, including -1 when no tab was selected.
            data.setData(index);
            EventBus.getDefault().post(data);


            BaiduNaviManagerFactory.getRouteResultManager().startNavi();

            // The SDK starts navigation before NavigationFragment replaces this fragment; adding
            // the transaction to the back stack keeps this fragment so Back returns to the route
            // list.
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.navigation_fragment_content, new NavigationFragment(), "NavigationFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }).isDisposed();
    }

    /**
     * Network and error callbacks from the base class are left empty, so such events have no
     * effect on this screen.
     */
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

}
