/*
 * Checks the "my" tab of IndexActivity against the server. It covers the user centre data
 * (nickname, role, version), the order shortcuts and the entries that start other screens. The
 * avatar test picks a picture through TakePhotoDialog's album button and waits until the server
 * records a portrait URL. It then checks that the upload finished cleanly, that the served file
 * matches the picked one, and that a freshly built tab shows that picture.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.helper.PathHelper;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.my.accountinfo.AccountInfoFragment;
import com.lorrovex.jianhuanxi.act.my.frg.SystemSettingFragment;
import com.lorrovex.jianhuanxi.act.order.OrderActivity;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import apiserver.ApiServer;

/**
 * The "my" tab: the user centre from the server, the order shortcuts, the version and the entries it opens; a new
 * avatar is picked, uploaded with the upload token to the Qiniu replacement and becomes the user's portrait.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexMyFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void myTabShowsTheUserCentreOrderShortcutsAndVersionAndOpensItsEntries() throws Exception {
        long id = AppTestSupport.login(server, "13800070001", "abc12345");
        // The nickname is changed on the server before the activity is built, so the tab's
        // user-centre request returns it.
        synchronized (server.state()) {
            server.state().user((int) id).nickname = "欢喜";
        }
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View my = myTab(index).getView();
        String shown = texts(my);
        assertTrue(shown, shown.contains("[欢喜][消费者]") && shown.contains("[1.0]")
                && shown.contains("[待付款][待发货][待收货][已完成][全部订单]"));
        // The user centre answer is also cached: the nickname and a role type of 1 are read back
        // through UserHelper.
        assertEquals("欢喜", UserHelper.getUserNickname(context()));
        assertEquals(1, (int) UserHelper.getRoleType(context()));

        RecyclerView options = my.findViewById(R.id.recycler_order_option);
        // The second order shortcut (待发货, at position 1) must open OrderActivity with curItem 2 in
        // its bundle.
        options.getChildAt(1).performClick();
        Intent orders = shadowOf(index).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getBundleExtra("keyBundle").getInt("curItem"));

        click(my, R.id.txv_edit_info);
        // Edit-info and system-setting open generic fragment screens. Each names its fragment
        // class in the "keyFragmentName" extra.
        assertEquals(AccountInfoFragment.class.getName(), shadowOf(index).getNextStartedActivity().getStringExtra("keyFragmentName"));
        click(my, R.id.txv_system_setting);
        assertEquals(SystemSettingFragment.class.getName(), shadowOf(index).getNextStartedActivity().getStringExtra("keyFragmentName"));
    }

    /**
     * Native graphics mode gives real bitmaps, so the pixel read at the end returns the decoded
     * picture's colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAvatarIsUploadedAndTheMyTabLoadsItFromThePortraitUrl() throws Exception {
        long id = AppTestSupport.login(server, "13800070002", "abc12345");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View my = myTab(index).getView();
        click(my, R.id.imv_head_picture);
        DialogFragment dialog = (DialogFragment) index.getSupportFragmentManager()
                .findFragmentByTag(TakePhotoDialog.class.getName());
        assertNotNull(dialog);
        // The album button starts the pick-and-upload chain. Its only sign of completion the test
        // can see is the server's portrait URL.
        click(dialog.getDialog().getWindow().getDecorView(), R.id.btn_album);

        // Polls the server state under its lock until the user's portrait URL is set.
        await("portrait set", () -> {
            synchronized (server.state()) {
                return server.state().user((int) id).portraitUri != null;
            }
        });
        // Lets the client finish handling the answer, so the progress dialog is dismissed before
        // the check below.
        settle();
        // The picked picture is saved as the only file in the "temp" folder under PathHelper's
        // path 0, and it must not be empty.
        File[] picked = new File(PathHelper.getPath(context(), 0), "temp").listFiles();
        assertEquals(1, picked.length);
        assertTrue(picked[0].length() > 0);
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            assertTrue("progress still shown", !(f instanceof ProgressBarDialog));
        }
        String portrait;
        synchronized (server.state()) {
            portrait = server.state().user((int) id).portraitUri;
        }
        // The portrait URL points into the server's "/img/upload/" area, so it can be fetched from
        // the running server.
        assertTrue(portrait, portrait.startsWith(server.getBaseUrl() + "/img/upload/"));
        try (InputStream served = new URL(portrait).openStream()) {
            // Proves that the uploaded bytes are exactly the picked file.
            assertArrayEquals(Files.readAllBytes(picked[0].toPath()), served.readAllBytes());
        }
        // the picked picture is light grey (0xDD) off its diagonal; the default portrait is green
        ImageView head = myTab(Robolectric.buildActivity(IndexActivity.class).setup().get()).getView()
                .findViewById(R.id.imv_head_picture);
        // A new IndexActivity is built, so the tab loads the portrait from the stored URL rather
        // than the old view. Pixel (32, 10) lies off the diagonal, where the picked picture is
        // 0xFFDDDDDD.
        assertEquals(0xFFDDDDDD, ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(32, 10));
    }
}
