package com.welderex.collection.qrreaderx.analyzer

import welderex.hub.BarcodeResult

internal class QrCodeImageAnalyzerAnalyzeCallback(private val owner: QrCodeImageAnalyzer) : (List<BarcodeResult>) -> Unit {
    override operator fun invoke(it: List<BarcodeResult>) {
        val callback = owner.callback
        // Every recognized code is reported, one callback each; an empty list reports nothing.
        for (d in it) {
            when (d.barcode.valueType()) {
                // contact info
                1 -> {
                    val phone = d.barcode.contactInfo()
                        callback(
                            "Name: ${phone?.name?.formattedName}, Phone: ${
                                phone?.phones?.firstOrNull()?.number
                            }"
                        )
                }

                // Wi-Fi
                9 -> {
                    val wifi = d.barcode.wifi()
                        callback("SSID: ${wifi?.ssid}, Password: ${wifi?.password}")
                }
                else -> {
                        // A code without a raw value is skipped rather than reported as null.
                        d.barcode.rawValue()?.let { value -> callback(value) }
                }
            }
        }
    }
}
