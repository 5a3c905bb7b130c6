package welderex.hub;

import java.util.List;

/**
 * One sentence's score in a speech evaluation, with its words' scores, as SpeechScoreParser reads
 * it.
 */
public final class SentenceScore {

    public final String content;
    public final float score;
    public final List words;

    public SentenceScore(String content, float score, List words) {
        this.content = content;
        this.score = score;
        this.words = words;
    }
}
