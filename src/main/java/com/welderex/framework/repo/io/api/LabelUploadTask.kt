package com.welderex.framework.repo.io.api

import com.welderex.framework.api.WelderexAppRequestApi
import org.json.JSONArray

/**
 * Sends a batch of stored statistics labels to the statistics server; answers whether it took them.
 */
object LabelUploadTask : (JSONArray) -> Boolean {
    override fun invoke(labels: JSONArray): Boolean = WelderexAppRequestApi.uploadAppStatisticData(labels)
}
