/*
 * Wraps the value copied from a FieldBuilder and bases equality on it. Two holders are equal when
 * their values match under ObjectUtils.equal. hashCode hashes the value together with two null
 * slots, so the value is the only part that varies between holders.
 */
package welderex.hub;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ValueHolder2 {
  public final FieldValue value;

  public ValueHolder2(FieldBuilder builder) {
    this.value = builder.value;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ValueHolder2)) {
      return false;
    }
    ValueHolder2 that = (ValueHolder2) other;
    if (ObjectUtils.equal(value, that.value)
        && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {value, null, null});
  }
}
