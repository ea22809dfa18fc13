package com.jalravel.driver.account;

import static com.jalravel.driver.account.AccountTestSupport.call;
import static com.jalravel.driver.account.AccountTestSupport.rows;
import static com.jalravel.driver.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.ui.activity.RechargeActivity;
import com.jalravel.driver.ui.activity.SelectBankActivity;
import com.jalravel.driver.ui.activity.UserCenterActivity;
import com.jalravel.driver.ui.activity.WithdrawActivity;
import com.jalravel.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeAndWithdrawTest {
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
     * Returns only after the server's balance has loaded into the text, so a test taps only after
     * the screen's first reply is shown.
     */
    private static RechargeActivity openRecharge() {
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.recharge_my_balance_tv)).getText().toString()
                .equals(screen.getString(R.string.my_balance, "1000.0")));
        return screen;
    }

    @Test
    public void rechargeUnder100IsRefused() {
        RechargeActivity screen = openRecharge();
        ((EditText) screen.findViewById(R.id.withdraw_balance_et)).setText("99.99");

        // 99.99 is refused with no request sent, and the recharge hint toast shows it.
        screen.findViewById(R.id.recharge_wx_small_program_recharge_btn).performClick();

        assertEquals(screen.getString(R.string.recharge_money_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeOfALonePointIsRefused() {
        RechargeActivity screen = openRecharge();
        ((EditText) screen.findViewById(R.id.withdraw_balance_et)).setText(".");

        screen.findViewById(R.id.recharge_wx_small_program_recharge_btn).performClick();

        assertEquals(screen.getString(R.string.recharge_money_hint), ShadowToast.getTextOfLatestToast());
    }

    /** The recharge id, then the mini-program info come from the server; WeChat, absent here, is asked for. */
    @Test
    public void rechargeGoesToWeChatWhichTheScreenSaysIsMissing() {
        // Makes Settings.canDrawOverlays report true for the app during this test.
        ShadowSettings.setCanDrawOverlays(true);
        RechargeActivity screen = openRecharge();
        ((EditText) screen.findViewById(R.id.withdraw_balance_et)).setText("200");

        screen.findViewById(R.id.recharge_wx_small_program_recharge_btn).performClick();

        // 200 passes the amount check. The wait covers both server calls, which run on Rx io
        // threads; the toast is the last step, so its text shows that the whole path ran.
        waitFor(() -> "请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat's answer to the mini program's launch, sent through its SDK's channel as WeChat sends it: the entry activity started. */
    private static Intent weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // errCode is the only field set on the response; the caller passes -2 for the cancel case
        // and 0 for the success case.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.launchMode = 0;
        args.bundle = new Bundle();
        // The response's fields and the token entry travel in the bundle that the SDK puts into
        // the intent it starts.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The wrapper reports WeChat's package name, so the intent the SDK builds names WeChat as
        // its sender; the app's own context would name the app itself.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The SDK starts the activity through the wrapped application, so the intent lands on the
        // application's shadow queue, and it must name the entry activity.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return answer;
    }

    /** From the user center, a recharge goes to WeChat's mini program; WeChat's answers reach the recharge screen and the user center. */
    @Test
    public void weChatsAnswerToTheRechargeReachesTheApp() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // A WeChat launcher activity is added to the package manager so the app finds WeChat
        // installed and can resolve its launch. The test later expects this exact component to be
        // started.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        // Started intents sit on one shared queue, so the login's leftover intent would otherwise
        // be read in place of the user center's.
        shadowOf(app).clearNextStartedActivities(); // the login's main screen
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView deposit = center.findViewById(R.id.user_center_imprest_amount_count_tv);
        // The deposit shows the server's 1000.0 before the recharge button is tapped.
        waitFor(() -> deposit.getText().toString().equals("1000.0"));
        center.findViewById(R.id.user_center_recharge_imprest_btn).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // openRecharge builds a fresh recharge screen; the user center's intent was only checked
        // for its target.
        RechargeActivity screen = openRecharge();
        ((EditText) screen.findViewById(R.id.withdraw_balance_et)).setText("260");
        screen.findViewById(R.id.recharge_wx_small_program_recharge_btn).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // With WeChat present, the tap now ends by starting WeChat's launcher instead of showing
        // the install toast.
        assertEquals(weChat, shadowOf(screen).getNextStartedActivity().getComponent());

        // -2 is the cancel answer: the cancel toast shows and the recharge screen stays open.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(-2)).setup();
        assertEquals(screen.getString(R.string.wx_pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFinishing());
        // Clearing the deposit text makes the final wait prove that the user center reloaded it
        // after the success answer, since the value itself stays 1000.0.
        deposit.setText("");
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(0)).setup();

        // 0 is the success answer: the success toast shows and the recharge screen finishes.
        assertEquals(screen.getString(R.string.wx_pay_success), ShadowToast.getTextOfLatestToast());
        assertEquals(true, screen.isFinishing());
        waitFor(() -> deposit.getText().toString().equals("1000.0"));
    }

    private static WithdrawActivity openWithdraw() {
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The withdrawable balance of 350.5 must show before the form is used.
        waitFor(() -> balance(screen).equals(screen.getString(R.string.cur_balance, "350.5")));
        return screen;
    }

    private static String balance(WithdrawActivity screen) {
        return ((TextView) screen.findViewById(R.id.withdraw_cur_balance_tv)).getText().toString();
    }

    /** Picks the first of the server's banks on the bank screen the withdraw screen opens. */
    private static void pickBank(WithdrawActivity screen) {
        // Tapping the card row starts the bank screen, which is built here from that same intent.
        screen.findViewById(R.id.withdraw_debit_card_ll).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, next).setup().get();
        // The server lists four banks. Row 0 is chosen, which finishes the bank screen; the
        // withdraw screen then shows that bank's name, as the wallet test checks.
        waitFor(() -> rows(banks.getWindow().getDecorView(), R.id.select_bank_recycler_view).size() == 4);
        ((RecyclerView) banks.findViewById(R.id.select_bank_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(true, banks.isFinishing());
    }

    private static void fill(WithdrawActivity screen, String number, String name, String amount) {
        ((EditText) screen.findViewById(R.id.withdraw_bank_number_tv)).setText(number);
        ((EditText) screen.findViewById(R.id.withdraw_user_name_et)).setText(name);
        ((EditText) screen.findViewById(R.id.withdraw_balance_et)).setText(amount);
    }

    /** From the user center's wallet: the withdrawal reaches the server, and both screens show the reloaded balance. */
    @Test
    public void withdrawReachesTheServerAndTheWalletReloads() throws Exception {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView centerBalance = center.findViewById(R.id.user_center_can_carry_count_tv);
        waitFor(() -> centerBalance.getText().toString().equals("350.5"));
        center.findViewById(R.id.user_center_immediate_withdrawal_btn).performClick();
        // The withdraw screen is built from the user center's intent and shows the 350.5 balance
        // at once, with no wait.
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        assertEquals(screen.getString(R.string.cur_balance, "350.5"), balance(screen));
        pickBank(screen);
        assertEquals("中国工商银行", ((TextView) screen.findViewById(R.id.withdraw_debit_card_tv)).getText().toString());
        fill(screen, "6222020200112233", "张师傅", "100");

        screen.findViewById(R.id.withdraw_withdraw_btn).performClick();

        // Withdrawing 100 takes 350.5 to 250.5. The wait holds until the reloaded balance reaches
        // the withdraw screen, and by then the user center's text shows it too.
        waitFor(() -> balance(screen).equals(screen.getString(R.string.cur_balance, "250.5")));
        assertEquals("250.5", centerBalance.getText().toString());
        assertEquals(screen.getString(R.string.commit_success_wait_audit), ShadowToast.getTextOfLatestToast());
        // The server's withdrawals rise from the seed's two to three. The newest is first in the
        // list and carries the bank, card, holder and amount that were sent.
        JsonObject cashes = call(backend, AccountTestSupport.session(backend), "v3/account-read/cash-list", null).getAsJsonObject();
        assertEquals(3, cashes.get("count").getAsInt());
        JsonObject latest = cashes.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("中国工商银行 6222020200112233 张师傅 100.0", latest.get("bank_name").getAsString() + " "
                + latest.get("card_number").getAsString() + " " + latest.get("holder_name").getAsString() + " " + latest.get("amount").getAsString());
    }

    /** Card, number, name and an amount above zero within the balance are checked in turn; nothing refused reaches the server. */
    @Test
    public void withdrawChecksEachFieldInTurn() throws Exception {
        WithdrawActivity screen = openWithdraw();
        // Row i of fields pairs with hint i. Row 0 is complete but fails because no bank is picked
        // yet. The bank is picked just before row 1 and stays picked; each later row blanks or
        // spoils one field: empty number, empty name, empty amount, 0, and 350.51, one cent over
        // the 350.5 balance.
        String[][] fields = {{"6222", "张师傅", "1"}, {"", "张师傅", "1"}, {"6222", "", "1"}, {"6222", "张师傅", ""},
                {"6222", "张师傅", "0"}, {"6222", "张师傅", "350.51"}};
        int[] hints = {R.string.please_select_bank, R.string.please_input_bank, R.string.please_input_name,
                R.string.withdraw_money_hint, R.string.withdraw_money_min_hint, R.string.withdraw_money_lack_balance_hint};
        for (int i = 0; i < hints.length; i++) {
            if (i == 1) {
                pickBank(screen);
            }
            fill(screen, fields[i][0], fields[i][1], fields[i][2]);
            screen.findViewById(R.id.withdraw_withdraw_btn).performClick();
            assertEquals(screen.getString(hints[i]), ShadowToast.getTextOfLatestToast());
            Thread.sleep(600); // the button takes one tap each half second
        }
        // All six taps were refused, so the server still holds only the seed's two withdrawals.
        assertEquals(2, call(backend, AccountTestSupport.session(backend), "v3/account-read/cash-list", null)
                .getAsJsonObject().get("count").getAsInt());
    }

    /** A lone decimal point is no amount above zero: refused like "0", nothing reaches the server. */
    @Test
    public void withdrawOfALonePointIsRefused() throws Exception {
        WithdrawActivity screen = openWithdraw();
        pickBank(screen);
        // A lone point gets the same hint as 0, the hint for the amount's minimum.
        fill(screen, "6222", "张师傅", ".");

        screen.findViewById(R.id.withdraw_withdraw_btn).performClick();

        assertEquals(screen.getString(R.string.withdraw_money_min_hint), ShadowToast.getTextOfLatestToast());
        // The refusal sent nothing, so the count stays at the seed's two.
        assertEquals(2, call(backend, AccountTestSupport.session(backend), "v3/account-read/cash-list", null)
                .getAsJsonObject().get("count").getAsInt());
    }
}
