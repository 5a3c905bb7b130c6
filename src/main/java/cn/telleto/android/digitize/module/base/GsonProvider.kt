/*
 * Returns the Gson built by ComposeLayoutHelpers.createGson each time it is invoked.
 */
package cn.telleto.android.digitize.module.base

import com.google.gson.Gson
import unnamed.ComposeLayoutHelpers

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = ComposeLayoutHelpers.createGson()
}
