/* Stand-in for TakePhoto (com.jph.takephoto), not served here: the fragment a pick runs for. */
package com.jph.takephoto.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * @Description 取图所在的 Fragment
 */
public class TContextWrap {
    private final Fragment fragment;

    private TContextWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }
}
