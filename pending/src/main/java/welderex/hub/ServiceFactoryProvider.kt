/*
 * A no-argument factory: each call builds a new ReviewFragmentBase.ServiceBuilder from the stored
 * application and a ZoomGestureListener wrapping the provider.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication

class ServiceFactoryProvider(
    val provider: ReviewFragmentBase,
    val context: BaseApplication
) : () -> Any {
    override fun invoke(): Any {
        return ReviewFragmentBase.ServiceBuilder(
            context,
            ZoomGestureListener(provider)
        )
    }
}
