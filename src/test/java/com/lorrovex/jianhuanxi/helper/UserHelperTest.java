/*
 * Checks that a token handed to VolleyHelper.refreshToken is the one UserHelper reads. It also
 * checks that UserHelper.clearToken removes both the token and the invite code.
 */
package com.lorrovex.jianhuanxi.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.administrator.shawbevolley.helper.VolleyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The token that VolleyHelper keeps is the one UserHelper reads; clearing it logs the user out of the app's view.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHelperTest {

    @Test
    public void tokenKeptByVolleyHelperIsReadAndClearedByUserHelper() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh application holds no token.
        assertTrue(UserHelper.isTokenNull(context));

        VolleyHelper.getVolleyHelper(context).refreshToken(context, "abc");
        UserHelper.setInviteCode(context, "A1B2C3");
        assertEquals("abc", UserHelper.getToken(context));
        assertTrue(UserHelper.isTokenNoNull(context));

        // Clearing the token also clears the invite code set above.
        UserHelper.clearToken(context);
        assertTrue(UserHelper.isTokenNull(context));
        assertTrue(UserHelper.isInviteCodeNull(context));
    }
}
