/*
 * Loads, resizes, recompresses and saves Android bitmaps, and also turns drawables into bitmaps
 * and overlays one image on another. File-based helpers decode with getBitmap or the path overload
 * of ratio and write JPEG output through storeImage. The Bitmap overloads of ratio and
 * compressAndGenImage first encode the bitmap to JPEG bytes in memory and work on those bytes. The
 * Matrix-based resizers recycle their input whenever they return a different bitmap, so callers
 * must not touch the source afterwards. Variants taking isDelSrcImg delete the source file as a
 * side effect.
 */
package com.example.administrator.shawbeframe.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap相关操作工具类
 */
public class BitmapUtil {
    /**
     * Decodes the whole file at full size; RGB_565 uses 2 bytes per pixel instead of 4 and has no
     * alpha channel, so transparent areas lose their transparency.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 这里为false，表示读取bitmap
        opts.inJustDecodeBounds = false;
        //表示系统会进行内存不足时回收内存。
        opts.inPurgeable = true;
        //inInputShareable和inPurgeable是同时存在的；
        // 也就是说，inShareable需要inPurgeable为True，
        // inPurgeable的状态需要看inInputShareable的情况；
        opts.inInputShareable = true;
        //采样率为1，不缩小
        opts.inSampleSize = 1;

        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        // decodeFile returns null when the file cannot be decoded, and that null is passed
        // straight back.
        Bitmap b = BitmapFactory.decodeFile(path, opts);
        return b;
    }

    /**
     * 将图片存储至内存卡
     *
     * @param bmp
     * @param photoName
     * @throws FileNotFoundException
     */
    public static void storeImage(Bitmap bmp, String photoName) throws FileNotFoundException {
        // photoName is used as the full file path; an existing file there is truncated and
        // overwritten.
        FileOutputStream fos = new FileOutputStream(photoName);
        // The output is always JPEG at quality 100, whatever extension the file name has.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    }

    /**
     * 按倍率缩放
     *
     * @param imgPath
     * @param targetWidth
     * @return
     */
    public static Bitmap getBitmapFromUrl(String imgPath, double targetWidth, double targetHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);

        opt.inJustDecodeBounds = false;
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        float scaleWidth = 0.f, scaleHeight = 0.f;

        Matrix matrix = new Matrix();
        // Portrait and square images are scaled to exactly targetWidth by targetHeight, so their
        // aspect ratio is not kept.
        if (w <= h) {
            // 缩放比例
            scaleWidth = (float) (targetWidth / w);
            scaleHeight = (float) (targetHeight / h);
            matrix.postScale(scaleWidth, scaleHeight);
        } else {
            scaleWidth = (float) (targetWidth / h);
            scaleHeight = (float) (targetHeight / w);
            // For landscape images the targets swap roles: the x scale is targetHeight/w and the y
            // scale is targetWidth/h. For example, a 400x300 image with targets 300 and 400 gets
            // both scales 1 and stays 400x300, so the output is targetHeight wide and targetWidth
            // high.
            matrix.postScale(scaleHeight, scaleWidth);
        }

        // 产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
        // createBitmap can hand back the same object when nothing changes; recycling only a
        // distinct source keeps the returned bitmap usable.
        if (resizeBitmap != bmp) {
            bmp.recycle();
        }
        try {
            // Overwrites the file at imgPath with the resized JPEG; a write failure is only
            // logged, and the bitmap is still returned.
            storeImage(resizeBitmap, imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return resizeBitmap;
    }

    /**
     * 按宽高比例缩放
     *
     * @param imgPath
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static Bitmap ratio(String imgPath, float targetWidth, float targetHeight) {
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        BitmapFactory.Options newOpt = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpt.inJustDecodeBounds = true;
        newOpt.inPreferredConfig = Bitmap.Config.RGB_565;

        // With inJustDecodeBounds true no pixels are allocated, only outWidth and outHeight are
        // filled in, so bitmap is not used from this call.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, newOpt);
        newOpt.inJustDecodeBounds = false;
        int w = newOpt.outWidth;
        int h = newOpt.outHeight;

        //设置缩放比例
        int sampleSize = 1;
        // Only the longer side is compared with its target, and the quotient is truncated to an
        // int: a 4000x3000 file with targetWidth 800 gets sampleSize 5.
        if (w >= h && w > targetWidth) {
            sampleSize = (int) ((newOpt.outWidth) / targetWidth);
        } else if (w < h && h > targetHeight) {
            sampleSize = (int) ((newOpt.outHeight) / targetHeight);
        }
        // Keeps inSampleSize at least 1, for example when a negative target gives a negative
        // quotient.
        sampleSize = sampleSize <= 0 ? 1 : sampleSize;
        newOpt.inSampleSize = sampleSize;

        // The second decode, with inJustDecodeBounds now false, reads real pixels at the reduced
        // size.
        bitmap = BitmapFactory.decodeFile(imgPath, newOpt);
        return bitmap;
    }

    /**
     * 按宽高比例缩放
     *
     * @param bitmapSrc
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static Bitmap ratio(Bitmap bitmapSrc, float targetWidth, float targetHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes to JPEG in memory so the data can be decoded again with a sample size.
        bitmapSrc.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //判断如果图片大于1024KB,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (baos.toByteArray().length / 1024 > 1024) {
            // 重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            // 这里压缩50％，把压缩后的数据存放到baos中
            bitmapSrc.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        // Holds the quality-100 bytes, or the quality-50 bytes if the first encoding was at least
        // 1025 whole KB (1,049,600 bytes), since the KB count is truncated.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        BitmapFactory.Options newOpt = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpt.inJustDecodeBounds = true;
        newOpt.inPreferredConfig = Bitmap.Config.RGB_565;
        // This bounds-only decode reads through isBm, which is why the pixel decode below wraps
        // the byte array in a fresh stream.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpt);
        newOpt.inJustDecodeBounds = false;
        int w = newOpt.outWidth;
        int h = newOpt.outHeight;
        //设置缩放比例
        int sampleSize = 1;
        // Applies the same sample-size rule as the path overload, using the dimensions of the
        // re-decoded JPEG.
        if (w >= h && w > targetWidth) {
            sampleSize = (int) ((newOpt.outWidth) / targetWidth);
        } else if (w < h && h > targetHeight) {
            sampleSize = (int) ((newOpt.outHeight) / targetHeight);
        }
        sampleSize = sampleSize <= 0 ? 1 : sampleSize;
        newOpt.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpt);
        return bitmap;
    }

    /**
     * 压缩并重新生成新图片
     *
     * @param bitmapSrc
     * @param targetPath
     * @param targetSizeInKB 期望生成图片大小(KB)
     *                       return 生成图片路径
     */
    public static String compressAndGenImage(Bitmap bitmapSrc, String targetPath, int targetSizeInKB) throws IOException {
        // 当前值
        int maxByteSize = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapSrc.compress(Bitmap.CompressFormat.JPEG, maxByteSize, baos);
        // Lowers JPEG quality in steps of 10 from 100, so at most 11 encodings run; it stops at
        // quality 0 even if the result is still above targetSizeInKB. Sizes are compared in whole
        // KB, so with a 150 KB target a 154,623-byte result (150 after truncation) is accepted.
        while (baos.toByteArray().length / 1024 > targetSizeInKB && maxByteSize > 0) {
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            maxByteSize -= 10;
            // 这里压缩maxByteSize％，把压缩后的数据存放到baos中
            bitmapSrc.compress(Bitmap.CompressFormat.JPEG, maxByteSize, baos);
        }
        // The chosen encoding is written to targetPath, replacing any existing file.
        FileOutputStream fos = new FileOutputStream(targetPath);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
        return targetPath;
    }

    /**
     * 压缩并重新生成新图片
     *
     * @param srcImagePath   源图片路径
     * @param targetFilePath 目标文件路径
     * @param targetSizeInKB 期望生成图片大小(KB)
     * @param isDelSrcImg    是否删除源文件
     *                       return 生成图片路径
     */
    public static String compressAndGenImage(String srcImagePath, String targetFilePath, int targetSizeInKB, boolean isDelSrcImg) throws IOException {
        // 读取源图片
        Bitmap bitmap = getBitmap(srcImagePath);
        // The source is fully decoded before it is deleted, so the bitmap survives the removal of
        // its file.
        if (isDelSrcImg) {
            File f = new File(srcImagePath);
            if (f.exists()) {
                f.delete();
            }
        }
// 生成
        return compressAndGenImage(bitmap, targetFilePath, targetSizeInKB);
    }

    /**
     * 宽高按照比率压缩并重新生成新图片
     *
     * @param bitmapsrc
     * @param targetFilePath
     * @param targetWidthRatio
     * @param targetHeightRatio
     * @throws FileNotFoundException
     */
    public static void ratioAndGenThumb(Bitmap bitmapsrc, String targetFilePath, float targetWidthRatio, float targetHeightRatio) throws FileNotFoundException {
        // targetWidthRatio and targetHeightRatio reach ratio as pixel targets for the sample-size
        // division, not as fractions.
        Bitmap bitmap = ratio(bitmapsrc, targetWidthRatio, targetHeightRatio);
        storeImage(bitmap, targetFilePath);
    }

    /**
     * 宽高按照比率压缩并重新生成新图片
     *
     * @param srcImagePath
     * @param targetFilePath
     * @param targetWidthRatio
     * @param targetHeightRatio
     * @param isDelSrcImg
     */
    public static void ratioAndGenThumb(String srcImagePath, String targetFilePath, float targetWidthRatio, float targetHeightRatio, boolean isDelSrcImg) throws FileNotFoundException {
        Bitmap bitmap = ratio(srcImagePath, targetWidthRatio, targetHeightRatio);
        storeImage(bitmap, targetFilePath);

        // Deletion runs only after storeImage has returned, so the source stays if the output file
        // cannot be opened.
        if (isDelSrcImg) {
            File f = new File(srcImagePath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    /**
     * 宽度放大或缩放
     *
     * @param bitmapSrc
     * @param targetWidth
     */
    public static Bitmap bitmapZoomWidth(Bitmap bitmapSrc, float targetWidth) {
        int srcWidth = bitmapSrc.getWidth();
        int srcHeight = bitmapSrc.getHeight();

        // 缩放比例
        float scaleRatio = (float) (targetWidth / srcWidth);
        Matrix matrix = new Matrix();
        // Using one factor on both axes keeps the aspect ratio: a 1080x720 bitmap with targetWidth
        // 540 scales by 0.5 to 540x360, and a target above srcWidth enlarges it.
        matrix.postScale(scaleRatio, scaleRatio);

        // 产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmapSrc, 0, 0, srcWidth, srcHeight, matrix, true);
        // Follows the same recycling rule as getBitmapFromUrl: bitmapSrc is unusable after this
        // call unless it was itself returned.
        if (resizeBitmap != bitmapSrc) {
            bitmapSrc.recycle();
        }
        return resizeBitmap;
    }

    /**
     * drawable 转Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A null drawable gives a null result instead of an exception.
        if (drawable == null) {
            return null;
        }
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // Non-opaque drawables get ARGB_8888 so their alpha is kept; fully opaque ones use the
        // smaller RGB_565.
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so the bounds must match the bitmap size for the
        // content to fill it exactly.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 从正中间拼接两张图片
     *
     * @param first  第一张(底层)图片
     * @param second 第二张
     * @return
     */
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second) {

        // The result takes first's size and config, so any part of second outside that area is
        // clipped.
        Bitmap newBitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), first.getConfig());

        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, new Matrix(), null);// 在 0，0坐标开始画入第一张
        // Centring uses integer halves: with a 200x200 first and a 50x50 second, second's top-left
        // lands at (75, 75); a second larger than first gets negative offsets.
        cv.drawBitmap(second,
                first.getWidth() / 2 - second.getWidth() / 2,
                first.getHeight() / 2 - second.getHeight() / 2,
                null);// 在指定坐标开始画入第二张
        return newBitmap;
    }
}
