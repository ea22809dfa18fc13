/*
 * Drives the main screen end to end against a local backend. Each test logs the seed driver in
 * through the login screen and changes server state through a second session of the same driver.
 * It then polls the main looper until the UI, the app's local storage or the server's driver
 * record shows the expected result. The tests cover the wallet dashboard, location uploads, going
 * online and offline, the nearby-driver map, push messages, accepting an order and paging through
 * news. The backend is started before each test and stopped after it. The Rx scheduler hook and
 * the simulated location system properties that some tests set are reset afterwards so that they
 * do not leak into other tests.
 */
package com.jalravel.driver.home;

import static com.jalravel.driver.home.HomeTesting.call;
import static com.jalravel.driver.home.HomeTesting.driver;
import static com.jalravel.driver.home.HomeTesting.login;
import static com.jalravel.driver.home.HomeTesting.push;
import static com.jalravel.driver.home.HomeTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.ui.activity.MainActivity;
import com.jalravel.driver.ui.activity.NewsDetailActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.util.WeChatManager;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The main screen's jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Intent actions for the broadcasts sent through HomeTesting.push, one carrying a custom
     * payload and one carrying a feedback type.
     */
    private static final String PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    private static final String FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Before
    public void setUp() throws Exception {
        HomeTesting.startBackend();
    }

    @After
    public void tearDown() {
        HomeTesting.stop();
        // Removes the computation scheduler that the location test swaps in. Without this, later
        // tests would run their timers on a clock that nobody advances.
        RxJavaPlugins.reset();
        // The map test moves the driver through these properties, so they are cleared to let the
        // next test start from the default position.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    @Test
    public void dashboardShowsTheWalletFiguresAndKeepsTheSettings() throws Exception {
        // one ride of 10 km today, paid in cash: 27.5 fare, the 10% commission comes off the deposit
        call("v3/account-write/start-work", "");
        call("v3/order-write/receiving", "order_id=101");
        // Statuses 3, 4 and 5 are sent in that order so that the ride can then be confirmed and
        // paid.
        for (int status = 3; status <= 5; status++) {
            call("v3/order-write/tracking", "order_id=101&status=" + status);
        }
        call("v3/order-write/confirm-service", "order_id=101&distance=10000&end_lng=110.3&end_lat=20.0");
        call("v3/order-write/confirm-pay", "order_id=101&payment_type=2");

        MainActivity main = login();
        // The deposit field stands in for the whole dashboard. Once it is filled, the fare figures
        // are checked: a 27.5 fare less 2.75 commission gives 24.75 of income, and the 1000
        // deposit less 2.75 gives 997.25.
        waitFor(() -> text(main, R.id.main_deposit_amount_tv).length() > 0);
        assertEquals("1", text(main, R.id.main_driver_count_tv));
        assertEquals("24.75", text(main, R.id.main_today_income_tv));
        assertEquals("997.25", text(main, R.id.main_deposit_amount_tv));
        // The settings row with id 1 is written asynchronously, so the test polls the database
        // until it exists before reading it.
        waitFor(() -> AppDatabase.getInstance(main).baseDataDao().findById(1) != null);
        BaseDataBean settings = AppDatabase.getInstance(main).baseDataDao().findById(1);
        assertEquals("4008001234", settings.getServiceTel());
        assertTrue(settings.getUserAgreementUrl().endsWith("pages/agreement"));
        assertEquals("wx5f1c0a8e2d3b4c6a", WeChatManager.getInstance().getAppId());
    }

    @Test
    public void theLocationServiceUploadsThePositionEveryTenSeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation timer in the app now runs on the test clock, so the upload interval
        // advances only when the test moves that clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        System.setProperty("baidu.location.lat", "20.01");
        System.setProperty("baidu.location.lng", "110.31");
        login();

        // After 1 s the first upload sends 110.31. The longitude is then changed, and the main
        // looper is idled for 3 s so that the location client delivers a fix with the new value.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> driver().get("longitude").getAsString().equals("110.31"));
        System.setProperty("baidu.location.lng", "110.32");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This brings the clock to 10 s with no second upload. The sleep gives any request that
        // might have been triggered time to reach the server, so the unchanged value is
        // meaningful.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals("110.31", driver().get("longitude").getAsString());
        // At 11 s, 10 s after the first upload, the new longitude reaches the server.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> driver().get("longitude").getAsString().equals("110.32"));
        assertEquals("20.01", driver().get("latitude").getAsString());
    }

    @Test
    public void goingOnlineListsOrdersAndGoingOfflineShowsNews() throws Exception {
        MainActivity main = login();
        TextView button = main.findViewById(R.id.main_driver_receive_and_out_tv);

        button.performClick();
        // Once the driver is online, the button shows the driver_receive label, and the online
        // state is held in both the server record and MMKV.
        waitFor(() -> button.getText().toString().equals(main.getString(R.string.driver_receive)));
        assertEquals(1, driver().get("work_status").getAsInt());
        assertEquals(1, MMKV.defaultMMKV().decodeInt("workStatus"));
        assertTrue(shown(main, "OutCarFragment"));

        Thread.sleep(600); // the button takes one tap per 500 ms
        button.performClick();
        waitFor(() -> button.getText().toString().equals(main.getString(R.string.driver_out)));
        assertEquals(0, driver().get("work_status").getAsInt());
        assertEquals(0, MMKV.defaultMMKV().decodeInt("workStatus"));
        assertTrue(shown(main, "NewsFragment"));
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyTheMap() throws Exception {
        login();
        // A controller is kept so that the same activity can be recreated from its saved state
        // later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_driver_receive_and_out_tv).performClick();
        waitFor(() -> shown(main, "OutCarFragment"));

        // turned sideways: the fragments come back from the saved state
        MainActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            // Counts only the fragments placed in the nav host container that are not hidden.
            // Exactly one, the map, may remain after recreation.
            if (fragment.getId() == R.id.main_nav_host_fragment && !fragment.isHidden()) {
                visible.add(fragment);
            }
        }
        assertEquals(1, visible.size());
        assertTrue(shown(again, "DriverMapFragment"));
    }

    @Test
    public void aStoredLoginTakesTheWorkStatusFromTheServer() throws Exception {
        login();
        call("v3/account-write/start-work", "");

        // The driver has gone online through the other session, so only a status fetched from the
        // server, which this extra asks for, can set the label and MMKV to 1.
        MainActivity main = (MainActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("requestUserInfo", true));
        waitFor(() -> text(main, R.id.main_driver_receive_and_out_tv).equals(main.getString(R.string.driver_receive)));
        assertEquals(1, MMKV.defaultMMKV().decodeInt("workStatus"));
    }

    @Test
    public void goingOfflineWithAnOrderUnderWayShowsTheServersRefusal() throws Exception {
        call("v3/account-write/start-work", "");
        call("v3/order-write/receiving", "order_id=101");
        MainActivity main = login();

        main.findViewById(R.id.main_driver_receive_and_out_tv).performClick();
        // The refusal text is searched for anywhere in the latest dialog's view tree, and the
        // driver stays online both on the server and on the button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您有进行中的订单，暂时不能下班"));
        assertEquals(1, driver().get("work_status").getAsInt());
        assertEquals(main.getString(R.string.driver_receive), text(main, R.id.main_driver_receive_and_out_tv));
    }

    @Test
    public void theMapShowsTheOnlineDriversNearby() throws Exception {
        MainActivity main = login();
        BaiduMap map = ((TextureMapView) main.findViewById(R.id.driver_location_map_view)).getMap();

        waitFor(() -> !markers(map).isEmpty());
        // the two online drivers within 50 km (not the offline one, nor the one far away) share a cluster
        List<Marker> markers = markers(map);
        assertEquals(1, markers.size());
        assertEquals((20.0459 + 20.0389) / 2, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals((110.2031 + 110.1861) / 2, markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void theMapDropsTheDriversNoLongerNearby() throws Exception {
        MainActivity main = login();
        BaiduMap map = ((TextureMapView) main.findViewById(R.id.driver_location_map_view)).getMap();
        waitFor(() -> !markers(map).isEmpty());

        // the driver moves far from every other driver; the next fix comes within 3 s and the
        // locate button asks again, now for none
        System.setProperty("baidu.location.lat", "30.25");
        System.setProperty("baidu.location.lng", "120.16");
        // Idling 3 s lets the moved position arrive as a new fix before the locate button asks for
        // nearby drivers again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.findViewById(R.id.driver_location_location_image_view).performClick();
        waitFor(() -> markers(map).isEmpty());
    }

    @Test
    public void aRefreshPushReloadsTheWaitingOrders() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.main_driver_receive_and_out_tv).performClick();
        // Going online lists three waiting orders. Order 101 is then taken through the other
        // session, and only the refresh push leads to the count of two.
        waitFor(() -> orders(main) != null && orders(main).getItemCount() == 3);

        call("v3/order-write/receiving", "order_id=101");
        push(PUSH_MESSAGE, null, "{\"action\":\"refresh\"}");
        waitFor(() -> orders(main).getItemCount() == 2);
    }

    @Test
    public void aShownOrderNotificationWithNoOrdersLeftGoesBackToTheMap() throws Exception {
        call("v3/account-write/start-work", "");
        for (String id : new String[]{"101", "102", "103"}) {
            call("v3/order-write/receiving", "order_id=" + id);
        }
        MainActivity main = login();

        push(FEEDBACK, "showed", "");
        // The test first waits for the order list fragment to exist, so that the assertion below
        // cannot pass merely because that fragment was never created. Since all three orders are
        // already taken, the feedback push leaves the map showing.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OutCarFragment") != null
                && shown(main, "DriverMapFragment"));
        assertFalse(shown(main, "OutCarFragment"));
    }

    @Test
    public void tappingAnOrderAcceptsItAndOpensThePickupWithIt() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.main_driver_receive_and_out_tv).performClick();
        waitFor(() -> orders(main) != null && orders(main).getItemCount() == 3);
        RecyclerView list = main.findViewById(R.id.out_car_recycler_view);
        // A fixed measure and layout create the view holders, without which
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.out_car_list_item_grab_order_text_view).performClick();
        // A one-element array lets the lambda store the found intent, because a local variable
        // used in a lambda must be effectively final.
        Intent[] pickup = new Intent[1];
        waitFor(() -> (pickup[0] = started(main, PickPassengerActivity.class)) != null);
        OrderListBean.ListBean order = pickup[0].getParcelableExtra("OrderBean");
        assertEquals("101", order.getOrderId());
        // The order passed to the pickup screen carries status "2" after acceptance, not the
        // status it had in the list.
        assertEquals("2", order.getOrderStatus());
    }

    @Test
    public void newsPagesThroughTheServersNewsAndOpensAnItem() throws Exception {
        call("v3/account-write/start-work", "");
        MainActivity main = login();
        main.findViewById(R.id.main_driver_receive_and_out_tv).performClick();
        // The first page holds 20 items.
        waitFor(() -> news(main) != null && news(main).getItemCount() == 20);

        RecyclerView list = main.findViewById(R.id.receive_car_recycler_view);
        // The list is scrolled to its last item so that the pull-up below triggers loading more
        // rather than being taken by the list itself.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(main.findViewById(R.id.receive_car_smart_refresh_layout));
        // Each check idles 100 ms of looper time so that the refresh layout's animation can run to
        // the point where it loads the next page, which brings the count to 22.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return news(main).getItemCount() == 22;
        });
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Launches are taken from the queue until one targets the news detail screen, and that
        // intent is used to build the detail screen.
        Intent open = started(main, NewsDetailActivity.class);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals("平台春节服务安排", text(detail, R.id.title_bar_title_text_view));
        assertEquals("春节期间平台正常接单，夜间订单享额外补贴。", text(detail, R.id.news_detail_content_text_view).trim());
    }

    /** A finger dragging the view upwards, as a user pulls a list for more. */
    private static void pullUp(View view) {
        // All events share one down time. Ten moves, 16 ms apart and 30 px each, drag the view 300
        // px up from its bottom edge, and the up event comes at 200 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only when it is found by tag, added and not hidden. A
        // fragment that was removed or never created gives false.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    private static RecyclerView.Adapter<?> orders(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.out_car_recycler_view);
        return list == null ? null : list.getAdapter();
    }

    private static RecyclerView.Adapter<?> news(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.receive_car_recycler_view);
        return list == null ? null : list.getAdapter();
    }

    /**
     * Launches are consumed in order until one targets the given class. Any others taken along the
     * way are lost, and null is returned when the queue empties first.
     */
    private static Intent started(MainActivity main, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) throws Exception {
        // BaiduMap keeps its overlays in a private field, which is read by reflection, and only
        // the Marker instances in it are kept.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<Marker>) ((List<?>) overlays.get(map)).stream().filter(o -> o instanceof Marker).map(o -> (Marker) o)
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Joins the text of every TextView in the tree depth-first, one per line, so that a dialog's
     * message can be found whatever its layout.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
