/*
 * Robolectric tests that run the rider's errand screens against a local BackendServer. They cover
 * grabbing, picking up and delivering with a pick code, the taken and limit popups, history, order
 * detail, bills, the dashboard, bike navigation, the rider map and the cashier web page. Before
 * each test a new server starts on a free port, its base URL goes into the driver.api.base
 * property, and the seed's rider logs in through LoginActivity. Fragments are hosted in bare
 * activities, lists are read through their adapters' data, and waitFor and settle advance the main
 * looper between checks.
 */
package com.jalravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalravel.backend.BackendServer;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.bean.ErrandIncomeListBean;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.core.constant.ErrandOrderMode;
import com.jalravel.driver.core.constant.OrderType;
import com.jalravel.driver.location.event.LocationEvent;
import com.jalravel.driver.ui.activity.BNaviGuideActivity;
import com.jalravel.driver.ui.activity.WNaviGuideActivity;
import com.jalravel.driver.ui.activity.BikeNavigationActivity;
import com.jalravel.driver.ui.activity.DriverAndErrandLocationActivity;
import com.jalravel.driver.ui.activity.ErrandMapDetailActivity;
import com.jalravel.driver.ui.activity.ErrandOrderActivity;
import com.jalravel.driver.ui.activity.ErrandOrderDetailActivity;
import com.jalravel.driver.ui.activity.LklWebViewActivity;
import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.fragment.ErrandFragment;
import com.jalravel.driver.ui.fragment.ErrandImprestFragment;
import com.jalravel.driver.ui.fragment.ErrandIncomeFragment;
import com.jalravel.driver.ui.fragment.ErrandListenFragment;
import com.jalravel.driver.ui.fragment.ErrandNewsFragment;
import com.jalravel.driver.ui.fragment.ErrandSubFragment;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The errand screens against the backend stand-in, logged in as the seed's rider (three orders
 * waiting, 501 and 503 without and 502 with pick code 4821, two at a time per rider; 480 delivered
 * and 470 cancelled earlier).
 */
