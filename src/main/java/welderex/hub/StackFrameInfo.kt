/*
 * Chains frames through a nullable callerFrame, each with a nullable StackTraceElement.
 */
package welderex.hub

@SinceKotlin("1.3")
abstract interface StackFrameInfo {
  abstract val callerFrame: StackFrameInfo?
  
  val stackTraceElement: StackTraceElement?
}
