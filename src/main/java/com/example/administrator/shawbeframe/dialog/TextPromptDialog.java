/*
 * Shows a cancellable confirm/cancel prompt whose texts come from the arguments Bundle and reports
 * the choice along with a caller-supplied code. showTextPromptFragment gets or creates the
 * instance tagged with the class name, sets the listener and shows it. onActivityCreated fills the
 * texts from the arguments, and onClick forwards curCode to the listener before dismissing.
 * onDetach drops the listener so it is not held past detachment.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;

public class TextPromptDialog extends ModuleDialogFragment implements View.OnClickListener {
    private TextPromptDialogListener listener;


    public void setTextPromptDialogListener(TextPromptDialogListener listener) {
        this.listener = listener;
    }


    /**
     * 显示文字提示：可传递：title、msg、cancel、confirm、hideCancel、curCode
     */
    public static void showTextPromptFragment(Context context, FragmentManager manager, Bundle args, TextPromptDialogListener listener, boolean allowingStateLoss) {
        // The args Bundle is used only when a new instance is created; an instance found under the
        // tag keeps the arguments it was built with.
        TextPromptDialog textPromptDialog = getTextPromptDialog(context, manager, args);
        textPromptDialog.setTextPromptDialogListener(listener);
        textPromptDialog.show(manager, TextPromptDialog.class.getName(), allowingStateLoss);
    }

    /**
     * 获取文字提示框
     */
    public static TextPromptDialog getTextPromptDialog(Context context, FragmentManager manager, Bundle args) {
        String name = TextPromptDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            TextPromptDialog textPromptDialog = (TextPromptDialog) Fragment.instantiate(context, name, args);
            textPromptDialog.setStyle(STYLE_NO_TITLE, 0);
            // Cancelable, so back press or an outside tap closes the dialog without any listener
            // call.
            textPromptDialog.setCancelable(true);
            return textPromptDialog;
        }
        return (TextPromptDialog) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_prompt_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txvTitle = view.findViewById(R.id.txv_title);
        txvMsg = view.findViewById(R.id.txv_msg);
        txvCancel = view.findViewById(R.id.txv_cancel);
        txvConfirm = view.findViewById(R.id.txv_confirm);
        txvConfirm.setOnClickListener(this);
        txvCancel.setOnClickListener(this);
    }

    TextView txvTitle;
    TextView txvMsg;
    TextView txvCancel;
    TextView txvConfirm;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each missing key falls back to a default: the title and message share the same
            // default prompt text, and hideCancel defaults to false so the cancel button shows.
            txvTitle.setText(bundle.getString("title", "温馨提示"));
            txvMsg.setText(bundle.getString("msg", "温馨提示"));
            // curCode defaults to 0 when the key is absent; with no Bundle at all it stays null
            // and reaches the listener as null.
            curCode = bundle.getInt("curCode", 0);
            txvCancel.setText(bundle.getString("cancel", "取消"));
            txvConfirm.setText(bundle.getString("confirm", "确认"));
            txvCancel.setVisibility(bundle.getBoolean("hideCancel", false) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the screen width; for example, 1080 px gives 864 px, and the
        // height wraps the content.
        params.width = WindowManagerUtil.getScreenResolutionWidth(getContext()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Boxed so it can be null when no arguments were given; it is handed back unchanged in both
     * callbacks, letting a shared listener tell prompts apart.
     */
    private Integer curCode;

    @Override
    public void onDetach() {
        super.onDetach();
        // After detachment, clicks still dismiss the dialog but no longer reach the listener.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.txv_cancel) {
            if (listener != null) {
                // The listener call comes before dismiss, and isResumed() is passed as the base
                // dismiss flag.
                listener.promptCancel(curCode);
            }
            dismiss(isResumed());
        } else if (viewId == R.id.txv_confirm) {
            if (listener != null) {
                listener.promptConfirm(curCode);
            }
            dismiss(isResumed());
        }
    }


    public interface TextPromptDialogListener {
        void promptCancel(Integer curCode);

        void promptConfirm(Integer curCode);
    }

}
