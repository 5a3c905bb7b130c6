/*
 * Holds one ComposableLambda, built once at class initialization from a fixed key and a lambda
 * body INSTANCE, and shared by every reader of lambda1.
 */
package cn.telleto.android.digitize.module.home.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeStudyMissionComponents {
    public static final ComposableLambda lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1960036775, false, ComposableSingletons$HomeStudyMissionComponentsKt$lambda_1$1.INSTANCE);
    }
}
