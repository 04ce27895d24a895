/* Stand-in for TakePhoto (com.jph.takephoto), not served here: the result handed to TakeResultListener. */
package com.jph.takephoto.model;

/**
 * @Description 取图结果
 */
public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    /**
     * @param image 取到的图片，失败时为 null
     */
    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
