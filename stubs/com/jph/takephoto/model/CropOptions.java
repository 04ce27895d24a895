/* Stand-in for TakePhoto (com.jph.takephoto), not served here: crop options (aspect ratio). */
package com.jph.takephoto.model;

/**
 * @Description 裁剪配置：宽高比
 */
public class CropOptions {
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * 是否用自带的裁剪工具（替身的裁剪都由自身完成）
     */
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /**
         * Stored but never read here; TakePhoto reads it to choose its own crop tool.
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
