package welderex.hub;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * One-method contract mapping a DataFetcher plus EncodeOptions to a DataFetcher.
 */
public interface Resolver {
    DataFetcher resolve(DataFetcher dataFetcher, EncodeOptions encodeOptions);
}
