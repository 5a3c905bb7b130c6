/*
 * Another stateless no-op function object: invoking it has no effect.
 */
package com.welderex.collection.ui.components

private object WordInputTopbarNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
