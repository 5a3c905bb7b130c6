/*
 * Holds four composable lambdas as singletons, each built once with composableLambdaInstance from
 * a fixed integer key, the flag false and one of the content lambdas. The book detail UI can then
 * pass the same instances on every composition.
 */
package welderex.hub

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object BookDetailComposables {
    @JvmField
    val catalogItemLambda: ComposableLambda = composableLambdaInstance(
        1715825873,
        false,
        BookDetailCatalogItemLambda
    )

    @JvmField
    val emptyItemLambda: ComposableLambda = composableLambdaInstance(
        -1554346595,
        false,
        BookDetailEmptyContent
    )

    @JvmField
    val backIconLambda: ComposableLambda = composableLambdaInstance(
        -104667205,
        false,
        BackIconLambda
    )

    @JvmField
    val shareIconLambda: ComposableLambda = composableLambdaInstance(
        -1211677588,
        false,
        ShareIconLambda
    )
}
