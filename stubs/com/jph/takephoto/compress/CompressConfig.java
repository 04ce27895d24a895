/* Stand-in for TakePhoto (com.jph.takephoto), not served here: compression settings (largest size). */
package com.jph.takephoto.compress;

/**
 * @Description 压缩配置：压缩后的最大字节数
 */
public class CompressConfig {
    private int maxSize = 100 * 1024;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /**
         * @param maxSize 最大字节数
         */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
