/*
 * Reports every barcode in an ML Kit result list to the owner's callback, with one call per code.
 * Contact and Wi-Fi codes are sent as labelled summaries, and other codes by their raw value.
 */
package com.welderex.collection.qrreaderx.analyzer

import com.google.mlkit.vision.barcode.common.Barcode

internal class QrCodeImageAnalyzerAnalyzeCallback(private val owner: QrCodeImageAnalyzer) : (List<Barcode>) -> Unit {
    override operator fun invoke(it: List<Barcode>) {
        // The callback is read from the owner once per list, so a replaced owner.callback only
        // takes effect from the next result list.
        val callback = owner.callback
        for (d in it) {
            when (d.valueType) {
                // contact info
                1 -> {
                    val phone = d.contactInfo
                        callback(
                            "Name: ${phone?.name?.formattedName}, Phone: ${
                                phone?.phones?.firstOrNull()?.number
                            }"
                        )
                }

                // Wi-Fi
                9 -> {
                    val wifi = d.wifi
                        callback("SSID: ${wifi?.ssid}, Password: ${wifi?.password}")
                }
                else -> {
                        // Codes with no raw value are skipped. An empty list, or one holding only
                        // such codes, causes no callback at all.
                        d.rawValue?.let { value -> callback(value) }
                }
            }
        }
    }
}
