/*
 * Click handler that forwards to an optional service callback and does nothing when it is null.
 */
package com.welderex.shop.components

private class ServiceClickAction(private val serviceClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        serviceClick?.invoke()
    }
}
