package welderex.hub

import kotlinx.coroutines.Job

/** The running purchase of a payment screen. */
typealias PurchaseJob = Job
