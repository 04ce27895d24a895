/* Stand-in for TakePhoto (com.jph.takephoto), not served here: the picture-taking interface, with the members the app calls. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * @Description 拍照、从相册选图（可裁剪、压缩），结果经 TakeResultListener 返回
 */
public interface TakePhoto {

    /**
     * 拍照，图片存到 outPutUri
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * 拍照并裁剪，裁剪结果存到 outPutUri
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * 从相册选图
     */
    void onPickFromGallery();

    /**
     * 从相册选图并裁剪，裁剪结果存到 outPutUri
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * 启用压缩
     *
     * @param config             压缩配置，null 为不压缩
     * @param showCompressDialog 压缩时是否显示进度框
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 取图结果回调
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
