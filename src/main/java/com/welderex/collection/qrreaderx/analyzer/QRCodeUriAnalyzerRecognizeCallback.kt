/*
 * Turns an ML Kit barcode result list into at most one text result and passes it to the callback.
 * Contact and Wi-Fi codes become labelled summaries, and other codes give their raw value.
 */
package com.welderex.collection.qrreaderx.analyzer

import com.google.mlkit.vision.barcode.common.Barcode

internal class QRCodeUriAnalyzerRecognizeCallback(private val owner: QRCodeUriAnalyzer,private val callback: (data: String?) -> Unit) : (List<Barcode>) -> Unit {
    override operator fun invoke(it: List<Barcode>) {
        var result: String? = null
        // Only the first recognized code is reported
        for (d in it) {
            when (d.valueType) {
                // contact info
                1 -> {
                    val phone = d.contactInfo
                    // The safe calls let a missing name or phone entry appear as the literal text
                    // "null" instead of failing.
                    val name = phone?.name?.formattedName
                    val number = phone?.phones?.firstOrNull()?.number
                    result = "Name: $name, Phone: $number"
                }

                // Wi-Fi
                9 -> {
                    val wifi = d.wifi
                    result = "SSID: ${wifi?.ssid}, Password: ${wifi?.password}"
                }
                else -> {
                    result = d.rawValue
                }
            }
            break
        }
        // The callback is called even for an empty list, with null. A code whose raw value is null
        // also gives null.
        callback(result)
    }
}
