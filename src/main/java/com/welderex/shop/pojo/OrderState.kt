// The shop module's order states: the server's order status codes, in order of progress.
package com.welderex.shop.pojo

enum class OrderState(val status: Int) {
    /** All orders (list filter only). */
    ALL(-1),
    /** Paid, waiting to be handled. */
    PENDING_ORDER(1),
    FINISHED(2),
    REFUNDING(3),
    REFUND_SUCCESS(4),
}
