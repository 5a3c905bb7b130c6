/*
 * Holds four composable lambdas as static fields. Each is built once when the class initializes,
 * by wrapping a singleton body object in a ComposableLambda, so every use shares one instance.
 */
package cn.telleto.android.digitize.module.reader.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BookDetailComposables {
    /**
     * The first argument is the key handed to the Compose runtime for this lambda, and false is
     * passed as its tracked flag.
     */
    public static final ComposableLambda bookDetailLambda1 = ComposableLambdaKt.composableLambdaInstance(1715825873, false, ComposableSingletons$BookDetailComponentsKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda bookDetailLambda2 = ComposableLambdaKt.composableLambdaInstance(-1554346595, false, ComposableSingletons$BookDetailComponentsKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda bookDetailLambda3 = ComposableLambdaKt.composableLambdaInstance(-104667205, false, ComposableSingletons$BookDetailComponentsKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda bookDetailLambda4 = ComposableLambdaKt.composableLambdaInstance(-1211677588, false, ComposableSingletons$BookDetailComponentsKt$lambda_4$1.INSTANCE);
}
