/*
 * Walks a ride through its order statuses, with each screen built on its own and given the order
 * under the OrderBean extra. A RideFlow per test logs the driver in through the login screen. It
 * also holds a second session on the local BackendServer, used to prepare orders and to read back
 * what the server stored. An order is prepared by accepting it or by sending tracking reports up
 * to a status. Positions are set through the baidu.location.lat and baidu.location.lng system
 * properties. Tests that depend on timed Rx work route RxJava's computation scheduler to a
 * TestScheduler and advance it by hand. tearDown undoes both settings.
 */
package com.jalravel.driver.ui.activity;

import static com.jalravel.driver.ui.activity.RideFlow.await;
import static com.jalravel.driver.ui.activity.RideFlow.next;
import static com.jalravel.driver.ui.activity.RideFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.common.bean.SuggestionBean;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The ride, status by status, from an accepted order to the finished screen. */
@RunWith(RobolectricTestRunner.class)
public class RideFlowTest {
    /**
     * A new RideFlow per test means a new server and a new login every time.
     */
    private RideFlow ride;

    @Before
    public void setUp() throws IOException {
        ride = new RideFlow();
    }

    @After
    public void tearDown() {
        // Drops any computation-scheduler or error handler a test installed, so it does not reach
        // later tests in the same JVM.
        RxJavaPlugins.reset();
        // The position properties are cleared so that a later test starts from whatever position
        // applies when they are unset.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        ride.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the row's second child, for rows built as a label followed by a value.
     */
    private static String value(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** The permissions navigation asks for, granted earlier by the driver. */
    private static void grantNavigation(Activity activity) {
        // Granted on the application before the tap, so the tap can go straight to the navigation
        // start that the tests assert next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void pickupReportsHeadingShowsRouteNavigatesAndArrives() throws IOException {
        // Only opening the pickup screen with an accepted order is needed for the server to show
        // status 3.
        PickPassengerActivity pick = open(PickPassengerActivity.class, ride.accepted("101"));

        // The mileage and time view turning visible marks that a route result has arrived.
        await(() -> pick.findViewById(R.id.pick_passenger_mileage_time_tv).getVisibility() == View.VISIBLE);
        assertEquals("3", ride.status("101"));
        assertEquals("龙华区海甸岛中心", text(pick, R.id.pick_passenger_start_text_view));

        grantNavigation(pick);
        pick.findViewById(R.id.pick_passenger_navigation_iv).performClick();
        NavigationActivity navigation = (NavigationActivity) StartApp.open(shadowOf(pick).getNextStartedActivity());
        // The start-navigation button is awaited until it is enabled, which happens once a route
        // is ready.
        await(() -> navigation.findViewById(R.id.route_result_start_navigation_tv).isEnabled());
        navigation.findViewById(R.id.route_result_start_navigation_tv).performClick();
        RideFlow.idle();
        // Starting guidance adds a fragment tagged NavigationFragment to the navigation screen.
        assertNotNull(navigation.getSupportFragmentManager().findFragmentByTag("NavigationFragment"));
        // guidance ends at the passenger and the route shows again
        System.setProperty("baidu.location.lat", "20.0338");
        System.setProperty("baidu.location.lng", "110.2007");
        // Two seconds of looper time let the screen read the new position, after which the
        // guidance fragment must be gone.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(navigation.getSupportFragmentManager().findFragmentByTag("NavigationFragment"));

        // Arrival moves the order to 4, opens WaitingPassengerActivity and finishes the pickup
        // screen.
        pick.findViewById(R.id.pick_passenger_arrive_passenger_point_btn).performClick();
        await(() -> next(pick) != null);
        assertEquals(WaitingPassengerActivity.class.getName(), next(pick));
        assertEquals("4", ride.status("101"));
        assertTrue(pick.isFinishing());
    }

    /** Without coordinates no route is planned; tapping the route tabs then does nothing. */
    @Test
    public void routeTabsTappedBeforeAnyRouteDoNothing() throws Exception {
        // the planner stand-in is static: forget a route planned by an earlier test
        Field planned = IBNRoutePlanManager.class.getDeclaredField("route");
        // setAccessible lets the field be written whatever its declared access.
        planned.setAccessible(true);
        // Cleared on the instance the factory hands out, since that object outlives a single test.
        planned.set(BaiduNaviManagerFactory.getRoutePlanManager(), null);
        List<Throwable> errors = new ArrayList<>();
        // Errors that would go to RxJava's global handler are collected instead. The test passes
        // only if the three tab taps add none, and a failure lists them.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The intent carries no coordinates and no order.
        NavigationActivity navigation = (NavigationActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        RideFlow.idle();

        navigation.findViewById(R.id.route_result_route_tab1).performClick();
        navigation.findViewById(R.id.route_result_route_tab2).performClick();
        navigation.findViewById(R.id.route_result_route_tab3).performClick();
        RideFlow.idle();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void passengerOnBoardReportsCarrying() throws IOException {
        // at with status 4 accepts order 101 and then reports 3 and 4 through tracking.
        WaitingPassengerActivity waiting = open(WaitingPassengerActivity.class, ride.at("101", 4));

        waiting.findViewById(R.id.waiting_passenger_received_passenger_btn).performClick();
        // Boarding the passenger moves the order to 5 and opens CarryPassengerActivity.
        await(() -> next(waiting) != null);

        assertEquals(CarryPassengerActivity.class.getName(), next(waiting));
        assertEquals("5", ride.status("101"));
    }

    /** While waiting, the driver's marker (and the following camera) moves with each new fix. */
    @Test
    public void waitingFollowsTheDriversLaterFixes() throws IOException {
        WaitingPassengerActivity waiting = open(WaitingPassengerActivity.class, ride.at("101", 4));
        BaiduMap map = ((MapView) waiting.findViewById(R.id.waiting_passenger_map_view)).getMap();

        // Only the latitude is changed, to 20.0500; four seconds of looper time let the screen
        // take that position.
        System.setProperty("baidu.location.lat", "20.0500");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // The map's centre must follow the new latitude to within 1e-6 degrees.
        assertEquals(20.0500, map.getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void carryGathersMileageWaitsChangesDestinationAndArrives() throws IOException {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now returns the TestScheduler, so timed Rx work runs
        // only when clock.advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        System.setProperty("baidu.location.lat", "20.0338");
        System.setProperty("baidu.location.lng", "110.2007");
        CarryPassengerActivity carry = open(CarryPassengerActivity.class, ride.at("101", 5));
        // Waits until the order bean holds an estimated fee above zero, meaning the fee request
        // has answered.
        await(() -> carry.orderBean.getEstimatedFee() > 0);

        // the estimated fee in the order details
        carry.findViewById(R.id.carry_passenger_order_detail_btn).performClick();
        RideFlow.idle();
        View details = ShadowDialog.getLatestDialog().findViewById(R.id.order_detail_estimate_price_siv);
        // The expected distance is the straight-line metres from the current position to 20.0414,
        // 110.0946, divided by 1000 and formatted with two decimals. Locale.ROOT keeps a dot as
        // the decimal separator.
        String km = String.format(Locale.ROOT, "%.2f", DistanceUtil.getDistance(new LatLng(20.0338, 110.2007),
                new LatLng(20.0414, 110.0946)) / 1000);
        // The test asks the server for the fee at that distance through its own session; the
        // dialog must show the same value prefixed with ¥.
        double fee = ride.call("v3/order-read/estimated-fee", "order_id", "101", "distance", km)
                .getAsJsonObject("data").get("estimated_fee").getAsDouble();
        assertEquals("¥" + fee, ((TextView) ((ViewGroup) details).getChildAt(1)).getText().toString());
        // Dismissed so that later lookups of the latest dialog do not find this one.
        ShadowDialog.getLatestDialog().dismiss();
        grantNavigation(carry);
        carry.findViewById(R.id.carry_passenger_navigation_iv).performClick();
        // Having granted the permissions, the tap's next start is NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), shadowOf(carry).getNextStartedActivity().getComponent().getClassName());

        // the car moves on; the trace gathers the point and the mileage shows the path
        System.setProperty("baidu.location.lat", "20.0438");
        // The latitude moves from 20.0338 to 20.0438, a change of 0.01 degree. Five seconds of
        // looper time take the new position, and 11 seconds on the Rx clock run the timed mileage
        // update. 0.01 degree of latitude is about 1.11 km, the mileage the label must show.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        RideFlow.idle();
        assertEquals(carry.getString(R.string.cur_running) + "1.11" + carry.getString(R.string.mileage),
                text(carry, R.id.carry_passenger_cur_running_tv));

        // waiting for the client, then continuing
        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_continue_service)));
        // While waiting, the server's copy shows waiting as 1; after continuing it shows 0. One Rx
        // second passes between the two taps.
        assertEquals("1", ride.order("101").getWaiting());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_waiting_client)));
        assertEquals("0", ride.order("101").getWaiting());

        // a new destination from the search
        carry.findViewById(R.id.carry_passenger_change_end_address_tv).performClick();
        SelectLocationActivity select = RideFlow.pick(shadowOf(carry).getNextStartedActivity(), "美兰国际机场 20.1338, 109.9617");
        await(select::isFinishing);
        // The confirmed search result's text becomes the end address on screen and in the server's
        // order.
        assertEquals("美兰国际机场 20.1338, 109.9617", text(carry, R.id.carry_passenger_end_address_tv));
        assertEquals("美兰国际机场 20.1338, 109.9617", ride.order("101").getEndAddr());

        // arrived: the service is confirmed at the end point and payment opens
        carry.findViewById(R.id.carry_passenger_arrive_end_btn).performClick();
        await(() -> next(carry) != null);
        // Arrival confirms the service at the end point: the order goes to 6 and PayActivity
        // opens.
        assertEquals(PayActivity.class.getName(), next(carry));
        assertEquals("6", ride.status("101"));
    }

