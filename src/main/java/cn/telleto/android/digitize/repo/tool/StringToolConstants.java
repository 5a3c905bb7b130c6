package cn.telleto.android.digitize.repo.tool;

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants;

import welderex.hub.ApplicationHolder;
import welderex.hub.TextFormatter;
import welderex.hub.TextNormalizer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StringToolConstants {

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "StringTool");

    /**
     * mapping.txt文件内容
     */
    public static final String mappingContent;

    static {
        Lazy fileStorageTag = FileStorageApiConstants.TAG;
        // The file is read once, when the class loads, so the application must already be
        // available the first time this class is used.
        mappingContent = TextFormatter.readAsset(ApplicationHolder.getApplication(), "json/mapping.txt");
    }

    /** Chinese input as the lexicon keys it: trimmed, runs of white space made one space; null for blank. */
    public static String normalizeChinese(String str) {
        return TextNormalizer.normalizationInput(str);
    }

    /** English input as the lexicon keys it (marks stripped, lowercased); null for blank. */
    public static String normalizeEnglish(String str, boolean keepSpaces) {
        return TextNormalizer.normalizationInputForEnglish(str, keepSpaces);
    }
}
