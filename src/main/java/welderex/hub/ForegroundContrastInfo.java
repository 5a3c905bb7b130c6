/*
 * Immutable value that holds a background color with its contrast against light and dark
 * foregrounds, with value-based equality, hashing and text form.
 */
package welderex.hub;

public final class ForegroundContrastInfo {

  public final int backgroundColor;

  public final double lightContrast;

  public final double darkContrast;

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ForegroundContrastInfo)) {
      return false;
    }
    ForegroundContrastInfo foregroundContrastInfo = (ForegroundContrastInfo) o;
    if (backgroundColor != foregroundContrastInfo.backgroundColor) {
      return false;
    }
    // Double.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which keeps
    // equals consistent with hashCode, since hashCode hashes the raw bits.
    if (Double.compare(lightContrast, foregroundContrastInfo.lightContrast) != 0) {
      return false;
    }
    return Double.compare(darkContrast, foregroundContrastInfo.darkContrast) == 0;
  }

  @Override
  public final int hashCode() {
    int i = backgroundColor * 31;
    long lightBits = Double.doubleToLongBits(lightContrast);
    long darkBits = Double.doubleToLongBits(darkContrast);
    // Each double is folded to an int by XORing its upper and lower 32 bits, as Double.hashCode
    // does, and the parts are combined with the usual multiplier of 31.
    return (i + (int) (lightBits ^ lightBits >>> 32)) * 31 + (int) (darkBits ^ darkBits >>> 32);
  }

  @Override
  public final String toString() {
    return new StringBuilder().append("ForegroundContrastInfo(").append(
        "backgroundColor=").append(backgroundColor).append(", lightContrast=").append(lightContrast).append(", darkContrast=").append(darkContrast).append(')').toString();
  }

  public ForegroundContrastInfo(int backgroundColor, double lightContrast, double darkContrast) {
    super();
    this.backgroundColor = backgroundColor;
    this.lightContrast = lightContrast;
    this.darkContrast = darkContrast;
  }
}
