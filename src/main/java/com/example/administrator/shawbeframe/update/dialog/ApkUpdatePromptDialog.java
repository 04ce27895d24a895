/*
 * Asks whether to update to a newer version and routes the answer. showApkUpdatePromptDialog
 * reuses or creates the one instance tagged with the class name, fills in the version code, force
 * flag, logo, URL, version name and change notes, then shows it. onActivityCreated compares any
 * APK already at the install path with versionCode to label the right button install or download,
 * and hides the left button when force is 1. When a download is needed, a forced update opens
 * ApkLoadDialog, while an optional one passes the URL to ApkUpdateService.
 */
package com.example.administrator.shawbeframe.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.update.ApkUpdateService;
import com.example.administrator.shawbeframe.update.ShawBeApkUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;

import java.io.File;

/**
 * <p>描述：是否更新弹出框</p>
 */
public class ApkUpdatePromptDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView txvTitle;
    TextView txvText;
    TextView btnLeft;
    TextView btnRight;

    private int versionCode;
    /**
     * A value of 1 marks a forced update: the left button is hidden, a left click exits the app,
     * and the download runs in ApkLoadDialog. Any other value means an optional update.
     */
    private int force;
    private int logo;
    private String versionName;
    private String downloadUrl;
    /**
     * Set in onActivityCreated from the file on disk, not from any download result.
     */
    private boolean installApk = false;
    private String changeInfo;

    public ApkUpdatePromptDialog() {
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public static void showApkUpdatePromptDialog(Context context, FragmentManager fm, boolean isAlphaOK,
                                                 int versionCode, int force, int logo, String downloadUrl, String versionName,
                                                 String changeInfo) {
        ApkUpdatePromptDialog promptDialog = ApkUpdatePromptDialog.getInstance(context, fm);
        promptDialog.setDownloadUrl(downloadUrl);
        promptDialog.setVersionName(versionName);
        promptDialog.setForce(force);
        promptDialog.setLogo(logo);
        promptDialog.setVersionCode(versionCode);
        promptDialog.setChangeInfo(changeInfo);
        promptDialog.show(fm, ApkUpdatePromptDialog.class.getName(), isAlphaOK);
    }

    public static ApkUpdatePromptDialog getInstance(Context context, FragmentManager fm) {
        String tag = ApkUpdatePromptDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            ApkUpdatePromptDialog instantiate = (ApkUpdatePromptDialog) Fragment.instantiate(context, tag);
            instantiate.setStyle(STYLE_NO_TITLE, 0);
            instantiate.setCancelable(false);
            fragment = instantiate;
        }
        return (ApkUpdatePromptDialog) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_update_prompt_dialog, container, false);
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
        txvTitle.setText("发现新版本");
        txvText.setText(getString(R.string.shaw_be_update_content, changeInfo));

        // This is the same path ApkLoadDialog downloads to, so an earlier completed download with
        // a matching versionCode is installed without downloading again. A missing file, or one
        // with another version code, leads to a new download.
        File file = new File(ShawBeApkUtil.getInstallApkPath(getContext()));

        // 已下载的安装包版本与新版本一致时直接安装
        if (file.exists() && versionCode ==
                VersionUtil.getVersionCode(getContext(), file)) {
            installApk = true;
            btnRight.setText(R.string.shaw_be_install);
        } else {
            installApk = false;
            btnRight.setText(R.string.shaw_be_to_download);
        }

        // Only the value 1 hides the left button. Together with setCancelable(false) on a new
        // instance, this leaves the right button as the only way forward.
        if (force == 1) {
            btnLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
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
        if (id == R.id.btn_left) {
            if (force == 1) {
                // For a forced update, the left click exits the app through AppManager instead of
                // just closing the dialog.
                AppManager.getAppManager().appExit();
            } else {
                dismiss(isResumed());
            }
        } else if (id == R.id.btn_right) {
            // Installing leaves this dialog on screen; only the two download branches dismiss it.
            if (installApk) {
                ShawBeApkUtil.installAPK(getContext());
            } else {
                if (force == 1) {
                    // A forced update downloads inside ApkLoadDialog, which receives the logo, URL
                    // and version name, with isResumed() as its isAlphaOK argument.
                    ApkLoadDialog.showApkLoadDialog(getContext(), getFragmentManager(),
                            isResumed(), logo, downloadUrl, versionName);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ApkUpdateService.class);
                    intent.putExtra("downloadUrl", downloadUrl);
                    // From API 26, starting a service from the background requires
                    // startForegroundService, and that service must then call startForeground
                    // promptly. Older versions use startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        getActivity().startForegroundService(intent);
                    } else {
                        getContext().startService(intent);
                    }
                }
                // Reached after either download hand-off, so the prompt closes once ApkLoadDialog
                // is shown or the service has been started.
                dismiss(isResumed());
            }
        }
    }
}
