/*
 * Shows a small loading indicator with an optional hint line as a dialog fragment, one instance
 * per caller tag. showProgressBar looks up or creates the fragment under tag plus FRG_TAG and
 * stores the hint. It then shows the dialog, or, if it is already showing, posts a message whose
 * handler calls refresh to update the text. dismissProgressBar finds the fragment by the same
 * derived key, so callers must pass the same tag to both.
 */
package com.example.administrator.shawbeframe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.WeakHandler;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressBarDialog extends ModuleDialogFragment {
    /**
     * Suffix appended to the caller's tag; two callers with different tags get separate dialogs.
     */
    private static final String FRG_TAG = "frgTag";

    /**
     * Read by refresh; set it before show or before toRefresh so the next refresh picks it up.
     */
    @Nullable
    private String hintInfo;

    /**
     * Messages sent by toRefresh end up here, running refresh from the handler's looper rather
     * than inline.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refresh();
            return false;
        }
    });

    public static void showProgressBar(Context context, FragmentManager manager, String tag, boolean allowingStateLoss) {
        // The two shorter overloads pass false, so dialogs shown through them cannot be cancelled.
        showProgressBar(context, manager, tag, allowingStateLoss, null, false);
    }

    public static void showProgressBar(Context context, FragmentManager manager, String tag, boolean allowingStateLoss, String hintInfo) {
        showProgressBar(context, manager, tag, allowingStateLoss, hintInfo, false);
    }

    /**
     * @param context
     * @param manager
     * @param tag
     * @param allowingStateLoss
     * @param hintInfo
     * @param canceledOnTouchOutside 点击外部是否有效：真、退出弹框；假、无效
     */
    public static void showProgressBar(Context context, FragmentManager manager, String tag, boolean allowingStateLoss, String hintInfo, Boolean canceledOnTouchOutside) {
        String key = tag + FRG_TAG;
        ProgressBarDialog progressBarDialog = getProgressBar(context, manager, key, canceledOnTouchOutside);
        progressBarDialog.setHintInfo(hintInfo);
        // isShowing comes from the base class; an instance already on screen only gets its text
        // refreshed instead of a second show.
        if (!progressBarDialog.isShowing()){
            progressBarDialog.show(manager, key, allowingStateLoss);
        }else{
            progressBarDialog.toRefresh();
        }
    }

    public static void dismissProgressBar(FragmentManager manager, String tag, boolean allowingStateLoss) {
        Fragment fragment = manager.findFragmentByTag(tag + FRG_TAG);
        if (fragment != null) {
            ProgressBarDialog progressBarDialog = (ProgressBarDialog) fragment;
            progressBarDialog.dismiss(allowingStateLoss);
        }
    }


    public static ProgressBarDialog getProgressBar(Context context, FragmentManager manager, String key, Boolean canceledOnTouchOutside) {
        Fragment fragment = manager.findFragmentByTag(key);
        if (fragment == null) {
            ProgressBarDialog progressBarDialog = (ProgressBarDialog) Fragment.instantiate(context, ProgressBarDialog.class.getName());
            progressBarDialog.setStyle(STYLE_NO_TITLE, 0);
            // The flag is applied through setCancelable, so true lets back press and outside taps
            // close the dialog; null counts as false.
            progressBarDialog.setCancelable(canceledOnTouchOutside != null ? canceledOnTouchOutside : false);
            return progressBarDialog;
        }
        return (ProgressBarDialog) fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        int screenResolutionWidth = WindowManagerUtil.getScreenResolutionWidth(getContext());
        // The window is a square a quarter of the screen width on each side; a 1080 px wide screen
        // gives 270 by 270.
        int width = screenResolutionWidth / 4;
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = width;
        params.gravity = Gravity.CENTER;
        // alpha 0.6 makes the window itself translucent, and dimAmount 0 leaves the content behind
        // it undimmed.
        params.alpha = 0.6f;
        params.dimAmount = 0.0f;
        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_bar_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aviView = view.findViewById(R.id.avi_view);
        txvText = view.findViewById(R.id.txv_text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the animation and applies any hint set before show, now that the views exist.
        aviView.show();
        refresh();
    }

    public void refresh() {
        // The text view is hidden when BooleanUtil.isNull reports the hint as empty; refresh needs
        // txvText, so it can only run after onViewCreated.
        txvText.setVisibility(BooleanUtil.isNull(hintInfo) ? View.GONE : View.VISIBLE);
        txvText.setText(hintInfo);
    }

    AVLoadingIndicatorView aviView;
    TextView txvText;

    public void setHintInfo(String hintInfo) {
        this.hintInfo = hintInfo;
    }

    public void toRefresh(){
        handler.sendEmptyMessage(0);
    }
}
