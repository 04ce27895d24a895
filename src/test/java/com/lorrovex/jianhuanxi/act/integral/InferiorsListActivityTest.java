/*
 * Robolectric tests for the team and shop-member lists shown by InferiorsListActivity, run against
 * one local ApiServer that is started before the first test and stopped after the last. Each test
 * edits the server's users directly while holding the lock on its state object, logs in, and then
 * starts the activity with a "from" extra that chooses the list. Pages and the activity start are
 * handled by the helpers in IntegralListActivityTest. The server state carries over from one test
 * to the next, so each test registers its own phone numbers and checks only for those users.
 */
package com.lorrovex.jianhuanxi.act.integral;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.settle;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static com.lorrovex.jianhuanxi.AppTestSupport.type;
import static com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest.page;
import static com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.act.search.frg.SearchInferiorsFragment;
import com.lorrovex.jianhuanxi.sql.SearchRecordTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.State;

/**
 * The team (users whose superior is the user) by tab and searched by nickname; the shop's members for its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class InferiorsListActivityTest {

    /**
     * Shared by both tests, so users and orders made in one test remain for the other.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Registers the phone with that superior and shop. */
    private static State.User member(String phone, long superiorId, int shopId) {
        // Registering the user and setting the superior and shop are done in one synchronized
        // block on the state object, the same lock every test takes before it reads or changes
        // server state.
        synchronized (server.state()) {
            State.User user = server.state().register(phone, "secret1");
            user.superiorId = (int) superiorId;
            user.shopId = shopId;
            return user;
        }
    }

    /**
     * The activity reads the int under the "from" key: 2 gives the team list (header 团队管理) and 1
     * gives the shop members (header 店铺会员), as the assertions below show.
     */
    private static Bundle from(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        return args;
    }

    @Test
    public void teamByTabAndSearch() throws Exception {
        // The logged-in user's id becomes the superior of the first two members.
        long id = AppTestSupport.login(server, "13900080021", "secret1");
        State.User buyer = member("13900081111", id, 0);
        member("13900082222", id, 0);
        member("13900083333", 0, 0);
        // One completed order of 3 units at 42.0 for the first member only, so only that member
        // appears on the dealt tab, shown as 共3件.
        IntegralListActivityTest.completedOrder(server, buyer.id, 1, 1, 8, 3, 42.0);

        InferiorsListActivity activity = start(InferiorsListActivity.class, from(2));
        assertTrue(texts(activity.findViewById(R.id.rel_inc_head_content)).contains("[团队管理]"));
        // Page 0 lists every member whose superior is this user; 3333 has superior 0, so it must
        // not appear.
        String all = texts(page(activity, 0));
        assertTrue(all, all.contains("[用户2222]") && all.contains("[用户1111]") && !all.contains("用户3333"));
        String dealt = texts(page(activity, 1));
        assertTrue(dealt, dealt.contains("[用户1111]") && dealt.contains("[共3件]") && !dealt.contains("用户2222"));
        click(page(activity, 1), R.id.txv_pai_money);
        assertTrue(texts(page(activity, 1)).contains("126.00"));

        activity.findViewById(R.id.imv_inc_head_right).performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // OtherActivity from that intent itself, and keyFragmentName names the fragment it will
        // host.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchFragment.class.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity search = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        // After the search on "2222", fl_content holds a SearchInferiorsFragment in place of the
        // SearchFragment, and its list must match only user 2222.
        type(search.findViewById(R.id.fl_content), R.id.edt_auto_search, "2222");
        click(search.findViewById(R.id.fl_content), R.id.txv_search);
        settle();
        SearchInferiorsFragment found = (SearchInferiorsFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        String result = texts(found.getView().findViewById(R.id.recycler_view));
        assertTrue(result, result.contains("[用户2222]") && !result.contains("用户1111"));
        SearchRecordTable.deleteTableData(AppTestSupport.context(), 2); // the app's search history: left empty for others
    }

    @Test
    public void shopMembersOnlyForItsOwner() throws Exception {
        long id = AppTestSupport.login(server, "13900080022", "secret1");
        // This user owns no shop yet, so the members page shows the load-failure text.
        InferiorsListActivity activity = start(InferiorsListActivity.class, from(1));
        assertTrue(texts(page(activity, 0)).contains("[加载失败]"));

        synchronized (server.state()) {
            // The user is made owner of shop 2; of the two members below, only 4444 belongs to
            // shop 2.
            server.state().user((int) id).ownedShopId = 2;
        }
        member("13900084444", 0, 2);
        member("13900085555", 0, 3);
        // A new activity is started because the first one has already shown its failed load.
        activity = start(InferiorsListActivity.class, from(1));
        assertTrue(texts(activity.findViewById(R.id.rel_inc_head_content)).contains("[店铺会员]"));
        String members = texts(page(activity, 0));
        assertTrue(members, members.contains("[用户4444]") && !members.contains("用户5555"));
        assertFalse(members.contains("加载失败"));
    }
}
