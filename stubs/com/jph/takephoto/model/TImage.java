/* Stand-in for TakePhoto (com.jph.takephoto), not served here: one picture of a result. */
package com.jph.takephoto.model;

/**
 * @Description 取到的图片
 */
public class TImage {
    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * @param compressPath 压缩后的图片路径，未启用压缩时为 null
     */
    public static TImage of(String compressPath) {
        return new TImage(compressPath);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
