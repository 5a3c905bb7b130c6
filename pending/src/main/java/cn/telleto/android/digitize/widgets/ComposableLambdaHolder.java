/*
 * Holds one ComposableLambda, built once at class initialization from a fixed key and a singleton
 * lambda object, so every use shares that same instance.
 */
package cn.telleto.android.digitize.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * FixedScrollableTabRow 使用的 ComposableLambda 单例。
     */
    public static final ComposableLambda tabRowLambda = 
            ComposableLambdaKt.composableLambdaInstance(-1509441183, false, ComposableSingletons$FixedScrollableTabRowKt$lambda_1$1.INSTANCE);
}
