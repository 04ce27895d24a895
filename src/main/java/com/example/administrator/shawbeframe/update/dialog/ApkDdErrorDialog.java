/*
 * Shows a non-cancelable, title-less dialog with an error message and two buttons.
 * showApkDdErrorDialog fetches or creates the one instance tagged with the class name, stores the
 * error text in a field, then shows it. onViewCreated binds the views, onActivityCreated writes
 * the stored text, and onStart sizes the window. The right button sends a local broadcast whose
 * action is ApkUpdateService's class name and then dismisses; the left button only dismisses.
 */
package com.example.administrator.shawbeframe.update.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.update.ApkUpdateService;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;

/**
 * <p>描述：版本文件解析错误提示</p>
 */
public class ApkDdErrorDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView txvTitle;
    TextView txvText;
    TextView btnLeft;
    TextView btnRight;

    /**
     * Kept only in this field. It is set before show and read in onActivityCreated, once the text
     * view exists.
     */
    private String errorInfo;

    public ApkDdErrorDialog() {
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * If an instance with this tag already exists, it is reused and its error text is replaced
     * before it is shown.
     */
    public static void showApkDdErrorDialog(Context context, FragmentManager fm, boolean isAlphaOK,
                                            String errorInfo) {
        ApkDdErrorDialog apkDdErrorDialog = ApkDdErrorDialog.getInstance(context, fm);
        apkDdErrorDialog.setErrorInfo(errorInfo);
        apkDdErrorDialog.show(fm, ApkDdErrorDialog.class.getName(), isAlphaOK);
    }

    /**
     * The class name is both the tag and the class to instantiate, so a later lookup finds the
     * existing dialog instead of creating another. Style and cancelability are set only on a new
     * instance. setCancelable(false) stops the back key and outside touches from closing it.
     */
    public static ApkDdErrorDialog getInstance(Context context, FragmentManager fm) {
        String tag = ApkDdErrorDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            ApkDdErrorDialog instantiate = (ApkDdErrorDialog) Fragment.instantiate(context, tag);
            instantiate.setStyle(STYLE_NO_TITLE, 0);
            instantiate.setCancelable(false);
            fragment = instantiate;
        }
        return (ApkDdErrorDialog) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_dd_error_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txvTitle = view.findViewById(R.id.txv_title);
        txvText = view.findViewById(R.id.txv_text);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the fixed fallback message when BooleanUtil.isNoNull rejects errorInfo, for example
        // when it was never set.
        txvText.setText(BooleanUtil.isNoNull(errorInfo) ? errorInfo : "内容解析错误");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width minus the dimen_48dp offset. For example, a 1080 px screen
        // and a 144 px offset give a 936 px dialog. This runs on every start, so the size is set
        // again after the app returns.
        int widthPixels = WindowManagerUtil.getScreenResolutionWidth(getContext()) -
                getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        //宽度
        attributes.width = widthPixels;
        //高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置dialog的位置
        attributes.gravity = Gravity.CENTER;
        //设置透明
        attributes.alpha = 1.0f;
        // 调节透明度
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);

        // Dialog 背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_right) {
            Intent loadApkIntent = new Intent();
            // Only a receiver registered with LocalBroadcastManager for this action receives the
            // extra 6003. The broadcast does not leave the process.
            loadApkIntent.putExtra("bd_apk_service_type", 6003);
            loadApkIntent.setAction(ApkUpdateService.class.getName());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(loadApkIntent);
            // The dialog closes whether or not any receiver handled the broadcast.
            dismiss(isResumed());
        } else if (id == R.id.btn_left) {
            dismiss(isResumed());
        }
    }
}
