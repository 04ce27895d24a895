/*
 * Holds one image part for a multipart upload: the Bitmap, the form field name and the file name
 * that MapBitmapRequest writes into the part's Content-Disposition header, all set only through
 * the constructor.
 */
package com.example.administrator.shawbevolley.volley;

import android.graphics.Bitmap;

/**
 * @Description 表单上传的图片参数
 */
public class BitmapParams {
    private Bitmap bitmap;
    private String paramsName;
    private String fileName;

    public BitmapParams(Bitmap bitmap, String paramsName, String fileName) {
        this.bitmap = bitmap;
        this.paramsName = paramsName;
        this.fileName = fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getParamsName() {
        return paramsName;
    }

    public String getFileName() {
        return fileName;
    }
}
