package welderex.hub;

import java.util.List;

/**
 * A speech evaluation's result, as SpeechScoreParser reads it: the total,
 * fluency, integrity and standard scores, the recording's path (null when there is none), the
 * content lines and the sentences' scores.
 */
public final class SpeechScoreResult {

    public final float totalScore;
    public final float fluencyScore;
    public final float integrityScore;
    public final float standardScore;
    public final String recordPath;
    public final List contentLines;
    public final List sentences;

    public SpeechScoreResult(float totalScore, float fluencyScore, float integrityScore, float standardScore,
            String recordPath, List contentLines, List sentences) {
        this.totalScore = totalScore;
        this.fluencyScore = fluencyScore;
        this.integrityScore = integrityScore;
        this.standardScore = standardScore;
        this.recordPath = recordPath;
        this.contentLines = contentLines;
        this.sentences = sentences;
    }
}
