/* Stand-in for TakePhoto (com.jph.takephoto), not served here. Camera and gallery are a device, so the stand-in is
 * the device: a pick writes a small real PNG (the "photo"; cropped ones in the crop's aspect ratio) to the output
 * Uri's file (capture / crop) or into the cache dir (gallery), then hands it back through
 * TakeResultListener.takeSuccess on the main thread, as a finished camera/gallery activity would. The picture is
 * far below any compression limit, so with compression on, the compressed path is the picture itself. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * @Description 取图实现（替身）：生成一张图片并回调
 */
public class TakePhotoImpl implements TakePhoto {
    private final Fragment fragment;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        deliver(outputFile(outPutUri), 320, 240);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver(outputFile(outPutUri), 300, 300 * options.getAspectY() / Math.max(1, options.getAspectX()));
    }

    @Override
    public void onPickFromGallery() {
        deliver(outputFile(null), 320, 240);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliver(outputFile(outPutUri), 300, 300 * options.getAspectY() / Math.max(1, options.getAspectX()));
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    /**
     * 替身不启动相机或相册界面，图片即时交回，没有需要跨界面重建保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Writes nothing to the bundle, unlike the library, which saves its pending options and output
     * Uri here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 替身不启动界面，没有要处理的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 图片存放位置：输出 Uri 的文件，没有时为缓存目录下的新文件
     */
    private File outputFile(Uri outPutUri) {
        if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            return new File(outPutUri.getPath());
        }
        File dir = new File(fragment.requireContext().getCacheDir(), "takephoto");
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
    }

    private void deliver(final File file, final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    writePng(file, width, Math.max(1, height));
                } catch (IOException e) {
                    listener.takeFail(TResult.of(null), "图片保存失败");
                    return;
                }
                String compressPath = compressConfig != null && file.length() <= compressConfig.getMaxSize()
                        ? file.getPath() : null;
                listener.takeSuccess(TResult.of(TImage.of(compressPath)));
            }
        });
    }

    /**
     * 写一张浅灰底、对角线深灰的 PNG
     */
    private static void writePng(File file, int width, int height) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    int gray = Math.abs(x * height - y * width) < width * 2 ? 0x66 : 0xDD;
                    deflater.write(gray);
                    deflater.write(gray);
                    deflater.write(gray);
                }
            }
        }
        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            writeChunk(out, "IHDR", header.array());
            writeChunk(out, "IDAT", pixels.toByteArray());
            writeChunk(out, "IEND", new byte[0]);
        }
    }

    private static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
