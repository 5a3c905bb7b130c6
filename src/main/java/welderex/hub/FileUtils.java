package welderex.hub;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.annotation.CheckForNull;

public final class FileUtils {
    public static String readFile(String dir, String name) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, name);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                    // ignored
                }
            }
            return sb.toString();
        } catch (Throwable th2) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th3) {
                    // ignored
                }
            }
            throw th2;
        }
        try {
            reader.close();
        } catch (Throwable th4) {
            // ignored
        }
        return sb.toString();
    }

    public static boolean equal(@CheckForNull Object obj, @CheckForNull Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }

    // The file helpers of LogUtils.FileUtils, under this class's name as its callers use them.

    public static String getFilePathIn(Context context, String path) {
        return LogUtils.FileUtils.INSTANCE.getFilePathIn(context, path);
    }

    /** The app files folder's path for path (e.g. "audio/"), or null when it can't be resolved. */
    public static String getAutoFilePath(Context context, String path) {
        return getFilePathIn(context, path);
    }

    /** Deletes the file, or every file under the folder (folders stay). */
    public static void delete(String filePath) {
        LogUtils.FileUtils.INSTANCE.deleteRecursively(filePath);
    }

    public static String getImageDirPath() {
        return LogUtils.FileUtils.INSTANCE.getImageDirPath();
    }

    /** The app folder dir (e.g. "audio/"), created when missing; ends with "/". */
    public static String getDirPath(Context context, String dir) {
        return FileHelper.getDirPath(context, dir);
    }

    /** An open stream of the file at path, or null when there is none; the caller closes it. */
    public static FileInputStream readFileStream(String path) {
        return LogUtils.FileUtils.INSTANCE.openFileStream(path);
    }

    public static String getAudioPath(String word) {
        return LogUtils.FileUtils.INSTANCE.getAudioPath(word);
    }

    public static boolean fileExists(String filePath) {
        return LogUtils.FileUtils.INSTANCE.fileExists(filePath);
    }

    public static String readAssetText(Context context, String assetsFileName) {
        return LogUtils.FileUtils.INSTANCE.readAssetText(context, assetsFileName);
    }

    public static byte[] readAssetBytes(Context context, String assetsFileName) {
        return LogUtils.FileUtils.INSTANCE.readAssetBytes(context, assetsFileName);
    }

    /** The bytes of an asset file, or null when it can't be read. */
    public static byte[] array(Context context, String assetsFileName) {
        return readAssetBytes(context, assetsFileName);
    }

    public static String writeBytesToFile(String filePath, byte[] bytes) {
        return LogUtils.FileUtils.INSTANCE.writeBytesToFile(filePath, bytes);
    }

    public static String writeBytes(String filePath, byte[] bytes) {
        return writeBytesToFile(filePath, bytes);
    }

    public static void deleteContents(String folder) {
        LogUtils.FileUtils.INSTANCE.deleteContents(folder);
    }

    public static void copyFile(String srcFilePath, String targetFilePath) {
        LogUtils.FileUtils.INSTANCE.copyFile(srcFilePath, targetFilePath);
    }

    public static long getFileSize(String path) {
        return LogUtils.FileUtils.INSTANCE.getFileSize(path);
    }
}
