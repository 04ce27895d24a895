/*
 * Drives the framework's two dialog fragments inside the minimal SwitchFrgActivity host under
 * Robolectric. Each show or dismiss call only queues a fragment transaction. The main looper is
 * therefore idled before a dialog is looked up by its tag, and idled again after dismissal or a
 * button click before the test asserts that the dialog is gone.
 */
package com.example.administrator.shawbeframe.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.shawbeframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's progress and text prompt dialogs show, answer their buttons and dismiss.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(SwitchFrgActivity.class).setup().get();
        // The theme is set on the host activity before any dialog inflates its layout in it.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void progressBarShowsHintAndDismisses() {
        FragmentActivity activity = activity();
        FragmentManager fm = activity.getSupportFragmentManager();
        ProgressBarDialog.showProgressBar(activity, fm, "load", false, "加载中");
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tag is the name passed to showProgressBar with "frgTag" appended, so "load"
        // becomes "loadfrgTag".
        ProgressBarDialog dialog = (ProgressBarDialog) fm.findFragmentByTag("loadfrgTag");
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.getView().findViewById(R.id.txv_text)).getText().toString());

        // Dismissal must use the same name, "load", so that it targets the same tag.
        ProgressBarDialog.dismissProgressBar(fm, "load", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("loadfrgTag"));
    }

    @Test
    public void textPromptConfirmReachesListenerWithCodeAndDismisses() {
        FragmentActivity activity = activity();
        FragmentManager fm = activity.getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("msg", "确认删除？");
        // curCode is the value the dialog hands back to its listener, checked below as 5.
        args.putInt("curCode", 5);
        // A one-element array lets the anonymous listener write a result back, because captured
        // locals must be effectively final. null means promptConfirm never ran.
        final Integer[] confirmed = {null};
        TextPromptDialog.showTextPromptFragment(activity, fm, args, new TextPromptDialog.TextPromptDialogListener() {
            @Override
            public void promptCancel(Integer curCode) {
            }

            @Override
            public void promptConfirm(Integer curCode) {
                confirmed[0] = curCode;
            }
        }, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is registered under its class name as the tag, not under a name chosen by the
        // caller.
        TextPromptDialog dialog = (TextPromptDialog) fm.findFragmentByTag(TextPromptDialog.class.getName());
        assertEquals("确认删除？", ((TextView) dialog.getView().findViewById(R.id.txv_msg)).getText().toString());

        // Clicking the confirm view should call promptConfirm with curCode and also remove the
        // fragment.
        dialog.getView().findViewById(R.id.txv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(5), confirmed[0]);
        assertNull(fm.findFragmentByTag(TextPromptDialog.class.getName()));
    }
}
