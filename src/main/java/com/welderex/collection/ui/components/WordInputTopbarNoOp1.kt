/*
 * Stateless singleton function whose invoke returns Unit and does nothing.
 */
package com.welderex.collection.ui.components

private object WordInputTopbarNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
