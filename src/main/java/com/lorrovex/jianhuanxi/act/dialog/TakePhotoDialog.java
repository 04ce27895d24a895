/*
 * Shows a full-width sheet at the bottom of the screen with take-photo, album and cancel buttons,
 * and passes the user's choice to a TakePhotoDialogListener. showTakePhotoDialog reuses or creates
 * the instance, sets the listener and shows it. onCreateView binds the buttons, onStart positions
 * the window, and onDestroyView releases the bindings. A tap outside the sheet dismisses it.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.lorrovex.jianhuanxi.R;

public class TakePhotoDialog extends ModuleDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    /**
     * May be null; onClick checks it before each callback.
     */
    private TakePhotoDialogListener listener;

    public void setTakePhotoDialogListener(TakePhotoDialogListener listener){
        this.listener = listener;
    }

    public static void showTakePhotoDialog(Context context,
                                           FragmentManager fragmentManager,
                                           TakePhotoDialogListener listener,
                                           boolean isStateLoss){
        // The listener is set on every call, so a reused instance reports to the latest caller.
        TakePhotoDialog dialog = getTakePhotoDialog(context, fragmentManager);
        dialog.setTakePhotoDialogListener(listener);
        dialog.show(fragmentManager, TakePhotoDialog.class.getName(), isStateLoss);
    }

    public static TakePhotoDialog getTakePhotoDialog(Context context, FragmentManager fragmentManager){
        // The class name is also the show tag, so an already added dialog is found and reused.
        Fragment fragment = fragmentManager.findFragmentByTag(TakePhotoDialog.class.getName());
        if(fragment == null){
            TakePhotoDialog dialog = (TakePhotoDialog) TakePhotoDialog.instantiate(context, TakePhotoDialog.class.getName());
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCanceledOnTouchOutside(true);//外部点击消失
            return dialog;
        }else{
            return (TakePhotoDialog)fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_photo_dialog2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, wrapped height and bottom gravity place the sheet along the bottom edge,
        // with the content behind dimmed by half.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1;
        lp.dimAmount=0.5f;//灰度
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setWindowAnimations(R.style.dialog_order);//设置窗口弹出动画
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_photograph:
                // The callback runs before dismiss, while the dialog is still attached; dismiss
                // receives the fragment's current resumed state and passes it to the base class.
                if(listener != null) listener.takePicture();
                dismiss(isResumed());
                break;
            case R.id.btn_album:
                if(listener != null) listener.ablum();
                dismiss(isResumed());
                break;
            case R.id.btn_cancel:
                // Cancel only dismisses and calls no listener method.
                dismiss(isResumed());
                break;
            // Other ids do nothing.
            default:
        }

    }

    /**
     * takePicture answers the photograph button and ablum answers the album button; cancelling or
     * tapping outside calls neither.
     */
    public interface TakePhotoDialogListener{
        void takePicture();
        void ablum();
    }
}
