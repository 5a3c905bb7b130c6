package welderex.hub;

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
}
