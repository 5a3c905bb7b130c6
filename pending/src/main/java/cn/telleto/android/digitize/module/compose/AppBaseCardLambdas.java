/*
 * Holds ten shared Compose lambdas as static constants. Each one is built once, when the class is
 * first initialized, by wrapping a generated singleton body in a ComposableLambda with a fixed int
 * key and the tracked flag off. Callers reuse these same instances instead of allocating a new
 * lambda at each use.
 */
package cn.telleto.android.digitize.module.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and made up only of static final fields, so it is never instantiated and
 * serves purely as a holder for the lambdas.
 */
public abstract class AppBaseCardLambdas {
    /**
     * The first argument is the key the Compose runtime uses for the lambda's group, and all ten
     * keys are distinct. The third argument is the body: cardLambdaN always wraps the lambda_N
     * singleton.
     */
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda1 = ComposableLambdaKt.composableLambdaInstance(390057033, false,
            ComposableSingletons$AppBaseCardsKt$lambda_1$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda2 = ComposableLambdaKt.composableLambdaInstance(1581404850, false,
            ComposableSingletons$AppBaseCardsKt$lambda_2$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda3 = ComposableLambdaKt.composableLambdaInstance(1731546193, false,
            ComposableSingletons$AppBaseCardsKt$lambda_3$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda4 = ComposableLambdaKt.composableLambdaInstance(1881687536, false,
            ComposableSingletons$AppBaseCardsKt$lambda_4$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda5 = ComposableLambdaKt.composableLambdaInstance(2031828879, false,
            ComposableSingletons$AppBaseCardsKt$lambda_5$1.INSTANCE);
    /**
     * Keys are plain ints and may be negative, as this one and cardLambda9's are; only their
     * distinctness is relied on.
     */
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda6 = ComposableLambdaKt.composableLambdaInstance(-1020061504, false,
            ComposableSingletons$AppBaseCardsKt$lambda_6$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda7 = ComposableLambdaKt.composableLambdaInstance(1788301818, false,
            ComposableSingletons$AppBaseCardsKt$lambda_7$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda8 = ComposableLambdaKt.composableLambdaInstance(1274449876, false,
            ComposableSingletons$AppBaseCardsKt$lambda_8$1.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda9 = ComposableLambdaKt.composableLambdaInstance(-230808462, false,
            ComposableSingletons$AppBaseCardsKt$lambda_9$1.INSTANCE);
    /**
     * The last of the ten, pairing key 896922672 with the lambda_10 body.
     */
    @org.jetbrains.annotations.NotNull()
    public static final ComposableLambda cardLambda10 = ComposableLambdaKt.composableLambdaInstance(896922672, false,
            ComposableSingletons$AppBaseCardsKt$lambda_10$1.INSTANCE);
}
