package cn.telleto.android.digitize.module.base

import com.google.gson.Gson
import welderex.hub.ki0
import unnamed.ComposeLayoutHelpers

internal object GsonProvider : ki0<Gson> {
    /**
     * Builds a fresh Gson through createGson on every invoke.
     */
    override fun invoke(): Gson = ComposeLayoutHelpers.createGson()
}
