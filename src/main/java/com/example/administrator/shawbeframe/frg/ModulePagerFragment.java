/*
 * Pager page base that tracks whether its view exists and passes that flag with each visibility
 * change to an overridable two-argument setUserVisibleHint, so subclasses can wait for both.
 */
package com.example.administrator.shawbeframe.frg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 对applib FragmentPagerAdapter局限性的处理
 *
 */
public class ModulePagerFragment extends ModuleFragment{


    private boolean isInit=false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit=true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated, when isInit is still false.
        setUserVisibleHint(isVisibleToUser,isInit);
    }

    public void setUserVisibleHint(boolean isVisibleToUser,boolean isInitView){




    }

    public boolean isInit() {
        return isInit;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit=false;
    }
}
