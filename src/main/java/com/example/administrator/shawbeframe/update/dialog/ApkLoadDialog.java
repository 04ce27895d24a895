/*
 * Shows APK download progress and also starts the download. showApkLoadDialog reuses or creates
 * the one instance tagged with the class name, stores the URL, version name and logo, then shows
 * it. onActivityCreated calls ShawBeUpdateAPk.apkUpdateDownload with the install path and the
 * shared callback. That callback switches the UI between downloading (progress panel shown, button
 * disabled), finished (button reads install and installation starts) and failed (message shown,
 * button offers a retry). The single button either installs or downloads again, depending on the
 * installApk flag that the callback maintains.
 */
package com.example.administrator.shawbeframe.update.dialog;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.update.ShawBeApkUtil;
import com.example.administrator.shawbeframe.update.ShawBeUpdateAPk;
import com.example.administrator.shawbeframe.update.UpdateApkCallback;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import javax.net.ssl.SSLException;

/**
 * <p>描述：apk下载进度</p>
 */
public class ApkLoadDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView txvContent;
    ImageView imvLargeIcon;
    TextView txvTitle;
    ProgressBar pressBarDownloadPress;
    TextView txvApkSize;
    TextView txvProgress;
    RelativeLayout relDownload;
    Button btnDownloadOrInstall;
    private String downloadUrl;
    private String versionName;
    /**
     * Only onDownloadComplete sets this to true, and onError sets it back to false. onClick reads
     * it to choose between installing and downloading again. It is not written to saved instance
     * state.
     */
    private boolean installApk = false;
    private int logo;

    /**
     * Every handler writes to views directly, so the views must already be bound. Downloads start
     * only from onActivityCreated and onClick, and both run after onViewCreated.
     */
    private UpdateApkCallback MyUpdateApkCallback = new UpdateApkCallback() {

        @Override
        public void onStart() {
            // A null version name is shown as an empty string. Both sizes reset to 0B, and the
            // button is disabled so it cannot start a second download while this one runs.
            txvTitle.setText(getString(R.string.shaw_be_download_for_1, versionName == null ? "" : versionName));
            pressBarDownloadPress.setProgress(0);
            txvApkSize.setText(getString(R.string.shaw_be_apk_size, "0B"));
            txvProgress.setText(getString(R.string.shaw_be_have_download_size, "0B"));
            relDownload.setVisibility(View.VISIBLE);
            txvContent.setVisibility(View.GONE);
            btnDownloadOrInstall.setEnabled(false);
            btnDownloadOrInstall.setText(R.string.shaw_be_is_downloading);
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onPercent(int percent, long nowSize, long totalSize) {
            // percent goes straight to the progress bar. Both sizes are byte counts, formatted by
            // getSize.
            pressBarDownloadPress.setProgress(percent);
            txvApkSize.setText(getString(R.string.shaw_be_apk_size, getSize(totalSize)));
            txvProgress.setText(getString(R.string.shaw_be_have_download_size, getSize(nowSize)));
        }

        @Override
        public void onDownloadComplete(String pathAbsolute) {
            // The flag is set before installation starts, so if the user backs out of the
            // installer, the button installs again instead of downloading. This call passes the
            // path reported by the download, while onClick uses the one-argument installAPK.
            installApk = true;
            pressBarDownloadPress.setProgress(100);
            btnDownloadOrInstall.setText(R.string.shaw_be_install);
            btnDownloadOrInstall.setEnabled(true);
            ShawBeApkUtil.installAPK(getContext(), pathAbsolute);
        }

        @Override
        public void onError(IOException e, int errorCode) {
            // 无异常时只显示错误编码
            if (e == null) {
                txvContent.setText("错误编码:" + errorCode);
            } else {
                // Each listed exception type gets its own message. Any other IOException gets the
                // generic download-failure text.
                if (e instanceof MalformedURLException) {
                    txvContent.setText(R.string.url_error);
                } else if (e instanceof SSLException) {
                    txvContent.setText(R.string.shaw_be_https_error);
                } else if (e instanceof SocketTimeoutException) {
                    txvContent.setText(R.string.timeout_error);
                } else if (e instanceof SocketException) {
                    txvContent.setText(R.string.network_error);
                } else {
                    txvContent.setText(R.string.shaw_be_download_fail);
                }
            }

            // Clearing the flag and re-enabling the button with retry text makes the next click
            // download again instead of installing.
            installApk = false;
            relDownload.setVisibility(View.GONE);
            txvContent.setVisibility(View.VISIBLE);
            btnDownloadOrInstall.setText(R.string.shaw_be_download_again);
            btnDownloadOrInstall.setEnabled(true);
        }

        @Override
        public void cancel() {
        }
    };

    public ApkLoadDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the three values written in onSaveInstanceState. After recreation,
        // onActivityCreated runs again and starts a new download with the restored URL.
        if (savedInstanceState != null) {
            downloadUrl = savedInstanceState.getString("downloadUrl");
            versionName = savedInstanceState.getString("versionName");
            logo = savedInstanceState.getInt("logo");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("downloadUrl", downloadUrl);
        outState.putString("versionName", versionName);
        outState.putInt("logo", logo);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public static void showApkLoadDialog(Context context, FragmentManager fm, boolean isAlphaOK,
                                         int logo, String downloadUrl, String versionName) {
        ApkLoadDialog apkLoadDialog = ApkLoadDialog.getInstance(context, fm);
        apkLoadDialog.setDownloadUrl(downloadUrl);
        apkLoadDialog.setVersionName(versionName);
        apkLoadDialog.setLogo(logo);
        apkLoadDialog.show(fm, ApkLoadDialog.class.getName(), isAlphaOK);
    }

    /**
     * Same lookup as the other dialogs: an existing fragment with the class-name tag is reused.
     * Only a new instance gets the no-title style and setCancelable(false).
     */
    public static ApkLoadDialog getInstance(Context context, FragmentManager fm) {
        String tag = ApkLoadDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            ApkLoadDialog instantiate = (ApkLoadDialog) Fragment.instantiate(context, tag);
            instantiate.setStyle(STYLE_NO_TITLE, 0);
            instantiate.setCancelable(false);
            fragment = instantiate;
        }
        return (ApkLoadDialog) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_load_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txvContent = view.findViewById(R.id.txv_content);
        imvLargeIcon = view.findViewById(R.id.imv_large_icon);
        txvTitle = view.findViewById(R.id.txv_title);
        pressBarDownloadPress = view.findViewById(R.id.press_bar_download_press);
        txvApkSize = view.findViewById(R.id.txv_apk_size);
        txvProgress = view.findViewById(R.id.txv_progress);
        relDownload = view.findViewById(R.id.rel_download);
        btnDownloadOrInstall = view.findViewById(R.id.btn_download_or_install);
        btnDownloadOrInstall.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The download starts here because its callback updates views bound in onViewCreated. It
        // also starts again every time the fragment is recreated.
        ShawBeUpdateAPk.apkUpdateDownload(downloadUrl, ShawBeApkUtil.getInstallApkPath(getContext()), MyUpdateApkCallback);
        imvLargeIcon.setImageResource(logo);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a 1080 px screen with a 144 px offset gives a 936 px wide dialog, with its
        // height wrapping the content.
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
        if (v.getId() == R.id.btn_download_or_install) {
            // installApk is true only after a download completes. Otherwise the click is a retry
            // after an error, because the button stays disabled while a download runs.
            if (installApk) {
                ShawBeApkUtil.installAPK(getContext());
            } else {
                ShawBeUpdateAPk.apkUpdateDownload(downloadUrl,
                        ShawBeApkUtil.getInstallApkPath(getContext()), MyUpdateApkCallback);
            }
        }
    }

    /**
     * Divides by powers of 1024 and formats with two decimals. For example, 1536 gives 1.50KB and
     * 500 gives 500.00B. Zero returns 0B early, because the #.00 pattern would format it as .00
     * with no leading digit. Negative values fall into the byte branch.
     */
    private String getSize(long nowSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String result = "0B";

        if (nowSize == 0) {
            return result;
        }
        if (nowSize < 1024) {
            result = df.format((double) nowSize) + "B";
        } else if (nowSize < 1048576) {
            result = df.format((double) nowSize / 1024) + "KB";
        } else if (nowSize < 1073741824) {
            result = df.format((double) nowSize / 1048576) + "MB";
        } else {
            result = df.format((double) nowSize / 1073741824) + "GB";
        }
        return result;
    }
}
