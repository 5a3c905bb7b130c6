/*
 * Holds two shared ComposableLambda singletons, each built once in the static initializer with a
 * fixed key and tracking off. The abstract class has no instances; callers read only the static
 * fields.
 */
package cn.telleto.android.digitize.module.fulu.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FuluChineseVocabularyComponents {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1385054904, false, ComposableSingletons$FuluChineseVocabularyComponentsKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1286202370, false, ComposableSingletons$FuluChineseVocabularyComponentsKt$lambda_2$1.INSTANCE);
    }
}
