/*
 * Shows one image in a dialog window that spans the screen width over a dimmed background, and
 * closes the dialog when the image is tapped. Callers use showHintDialog. It takes the fragment
 * from getInstance, hands it the image address through setImg, and shows it under the class-name
 * tag. The address is loaded with Glide once the activity exists. It is also written to the saved
 * state, so a recreated dialog can still load it.
 */
package com.lorrovex.jianhuanxi.act.dialog;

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
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;

/**
 * @Description 查看大图对话框：点击图片关闭
 */
public class ImageDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind fills this in onCreateView, so it is null before the view exists and again
     * after onDestroyView unbinds. It can't be private because the binding assigns it directly.
     */
    @BindView(R.id.imv_image)
    ImageView imvImage;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * 图片地址
     */
    private String img;

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * setImg has to run before show, because onActivityCreated reads img and only falls back to
     * the saved state while img is still null.
     */
    public static void showHintDialog(Context context, FragmentManager fragmentManager, boolean isAllowingStateLoss, String img) {
        ImageDialogFragment imageDialogFragment = getInstance(context, fragmentManager);
        imageDialogFragment.setImg(img);
        imageDialogFragment.show(fragmentManager, ImageDialogFragment.class.getName(), isAllowingStateLoss);
    }

    /**
     * If a fragment is already added under the class-name tag, it is returned as is. Otherwise
     * Fragment.instantiate creates one, which needs the public no-argument constructor, and the
     * no-title style and cancel-on-outside-touch are set before it is shown.
     */
    public static ImageDialogFragment getInstance(Context context, FragmentManager fragmentManager) {
        String tag = ImageDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            ImageDialogFragment imageDialogFragment = (ImageDialogFragment) Fragment.instantiate(context, tag);
            imageDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            imageDialogFragment.setCanceledOnTouchOutside(true);
            return imageDialogFragment;
        }
        return (ImageDialogFragment) fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height let the image span the screen width.
        // dimAmount 0.8 darkens the screen behind the dialog, and the transparent background below
        // removes the default dialog frame so only the image shows.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the new instance was built without setImg, so img is null and the
        // address comes from the "img" key written in onSaveInstanceState. On a first show the
        // value passed to setImg wins.
        if (img == null && savedInstanceState != null) {
            img = savedInstanceState.getString("img");
        }
        // DiskCacheStrategy.ALL caches both the source and the decoded image. The same color shows
        // while loading and when loading fails, including when img is null.
        GlideApp.with(this)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.color_efefef)
                .error(R.color.color_efefef)
                .into(imvImage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onActivityCreated, or a recreated dialog shows only
        // the error color.
        outState.putString("img", img);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this. Releasing it drops the view
        // references held by the bindings.
        unbinder.unbind();
    }

    @OnClick({R.id.imv_image})
    @Override
    public void onClick(View v) {
        // @OnClick also wires the image view to this method, so any tap on the image dismisses the
        // dialog.
        if (v.getId() == R.id.imv_image) {
            dismiss();
        }
    }
}
