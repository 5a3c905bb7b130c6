/*
 * Wraps the two button-label lambdas and the two column lambdas as ComposableLambda instances,
 * each under a fixed key with the tracked flag false. As top-level vals, each instance is created
 * once and shared by every caller.
 */
package welderex.hub

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val WordScanLambdaTitle: ComposableLambda = composableLambdaInstance(
    -1678616947, false, WordScanButtonOneLambda   )
val WordScanLambdaTwo: ComposableLambda = composableLambdaInstance(
    -2070435987, false, WordScanButtonTwoLambda   )
val WordScanLambda3: ComposableLambda = composableLambdaInstance(
    1708107557, false, WordScanColumnLambdaOne   )
val WordScanLambda4: ComposableLambda = composableLambdaInstance(
    -1912251554, false, WordScanColumnLambdaTwo   )