    /** A wait ended before its first one-second tick adds its own length, never a negative one. */
    @Test
    public void aWaitEndedWithinTheFirstSecondAddsNoNegativeTime() throws IOException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        CarryPassengerActivity carry = open(CarryPassengerActivity.class, ride.at("102", 5));
        // Read before the wait starts; the value after one Rx second of waiting must not be
        // smaller.
        long cached = carry.orderBean.getCacheWaitingTime();

        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_continue_service)));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_waiting_client)));

        assertTrue(carry.orderBean.getCacheWaitingTime() >= cached);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void manualOrderIsRefusedWithoutPlateOrMobileThenCreatedFromPhotoAndSearch() throws IOException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Built with no OrderBean extra, as a new manual order.
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        RideFlow.idle();
        String start = text(create, R.id.create_order_select_start_tv);
        // The start field is already filled when the screen opens, and its text is later compared
        // with the order's start on the server.
        assertFalse(start.isEmpty());

        create.findViewById(R.id.confirm_create_order_btn).performClick();
        // Confirming with neither plate nor mobile is refused locally with a toast, asserted with
        // no wait.
        assertEquals(create.getString(R.string.car_number_or_mobile_hint), ShadowToast.getTextOfLatestToast());

        // the destination from the search
        create.findViewById(R.id.create_order_select_end_ll).performClick();
        // pick returns the search screen, and the await holds until that screen finishes.
        await(RideFlow.pick(shadowOf(create).getNextStartedActivity(), "秀英区海口湾广场 20.0414, 110.0946")::isFinishing);
        assertEquals("秀英区海口湾广场 20.0414, 110.0946", text(create, R.id.create_order_select_end_tv));

        // the plate from a photo: picked, cropped, uploaded and recognised
        create.findViewById(R.id.create_order_ocr_image_view).performClick();
        // The text given to photo is the plate the screen must show after the upload and
        // recognition.
        File photo = SettingsTesting.photo(new File(create.getCacheDir(), "plate.jpg"), 240, 240, "琼A54321");
        ArrayList<Photo> picked = new ArrayList<>(List.of(new Photo(Uri.fromFile(photo))));
        // The album's answer is faked as a list with one Photo under keyOfEasyPhotosResult.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        SettingsTesting.crop(create, shadowOf(create).getNextStartedActivityForResult().intent);
        await(() -> text(create, R.id.create_order_car_number_et).equals("琼A54321"));

        // Clears earlier starts so that next(create) sees only what the confirm tap starts.
        shadowOf(create).clearNextStartedActivities();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        create.findViewById(R.id.confirm_create_order_btn).performClick();
        await(() -> next(create) != null);
        Intent pickup = shadowOf(create).getNextStartedActivity();
        assertEquals(PickPassengerActivity.class.getName(), pickup.getComponent().getClassName());
        // The created order is read back through its id. It must carry the recognised plate and
        // the on-screen start address, at status 2.
        OrderListBean.ListBean order = pickup.getParcelableExtra("OrderBean");
        assertEquals("琼A54321", ride.order(order.getOrderId()).getPlateNumber());
        assertEquals(start, ride.order(order.getOrderId()).getStartAddr());
        assertEquals("2", ride.status(order.getOrderId()));
    }

    @Test
    public void aStartPickedBeforeTheFirstFixIsKeptAndSent() throws IOException {
        // Only create() runs, so the event can be posted before the screen starts and resumes.
        ActivityController<CreateOrderActivity> controller = Robolectric.buildActivity(CreateOrderActivity.class).create();
        CreateOrderActivity create = controller.get();
        // the driver picks the start before the location client has reported
        SuggestionBean picked = new SuggestionBean();
        picked.setKey("美兰国际机场");
        picked.setPt(new LatLng(20.1338, 109.9617));
        EventMessage event = new EventMessage(1002);
        event.setData(picked);
        // The picked place is posted on the default EventBus before the remaining lifecycle steps
        // run.
        EventBus.getDefault().post(event);
        // The rest of the lifecycle runs after the post. The picked start must still be shown
        // afterwards, not replaced by a position reported later.
        controller.start().postCreate(null).resume().visible();
        RideFlow.idle();
        assertEquals("美兰国际机场", text(create, R.id.create_order_select_start_tv));

        ((TextView) create.findViewById(R.id.create_order_mobile_et)).setText("13900000009");
        create.findViewById(R.id.confirm_create_order_btn).performClick();
        await(() -> next(create) != null);
        OrderListBean.ListBean order = shadowOf(create).getNextStartedActivity().getParcelableExtra("OrderBean");
        assertEquals("美兰国际机场", ride.order(order.getOrderId()).getStartAddr());
    }

    @Test
    public void payShowsTheServerBillAndOfflinePayFinishes() throws IOException {
        ride.at("101", 5);
        // Moves order 101 to 6 through confirm-service with distance 12500, so the bill shown
        // comes from the server's own data.
        ride.call("v3/order-write/confirm-service", "order_id", "101", "end_lng", "110.0946", "end_lat", "20.0414",
                "end_addr", "秀英区海口湾广场", "distance", "12500");
        OrderListBean.ListBean bill = ride.order("101");

        PayActivity pay = open(PayActivity.class, bill);
        await(() -> !text(pay, R.id.arrive_destination_total_money_tv).isEmpty());
        // The total uses the full-width ￥ sign, unlike the ¥ in the order-details dialog.
        assertEquals("￥" + bill.getTotalFee(), text(pay, R.id.arrive_destination_total_money_tv));
        assertEquals(bill.getDistance(), value(pay, R.id.arrive_destination_mileage_siv));
        // No wait was recorded for this order, so the waiting time reads zero minutes.
        assertEquals("0分钟", value(pay, R.id.arrive_destination_waiting_time_siv));

        pay.findViewById(R.id.arrive_destination_offline_pay_btn).performClick();
        await(() -> next(pay) != null);
        assertEquals(FinishOrderActivity.class.getName(), next(pay));
        // Offline payment moves the order to 7 and opens FinishOrderActivity.
        assertEquals("7", ride.status("101"));
    }

    @Test
    public void finishedOrderShowsTheServerCopy() throws IOException {
        OrderListBean.ListBean stale = ride.order("90");
        // Order 90's status name is blanked, so a non-empty status on screen can only come from
        // the reload that isRequest asks for.
        stale.setOrderStatusName("");
        Intent intent = new Intent().putExtra("OrderBean", stale).putExtra("isRequest", true);

        // A copy of the intent is given the explicit class, so the extras go with it.
        FinishOrderActivity finish = (FinishOrderActivity) StartApp.open(new Intent(intent)
                .setClassName(RuntimeEnvironment.getApplication(), FinishOrderActivity.class.getName()));
        await(() -> !text(finish, R.id.finish_order_status_tv).isEmpty());

        assertEquals("已完成", text(finish, R.id.finish_order_status_tv));
        assertEquals("￥39.00", text(finish, R.id.finish_order_total_money_tv));
        assertEquals("2分钟", value(finish, R.id.finish_order_waiting_time_siv));
    }

    @Test
    public void pickupNearThePassengerShowsMetresAndARefusedArrivalShowsTheServerMessage() throws IOException {
        // 20.0368 is 0.003 degree of latitude, about 333 m, from 20.0338. That is why the distance
        // text must be three digits followed by the metre unit.
        System.setProperty("baidu.location.lat", "20.0368");
        System.setProperty("baidu.location.lng", "110.2007");
        PickPassengerActivity pick = open(PickPassengerActivity.class, ride.accepted("101"));
        await(() -> pick.findViewById(R.id.pick_passenger_mileage_time_tv).getVisibility() == View.VISIBLE);
        assertTrue(text(pick, R.id.pick_passenger_mileage_time_tv).matches("3\\d\\d" + pick.getString(R.string.navigation_m) + ".+"));

        // the order was taken from the driver meanwhile
        ride.call("v3/order-write/cancel", "order_id", "101");
        pick.findViewById(R.id.pick_passenger_arrive_passenger_point_btn).performClick();
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused arrival only shows the server's message: nothing is started and the screen
        // stays open.
        assertNull(next(pick));
        assertFalse(pick.isFinishing());
    }

    @Test
    public void arrivingWithoutDestinationAsksForOneAndEndsThere() throws IOException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Order 103 is used here because it is the one with no destination.
        CarryPassengerActivity carry = open(CarryPassengerActivity.class, ride.at("103", 5));

        carry.findViewById(R.id.carry_passenger_arrive_end_btn).performClick();
        // Confirming the dialog opens the destination search; one Rx second is advanced before the
        // place is picked.
        RideFlow.tapInDialog(carry.getString(R.string.confirm));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        RideFlow.pick(shadowOf(carry).getNextStartedActivity(), "秀英区海口湾广场 20.0414, 110.0946");

        await(() -> next(carry) != null);
        assertEquals(PayActivity.class.getName(), next(carry));
        assertEquals("6", ride.status("103"));
        // The picked place becomes the order's end address, and the order moves to 6 as payment
        // opens.
        assertEquals("秀英区海口湾广场 20.0414, 110.0946", ride.order("103").getEndAddr());
    }

    @Test
    public void leavingTheRideStopsGatheringWithoutPayment() throws IOException {
        CarryPassengerActivity carry = open(CarryPassengerActivity.class, ride.at("102", 5));
        // Waits for the trace-start toast, so gathering is running before back is pressed.
        await(() -> carry.getString(R.string.trace_service_start_gather).equals(ShadowToast.getTextOfLatestToast()));

        carry.onBackPressed();
        RideFlow.tapInDialog(carry.getString(R.string.confirm));

        // Confirming the leave dialog finishes the screen without starting payment, and the server
        // keeps the order at 5.
        assertTrue(carry.isFinishing());
        assertNull(next(carry));
        assertEquals("5", ride.status("102"));
    }

    @Test
    public void anExpiredSessionLogsOut() throws IOException {
        WaitingPassengerActivity waiting = open(WaitingPassengerActivity.class, ride.at("101", 4));
        // Restarting on the same port drops every session while the app's base URL stays valid.
        ride.restart();

        waiting.findViewById(R.id.waiting_passenger_received_passenger_btn).performClick();
        await(() -> next(waiting) != null);

        assertEquals(LoginActivity.class.getName(), next(waiting));
        // The not-logged-in answer opens LoginActivity and clears isLogin.
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
    }
}
