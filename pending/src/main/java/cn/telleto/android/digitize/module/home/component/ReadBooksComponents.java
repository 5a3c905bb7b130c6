/*
 * Holds three ComposableLambda singletons, each created once when the class loads from its own
 * lambda body INSTANCE with a distinct key and tracking off. The abstract class has no instances;
 * only the static fields are used.
 */
package cn.telleto.android.digitize.module.home.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReadBooksComponents {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-2144922292, false, ComposableSingletons$ReadBooksComponentsKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1026901346, false, ComposableSingletons$ReadBooksComponentsKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1914394180, false, ComposableSingletons$ReadBooksComponentsKt$lambda_3$1.INSTANCE);
    }
}
