/*
 * Last guide page. Its start button stores the app's current version code in preferences under
 * KeyHelper key 9 and then moves to IndexActivity. Views are bound in onCreateView and unbound in
 * onDestroyView, so the button binding lasts only as long as the fragment's view.
 */
package com.lorrovex.jianhuanxi.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;

/**
 * 开始体验
 * 保存versioncode
 */
public class StartThirdFragment extends BasePagerFragment implements View.OnClickListener{

    @BindView(R.id.imb_start_app)
    ImageButton imbStartApp;

    Unbinder unbinder;

    public StartThirdFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_third, container, false);
        // Binding against the inflated view gives ButterKnife a root to search. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    @OnClick({R.id.imb_start_app})
    public void onClick(View v) {
        if(v.getId() == R.id.imb_start_app){
            // The version code is written before switching, so it is saved even though this screen
            // closes at once.
            SharePreferenceUtil.setPrefInt(getContext(), KeyHelper.getKey(9),VersionUtil.getVersionCode(getContext()));
            onSwitchActivity(IndexActivity.class,null,true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
