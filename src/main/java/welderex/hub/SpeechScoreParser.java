/*
 * Turns a speech-scoring JSON object into a SpeechScoreResult. The result holds four overall
 * scores, an optional recording path, the content lines, and sentences, each with its scored
 * words. Only opt accessors are used, so missing keys never throw. A missing score becomes NaN, a
 * missing string becomes "", a missing array becomes an empty list, and array entries that are not
 * objects are skipped.
 */
package welderex.hub;

import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SpeechScoreParser {
    public static SpeechScoreResult parse(JSONObject jSONObject) {
        // optDouble returns NaN when the key is absent or not numeric, and the cast to float keeps
        // it NaN.
        float totalScore = (float) jSONObject.optDouble("totalScore");
        float fluencyScore = (float) jSONObject.optDouble("fluencyScore");
        float integrityScore = (float) jSONObject.optDouble("integrityScore");
        float standardScore = (float) jSONObject.optDouble("standardScore");
        String recordPathValue = jSONObject.optString("recordPath");
        NullChecks.checkNotNull(recordPathValue);
        // A blank value or the literal "null" means there is no recording
        String recordPath = StringsKt.isBlank(recordPathValue) || recordPathValue.equals("null") ? null : recordPathValue;
        ListBuilder contentLinesBuilder = new ListBuilder<>();
        JSONArray contentLinesArray = jSONObject.optJSONArray("contentLines");
        if (contentLinesArray != null) {
            int length = contentLinesArray.length();
            for (int i = 0; i < length; i++) {
                // Non-string entries arrive as text, so the number 5 becomes "5".
                String line = contentLinesArray.optString(i);
                NullChecks.checkNotNullExpressionValue(line, "optString(...)");
                contentLinesBuilder.add(line);
            }
        }
        List contentLines = contentLinesBuilder.build();
        ListBuilder sentencesBuilder = new ListBuilder<>();
        JSONArray sentencesArray = jSONObject.optJSONArray("sentences");
        if (sentencesArray != null) {
            int sentenceCount = sentencesArray.length();
            for (int i = 0; i < sentenceCount; i++) {
                JSONObject sentenceObject = sentencesArray.optJSONObject(i);
                // Entries that are not objects are dropped, so the result can hold fewer sentences
                // than the array has entries.
                if (sentenceObject != null) {
                    String sentenceContent = sentenceObject.optString("content");
                    NullChecks.checkNotNullExpressionValue(sentenceContent, "optString(...)");
                    // Each sentence's score comes from its own "totalScore" key, the same key name
                    // used at the top level.
                    float sentenceScore = (float) sentenceObject.optDouble("totalScore");
                    ListBuilder wordsBuilder = new ListBuilder<>();
                    JSONArray wordsArray = sentenceObject.optJSONArray("words");
                    if (wordsArray != null) {
                        int wordCount = wordsArray.length();
                        for (int j = 0; j < wordCount; j++) {
                            JSONObject wordObject = wordsArray.optJSONObject(j);
                            if (wordObject != null) {
                                String wordContent = wordObject.optString("content");
                                NullChecks.checkNotNullExpressionValue(wordContent, "optString(...)");
                                float wordScore = (float) wordObject.optDouble("totalScore");
                                // optInt yields 0 when "dpMessage" is missing.
                                int dpMessage = wordObject.optInt("dpMessage");
                                // WordScore takes dpMessage first, then content and score, which
                                // is a different order from SentenceScore.
                                wordsBuilder.add(new WordScore(dpMessage, wordContent, wordScore));
                            }
                        }
                    }
                    List words = wordsBuilder.build();
                    sentencesBuilder.add(new SentenceScore(sentenceContent, sentenceScore, words));
                }
            }
        }
        List sentences = sentencesBuilder.build();
        return new SpeechScoreResult(totalScore, fluencyScore, integrityScore, standardScore, recordPath, contentLines, sentences);
    }
}
