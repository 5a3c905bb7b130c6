/*
 * Each read yields a new lambda returning PdfJsInterface's simple class name.
 */
package cn.telleto.android.digitize.module.pdf

val PdfJsInterfaceTag: () -> String
    get() = { PdfJsInterface::class.java.simpleName }
