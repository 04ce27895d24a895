/*
 * Shows a bottom-anchored dialog that lists addresses in a RecyclerView and reports the chosen one
 * through an AddressDialogAdapter listener. Callers use showHintDialog, which fetches or creates
 * the instance tagged with the class name, hands it the list, the selected id and the listener,
 * then shows it. onActivityCreated builds the adapter from that state. After recreation it
 * restores the list and id from the saved bundle and falls back to the host activity as listener.
 * The confirm button starts another screen for picking an address, whose result comes back through
 * onActivityResult, goes to the listener, and closes the dialog.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.adapter.AddressDialogAdapter;
import com.lorrovex.jianhuanxi.act.my.accountinfo.AddressFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;

import java.io.Serializable;
import java.util.List;

public class AddressDialogFragment extends ModuleDialogFragment implements View.OnClickListener {
    /**
     * Request code that ties the screen started in onClick to the check in onActivityResult.
     */
    public final static int REQUEST_CODE_CHOOSE_ADDRESS = 1244;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    Unbinder unbinder;

    private List<RpAddressEntity.ResultBean> addressResultBean;
    /**
     * Id of the currently selected address, passed to the adapter through setSelectId.
     */
    private int addressId;
    private AddressDialogAdapter.AddressDialogAdapterListener addressDialogAdapterListener;

    public AddressDialogFragment() {
    }

    public void setHintDialogListener() {

    }

    public void setAddressResultBean(List<RpAddressEntity.ResultBean> addressResultBean) {
        this.addressResultBean = addressResultBean;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressDialogAdapterListener(AddressDialogAdapter.AddressDialogAdapterListener addressDialogAdapterListener) {
        this.addressDialogAdapterListener = addressDialogAdapterListener;
    }

    /**
     * The setters run on whatever instance getInstance returns, so a dialog already registered
     * under the tag has its list, id and listener replaced before show.
     */
    public static void showHintDialog(Context context, FragmentManager fragmentManager, boolean cancelable,
                                      List<RpAddressEntity.ResultBean> addressResultBean, int addressId, AddressDialogAdapter.AddressDialogAdapterListener addressDialogAdapterListener) {
        AddressDialogFragment hintDialogFragment = getInstance(context, fragmentManager);
        hintDialogFragment.setAddressResultBean(addressResultBean);
        hintDialogFragment.setAddressId(addressId);
        hintDialogFragment.setAddressDialogAdapterListener(addressDialogAdapterListener);
        hintDialogFragment.show(fragmentManager, AddressDialogFragment.class.getName(), cancelable);
    }

    public static AddressDialogFragment getInstance(Context context, FragmentManager fragmentManager) {
        String tag = AddressDialogFragment.class.getName();
        // Looks up by the class-name tag, the same tag showHintDialog shows under, so an existing
        // fragment is reused. Only a freshly instantiated one gets the style and outside-touch
        // setup.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate builds the class through its public no-arg constructor, so the
            // empty constructor above is required.
            AddressDialogFragment hintDialogFragment = (AddressDialogFragment) AddressDialogFragment.instantiate(context, tag);
            hintDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            hintDialogFragment.setCanceledOnTouchOutside(true);  // 点击外部可以消失
            return hintDialogFragment;
        } else {
            return (AddressDialogFragment) fragment;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window is available by then. The attributes make it
        // span the full width and sit at the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置窗口的显示宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置窗口的位置（目前是底部显示）
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;    // 设置背景灰度
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 动画样式
        window.setWindowAnimations(R.style.dialog_order);   // 动画样式
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_address_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the fields start empty, so the list and id are read back from the
        // bundle written in onSaveInstanceState, under the same keys. The listener is not saved,
        // which is why the activity fallback below exists.
        if (addressResultBean == null && savedInstanceState != null) {
            addressResultBean = (List<RpAddressEntity.ResultBean>) savedInstanceState.getSerializable("addressResultBean");
            addressId = savedInstanceState.getInt("addressId");
        }
        if (addressDialogAdapterListener == null && getActivity() instanceof AddressDialogAdapter.AddressDialogAdapterListener) {
            addressDialogAdapterListener = (AddressDialogAdapter.AddressDialogAdapterListener) getActivity();
        }
        AddressDialogAdapter adapter = new AddressDialogAdapter(this);
        adapter.addItems(addressResultBean);

        adapter.setAddressDialogAdapterListener(addressDialogAdapterListener);
        adapter.setSelectId(addressId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys that onActivityCreated reads back.
        outState.putSerializable("addressResultBean", (Serializable) addressResultBean);
        outState.putInt("addressId", addressId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a different request code or a cancelled result, reports null
        // to the listener. Both paths pass position -1 and then dismiss the dialog.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            RpAddressEntity.ResultBean bean = new RpAddressEntity.ResultBean();
            // Example: an intent carrying an address but no addressId extra yields a bean with id
            // -1.
            bean.setId(data.getIntExtra("addressId", -1));
            bean.setAddress(data.getStringExtra("address"));
            bean.setDetail("");// 回传的 address 已含详细地址
            addressDialogAdapterListener.onAddressClick(-1, bean);
        } else {
            addressDialogAdapterListener.onAddressClick(-1, null);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound views must not be
        // touched after this.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.imv_back, R.id.txv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_confirm:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Passes OtherActivity, the AddressFragment class name and a bundle with type 1,
                // together with REQUEST_CODE_CHOOSE_ADDRESS, the code that onActivityResult checks
                // for.
                onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_CODE_CHOOSE_ADDRESS, AddressFragment.class.getName(), bundle);
                break;
            case R.id.imv_back:
                dismiss();
                break;
        }
    }
}
