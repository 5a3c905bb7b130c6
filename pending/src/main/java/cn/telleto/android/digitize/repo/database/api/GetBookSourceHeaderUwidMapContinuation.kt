/*
 * Resume state for DBReviewApi.Companion.getBookSourceHeaderUwidMap: each resume stores the
 * result, sets the sign bit of label while keeping its low bits, and re-enters the function with
 * null arguments and itself.
 */
package cn.telleto.android.digitize.repo.database.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetBookSourceHeaderUwidMapContinuation(
  private val owner: DBReviewApi.Companion,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    return owner.getBookSourceHeaderUwidMap(null, null, this)
  }
}
