/*
 * Result of a QR code scan: words found plus nullable scbName.
 */
package com.welderex.collection.pojo

data class QrCodeProcessResult(val words:List<String>,val scbName:String?)
