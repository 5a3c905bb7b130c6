package welderex.hub;

public interface Resolver {
    DataFetcher resolve(DataFetcher dataFetcher, EncodeOptions encodeOptions);
}
