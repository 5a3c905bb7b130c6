/*
 * Audio source for Moshi whose three text fields default to null while isAuthorize is required.
 */
package cn.telleto.android.digitize.module.compose

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppAudioMediaSource(
    val url: String? = null,
    val audioFilePath: String? = null,
    val ttsText: String? = null,
    val isAuthorize: Boolean
)
