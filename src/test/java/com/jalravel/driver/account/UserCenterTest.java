/*
 * Checks the driver's user center screen against a running backend on which a driver is already
 * logged in. One test checks the wallet figures and the order counts, and one checks what happens
 * when the backend no longer knows the session. Two more follow the order in progress: which
 * screen a tap on its panel opens as the order moves through its statuses, and how the panel
 * empties once the order is cancelled. Each test builds its own screen and polls until the
 * asynchronously loaded fields are filled before it asserts.
 */
package com.jalravel.driver.account;

import static com.jalravel.driver.account.AccountTestSupport.call;
import static com.jalravel.driver.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalravel.backend.BackendServer;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.ui.activity.CarryPassengerActivity;
import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.PayActivity;
import com.jalravel.driver.ui.activity.PickPassengerActivity;
import com.jalravel.driver.ui.activity.UserCenterActivity;
import com.jalravel.driver.ui.activity.WaitingPassengerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Replaced during lostSessionLogsOut, so tearDown stops whichever server is current at the end
     * of a test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startLoggedIn();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    /**
     * Reads the text currently shown in the TextView with the given id.
     */
    private static String text(UserCenterActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersWalletAndOrderCounts() throws Exception {
        // The day and month counts depend on the date on which the test runs, so they are fetched
        // from the server first and compared as returned, while the other figures are fixed
        // values.
        JsonObject counts = call(backend, AccountTestSupport.session(backend), "v3/account/order-count", null)
                .getAsJsonObject().getAsJsonObject("count");

        UserCenterActivity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // Waits for one field from the wallet group and one from the order-count group, so that
        // neither set of figures is still empty when the assertions run.
        waitFor(() -> !text(screen, R.id.user_center_can_carry_count_tv).isEmpty()
                && !text(screen, R.id.user_center_all_order_count_tv).isEmpty());

        assertEquals("350.5", text(screen, R.id.user_center_can_carry_count_tv));
        assertEquals("1000.0", text(screen, R.id.user_center_imprest_amount_count_tv));
        assertEquals("1280.0", text(screen, R.id.user_center_total_revenue_count_tv));
        assertEquals("20.0", text(screen, R.id.user_center_rewards_punishments_amount_tv));
        assertEquals("2", text(screen, R.id.user_center_order_receiving_count_tv));
        assertEquals(counts.get("today_count").getAsString(), text(screen, R.id.user_center_today_count_tv));
        assertEquals(counts.get("yesterday_count").getAsString(), text(screen, R.id.user_center_yesterday_count_tv));
        assertEquals(counts.get("currmonth_count").getAsString(), text(screen, R.id.user_center_cur_month_count_tv));
        assertEquals(counts.get("lastmonth_count").getAsString(), text(screen, R.id.user_center_up_month_count_tv));
        assertEquals("2", text(screen, R.id.user_center_all_order_count_tv));
    }

    /** A server that no longer knows the session (restarted) sends the driver back to the login screen. */
    @Test
    public void lostSessionLogsOut() throws Exception {
        // The new server reuses the old port, so the app still reaches it at the same address, but
        // the new server has no record of the earlier session.
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);

        UserCenterActivity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

        // The screen finishes itself once the session is rejected, and the intent it started must
        // name the login screen.
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order in progress opens the screen of its status, as it moves from accepted to awaiting payment. */
    @Test
    public void underWayOrderOpensTheScreenOfItsStatus() throws Exception {
        String session = AccountTestSupport.session(backend);
        call(backend, session, "v3/account-write/start-work", "");
        call(backend, session, "v3/order-write/receiving", "order_id=101");
        // Each entry is "path|form". Entry 0 is null, so the first check runs straight after the
        // order is accepted, and every later entry moves the same order 101 one step further.
        String[] moves = {null, "v3/order-write/tracking|order_id=101&status=3", "v3/order-write/tracking|order_id=101&status=4",
                "v3/order-write/tracking|order_id=101&status=5",
                "v3/order-write/confirm-service|order_id=101&end_lng=110.09&end_lat=20.04&end_addr=&distance=5000"};
        // Index i pairs with moves[i]. Right after acceptance and after status 3 a tap opens the
        // pickup screen, then status 4 opens the waiting screen, status 5 the carrying screen, and
        // confirm-service the payment screen.
        Class<?>[] screens = {PickPassengerActivity.class, PickPassengerActivity.class, WaitingPassengerActivity.class,
                CarryPassengerActivity.class, PayActivity.class};
        for (int i = 0; i < moves.length; i++) {
            if (moves[i] != null) {
                // The pipe is escaped because split takes a regular expression, in which a bare
                // pipe means alternation.
                call(backend, session, moves[i].split("\\|")[0], moves[i].split("\\|")[1]);
            }
            // A new screen is built on every pass, so that it loads the order's current status
            // from the server.
            UserCenterActivity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
            // The order's start text appearing shows that the in-progress order has loaded before
            // the panel is tapped.
            waitFor(() -> text(screen, R.id.user_center_start_text_view).equals("龙华区海甸岛中心"));

            screen.findViewById(R.id.user_center_under_way_order_ll).performClick();

            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** An order taken back from the driver leaves the in-progress panel empty, and tapping it opens nothing. */
    @Test
    public void anOrderNoLongerUnderWayEmptiesThePanel() throws Exception {
        String session = AccountTestSupport.session(backend);
        call(backend, session, "v3/account-write/start-work", "");
        call(backend, session, "v3/order-write/receiving", "order_id=101");
        UserCenterActivity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitFor(() -> text(screen, R.id.user_center_start_text_view).equals("龙华区海甸岛中心"));

        // The server drops the order before the event is posted, so the reload the event leads to
        // finds no order under way.
        call(backend, session, "v3/order-write/cancel", "order_id=101");
        // The posted order carries only its id, which is the field this event needs here.
        OrderListBean.ListBean order = new OrderListBean.ListBean();
        order.setOrderId("101");
        EventMessage updated = new EventMessage(1008);
        updated.setData(order);
        EventBus.getDefault().post(updated);

        waitFor(() -> text(screen, R.id.user_center_start_text_view).isEmpty());
        assertEquals("", text(screen, R.id.user_center_end_text_view));
        // Anything started earlier is cleared so that the null check below reflects only the tap.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.user_center_under_way_order_ll).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
