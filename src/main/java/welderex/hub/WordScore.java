package welderex.hub;

/**
 * One word's score in a speech evaluation, as SpeechScoreParser reads it:
 * its dpMessage code, its text and its total score.
 */
public final class WordScore {

    public final int dpMessage;
    public final String content;
    public final float score;

    public WordScore(int dpMessage, String content, float score) {
        this.dpMessage = dpMessage;
        this.content = content;
        this.score = score;
    }
}
