package com.lorrovex.jianhuanxi;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @Description 应用的 Glide 模块，Glide 注解处理器据此生成 GlideApp
 */
@GlideModule
public final class JianHuanXiGlideModule extends AppGlideModule {

    /**
     * 不解析清单中旧式的 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
