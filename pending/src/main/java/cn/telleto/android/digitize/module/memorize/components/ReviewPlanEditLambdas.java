/*
 * Builds ten composable lambda wrappers once, in the static initializer that runs when the class
 * is first loaded, so every reader of a field gets the same shared object instead of a new one per
 * composition. Each field wraps the INSTANCE singleton of its own numbered lambda class. The class
 * is abstract and has only static members, so the fields are reached through the class itself.
 */
package cn.telleto.android.digitize.module.memorize.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReviewPlanEditLambdas {
    /**
     * Fields are declared in text order (1, 10, 2, ...) but assigned in numeric order below. The
     * mismatch has no effect, because each one is set exactly once before any read.
     */
    public static final ComposableLambda reviewPlanEditLambda1;
    public static final ComposableLambda reviewPlanEditLambda10;
    public static final ComposableLambda reviewPlanEditLambda2;
    public static final ComposableLambda reviewPlanEditLambda3;
    public static final ComposableLambda reviewPlanEditLambda4;
    public static final ComposableLambda reviewPlanEditLambda5;
    public static final ComposableLambda reviewPlanEditLambda6;
    public static final ComposableLambda reviewPlanEditLambda7;
    public static final ComposableLambda reviewPlanEditLambda8;
    public static final ComposableLambda reviewPlanEditLambda9;

    static {
        // The first argument fills the key parameter of composableLambdaInstance and is different
        // for every field. False is passed as the tracked flag, and each wrapped block is a shared
        // INSTANCE object.
        reviewPlanEditLambda1 = ComposableLambdaKt.composableLambdaInstance(2068590959, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_1$1.INSTANCE);
        reviewPlanEditLambda2 = ComposableLambdaKt.composableLambdaInstance(-417280892, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_2$1.INSTANCE);
        reviewPlanEditLambda3 = ComposableLambdaKt.composableLambdaInstance(310436129, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_3$1.INSTANCE);
        reviewPlanEditLambda4 = ComposableLambdaKt.composableLambdaInstance(-1554907130, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_4$1.INSTANCE);
        reviewPlanEditLambda5 = ComposableLambdaKt.composableLambdaInstance(173843780, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_5$1.INSTANCE);
        reviewPlanEditLambda6 = ComposableLambdaKt.composableLambdaInstance(977156423, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_6$1.INSTANCE);
        reviewPlanEditLambda7 = ComposableLambdaKt.composableLambdaInstance(1670226037, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_7$1.INSTANCE);
        reviewPlanEditLambda8 = ComposableLambdaKt.composableLambdaInstance(-2079140697, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_8$1.INSTANCE);
        reviewPlanEditLambda9 = ComposableLambdaKt.composableLambdaInstance(-1071523538, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_9$1.INSTANCE);
        reviewPlanEditLambda10 = ComposableLambdaKt.composableLambdaInstance(1363991517, false, ComposableSingletons$ReviewPlanEditComponentKt$lambda_10$1.INSTANCE);
    }
}
