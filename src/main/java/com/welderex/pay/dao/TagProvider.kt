/*
 * Returns the constant tag string WelderexAppPayApi on every call.
 */
package com.welderex.pay.dao

object TagProvider : () -> String {
    override fun invoke() = "WelderexAppPayApi"
}
