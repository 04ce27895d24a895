/*
 * Checks the allowance screens against a shared local API server, on a phone-sized screen with a
 * class-wide time rule. Each test logs a new user in, registers an inferior under them through
 * withInferior, and creates completed orders with IntegralListActivityTest.completedOrder. The
 * tests then compare the balances and log pages shown by RebateActivity with the server's Wallets
 * records, covering a withdrawal that is accepted, several that are refused, and the 消销赚
 * merchandise list that opens its own allowance view.
 */
package com.lorrovex.jianhuanxi.act.my.rebate;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest.completedOrder;
import static com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest.page;
import static com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.rebate.frg.MyMerchandisesFragment;
import com.lorrovex.jianhuanxi.act.my.rebate.frg.WithdrawsFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;
import apiserver.State;
import apiserver.Wallets;

/**
 * Allowances: the share allowance an inferior's order earns and its withdrawal, the withdrawals refused, and the
 * 消销赚 merchandises with their own allowance. (A phone-sized screen: the lists sit below a tall header.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RebateActivityTest {

    /**
     * A class rule wraps the whole class, including the BeforeClass server start, so whatever
     * beijingTime sets up holds for all three tests.
     */
    @ClassRule
    public static final TestRule beijingTime = AppTestSupport.beijingTime();

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs the phone in with the minimum withdrawal the home tab keeps from the config, and registers an inferior. */
    private static State.User withInferior(String phone, String inferiorPhone) throws Exception {
        long id = AppTestSupport.login(server, phone, "secret1");
        // The minimum is stored on the device side only. The withdrawal form shows it next to the
        // balance and refuses amounts below it with the message "最小提现金额为：100.00".
        UserHelper.setMinimumWithdrawAmount(AppTestSupport.context(), "100.00");
        synchronized (server.state()) {
            // Registered directly in the server state without logging in, so the logged-in user
            // stays the superior, and every screen opened afterwards shows the superior's
            // allowance.
            State.User inferior = server.state().register(inferiorPhone, "secret1");
            // The superior link is an int field while login returns a long, hence the cast; tests
            // later read the superior id back through inferior.superiorId.
            inferior.superiorId = (int) id;
            return inferior;
        }
    }

    /**
     * Reads a TextView's text anywhere in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shareAllowanceAndItsWithdrawal() throws Exception {
        State.User inferior = withInferior("13900080051", "13900080052");
        // The inferior's completed order earns the superior the share allowance of 106.80, which
        // the screen later lists with the order number and the inferior's name.
        String sn = completedOrder(server, inferior.id, 1, 1, 9, 60, 89.0).orderSn;
        int me = inferior.superiorId;

        // start and page come from IntegralListActivityTest; page 0 is the income list and page 2
        // the withdrawal list.
        RebateActivity rebates = start(RebateActivity.class, null);
        assertEquals("106.80", text(rebates, R.id.txv_balance_available));
        assertEquals("106.80", text(rebates, R.id.txv_balance_total));
        String income = texts(page(rebates, 0));
        assertTrue(income, income.contains("[收入][下级消费返利（订单" + sn + "）][+106.8]") && income.contains("[用户0052]"));

        // The title bar's right text opens the withdrawal form in OtherActivity, given as the
        // keyFragmentName extra.
        click(rebates.getWindow().getDecorView(), R.id.txv_right);
        Intent next = shadowOf(rebates).getNextStartedActivity();
        assertEquals(WithdrawsFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity host = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        View form = host.findViewById(R.id.fl_content);
        // The form shows the available balance followed by the minimum withdrawal set in
        // withInferior.
        assertTrue(texts(form).contains("[106.80][100.00]"));
        type(form, R.id.edt_money, "100");
        type(form, R.id.edt_cardholder, "张三");
        type(form, R.id.edt_bank_name, "招商银行");
        type(form, R.id.edt_bank_branch, "科技园支行");
        type(form, R.id.edt_bank_account, "6225880000001234");
        click(form, R.id.txv_confirm);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The host finishes with RESULT_OK so that whatever started it can reload its balances.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
        synchronized (server.state()) {
            Wallets wallets = server.state().part(Wallets.class);
            // 106.8 - 100 = 6.8 stays available, and the 100 withdrawn is locked rather than
            // removed while the request waits for review.
            assertEquals(6.8, wallets.available(me, Wallets.PURSE, 0), 0.001);
            assertEquals(100.0, wallets.locked(me, Wallets.PURSE, 0), 0.001);
            // The bank details typed in the form are saved as the user's withdrawal info.
            assertEquals("6225880000001234", wallets.withdrawInfo(me).bankAccount);
        }

        // A new instance fetches the balances again, and now shows the locked amount in its own
        // field.
        rebates = start(RebateActivity.class, null);
        assertEquals("6.80", text(rebates, R.id.txv_balance_available));
        assertEquals("100.00", text(rebates, R.id.txv_balance_lock));
        String withdrawn = texts(page(rebates, 2));
        assertTrue(withdrawn, withdrawn.contains("[提现][提现-银行卡：6225880000001234][-100.0]"));
    }

    @Test
    public void withdrawalsRefused() throws Exception {
        State.User inferior = withInferior("13900080053", "13900080054");
        completedOrder(server, inferior.id, 1, 1, 9, 60, 89.0);
        // The fragment is opened on its own, so the available balance the activity would pass is
        // supplied in the arguments.
        Bundle args = new Bundle();
        args.putString("balance_available", "106.80");
        WithdrawsFragment withdraw = open(WithdrawsFragment.class, args);
        View form = withdraw.getView();
        type(form, R.id.edt_cardholder, "张三");
        type(form, R.id.edt_bank_name, "招商银行");
        type(form, R.id.edt_bank_account, "6225880000005678");

        // Four submits in a row: no amount, 50 (below the 100.00 minimum), 200 (above the 106.80
        // available), then 100 in the Alipay mode with only a name filled in. Only the second
        // one's toast is checked; all four are checked through the end state below.
        click(form, R.id.txv_confirm);
        type(form, R.id.edt_money, "50");
        click(form, R.id.txv_confirm);
        assertEquals("最小提现金额为：100.00", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_money, "200");
        click(form, R.id.txv_confirm);
        click(form, R.id.txv_alipay_show);
        type(form, R.id.edt_alipay_name, "张三");
        type(form, R.id.edt_money, "100");
        click(form, R.id.txv_confirm);

        // None of the submits finished the host.
        assertFalse(withdraw.getActivity().isFinishing());
        synchronized (server.state()) {
            Wallets wallets = server.state().part(Wallets.class);
            assertEquals(106.8, wallets.available(inferior.superiorId, Wallets.PURSE, 0), 0.001);
            // The single log entry is the income from the inferior's order, so no withdrawal was
            // recorded.
            assertEquals(1, wallets.logsOf(inferior.superiorId, Wallets.PURSE, 0).size());
        }
    }

    @Test
    public void myMerchandisesAndTheirAllowance() throws Exception {
        State.User inferior = withInferior("13900080055", "13900080056");
        MyMerchandisesFragment mine = open(MyMerchandisesFragment.class, null);
        // With no sales yet the list shows only its empty text.
        assertTrue(texts(mine.getView()).contains("[您还没有消销赚哦~]"));

        // The superior's own purchase counts in the "my" sales column; the inferior's purchase
        // counts in the total and earns the allowance.
        completedOrder(server, inferior.superiorId, 0, 2, 13, 2, 30.0);
        String sn = completedOrder(server, inferior.id, 0, 2, 13, 10, 30.0).orderSn;
        mine = open(MyMerchandisesFragment.class, null);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        String shown = texts(list);
        assertTrue(shown, shown.contains("[新鲜汇·整箱矿泉水]") && shown.contains("[15.00元]"));
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.txv_sales_my_amount)).getText().toString());
        // The total of 12 is the two orders together: 2 of the superior's own and 10 of the
        // inferior's.
        assertEquals("12", ((TextView) list.getChildAt(0).findViewById(R.id.txv_sales_amount)).getText().toString());

        // Clicking a merchandise row opens RebateActivity directly, not through OtherActivity,
        // with a header titled 消销赚津贴 instead of the share allowance.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(RebateActivity.class.getName(), next.getComponent().getClassName());
        RebateActivity rebates = Robolectric.buildActivity(RebateActivity.class, next).setup().get();
        settle();
        assertTrue(texts(rebates.findViewById(R.id.rel_inc_head_content)).contains("[消销赚津贴]"));
        assertEquals("15.00", text(rebates, R.id.txv_balance_available));
        assertEquals("15.00", text(rebates, R.id.txv_balance_total));
        String income = texts(page(rebates, 0));
        // The allowance entry names the inferior's order and its quantity of 10.
        assertTrue(income, income.contains("[收入][下级购买（订单" + sn + "）][+15.0]") && income.contains("[数量:10]"));
    }
}
