package com.jalravel.driver.account;

import static com.jalravel.driver.account.AccountTestSupport.call;
import static com.jalravel.driver.account.AccountTestSupport.page;
import static com.jalravel.driver.account.AccountTestSupport.rows;
import static com.jalravel.driver.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.StatisticsPeriod;
import com.jalravel.driver.common.bean.OrderListBean;
import com.jalravel.driver.ui.activity.FinishOrderActivity;
import com.jalravel.driver.ui.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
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
     * The period enum travels as the orderType extra, and the class name gives the intent its
     * component.
     */
    private static MyOrderActivity open(StatisticsPeriod period) {
        Intent intent = new Intent().putExtra("orderType", period);
        return Robolectric.buildActivity(MyOrderActivity.class, intent.setClassName("com.jalravel.driver", MyOrderActivity.class.getName()))
                .setup().get();
    }

    @Test
    public void allOrdersListTheServersOrdersAndAFinishedOneOpensItsScreen() {
        MyOrderActivity screen = open(StatisticsPeriod.ALL_ORDER);
        View page = page(screen, 0);
        // Waits on the row count alone; the rows' content is checked next.
        waitFor(() -> rows(page, R.id.my_order_recycler_view).size() == 2);

        List<?> orders = rows(page, R.id.my_order_recycler_view);
        assertEquals("7", ((OrderListBean.ListBean) orders.get(0)).getOrderStatus());
        assertEquals("8", ((OrderListBean.ListBean) orders.get(1)).getOrderStatus());
        RecyclerView list = page.findViewById(R.id.my_order_recycler_view);
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent its own tap started.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(FinishOrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(orders.get(i), next.getParcelableExtra("OrderBean"));
        }
    }

    /** Each period opens on its own tab, which shows as many orders as the server counts for that period. */
    @Test
    public void eachPeriodOpensItsTabWithTheServersOrdersOfThatPeriod() throws Exception {
        // The counts are fetched from the server before any screen opens. periods and keys are
        // parallel arrays, and their index is also the expected tab.
        JsonObject counts = call(backend, AccountTestSupport.session(backend), "v3/account/order-count", null)
                .getAsJsonObject().getAsJsonObject("count");
        StatisticsPeriod[] periods = {StatisticsPeriod.ALL_ORDER, StatisticsPeriod.TODAY, StatisticsPeriod.YESTERDAY,
                StatisticsPeriod.CUR_MONTH, StatisticsPeriod.UP_MONTH};
        String[] keys = {"all_count", "today_count", "yesterday_count", "currmonth_count", "lastmonth_count"};
        for (int tab = 0; tab < periods.length; tab++) {
            MyOrderActivity screen = open(periods[tab]);
            assertEquals(tab, ((ViewPager2) screen.findViewById(R.id.my_order_view_pager2)).getCurrentItem());
            View page = page(screen, tab);
            int expected = counts.get(keys[tab]).getAsInt();
            // Waiting for the footer to show the end means every page for the period has loaded
            // before the rows are counted.
            AccountTestSupport.awaitEnd(page.findViewById(R.id.my_order_smart_refresh_layout));
            assertEquals(keys[tab], expected, rows(page, R.id.my_order_recycler_view).size());
        }
    }
}
