/*
 * Shows a modal two-button prompt as a dialog fragment and reports which button was pressed.
 * showNeedLoginDialog fetches the single instance tagged with the class name through getInstance,
 * attaches the listener and shows it. onViewCreated wires both buttons to onClick, which calls the
 * listener and then dismisses. onStart sizes and centers the window each time the dialog starts.
 */
package com.example.administrator.shawbeframe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;

public class NeedLoginDialog extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * Held only in memory; an instance recreated by the fragment manager has no listener until
     * setLoginPromptListener is called again, which is why onClick checks for null.
     */
    private LoginPromptListener listener;
    private Button btnLeft;
    private Button btnRight;

    public void setLoginPromptListener(LoginPromptListener loginPromptListener) {
        this.listener = loginPromptListener;
    }


    /**
     * 需要登录框
     */
    public static void showNeedLoginDialog(Context context, FragmentManager manager,
                                           LoginPromptListener loginPromptListener, boolean isAllowingStateLoss) {
        NeedLoginDialog needLoginDialog = getInstance(context, manager);
        needLoginDialog.setLoginPromptListener(loginPromptListener);
        // The class name is the tag, matching the lookup in getInstance, so repeated calls reuse
        // the fragment already added to this manager.
        needLoginDialog.show(manager, NeedLoginDialog.class.getName(), isAllowingStateLoss);
    }

    /**
     * 弹窗实例
     *
     * @return NeedLoginDialog
     */
    public static NeedLoginDialog getInstance(Context context, FragmentManager manager) {
        String name = NeedLoginDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            // A new instance is built only when no fragment carries the tag. setCancelable(false)
            // means back press and outside taps do not close it, so one of the two buttons must be
            // used.
            NeedLoginDialog needLoginDialog = (NeedLoginDialog) Fragment.instantiate(context, name);
            needLoginDialog.setStyle(STYLE_NO_TITLE, 0);
            needLoginDialog.setCancelable(false);
            return needLoginDialog;
        }
        return (NeedLoginDialog) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_need_login_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width less a 48dp margin in total; for example, 1080 px minus 144 px
        // at 3x density gives 936 px.
        params.width = WindowManagerUtil.getScreenResolutionWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        Window window = dialog.getWindow();
        window.setAttributes(params);
        // The transparent window background leaves the inflated layout to draw its own shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_left) {
            if (listener != null) {
                // The listener runs before dismiss, so it sees the dialog still attached.
                listener.onClickLeftBtn();
            }
            // isResumed() is passed to the base class dismiss as its flag.
            dismiss(isResumed());
        } else if (vId == R.id.btn_right) {
            if (listener != null) {
                listener.onClickRightBtn();
            }
            dismiss(isResumed());
        }
    }


    public interface LoginPromptListener {
        void onClickLeftBtn();

        void onClickRightBtn();
    }

}
