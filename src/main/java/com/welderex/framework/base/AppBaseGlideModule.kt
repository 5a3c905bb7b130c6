/*
 * Registers the app's Glide module through the annotation so Glide generates its app API; it adds
 * no components beyond Glide's defaults.
 */
package com.welderex.framework.base

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.annotation.GlideModule

import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 图片加载baseModule
 */
@GlideModule
class AppBaseGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 不注册额外组件
    }
}
