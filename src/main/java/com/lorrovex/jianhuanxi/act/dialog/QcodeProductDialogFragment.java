/*
 * Shows a centered product card with a rounded banner picture, a title, a price, a QR code for a
 * link and a sharer label, with buttons to close it, save the card to the gallery, or share the
 * link through WxApiUtil. showHintDialog reuses or creates the instance, sets five strings and
 * shows it. onCreateView binds the views. onActivityCreated restores the strings from saved state
 * when there is any, then fills the views. onStart sizes the window, and onDestroyView releases
 * the bindings. onSaveInstanceState writes the five strings under the same keys that
 * onActivityCreated reads.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.BitmapUtil;
import com.example.administrator.shawbeframe.util.CallPhoneUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Utils;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.util.ViewUtils;
import com.yzhd.jianhuanxi.wxapi.WxApiUtil;

/**
 * 商品二维码分享dialog
 */
public class QcodeProductDialogFragment extends ModuleDialogFragment implements View.OnClickListener{


    @BindView(R.id.imv_pic)
    ImageView imvPic;

    Unbinder unbinder;
    @BindView(R.id.imv_banner_pic)
    ImageView imvBannerPic;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_share)
    TextView txvShare;
    @BindView(R.id.txv_save)
    TextView txvSave;
    @BindView(R.id.rl_qcode_product)
    RelativeLayout rlQcodeProduct;

    private String leader;

    @BindView(R.id.txv_leader)
    TextView txvLeader;

    /**
     * These strings are set by showHintDialog before show, written out by onSaveInstanceState and
     * read back in onActivityCreated; code is both encoded in the QR image and shared as the page
     * link.
     */
    private String code;
    private String banner;
    private String title;
    private String price;



    public void setHintDialogListener() {
    }


    public void setCode( String code) {
        this.code = code;
    }

    public void setBanner( String banner) {
        this.banner = banner;
    }

    public void setTitle( String title) {
        this.title = title;
    }

    public void setPrice( String price) {
        this.price = price;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    /**
     * All setters run before show; if a dialog with this tag already exists, that same instance
     * receives the new strings.
     */
    public static void showHintDialog(Context mContext, FragmentManager mFragmentManager, boolean isAllowingStateLoss, String banner, String title, String price, String code, String leader){
        QcodeProductDialogFragment qcodeDialogFragment = getInstance(mContext, mFragmentManager);
        qcodeDialogFragment.setBanner(banner);
        qcodeDialogFragment.setTitle(title);
        qcodeDialogFragment.setPrice(price);
        qcodeDialogFragment.setCode(code);
        qcodeDialogFragment.setLeader(leader);
        qcodeDialogFragment.show(mFragmentManager, QcodeProductDialogFragment.class.getName(), isAllowingStateLoss);
    }

    /**
     * 获取一个实例
     */
    public static QcodeProductDialogFragment getInstance(Context context, FragmentManager fragmentManager){
        // The class name is also the show tag, so an already added dialog is found and reused
        // rather than duplicated.
        Fragment fragment = fragmentManager.findFragmentByTag(QcodeProductDialogFragment.class.getName());
        if (fragment == null){
            QcodeProductDialogFragment qcodeDialogFragment = (QcodeProductDialogFragment) QcodeProductDialogFragment.instantiate(context, QcodeProductDialogFragment.class.getName());
            // Only a newly made instance is styled here; a reused one keeps the no-title style and
            // outside-tap setting it got when it was created.
            qcodeDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            qcodeDialogFragment.setCanceledOnTouchOutside(false);//外部点击无效
            return qcodeDialogFragment;
        }else{
            return (QcodeProductDialogFragment)fragment;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window exists once super.onStart has run. Edited attributes apply only after
        // setAttributes, and the transparent drawable replaces the default dialog background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lpLayout = window.getAttributes();
        lpLayout.width  = WindowManager.LayoutParams.WRAP_CONTENT;
        lpLayout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lpLayout.gravity= Gravity.CENTER;
        lpLayout.alpha = 1;
        lpLayout.dimAmount=0.5f;//灰度
        window.setAttributes(lpLayout);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框的背景为透明
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qcode_product_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means the fragment is being recreated, so the fields come from
        // onSaveInstanceState under the same five keys; otherwise the values set by showHintDialog
        // are used.
        if (savedInstanceState != null) {
            banner = savedInstanceState.getString("banner");
            title = savedInstanceState.getString("title");
            price = savedInstanceState.getString("price");
            code = savedInstanceState.getString("code");
            leader = savedInstanceState.getString("leader");
        }

        // The request is tied to the context rather than to this fragment. The default banner
        // shows while loading and on error, and dontAnimate drops the fade-in.
        GlideApp.with(getContext())
                .load(banner)
                .diskCacheStrategy( DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default_200) //占位符
                .error(R.mipmap.banner_default_200) //出错显示图片
                .dontAnimate()//直接显示图片不采用动画
                .into(imvBannerPic);
        txvTitle.setText(title);
        // Every full-width yen sign is removed, so "￥99.00" is shown as "99.00".
        txvPrice.setText(price.replace("￥", ""));
        // getDimension returns float pixels and the cast truncates, so a value of 112.5 gives a
        // 112-pixel square. Encoding runs synchronously on the main thread, in black, with no
        // logo.
        Bitmap qrCodeBmp = QRCodeEncoder.syncEncodeQRCode(code, (int) getResources().getDimension(R.dimen.dimen_64dp), Color.BLACK, null);
        imvPic.setImageBitmap(qrCodeBmp);

        // Outline clipping needs API 21; on older devices the banner keeps square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            imvBannerPic.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // This is called with the view's current size, so the rounded rectangle
                    // follows the banner's laid-out width and height; the corner radius is 10
                    // passed through Utils.dp2px.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dp2px(getContext(), 10));
                }
            });
            // Without clipping, the outline would only shape the shadow, and the image would still
            // draw past the rounded corners.
            imvBannerPic.setClipToOutline(true);
        }

        // The label text is read from UserHelper.getUserNickname each time the views are filled.
        txvLeader.setText("分享者：" + UserHelper.getUserNickname(getContext()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each key must match the one read in onActivityCreated, or that string comes back as null
        // after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("banner", banner);
        outState.putString("title", title);
        outState.putString("price", price);
        outState.putString("code", code);
        outState.putString("leader", leader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so nothing may use them once the view is
        // destroyed.
        unbinder.unbind();
    }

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

                // Shares code as the page link, with the product title, an empty description, and
                // the launcher icon converted to a bitmap as the thumbnail.
                WxApiUtil.getWxApi(getContext()).wxApiShareWebpage(code,title, "", BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.mipmap.ic_launcher_icon)), 0);
                break;
        }
    }

    private void saveImage(Context context) {

        Bitmap bitmapTemp1 = null;
        try {
            // Captures rlQcodeProduct, passing the same dp2px(10) value that the banner outline
            // uses as its corner radius.
            bitmapTemp1 = ViewUtils.getViewPic(rlQcodeProduct, Utils.dp2px(getContext(), 10F));
        } catch (Exception e) {
            // On an exception bitmapTemp1 stays null and is still passed to saveImageToGallery,
            // whose boolean result chooses the toast.
            e.printStackTrace();
        }
        if(CallPhoneUtil.saveImageToGallery(context, bitmapTemp1)){
            ToastUtil.showShort(context, "保存成功");
        }else {
            ToastUtil.showShort(context, "保存失败");
        }

    }
}
