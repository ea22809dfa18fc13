package com.jalravel.driver.ui.activity;

import static com.jalravel.driver.ui.activity.RideFlow.await;
import static com.jalravel.driver.ui.activity.RideFlow.next;
import static com.jalravel.driver.ui.activity.RideFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.driver.common.bean.OrderListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The ride, status by status, from an accepted order to the finished screen. */
@RunWith(RobolectricTestRunner.class)
public class RideFlowTest {
    private RideFlow ride;

    @Before
    public void setUp() throws IOException {
        ride = new RideFlow();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        ride.stop();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String value(android.app.Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** The permissions navigation asks for, granted earlier by the driver. */
    private static void grantNavigation(android.app.Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void pickupReportsHeadingShowsRouteNavigatesAndArrives() throws IOException {
        PickPassengerActivity pick = open(PickPassengerActivity.class, ride.accepted("101"));

        await(() -> pick.findViewById(R.id.pick_passenger_mileage_time_tv).getVisibility() == View.VISIBLE);
        assertEquals("3", ride.status("101"));
        assertEquals("龙华区海甸岛中心", text(pick, R.id.pick_passenger_start_text_view));

        grantNavigation(pick);
        pick.findViewById(R.id.pick_passenger_navigation_iv).performClick();
        NavigationActivity navigation = (NavigationActivity) StartApp.open(shadowOf(pick).getNextStartedActivity());
        await(() -> navigation.findViewById(R.id.route_result_start_navigation_tv).isEnabled());
        navigation.findViewById(R.id.route_result_start_navigation_tv).performClick();
        RideFlow.idle();
        assertNotNull(navigation.getSupportFragmentManager().findFragmentByTag("NavigationFragment"));

        pick.findViewById(R.id.pick_passenger_arrive_passenger_point_btn).performClick();
        await(() -> next(pick) != null);
        assertEquals(WaitingPassengerActivity.class.getName(), next(pick));
        assertEquals("4", ride.status("101"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void passengerOnBoardReportsCarrying() throws IOException {
        WaitingPassengerActivity waiting = open(WaitingPassengerActivity.class, ride.at("101", 4));

        waiting.findViewById(R.id.waiting_passenger_received_passenger_btn).performClick();
        await(() -> next(waiting) != null);

        assertEquals(CarryPassengerActivity.class.getName(), next(waiting));
        assertEquals("5", ride.status("101"));
    }

    @Test
    public void carryGathersMileageWaitsChangesDestinationAndArrives() throws IOException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        System.setProperty("baidu.location.lat", "20.0338");
        System.setProperty("baidu.location.lng", "110.2007");
        CarryPassengerActivity carry = open(CarryPassengerActivity.class, ride.at("101", 5));
        await(() -> carry.orderBean.getEstimatedFee() > 0);

        // the estimated fee in the order details
        carry.findViewById(R.id.carry_passenger_order_detail_btn).performClick();
        RideFlow.idle();
        View details = ShadowDialog.getLatestDialog().findViewById(R.id.order_detail_estimate_price_siv);
        String km = String.format(Locale.ROOT, "%.2f", DistanceUtil.getDistance(new LatLng(20.0338, 110.2007),
                new LatLng(20.0414, 110.0946)) / 1000);
        double fee = ride.call("v3/order-read/estimated-fee", "order_id", "101", "distance", km)
                .getAsJsonObject("data").get("estimated_fee").getAsDouble();
        assertEquals("¥" + fee, ((TextView) ((ViewGroup) details).getChildAt(1)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the car moves on; the trace gathers the point and the mileage shows the path
        System.setProperty("baidu.location.lat", "20.0438");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        RideFlow.idle();
        assertEquals(carry.getString(R.string.cur_running) + "1.11" + carry.getString(R.string.mileage),
                text(carry, R.id.carry_passenger_cur_running_tv));

        // waiting for the client, then continuing
        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_continue_service)));
        assertEquals("1", ride.order("101").getWaiting());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        carry.findViewById(R.id.carry_passenger_waiting_passenger_btn).performClick();
        await(() -> text(carry, R.id.carry_passenger_waiting_passenger_btn).equals(carry.getString(R.string.navigation_waiting_client)));
        assertEquals("0", ride.order("101").getWaiting());

        // a new destination from the search
        carry.findViewById(R.id.carry_passenger_change_end_address_tv).performClick();
        SelectLocationActivity select = (SelectLocationActivity) StartApp.open(shadowOf(carry).getNextStartedActivity());
        ((TextView) select.findViewById(R.id.select_location_search_et)).setText("美兰国际机场 20.1338, 109.9617");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView results = select.findViewById(R.id.select_location_recycler_view);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();
        select.findViewById(R.id.title_bar_right_btn).performClick();
        await(select::isFinishing);
        assertEquals("美兰国际机场 20.1338, 109.9617", text(carry, R.id.carry_passenger_end_address_tv));
        assertEquals("美兰国际机场 20.1338, 109.9617", ride.order("101").getEndAddr());

        // arrived: the service is confirmed at the end point and payment opens
        carry.findViewById(R.id.carry_passenger_arrive_end_btn).performClick();
        await(() -> next(carry) != null);
        assertEquals(PayActivity.class.getName(), next(carry));
        assertEquals("6", ride.status("101"));
    }

    @Test
    public void payShowsTheServerBillAndOfflinePayFinishes() throws IOException {
        ride.at("101", 5);
        ride.call("v3/order-write/confirm-service", "order_id", "101", "end_lng", "110.0946", "end_lat", "20.0414",
                "end_addr", "秀英区海口湾广场", "distance", "12500");
        OrderListBean.ListBean bill = ride.order("101");

        PayActivity pay = open(PayActivity.class, bill);
        await(() -> !text(pay, R.id.arrive_destination_total_money_tv).isEmpty());
        assertEquals("￥" + bill.getTotalFee(), text(pay, R.id.arrive_destination_total_money_tv));
        assertEquals(bill.getDistance(), value(pay, R.id.arrive_destination_mileage_siv));
        assertEquals("0分钟", value(pay, R.id.arrive_destination_waiting_time_siv));

        pay.findViewById(R.id.arrive_destination_offline_pay_btn).performClick();
        await(() -> next(pay) != null);
        assertEquals(FinishOrderActivity.class.getName(), next(pay));
        assertEquals("7", ride.status("101"));
    }

    @Test
    public void finishedOrderShowsTheServerCopy() throws IOException {
        OrderListBean.ListBean stale = ride.order("90");
        stale.setOrderStatusName("");
        Intent intent = new Intent().putExtra("OrderBean", stale).putExtra("isRequest", true);

        FinishOrderActivity finish = (FinishOrderActivity) StartApp.open(new Intent(intent)
                .setClassName(RuntimeEnvironment.getApplication(), FinishOrderActivity.class.getName()));
        await(() -> !text(finish, R.id.finish_order_status_tv).isEmpty());

        assertEquals("已完成", text(finish, R.id.finish_order_status_tv));
        assertEquals("￥39.00", text(finish, R.id.finish_order_total_money_tv));
        assertEquals("2分钟", value(finish, R.id.finish_order_waiting_time_siv));
    }
}
