/*
 * Wraps each image in a BinaryBitmap over a PairBuilder, switching between the inverted and the
 * original source on each call; toggle starts false, so the first call uses the original image.
 */
package welderex.hub;

/**
 * Alternates between the inverted and the original image on each call.
 */
public final class AlternatingTransformer extends ImageTransformer {
    public boolean toggle;

    public AlternatingTransformer(MultiFormatReader delegate) {
        super(delegate);
    }

    @Override
    public final BinaryBitmap transform(ImageSource image) {
        if (this.toggle) {
            this.toggle = false;
            return new BinaryBitmap(new PairBuilder(new InvertedImageSource(image)));
        } else {
            this.toggle = true;
            return new BinaryBitmap(new PairBuilder(image));
        }
    }
}
