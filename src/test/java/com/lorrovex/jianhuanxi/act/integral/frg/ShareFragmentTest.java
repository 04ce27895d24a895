/*
 * Tests for the "my share" screen against a shared local ApiServer. Before opening the screen, the
 * test gives the user a superior and two team members and has one member and the user each
 * complete an order. It then checks the shown invite code, the user's integral and the team
 * figures, the QR code dialog (its bitmap is read back with zxing), WeChat sharing without the
 * client installed, and the link to the team list. A logged-out test checks that no invite code is
 * shown.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import static com.lorrovex.jianhuanxi.AppTestSupport.click;
import static com.lorrovex.jianhuanxi.AppTestSupport.open;
import static com.lorrovex.jianhuanxi.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.QcodeDialogFragment;
import com.lorrovex.jianhuanxi.act.integral.InferiorsListActivity;
import com.lorrovex.jianhuanxi.act.integral.IntegralListActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.State;

/**
 * "My share": the user's invite code, superior, integral and team figures, the invite QR code and WeChat sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the QR code in the bitmap says (read back with zxing). */
    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels copies the ARGB pixels row by row with a stride of the width.
        // RGBLuminanceSource turns them into brightness, HybridBinarizer makes them black and
        // white, and QRCodeReader reads the code; the decode throws if it finds none.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // The null is cast to Map so that the call picks the overload that takes a hints map.
        return new QRCodeReader().decode(image, (Map) null).getText();
    }

    @Test
    public void inviteCodeFiguresAndQrCode() throws Exception {
        long id = AppTestSupport.login(server, "13900080031", "secret1");
        String code;
        synchronized (server.state()) {
            // The user gets superior 9999, and users 6666 and 7777 get this user as their
            // superior.
            State.User me = server.state().user((int) id);
            code = me.inviteCode;
            me.superiorId = server.state().register("13900089999", "secret1").id;
            server.state().register("13900086666", "secret1").superiorId = me.id;
            server.state().register("13900087777", "secret1").superiorId = me.id;
        }
        // Only 6666 orders, 3 units, which gives 1 ordered member and (3件). The user's own order
        // of 89.0 gives 89 total and 89 remaining, so the member's order adds no integral to the
        // user.
        IntegralListActivityTest.completedOrder(server, server.state().userByPhone("13900086666").id, 1, 1, 1, 3, 28.0);
        IntegralListActivityTest.completedOrder(server, id, 1, 1, 9, 1, 89.0);

        ShareFragment share = open(ShareFragment.class, null);
        String shown = texts(share.getView());
        assertTrue(shown, shown.contains("[用户0031][邀请码：" + code + "][我的推荐人：用户9999]"));
        assertEquals("89", ((TextView) share.getView().findViewById(R.id.txv_total_integral)).getText().toString());
        assertEquals("89", ((TextView) share.getView().findViewById(R.id.txv_remain_integral)).getText().toString());
        assertEquals("2", ((TextView) share.getView().findViewById(R.id.txv_inferiors_count)).getText().toString());
        assertEquals("1", ((TextView) share.getView().findViewById(R.id.txv_ordered_inferiors_count)).getText().toString());
        assertEquals("(3件)", ((TextView) share.getView().findViewById(R.id.txv_inferiors_completed_quantities_sum)).getText().toString());

        click(share.getView(), R.id.txv_right);
        // The QR dialog is found by its class name used as the fragment tag.
        QcodeDialogFragment dialog = (QcodeDialogFragment) share.getFragmentManager().findFragmentByTag(QcodeDialogFragment.class.getName());
        assertNotNull(dialog);
        assertTrue(texts(dialog.getView()).contains("[用户0031]") && texts(dialog.getView()).contains("[" + code + "]"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.getView().findViewById(R.id.imv_pic)).getDrawable()).getBitmap();
        // The QR code must read as the server's base URL + /pages/share?invite_code=<code>.
        assertEquals(server.getBaseUrl() + "/pages/share?invite_code=" + code, decode(qr));
        click(dialog.getView(), R.id.txv_share);
        // No WeChat client is installed in the test environment, so sharing shows this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(dialog.getView(), R.id.imv_close);

        // The more link starts InferiorsListActivity; only the started component's class name is
        // checked.
        click(share.getView(), R.id.txv_more);
        assertEquals(InferiorsListActivity.class.getName(),
                shadowOf(share.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksNothing() {
        // Logged out, the screen must not show the invite code label.
        AppTestSupport.loggedOut();
        ShareFragment share = open(ShareFragment.class, null);
        assertFalse(texts(share.getView()).contains("邀请码"));
    }
}
