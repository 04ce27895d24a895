/*
 * Inflates fragment_start_second as the second guide page, with no logic beyond the layout.
 */
package com.lorrovex.jianhuanxi.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;

/**
 * 引导页(第二页)
 */
public class StartSecondFragment extends BasePagerFragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public StartSecondFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_second, container, false);
        return view;
    }
}
