/*
 * Predicate adapter whose test, and, or and negate all delegate to FailablePredicateSupport, plus
 * three static helpers for arithmetic, context checks and logging.
 */
package welderex.hub;

import android.content.Context;

import java.util.LinkedHashMap;

import org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateAdapter implements FailablePredicate {
  /**
   * Scales, shifts, then multiplies: value 2, scale 3, offset 1 and factor 0.5 give (6 + 1) * 0.5
   * = 3.5.
   */
  public static float scaleAndOffset(float value, float scale, float offset, float factor) {
    return (value * scale + offset) * factor;
  }

  public static void checkContext(Context context, String name) {
    NullChecks.checkParameterNotNull(context, name);
    new LinkedHashMap<>();
  }

  /**
   * Appends the exception message to whatever prefix the caller put in builder, so the builder
   * itself is changed; a null message appends the text null.
   */
  public static void logException(Exception e, StringBuilder builder, String tag) {
    builder.append(e.getMessage());
    AppLog.log(tag, builder.toString());
  }

  @Override
  public FailablePredicate and(FailablePredicate predicate) {
    return FailablePredicateSupport.and(this, predicate);
  }

  @Override
  public FailablePredicate negate() {
    return FailablePredicateSupport.negate(this);
  }

  @Override
  public FailablePredicate or(FailablePredicate predicate) {
    return FailablePredicateSupport.or(this, predicate);
  }

  @Override
  public boolean test(Object o) {
    try {
      return FailablePredicateSupport.matches(o);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
