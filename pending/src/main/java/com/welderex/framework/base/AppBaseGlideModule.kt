package com.welderex.framework.base

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.annotation.GlideModule

import welderex.hub.sm
import welderex.hub.yv3

/**
 * Glide 图片加载baseModule
 */
@GlideModule
class AppBaseGlideModule : sm() {
    override fun a(context: Context, glide: Glide, registry: yv3) {
        // 不注册额外组件
    }
}
