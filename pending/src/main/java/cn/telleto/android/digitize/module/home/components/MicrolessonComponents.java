/*
 * Holds two ComposableLambda singletons, each created once when the class loads from its own
 * lambda body and key with tracking off. There are no instances, only these static fields.
 */
package cn.telleto.android.digitize.module.home.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MicrolessonComponents {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-873118471, false, ComposableSingletons$MicrolessonComponentsKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(241527136, false, ComposableSingletons$MicrolessonComponentsKt$lambda_2$1.INSTANCE);
    }
}
