/*
 * Downloads img to shareImagePath and returns whatever RequestApi.downloadFile returns.
 */
package cn.telleto.android.digitize.module.pdf

import cn.telleto.android.digitize.repo.network.RequestApi

internal fun sharePageLocalUrl(
        img: String,
        shareImagePath: String
) = RequestApi.downloadFile(img, shareImagePath)
