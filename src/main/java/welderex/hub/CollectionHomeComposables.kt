/*
 * Exposes nine composable lambdas as static fields for Java callers, each holding the shared
 * instance of a separate object, so both names refer to the same lambda.
 */
package welderex.hub

// 收藏首页composable
object CollectionHomeComposables {
	@JvmField
	val lambda1 = HomeLambda1.instance

	@JvmField
	val lambda2 = HomeLambda2.instance

	@JvmField
	val lambda3 = EmptyCollectionPage.instance

	@JvmField
	val lambda4 = HomeLambda4.instance

	@JvmField
	val lambda5 = SetDefaultButtonLabel.instance

	@JvmField
	val lambda6 = RenameButtonLabel.instance

	@JvmField
	val lambda7 = TextImportButtonLabel.instance

	@JvmField
	val lambda8 = ScanImportButtonLabel.instance

	@JvmField
	val lambda9 = CancelButtonLabel.instance
}