@RunWith(RobolectricTestRunner.class)
public class ErrandJobsTest {
    /**
     * A new server is used per test, so each test begins from the seed's data.
     */
    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl carries the chosen one.
        backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
        // Marks the agreement as shown so no agreement popup covers the login form.
        MMKV.defaultMMKV().encode("isShowAgreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        // Login completes asynchronously; success shows as the login screen starting its next
        // activity, which is then taken off the shadow's queue.
        login.findViewById(R.id.login_login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing the property keeps a later test from aiming at a stopped server.
        System.clearProperty("driver.api.base");
    }

    @Test
    public void grabbedOrderIsPickedUpAndDeliveredWithItsPickCode() throws Exception {
        ErrandFragment errand = host(new ErrandFragment());
        ViewPager2 tabs = errand.requireView().findViewById(R.id.errand_tab_view_pager2);
        // ViewPager2 adds its pages as child fragments, so waiting for the third one makes sure
        // the pickup and delivery tabs exist before their lists are read.
        waitFor(() -> page(errand, 2) != null);
        RecyclerView waiting = list(page(errand, 0), R.id.errand_listen_recycler_view);
        // The waiting list holds the seed's three orders.
        waitFor(() -> rows(waiting).size() == 3);
        // The row at position 1 is grabbed; delivery later succeeds with code 4821, so it must be
        // the seed's order with that code.
        row(waiting, 1).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        waitFor(() -> rows(waiting).size() == 2);
        String hint = RuntimeEnvironment.getApplication().getString(R.string.errand_order_hint);
        // A successful grab removes the row and shows the errand_order_hint popup, and confirming
        // it moves the pager to tab 1.
        waitFor(() -> dialogShows(hint));
        clickInDialog(R.id.xpopup_confirm_tv);
        assertEquals(1, tabs.getCurrentItem());
        settle();                                                // the reloads of the tab's events and resume

        RecyclerView toPick = list(page(errand, 1), R.id.errand_sub_recycler_view);
        // The pickup tab lists only the grabbed order.
        waitFor(() -> rows(toPick).size() == 1);
        confirmStatus(toPick);                                   // picked up: 5
        // Once picked up, the order leaves the pickup list and the pager moves on to tab 2 by
        // itself.
        waitFor(() -> rows(toPick).isEmpty() && tabs.getCurrentItem() == 2);
        settle();

        Fragment delivery = page(errand, 2);
        RecyclerView toDeliver = list(delivery, R.id.errand_sub_recycler_view);
        waitFor(() -> rows(toDeliver).size() == 1);
        confirmStatus(toDeliver);                                // on the way: 6
        // The row stays in place and its bean is reloaded with the new status.
        waitFor(() -> "6".equals(order(toDeliver).getOrderStatus()));

        confirmStatus(toDeliver);                                // delivered: 7, asks for the code
        enterPickCode("1111");
        // A wrong code ends in the error toast and leaves the order at status 6.
        waitFor(() -> "取件码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", order(toDeliver).getOrderStatus());

        confirmStatus(toDeliver);
        enterPickCode("4821");
        // With the right code, the delivery tab's activity opens the order detail and the row
        // disappears.
        waitFor(() -> shadowOf(delivery.requireActivity()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(delivery.requireActivity()).getNextStartedActivity();
        assertEquals(ErrandOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitFor(() -> rows(toDeliver).isEmpty());
    }

    @Test
    public void grabbingAnOrderAnotherScreenTookShowsTheTakenHint() throws Exception {
        ErrandListenFragment first = host(new ErrandListenFragment());
        // A second listen screen, in its own activity, loads the same three orders; its row 0 is
        // grabbed after the first screen has already taken that order.
        ErrandListenFragment stale = host(new ErrandListenFragment());
        RecyclerView firstList = list(first, R.id.errand_listen_recycler_view);
        RecyclerView staleList = list(stale, R.id.errand_listen_recycler_view);
        waitFor(() -> rows(firstList).size() == 3 && rows(staleList).size() == 3);
        row(firstList, 0).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        waitFor(() -> rows(firstList).size() == 2);

        // The second grab of the same order answers with the errand_order_hint2 popup instead of
        // removing a row.
        row(staleList, 0).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        String hint = RuntimeEnvironment.getApplication().getString(R.string.errand_order_hint2);
        waitFor(() -> dialogShows(hint));
    }

    @Test
    public void grabbingPastTheRidersLimitOnTheMapDetailShowsTheLimitPopup() throws Exception {
        ErrandListenFragment listen = host(new ErrandListenFragment());
        RecyclerView waiting = list(listen, R.id.errand_listen_recycler_view);
        waitFor(() -> rows(waiting).size() == 3);
        row(waiting, 0).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        // Two grabs reach the seed's limit of two orders per rider.
        waitFor(() -> rows(waiting).size() == 2);
        row(waiting, 0).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        waitFor(() -> rows(waiting).size() == 1);

        row(waiting, 0).findViewById(R.id.errand_list_item_map_detail_tv).performClick();
        // The map-detail button starts ErrandMapDetailActivity from the listen screen's activity,
        // and that intent is replayed to build it.
        Intent mapDetail = shadowOf(listen.requireActivity()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ErrandMapDetailActivity.class, mapDetail).setup().get();
        detail.findViewById(R.id.errand_map_detail_grab_single_btn).performClick();
        // A third grab from the map detail is refused with the same errand_order_hint2 popup.
        waitFor(() -> dialogShows(RuntimeEnvironment.getApplication().getString(R.string.errand_order_hint2)));
        assertFalse(detail.isFinishing());
        // The refused grab leaves the detail open and the waiting list at one row.
        assertEquals(1, rows(waiting).size());
    }

    @Test
    public void historyListsTheFinishedOrdersOfThePeriod() throws Exception {
        Activity history = Robolectric.buildActivity(ErrandOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ErrandOrderActivity.class)
                        .putExtra("orderType", StatisticsPeriod.ALL_ORDER)).setup().get();
        ((ViewPager2) history.findViewById(R.id.my_order_view_pager2)).setCurrentItem(4, false);
        // Jumping to tab 4 without smooth scrolling, then settling, makes the pager create that
        // page; only the pages it has created are checked below.
        settle();
        for (Fragment page : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
            // Each page is told apart by its orderType argument, and pages without arguments are
            // skipped.
            Object period = page.getArguments() == null ? null : page.getArguments().getSerializable("orderType");
            if (period == StatisticsPeriod.ALL_ORDER) {
                // the history header, then 480 and 470
                assertEquals(3, rows(list(page, R.id.my_order_recycler_view)).size());
            } else if (period == StatisticsPeriod.TODAY) {
                // The seed's finished orders fall outside today's period, so the today page stays
                // empty.
                assertTrue(rows(list(page, R.id.my_order_recycler_view)).isEmpty());
            }
        }
    }

    @Test
    public void detailShowsADeliveredOrderWithTheRidersAmount() throws Exception {
        // Only the order id is set, so the screen has to load the rest of order 480 by that id.
        ErrandOrderListBean.ListBean delivered = new ErrandOrderListBean.ListBean();
        delivered.setOrderId("480");
        Activity detail = Robolectric.buildActivity(ErrandOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ErrandOrderDetailActivity.class)
                        .putExtra("OrderBean", delivered)).setup().get();
        TextView total = detail.findViewById(R.id.errand_finish_order_total_money_tv);
        // The total text stays empty until that load completes.
        waitFor(() -> total.getText().length() > 0);
        // The total is the fullwidth currency sign followed by 13.5, the rider's amount for order
        // 480.
        assertEquals("\uffe513.5", total.getText().toString());
        assertEquals("已送达", ((TextView) detail.findViewById(R.id.errand_finish_order_status_tv)).getText().toString());
    }

    @Test
    public void accountListsShowTheRidersBills() throws Exception {
        Fragment income = host(ErrandIncomeFragment.newInstance(CashFlowType.INCOME));
        Fragment withdrawals = host(ErrandIncomeFragment.newInstance(CashFlowType.WITHDRAW));
        Fragment imprest = host(ErrandImprestFragment.newInstance(ExpenseType.IMPREST, OrderType.ORDER_ERRAND));
        // Each list (income, withdrawals, and imprest for errand orders) holds one seed entry.
        waitFor(() -> rows(list(income, R.id.my_income_recycler_view)).size() == 1
                && rows(list(withdrawals, R.id.my_income_recycler_view)).size() == 1
                && rows(list(imprest, R.id.my_imprest_recycler_view)).size() == 1);
        // The income entry carries the same 13.5 that the detail test expects for order 480.
        assertEquals("13.5", ((ErrandIncomeListBean.ListBean) rows(list(income, R.id.my_income_recycler_view)).get(0)).getAmount());
    }

    @Test
    public void dashboardShowsTheErrandWallet() throws Exception {
        ErrandNewsFragment dashboard = host(new ErrandNewsFragment());
        TextView deposit = dashboard.requireView().findViewById(R.id.news_deposit_amount_tv);
        // Once loaded, the wallet's deposit reads 1000 and the new-driver count shows 0.
        waitFor(() -> "1000".equals(deposit.getText().toString()));
        assertEquals("0", ((TextView) dashboard.requireView().findViewById(R.id.new_driver_count_tv)).getText().toString());
    }

    @Test
    public void navigationLeadsFromTheLastFixToTheShop() throws Exception {
        // Granting the permissions beforehand lets the navigation request resolve as fully
        // granted, so the callback goes straight to starting navigation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ErrandListenFragment listen = host(new ErrandListenFragment());
        RecyclerView waiting = list(listen, R.id.errand_listen_recycler_view);
        waitFor(() -> rows(waiting).size() == 3);
        row(waiting, 0).findViewById(R.id.errand_list_item_grab_order_text_view).performClick();
        waitFor(() -> rows(waiting).size() == 2);
        // The pickup sub-list shows the order just grabbed.
        ErrandSubFragment pickup = host(ErrandSubFragment.newInstance(ErrandOrderMode.ORDER_PICKUP));
        RecyclerView toPick = list(pickup, R.id.errand_sub_recycler_view);
        waitFor(() -> rows(toPick).size() == 1);

        // The location is posted before the click because the navigation callback needs the
        // fragment's last location and address; without them it only shows the location-failed
        // toast.
        EventMessage fix = new EventMessage(1023);
        fix.setData(new LocationEvent(new LatLng(20.044, 110.199), "滨海大道"));
        EventBus.getDefault().post(fix);
        row(toPick, 0).findViewById(R.id.errand_list_item_bottom_navigation_tv).performClick();
        settle();

        Intent navigation = shadowOf(pickup.requireActivity()).getNextStartedActivity();
        assertEquals(BikeNavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // The start is the posted location's address. The end is the shop, which is the order's
        // start address, since an order still awaiting pickup has a status below 5.
        assertEquals("滨海大道", navigation.getStringExtra("startAddress"));
        assertEquals(order(toPick).getStartAddress().getAddress(), navigation.getStringExtra("endAddress"));
        Activity bike = Robolectric.buildActivity(BikeNavigationActivity.class, navigation).setup().get();
        // The walking button leads to WNaviGuideActivity and the cycling one to
        // BNaviGuideActivity, and each start is awaited before it is checked.
        bike.findViewById(R.id.bike_pedestrian_navi_btn).performClick();
        waitFor(() -> shadowOf(bike).peekNextStartedActivity() != null);
        assertEquals(WNaviGuideActivity.class.getName(), shadowOf(bike).getNextStartedActivity().getComponent().getClassName());
        bike.findViewById(R.id.bike_cycling_navi_btn).performClick();
        waitFor(() -> shadowOf(bike).peekNextStartedActivity() != null);
        assertEquals(BNaviGuideActivity.class.getName(), shadowOf(bike).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void riderMapShowsTheRidersNearby() throws Exception {
        Activity map = Robolectric.buildActivity(DriverAndErrandLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverAndErrandLocationActivity.class)
                        .putExtra("orderType", OrderType.ORDER_ERRAND)).setup().get();
        BaiduMap baiduMap = ((TextureMapView) map.findViewById(R.id.driver_location_map_view)).getMap();
        // Markers appear once the nearby riders are loaded.
        waitFor(() -> !markers(baiduMap).isEmpty());
        // the two online riders, not the drivers, share one cluster
        List<Marker> markers = markers(baiduMap);
        assertEquals(1, markers.size());
        // The cluster sits at the mean of the two riders' latitudes, (20.0429 + 20.0369) / 2 =
        // 20.0399, checked within 1e-9.
        assertEquals((20.0429 + 20.0369) / 2, markers.get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void cashierPageLoadsItsUrlAndClosesWhenItsScriptAsks() throws Exception {
        String url = backend.baseUrl() + "cashier";
        Activity cashier = Robolectric.buildActivity(LklWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LklWebViewActivity.class).putExtra("url", url)).setup().get();
        WebView page = cashier.findViewById(R.id.web_view);
        // The page must load exactly the url extra.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        Object script = shadowOf(page).getJavascriptInterface("LKLWebObject");
        Method closeWindow = script.getClass().getMethod("closeWindow");
        // setAccessible lets the reflective call through even when the script object's class is
        // not public, and the call plays the part of the page's script.
        closeWindow.setAccessible(true);
        closeWindow.invoke(script);
        assertTrue(cashier.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) {
        try {
            // BaiduMap keeps its overlays in a private list, which is read by reflection, and only
            // the Marker entries are kept.
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((List<Object>) overlays.get(map)).stream().filter(o -> o instanceof Marker).map(o -> (Marker) o)
                    .collect(Collectors.toList());
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure rather than an error.
            throw new AssertionError(e);
        }
    }

    private void confirmStatus(RecyclerView list) {
        // Row 0's status button advances the order one step once its confirm popup is accepted.
        row(list, 0).findViewById(R.id.errand_list_item_bottom_order_status_type_tv).performClick();
        clickInDialog(R.id.xpopup_confirm_tv);
    }

    private void enterPickCode(String code) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.xpopup_turn_take_code_et)).setText(code);
        // The code typed into the latest dialog's field is submitted with its confirm button.
        clickInDialog(R.id.xpopup_confirm_tv);
    }

    private static void clickInDialog(int id) {
        // Idling first lets a just-requested popup be shown; idling afterwards runs the work that
        // the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips dialogs that were shown earlier and already dismissed.
            if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        // Matches the whole text exactly, searching the view tree depth first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends Fragment> T host(T fragment) {
        // Each hosted fragment gets its own bare activity with the app theme, and commitNow makes
        // its view exist on return.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A tab of a fragment's ViewPager2 (FragmentStateAdapter tags its pages "f" + position). */
    private static Fragment page(Fragment tabs, int position) {
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet.
        return fragment.requireView().findViewById(id);
    }

    private static List<?> rows(RecyclerView list) {
        // Counts the adapter's data, so rows that are not laid out as views still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static ErrandOrderListBean.ListBean order(RecyclerView list) {
        return (ErrandOrderListBean.ListBean) rows(list).get(0);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind view
        // holders; before that, findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper, timers included, until the condition holds (the backend answers on its own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds, each advancing the looper's clock by 100 ms and sleeping 30 ms
        // of real time: 10 s of looper time and about 3 s real. The final assert turns a timeout
        // into a failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // Runs a fixed 20 rounds (2 s of looper time, 0.6 s real) for work that has no condition
        // to wait on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
