package com.example.administrator.shawbeframe.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.administrator.shawbeframe.listener.SwitchFrgListener;

/**
 * The library's dialogs need a host that implements SwitchFrgListener; the app's own hosts are not in the build yet.
 */
public class SwitchFrgActivity extends FragmentActivity implements SwitchFrgListener {
    /**
     * The bodies are empty because the dialog tests only need a host of this type. None of them
     * switches fragments or goes back.
     */
    public void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent, boolean isRemoveCurrent) {
    }

    public void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent) {
    }

    public void fallBack() {
    }

    public void hideCurrentKeyboard() {
    }
}
