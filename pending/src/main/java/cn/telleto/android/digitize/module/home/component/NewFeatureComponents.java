/*
 * Holds one ComposableLambda, built once in the static initializer with a fixed key and tracking
 * off, and shared by all readers.
 */
package cn.telleto.android.digitize.module.home.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NewFeatureComponents {
    public static final ComposableLambda lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(121556569, false, ComposableSingletons$NewFeatureComponentsKt$lambda_1$1.INSTANCE);
    }
}
