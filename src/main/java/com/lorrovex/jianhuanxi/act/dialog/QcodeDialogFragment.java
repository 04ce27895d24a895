/*
 * Shows a centered dialog with a QR code for a link, a round avatar picture, a title and a code
 * string, with buttons to close it, save the card to the gallery, or share the link through
 * WxApiUtil. showHintDialog gets an existing or new instance from getInstance, copies four strings
 * into its fields and shows it. onCreateView binds the views, onActivityCreated fills them from
 * those fields, onStart sizes and centers the window, and onDestroyView releases the bindings.
 * Clicks on all three buttons arrive in onClick.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.BitmapUtil;
import com.example.administrator.shawbeframe.util.CallPhoneUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Utils;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;
import com.lorrovex.jianhuanxi.util.ViewUtils;
import com.yzhd.jianhuanxi.wxapi.WxApiUtil;

/**
 * 二维码分享dialog
 */
public class QcodeDialogFragment extends ModuleDialogFragment implements View.OnClickListener{


    @BindView(R.id.imv_pic)
    ImageView imvPic;

    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are null
     * again.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_code)
    TextView txvCode;
    @BindView(R.id.ll_qcode)
    LinearLayout llQcode;

    /**
     * These strings are filled by showHintDialog before show and read once, in onActivityCreated,
     * to fill the views.
     */
    private String code;
    private String headUrl;
    private String title;

    /**
     * Encoded into the QR image and also passed as the shared page link.
     */
    private String codeUrl;


    public void setHintDialogListener() {
    }


    public void setCode( String code) {
        this.code = code;
    }

    public void setTitle( String title) {
        this.title = title;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setCodeUrl( String codeUrl) {
        this.codeUrl = codeUrl;
    }

    /**
     * The setters run before show, so the fields hold their values by the time onActivityCreated
     * reads them; if a dialog with this tag is already in the manager, that same instance receives
     * the new values.
     */
    public static void showHintDialog(Context mContext, FragmentManager mFragmentManager, boolean isAllowingStateLoss, String title, String headUrl, String code, String codeUrl){
        QcodeDialogFragment qcodeDialogFragment = getInstance(mContext, mFragmentManager);
        qcodeDialogFragment.setTitle(title);
        qcodeDialogFragment.setHeadUrl(headUrl);
        qcodeDialogFragment.setCode(code);
        qcodeDialogFragment.setCodeUrl(codeUrl);
        qcodeDialogFragment.show(mFragmentManager, QcodeDialogFragment.class.getName(), isAllowingStateLoss);
    }

    /**
     * 获取一个实例
     */
    public static QcodeDialogFragment getInstance(Context context, FragmentManager fragmentManager){
        // The class name is also the tag passed to show, so this lookup finds a dialog already
        // added by an earlier call rather than creating a second one.
        Fragment fragment = fragmentManager.findFragmentByTag(QcodeDialogFragment.class.getName());
        if (fragment == null){
            QcodeDialogFragment qcodeDialogFragment = (QcodeDialogFragment) QcodeDialogFragment.instantiate(context, QcodeDialogFragment.class.getName());
            // Only a newly made instance gets the no-title style and has outside taps turned off,
            // so a tap beside the card does not close it.
            qcodeDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            qcodeDialogFragment.setCanceledOnTouchOutside(false);//外部点击无效
            return qcodeDialogFragment;
        }else{
            return (QcodeDialogFragment)fragment;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart, when the dialog window exists; the edited attributes take
        // effect only once they are passed back with setAttributes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lpLayout = window.getAttributes();
        lpLayout.width  = WindowManager.LayoutParams.WRAP_CONTENT;
        lpLayout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lpLayout.gravity= Gravity.CENTER;
        lpLayout.alpha = 1;
        lpLayout.dimAmount=0.5f;//灰度
        window.setAttributes(lpLayout);
        // Without this, the default dialog background would show around the wrapped layout.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框的背景为透明
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qcode_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist. The QR bitmap is encoded
        // synchronously on the main thread, with 180 passed through Utils.dp2px as its side
        // length, black modules and no logo (null).
        Bitmap qrCodeBmp = QRCodeEncoder.syncEncodeQRCode(codeUrl, Utils.dp2px(getContext(), 180), Color.BLACK, null);
        imvPic.setImageBitmap(qrCodeBmp);
        // Loading through this fragment ties the request to its lifecycle; a failed load shows the
        // default avatar, and GlideCircleTransform crops the result.
        GlideApp.with(this)
                .load(headUrl)
                .error(R.mipmap.j_13_avator_img)
                .transform(new GlideCircleTransform()).into(imvHeadPicture);
        txvTitle.setText(title);
        txvCode.setText(code);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler serves all three ids. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.txv_share, R.id.imv_close, R.id.txv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.txv_save:
                saveImage(v.getContext());
                break;
            case R.id.txv_share:

                // Shares codeUrl with a fixed title and description, using the launcher icon,
                // converted to a bitmap, as the thumbnail.
                WxApiUtil.getWxApi(getContext()).wxApiShareWebpage(codeUrl,"食安·中国好食品", "专注食品营养功能的科学定制，是共享健康平台！", BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.mipmap.ic_launcher_icon)), 0);
                break;
        }
    }

    private void saveImage(Context context) {

        Bitmap bitmapTemp1 = null;
        try {
            // Captures the llQcode container as a bitmap for the gallery.
            bitmapTemp1 = ViewUtils.getViewPic(llQcode);
        } catch (Exception e) {
            // If the capture throws, the trace is printed and bitmapTemp1 stays null. It is still
            // handed to saveImageToGallery, whose boolean result alone picks the success or
            // failure toast.
            e.printStackTrace();
        }
        if(CallPhoneUtil.saveImageToGallery(context, bitmapTemp1)){
            ToastUtil.showShort(context, "保存成功");
        }else {
            ToastUtil.showShort(context, "保存失败");
        }

    }
}
