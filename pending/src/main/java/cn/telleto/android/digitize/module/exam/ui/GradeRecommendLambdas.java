/*
 * Holds three Compose lambda instances, created once when the class loads, each wrapping a
 * singleton lambda body under its own fixed key and passed false as the tracked flag.
 */
package cn.telleto.android.digitize.module.exam.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GradeRecommendLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-667403377, false, ComposableSingletons$GradeRecommendScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2116461560, false, ComposableSingletons$GradeRecommendScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-245894262, false, ComposableSingletons$GradeRecommendScreenKt$lambda_3$1.INSTANCE);
}
