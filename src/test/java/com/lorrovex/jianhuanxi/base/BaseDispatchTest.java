/*
 * Hosts fragments in OtherActivity through the extras keyFragmentName and keyBundle, then checks
 * two things. It checks how BaseFragment routes raw answers and errors into responseSuccess or
 * responseFail. It also checks that the named fragment is created with its arguments and a view.
 * RecordingFragment appends each callback to a buffer, so one string comparison proves both the
 * routing and the order.
 */
package com.lorrovex.jianhuanxi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.volley.NoConnectionError;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.login.frg.ChangePwFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The base classes join VolleyHelper's callbacks to the screens' responseSuccess / responseFail, and
 * BaseFragmentActivity shows the fragment that the intent names.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDispatchTest {

    /** The answers a screen receives, in the order they arrive. */
    public static class RecordingFragment extends BaseFragment {
        /**
         * One line per callback, in the form "success|fail code text".
         */
        final StringBuilder seen = new StringBuilder();

        @Override
        public void responseSuccess(int requestCode, String json) {
            seen.append("success ").append(requestCode).append(' ').append(json).append('\n');
        }

        @Override
        public void responseFail(int requestCode, String result) {
            seen.append("fail ").append(requestCode).append(' ').append(result).append('\n');
        }
    }

    /**
     * OtherActivity reads the fragment's class name and its arguments from these two extras.
     */
    private static OtherActivity host(String fragmentName, Bundle args) {
        Intent intent = new Intent().putExtra("keyFragmentName", fragmentName).putExtra("keyBundle", args);
        return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
    }

    @Test
    public void answersReachResponseSuccessOrResponseFailWithTheRequestCode() {
        // RecordingFragment must be public and static with a no-argument constructor, so the
        // fragment machinery can create it from its name.
        OtherActivity activity = host(RecordingFragment.class.getName(), null);
        RecordingFragment fragment = (RecordingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);

        // Code 0 reaches responseSuccess with the whole JSON; code 1001 reaches responseFail with
        // the server's message.
        fragment.responseSuccessString(12, "{\"code\":0,\"message\":\"成功\",\"result\":[]}");
        fragment.responseSuccessString(13, "{\"code\":1001,\"message\":\"验证码错误\"}");
        // A body that is not JSON fails with the data_error string, and a volley NoConnectionError
        // fails with the network_error string.
        fragment.responseSuccessString(14, "not json");
        fragment.responseError(15, new NoConnectionError());

        assertEquals("success 12 {\"code\":0,\"message\":\"成功\",\"result\":[]}\n"
                + "fail 13 验证码错误\n"
                + "fail 14 " + activity.getString(R.string.data_error) + "\n"
                + "fail 15 " + activity.getString(R.string.network_error) + "\n", fragment.seen.toString());
    }

    @Test
    public void fragmentNamedInTheIntentIsShownWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("phone", "13800000000");
        OtherActivity activity = host(ChangePwFragment.class.getName(), args);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(shown);
        assertEquals(ChangePwFragment.class, shown.getClass());
        assertEquals("13800000000", shown.getArguments().getString("phone"));
        // A non-null view shows that the fragment went through onCreateView inside the activity.
        assertNotNull(shown.getView());
    }
}
