/*
 * Immutable width-by-height size that orders by area and can be scaled, keeping its proportions,
 * to cover or to fit another size. equals and hashCode use both dimensions, so 2x6 and 3x4 compare
 * as 0 but are not equal.
 */
package welderex.hub;

public final class AspectRatio implements Comparable {
    public final int height;
    public final int width;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override  // java.lang.Comparable
    public int compareTo(Object obj) {
        AspectRatio aspectRatio = (AspectRatio) obj;
        int area = this.height * this.width;
        int otherArea = aspectRatio.height * aspectRatio.width;
        if (otherArea < area) {
            return 1;
        }
        return otherArea > area ? -1 : 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && AspectRatio.class == obj.getClass() && this.width == ((AspectRatio) obj).width && this.height == ((AspectRatio) obj).height;
    }

    // Scales this ratio so that it covers the given size.
    public AspectRatio scaleToCover(AspectRatio aspectRatio) {
        // Cross-multiplying compares the two shapes without fractions. For example, 4x3 against
        // 100x100 compares 400 with 300, so the else branch gives (4*100)/3 = 133, and 133x100
        // covers the target. A zero dimension in this ratio makes the division throw
        // ArithmeticException.
        if (this.width * aspectRatio.height <= aspectRatio.width * this.height) {
            return new AspectRatio(aspectRatio.width, (this.height * aspectRatio.width) / this.width);
        }
        return new AspectRatio((this.width * aspectRatio.height) / this.height, aspectRatio.height);
    }

    // Scales this ratio so that it fits inside the given size.
    public AspectRatio scaleToFit(AspectRatio aspectRatio) {
        // For example, 4x3 fitted into 100x100 takes this branch because 400 >= 300, giving 100 by
        // (3*100)/4 = 75, so the result is 100x75.
        if (this.width * aspectRatio.height >= aspectRatio.width * this.height) {
            return new AspectRatio(aspectRatio.width, (this.height * aspectRatio.width) / this.width);
        }
        return new AspectRatio((this.width * aspectRatio.height) / this.height, aspectRatio.height);
    }

    public int hashCode() {
        return (this.width * 31) + this.height;
    }

    public String toString() {
        return this.width + "x" + this.height;
    }
}
