package com.jalravel.driver.account;

import static com.jalravel.driver.account.AccountTestSupport.awaitEnd;
import static com.jalravel.driver.account.AccountTestSupport.call;
import static com.jalravel.driver.account.AccountTestSupport.page;
import static com.jalravel.driver.account.AccountTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.c.b.CashFlowType;
import com.jalravel.driver.c.b.ExpenseType;
import com.jalravel.driver.common.bean.ImprestListBean;
import com.jalravel.driver.ui.activity.MyImprestActivity;
import com.jalravel.driver.ui.activity.MyIncomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncomeAndImprestTest {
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
     * Sets the app's package and the screen's class on the intent so it names its component like a
     * started screen's, and carries the tab choice as a serializable extra (the enums here).
     * setup() then takes the activity through create, start and resume.
     */
    private static <T extends androidx.fragment.app.FragmentActivity> T open(Class<T> type, String key, Serializable value) {
        Intent intent = new Intent().setClassName("com.jalravel.driver", type.getName()).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads a text cell from a row's bound view. findViewHolderForAdapterPosition gives null for a
     * row that is not laid out, so only rows already on screen can be asked for.
     */
    private static TextView cell(View page, int listId, int position, int cellId) {
        RecyclerView list = page.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(cellId);
    }

    @Test
    public void incomeAndWithdrawalsListTheServersBillsAFailedWithdrawalMarked() {
        // The income tab is page 0, where the seed holds two income bills; the first shows a plus
        // sign before its amount.
        MyIncomeActivity income = open(MyIncomeActivity.class, "incomeType", CashFlowType.INCOME);
        View incomePage = page(income, 0);
        awaitEnd(incomePage.findViewById(R.id.my_income_smart_refresh_layout));
        assertEquals(2, rows(incomePage, R.id.my_income_recycler_view).size());
        assertEquals("+ 35.1", cell(incomePage, R.id.my_income_recycler_view, 0, R.id.my_income_list_item_money_text_view).getText().toString());

        // WITHDRAW opens the same screen on page 1. The list ids are looked up under page 1's
        // view, so they do not clash with the same ids on page 0.
        MyIncomeActivity withdrawals = open(MyIncomeActivity.class, "incomeType", CashFlowType.WITHDRAW);
        View page = page(withdrawals, 1);
        awaitEnd(page.findViewById(R.id.my_income_smart_refresh_layout));
        assertEquals(2, rows(page, R.id.my_income_recycler_view).size());
        // Row 0 is the seed's failed withdrawal: its status text reads as failed and has a
        // different colour from row 1's status.
        TextView failed = cell(page, R.id.my_income_recycler_view, 0, R.id.my_withdraw_list_item_status_text_view);
        assertEquals("提现失败", failed.getText().toString());
        assertEquals(Color.parseColor("#FF5040"), failed.getCurrentTextColor());
        assertEquals(Color.parseColor("#919191"),
                cell(page, R.id.my_income_recycler_view, 1, R.id.my_withdraw_list_item_status_text_view).getCurrentTextColor());
    }

    /** A full page of 20 leaves more to load; the short page after it ends the list. */
    @Test
    public void withdrawalsPageUntilAShortPage() throws Exception {
        // Twenty withdrawals of 1 each go through a separate session. With the seed's two, the
        // server then holds 22, so the first page is a full 20.
        String session = AccountTestSupport.session(backend);
        for (int i = 0; i < 20; i++) {
            call(backend, session, "v3/account-write/add-cash", "bank_code=ICBC&bank_name=x&card_number=6222&holder_name=张&amount=1");
        }
        MyIncomeActivity screen = open(MyIncomeActivity.class, "incomeType", CashFlowType.WITHDRAW);
        View page = page(screen, 1);
        SmartRefreshLayout layout = page.findViewById(R.id.my_income_smart_refresh_layout);
        // Waits for the first full page of 20 and for the layout to be back at rest, so the load
        // that follows asks for the second page.
        AccountTestSupport.waitFor(() -> rows(page, R.id.my_income_recycler_view).size() == 20 && layout.getState() == RefreshState.None);

        // The full page leaves loading open, so autoLoadMore starts a load. It brings only 2 rows,
        // fewer than a page, so the footer turns to nothing-more and the next autoLoadMore is
        // refused.
        assertTrue(layout.autoLoadMore());
        awaitEnd(layout);
        assertEquals(22, rows(page, R.id.my_income_recycler_view).size());
        assertFalse(layout.autoLoadMore());
    }

    /** A refresh that fails drops the withdrawals shown before, leaving the empty list. */
    @Test
    public void aFailedRefreshOfWithdrawalsEmptiesTheList() {
        MyIncomeActivity screen = open(MyIncomeActivity.class, "incomeType", CashFlowType.WITHDRAW);
        View page = page(screen, 1);
        SmartRefreshLayout layout = page.findViewById(R.id.my_income_smart_refresh_layout);
        awaitEnd(layout);
        assertEquals(2, rows(page, R.id.my_income_recycler_view).size());

        // With the backend stopped, the refresh request fails. The wait shows that the two rows
        // shown before are dropped, not kept.
        backend.stop();
        assertTrue(layout.autoRefresh());
        AccountTestSupport.waitFor(() -> rows(page, R.id.my_income_recycler_view).isEmpty()
                && layout.getState() == RefreshState.None);
    }

    @Test
    public void imprestLedgerListsTheServersImprestBills() {
        // IMPREST opens tab 0 of the imprest screen, where the seed holds five bills; row 0 shows
        // an order remark and a negative amount.
        MyImprestActivity screen = open(MyImprestActivity.class, "imprestType", ExpenseType.IMPREST);
        View page = page(screen, 0);
        awaitEnd(page.findViewById(R.id.my_imprest_smart_refresh_layout));

        assertEquals(5, rows(page, R.id.my_imprest_recycler_view).size());
        assertEquals("订单D20231231090扣除保证金", cell(page, R.id.my_imprest_recycler_view, 0, R.id.my_imprest_list_item_name_text_view).getText().toString());
        assertEquals("-3.9", cell(page, R.id.my_imprest_recycler_view, 0, R.id.my_imprest_list_item_money_text_view).getText().toString());
    }

    /** Subsidies, fines and rewards each open their own tab, listing only bills of that type. */
    @Test
    public void eachExpenseTypeListsOnlyItsBills() {
        // types and remarks are parallel arrays. Each type's tab sits at its index plus one, since
        // tab 0 is the imprest tab, and each tab must hold exactly one seed bill, with that
        // remark.
        ExpenseType[] types = {ExpenseType.SUBSIDIES, ExpenseType.FINE, ExpenseType.REWARD};
        String[] remarks = {"夜间补贴", "超时接驾罚款", "月度服务奖励"};
        for (int i = 0; i < types.length; i++) {
            MyImprestActivity screen = open(MyImprestActivity.class, "imprestType", types[i]);
            View page = page(screen, i + 1);
            awaitEnd(page.findViewById(R.id.my_imprest_smart_refresh_layout));
            List<?> bills = rows(page, R.id.my_imprest_recycler_view);
            assertEquals(1, bills.size());
            assertEquals(remarks[i], ((ImprestListBean.ListBean) bills.get(0)).getRemark());
        }
    }
}
