/*
 * Shows a web page in a WebView inside a dialog with confirm and cancel text buttons, and reports
 * taps through UrlDialogListener. showHintDialog gets an instance from getInstance, which reuses a
 * fragment already registered under the class-name tag. It then stores the url, any labels and the
 * listener, and shows the dialog under that same tag. Views are bound in onCreateView, filled in
 * onActivityCreated and unbound in onDestroyView, while onStart sizes the window. The setters must
 * run before onActivityCreated for their values to appear.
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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.lorrovex.jianhuanxi.R;

public class UrlDialogFragment extends ModuleDialogFragment implements View.OnClickListener {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    /**
     * Plain fields, not fragment arguments; they sit here until onActivityCreated reads them.
     */
    private String url;
    private String confirm;
    private String cancel;

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    public UrlDialogListener urlDialogListener;

    public void setUrlDialogListener(UrlDialogListener urlDialogListener) {
        this.urlDialogListener = urlDialogListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTxvConfirmText(String txv) {
        this.confirm = txv;
    }

    public void setTxvCancelText(String txv) {
        this.cancel = txv;
    }

    /**
     * Labels only replace the stored ones when BooleanUtil.isNoNull accepts them, so a reused
     * instance keeps its earlier labels when null is passed. The url is always overwritten.
     */
    public static UrlDialogFragment showHintDialog(Context context, FragmentManager fragmentManager,
                                                   boolean allowingStateLoss, String url, String confirm,String cancel, UrlDialogListener
                                                           urlDialogListener){
        UrlDialogFragment urhDialogFragment = getInstance(context, fragmentManager);
        urhDialogFragment.setUrl(url);
        if (BooleanUtil.isNoNull(confirm)) {
            urhDialogFragment.setTxvConfirmText(confirm);
        }
        if (BooleanUtil.isNoNull(cancel)) {
            urhDialogFragment.setTxvCancelText(cancel);
        }
        urhDialogFragment.setUrlDialogListener(urlDialogListener);
        // The tag matches the one getInstance looks up, which is what lets a later call find this
        // same fragment.
        urhDialogFragment.show(fragmentManager, UrlDialogFragment.class.getName(), allowingStateLoss);
        return urhDialogFragment;
    }

    public static UrlDialogFragment getInstance(Context context, FragmentManager fragmentManager) {
        String tag = UrlDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Only a new instance gets the no-title style and cancel-on-outside-touch. A fragment
        // found under the tag is returned as it is, and the cast throws if another type used the
        // tag.
        if (fragment == null) {
            UrlDialogFragment urhDialogFragment = (UrlDialogFragment) Fragment.instantiate(context, tag);
            urhDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            urhDialogFragment.setCanceledOnTouchOutside(true);
            return urhDialogFragment;
        }
        return (UrlDialogFragment) fragment;

    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives 864
        // wide and 1280 high.
        layoutParams.width = WindowManagerUtil.getScreenResolutionWidth(getContext()) * 4 / 5;
        layoutParams.height = WindowManagerUtil.getScreenResolutionHeight(getContext()) *2/3;
        layoutParams.gravity = Gravity.CENTER;
        /*
         * 透明度是一个在0到1之间的浮点数：0表示透明，1表示完全不透明。
         * 调整后台透明度
         * */
        layoutParams.alpha = 1f;
        // The activity behind is dimmed halfway, and the transparent background drawable lets the
        // layout's own background show instead of the default dialog frame.
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_url_prompt_dialog, container, false);
        // The binder is stored so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so webView is already bound; url is null here if setUrl was
        // never called.
        webView.loadUrl(url);
        // Without a custom label, each button falls back to a string resource.
        txvConfirm.setText(BooleanUtil.isNoNull(confirm) ? confirm : getString(R.string.confirm));
        txvCancel.setText(BooleanUtil.isNoNull(cancel) ? cancel : getString(R.string.cancel));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, so this relies on onDestroyView running once per
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        // Cancel notifies the listener and then passes isResumed() to the base class's dismiss
        // overload. Confirm only notifies, so the dialog stays open unless the listener closes it.
        switch (v.getId()) {
            case R.id.txv_cancel:
                if (null != urlDialogListener) {
                    urlDialogListener.cancel();
                }
                dismiss(this.isResumed());
                break;
            case R.id.txv_confirm:
                if (null != urlDialogListener) {
                    urlDialogListener.confirm();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Callbacks for the two buttons; either is skipped when no listener is set.
     */
    public interface UrlDialogListener {
        void confirm();

        void cancel();
    }
}
