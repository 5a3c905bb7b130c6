/*
 * Supplies a default tag string, taken as the simple class name of PushApi.
 */
package cn.telleto.android.digitize.repo.push.api

import welderex.hub.PushApi

/**
 * 提供了默认 Tag 名称的生成方式（应当提供唯一的全局标识）。
 */
private object PushApiTagProvider : Function0<String?> {
    override fun invoke(): String?{
        return PushApi::class.java.simpleName
    }
}
