/*
 * Groups a Glide Encoder with the data it is to encode and the Options for that encoding, all
 * fixed at construction.
 */
package welderex.hub;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public final class LoadRequest<DataType> {
    public final Encoder<DataType> fetcher;
    public final DataType data;
    public final Options options;

    public LoadRequest(Encoder<DataType> fetcher, DataType data, Options options) {
        this.fetcher = fetcher;
        this.data = data;
        this.options = options;
    }
}
