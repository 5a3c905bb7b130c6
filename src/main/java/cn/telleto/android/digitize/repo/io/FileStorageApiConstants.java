package cn.telleto.android.digitize.repo.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The tag is computed lazily, on the first read of TAG.
 */
public abstract class FileStorageApiConstants {
    public static final Lazy TAG = LazyKt.lazy(() -> "FileStorageApi");

    /** The host of the pages the app serves itself (WebView requests to https://localhost/ are answered from local files). */
    public static final String BASE_APP_SCHEME = "localhost";
    /** The query key of the dictionary type; the reading pages send it back under this name. */
    public static final String DIC_TYPE_QUERY_KEY = "dtype";
    // Query keys of the reading page nothing in the tree names: each value is its own name.
    public static final String BOOK_ID_QUERY_KEY = "BOOK_ID_QUERY_KEY";
    public static final String CATALOG_INDEX_QUERY_KEY = "CATALOG_INDEX_QUERY_KEY";
    public static final String CATALOG_RID_QUERY_KEY = "CATALOG_RID_QUERY_KEY";

    /** The file API the audio helpers reach through this holder. */
    public static final FileStorage tag = new FileStorage();

    /** Whether [path] names an existing file. */
    public static boolean isFileExists(String path) {
        return tag.isFileExists(path);
    }

    /** Writes [bytes] to [path]; see {@link FileStorage#saveBytes}. */
    public static String saveBytesToFile(String path, byte[] bytes) {
        return tag.saveBytes(path, bytes);
    }

    /** Local files of the app: existence checks and writing downloaded or unpacked bytes. */
    public static final class FileStorage {
        public boolean isFileExists(String path) {
            return path != null && !path.isEmpty() && new File(path).isFile();
        }

        /**
         * Writes [bytes] to [path] (replacing the file, making its folder) and returns the path.
         * Null or empty bytes write nothing; the path is still returned, so callers' existence
         * check decides. A null path gives "".
         */
        public String saveBytes(String path, byte[] bytes) {
            if (path == null || path.isEmpty()) return "";
            if (bytes == null || bytes.length == 0) return path;
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file, false)) {
                out.write(bytes);
            } catch (IOException e) {
                android.util.Log.e((String) TAG.getValue(), "saveBytes() path=" + path, e);
                file.delete();
            }
            return path;
        }
    }
}
