/*
 * An SVG "circle" element node holding center and radius values, whose element name is "circle".
 */
package welderex.hub;

public final class CircleElement extends ShapeAnnotation {
    public com.caverock.androidsvg.i centerX;
    public com.caverock.androidsvg.i centerY;
    public com.caverock.androidsvg.i radius;

    @Override
    public final String getElementName() {
        return "circle";
    }

    public CircleElement() {
    }
}
