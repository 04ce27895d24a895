/*
 * A prompt dialog that the back key or an outside tap cannot dismiss. It shows a title, a fixed
 * consent message with two tappable links, and cancel and confirm buttons, with texts read from
 * the arguments Bundle. showTextPromptFragment builds or reuses the instance by class-name tag,
 * attaches the listener and shows it. Views are looked up in onViewCreated, filled in
 * onActivityCreated, and the window is sized in onStart. Either button reports curCode to the
 * listener and dismisses, and tapping a link opens UrlActivity with a url from UrlLinkHelper.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.helper.UrlLinkHelper;

public class YinsiPromptDialog extends ModuleDialogFragment implements View.OnClickListener{
    TextView txvTitle;
    TextView txvMsg;
    TextView txvCancel;
    TextView txvConfirm;
    /**
     * Read from the "curCode" argument (default 0) and handed back in both callbacks so one
     * listener can tell prompts apart; it stays null if there are no arguments.
     */
    private Integer curCode;
    /**
     * Cleared in onDetach.
     */
    private TextPromptDialogListener listener;
    public void setTextPromptDialogListener(TextPromptDialogListener listener){
        this.listener = listener;
    }

    /**
     * The bundle only reaches a newly created instance; a fragment already found under the tag
     * keeps its original arguments.
     */
    public static void showTextPromptFragment(Context context, FragmentManager fragmentManager, Bundle bundle, TextPromptDialogListener listener, boolean allowState){
        YinsiPromptDialog textPromptFragment = getTextPromptDialog(context,fragmentManager,bundle);
        textPromptFragment.setTextPromptDialogListener(listener);
        textPromptFragment.show(fragmentManager,YinsiPromptDialog.class.getName(),allowState);
    }

    public static YinsiPromptDialog getTextPromptDialog(Context context, FragmentManager fragmentManager, Bundle bundle){
        String tag = YinsiPromptDialog.class.getName();
        Fragment fragment=fragmentManager.findFragmentByTag(tag);
        if(fragment==null){
            YinsiPromptDialog textPromptFragment=(YinsiPromptDialog) Fragment.instantiate(context,tag,bundle);
            textPromptFragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
            // With cancelable off, only the two buttons close the dialog.
            textPromptFragment.setCancelable(false);
            return textPromptFragment;
        }
        return (YinsiPromptDialog) fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_yinsi_prompt_dialog,container,false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups happen once the view exists, before onActivityCreated writes to these views.
        txvTitle = view.findViewById(R.id.txv_title);
        txvMsg = view.findViewById(R.id.txv_msg);
        txvCancel = view.findViewById(R.id.txv_cancel);
        txvConfirm = view.findViewById(R.id.txv_confirm);
        txvConfirm.setOnClickListener(this);
        txvCancel.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle=getArguments();
        // With no arguments, the layout's own texts remain and the message gets no links.
        if(bundle!=null){
            txvTitle.setText(bundle.getString("title","温馨提示"));
            txvMsg.setText(bundle.getString("msg","温馨提示"));
            curCode =bundle.getInt("curCode",0);
            txvCancel.setText(bundle.getString("cancel","取消"));
            txvConfirm.setText(bundle.getString("confirm","确认"));
            // When hideCancel is true the cancel button is GONE, leaving only confirm.
            boolean hideCancel=bundle.getBoolean("hideCancel",false);
            txvCancel.setVisibility(hideCancel?View.GONE:View.VISIBLE);
            SpannableStringBuilder builder=new SpannableStringBuilder();
            builder.append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                    "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
            // Each link builds a Bundle with a "url" entry and opens UrlActivity through the base
            // class's onSwitchActivity.
            ClickableSpan cs1=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    Bundle bundle=new Bundle();
                    bundle.putString("url", UrlLinkHelper.getAgreement(getContext()));
                    onSwitchActivity(UrlActivity.class,bundle,false);
                }
            };
            ClickableSpan cs2=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    Bundle bundle=new Bundle();
                    bundle.putString("url", UrlLinkHelper.getPrivacy(getContext()));
                    onSwitchActivity(UrlActivity.class,bundle,false);
                }
            };
            // 84-90 is 《服务协议》, 91-97 is 《隐私政策》 in the text above
            builder.setSpan(cs1,84,90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a range edge out of the span; the offsets
            // count UTF-16 chars in the string above and must be recounted if it changes.
            builder.setSpan(cs2,91,97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txvMsg.setText(builder);
            // The same colour covers the same two ranges as the clickable spans, so the links
            // stand out.
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#43aaf2"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#43aaf2"));
            builder.setSpan(colorSpan1, 84, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan2, 91, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans;
            // the final setText shows the colour spans as well.
            txvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            txvMsg.setText(builder);
        }

    }


    @Override
   public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 4/5 of the width, e.g. 1080 gives 864; unlike UrlDialogFragment, the height wraps the
        // content.
        layoutParams.width = WindowManagerUtil.getScreenResolutionWidth(getContext()) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        /*
         * 透明度是一个在0到1之间的浮点数：0表示透明，1表示完全不透明。
         * 调整后台透明度
         * */
        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means no callback fires after the fragment leaves its
        // activity; a reused instance gets one again from showTextPromptFragment.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Both buttons report curCode and then dismiss; a hidden cancel button cannot be tapped.
        switch (v.getId()){
            //取消
            case R.id.txv_cancel:
                if(listener!=null){
                    listener.promptCancel(curCode);
                }
                dismiss(isResumed());
                break;
            //确定
            case R.id.txv_confirm:
                if(listener!=null){
                    listener.promptConfirm(curCode);
                }
                dismiss(isResumed());
                break;
        }
    }

    /**
     * curCode is an Integer and is null when the dialog had no arguments.
     */
    public interface TextPromptDialogListener {
        void promptCancel(Integer curCode);
        void promptConfirm(Integer curCode);
    }

}
