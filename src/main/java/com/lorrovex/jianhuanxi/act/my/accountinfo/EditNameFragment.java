/*
 * Lets the user change their nickname. The confirm button trims the text field and, if anything is
 * left, passes it to UserInfoViewModel.setName. An observer on the view model's set-name result
 * shows a toast and closes the host activity on success, or shows a failure toast on error. Views
 * are bound in onCreateView and released in onDestroyView, and the view model only exists once
 * onActivityCreated has run.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.im.model.Resource;
import cn.rongcloud.im.model.Result;
import cn.rongcloud.im.model.Status;
import cn.rongcloud.im.viewmodel.UserInfoViewModel;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;

public class EditNameFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound views and click listeners.
     */
    Unbinder unbinder;
    private static final int LOAD_MORE_DATA = 0xEB;
    private static final int REFRESH_DATA = 0xEA;
    /**
     * Null until initViewModel runs in onActivityCreated, which is why updateName checks it before
     * use.
     */
    private UserInfoViewModel userInfoViewModel;

    public EditNameFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_edit_name, container, false);
        // Binding fills the @BindView fields and routes clicks on the back icon and confirm text
        // to onClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        // Sets the shared header's centre title text.
        txvIncHeadCenterTitle.setText("修改昵称");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
    }

    private void initViewModel()
    {
        // Scoping to this fragment keeps the same view model across configuration changes and
        // across later of(this) calls.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // Observing with the fragment as lifecycle owner delivers results only while it is started
        // and drops the observer when it is destroyed.
        userInfoViewModel.getSetNameResult().observe(this, new Observer<Resource<Result>>()
        {
            @Override
            public void onChanged(Resource<Result> code)
            {
                // Any status other than SUCCESS or ERROR is ignored, so nothing is shown while a
                // request is still in progress.
                if (code.status == Status.SUCCESS)
                {
                    ToastUtil.showShort(getContext(), R.string.seal_update_name_toast_nick_name_change_success);
                    // Finishing the host activity also removes this fragment, so the user returns
                    // to the previous screen.
                    getActivity().finish();
                }
                else if (code.status == Status.ERROR)
                {
                    ToastUtil.showShort(getContext(), "昵称更改失败");
                }
            }
        });
    }

    /**
     * Silently does nothing if the view model has not been created yet.
     */
    private void updateName(String name)
    {
        if (userInfoViewModel != null)
        {
            userInfoViewModel.setName(name);
        }
    }

    @Override
    public void onDestroyView()
    {
        //释放所有请求
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // Unbinding nulls every bound field, so no view may be touched after this point; a second
        // unbind throws.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_confirm})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txv_confirm:
                // Trimming turns "  Tom " into "Tom", and input of only spaces into "", which
                // takes the empty-name toast branch.
                String name = edtName.getText().toString().trim();
                if (!TextUtils.isEmpty(name))
                {
                    updateName(name);
                }
                else
                {
                    ToastUtil.showShort(getContext(), R.string.seal_update_name_toast_nick_name_can_not_empty);
                }
                break;
            case R.id.imv_inc_head_left:
                // The back icon has no field of its own; it is bound only for this click.
                onFallBack();
                break;
        }
    }
}
