/*
 * Supplies a default tag taken from PermissionHelper's simple class name.
 */
package cn.telleto.android.digitize.repo.system

import welderex.hub.PermissionHelper

/**
 * 提供默认的 TAG 名称。
 */
private object PermissionApiTagProvider : Function0<String?> {
    override fun invoke(): String {
        return PermissionHelper::class.java.simpleName
    }
}
