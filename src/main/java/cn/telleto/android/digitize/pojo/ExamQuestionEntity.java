// The app's exam question (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One exam question as read from the exam pack (Gson): its word, type, definitions, options and examples. */
public class ExamQuestionEntity {
    /**
     * Gson fills these fields by name, so each field name is the key read from the exam pack; with
     * no annotation shown, renaming a field leaves it null after loading.
     */
    private String uwid;
    /**
     * type is a boxed Integer, unlike phase. When the pack omits it, type stays null and unboxing
     * it into an int throws a NullPointerException, while a missing phase just reads 0.
     */
    private Integer type;
    private int phase;
    private String word;
    private String pos;
    private String chdef;
    private String endef;
    private String phrase;
    private String phraseDef;
    private String phraseInput;
    private String sentence;
    private String answer;
    private String img;
    /**
     * pron and phrasePron hold the word's and the phrase's pronunciations as separate lists, and
     * each is null when the pack leaves it out.
     */
    private List<DictWord.DictPronounce> pron;
    private List<DictWord.DictPronounce> phrasePron;
    /**
     * In options, the right answer is the entry whose answer is 1. The getter hands back the
     * stored list itself, so a change such as setting checked on an option shows in this question
     * too.
     */
    private ArrayList<ExamOptionEntity> options;
    /**
     * An example entry may be a collocation whose own examples sit in its data list, so reading
     * every sentence means walking that nested list as well.
     */
    private List<ExamExampleEntity> example;
    /**
     * course is keyed by text, and like the other collections it is returned as the stored map,
     * not a copy.
     */
    private Map<String, ExamTrainCourseEntity> course;
    /** The word's questions by book id (a group per book): each of a quiz type with its options and texts. */
    private Map<String, List<ExamQuestionGroup>> questions;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public int getPhase() { return phase; }
    public void setPhase(int phase) { this.phase = phase; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getPos() { return pos; }
    public void setPos(String pos) { this.pos = pos; }
    public String getChdef() { return chdef; }
    public void setChdef(String chdef) { this.chdef = chdef; }
    public String getEndef() { return endef; }
    public void setEndef(String endef) { this.endef = endef; }
    public String getPhrase() { return phrase; }
    public void setPhrase(String phrase) { this.phrase = phrase; }
    public String getPhraseDef() { return phraseDef; }
    public void setPhraseDef(String phraseDef) { this.phraseDef = phraseDef; }
    public String getPhraseInput() { return phraseInput; }
    public void setPhraseInput(String phraseInput) { this.phraseInput = phraseInput; }
    public String getSentence() { return sentence; }
    public void setSentence(String sentence) { this.sentence = sentence; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public List<DictWord.DictPronounce> getPron() { return pron; }
    public void setPron(List<DictWord.DictPronounce> pron) { this.pron = pron; }
    public List<DictWord.DictPronounce> getPhrasePron() { return phrasePron; }
    public void setPhrasePron(List<DictWord.DictPronounce> phrasePron) { this.phrasePron = phrasePron; }
    public ArrayList<ExamOptionEntity> getOptions() { return options; }
    public void setOptions(ArrayList<ExamOptionEntity> options) { this.options = options; }
    public List<ExamExampleEntity> getExample() { return example; }
    public void setExample(List<ExamExampleEntity> example) { this.example = example; }
    public Map<String, ExamTrainCourseEntity> getCourse() { return course; }
    public void setCourse(Map<String, ExamTrainCourseEntity> course) { this.course = course; }
    /**
     * A book id that is absent from the map gives null from get, so look-ups by book must check
     * the result before iterating over its groups.
     */
    public Map<String, List<ExamQuestionGroup>> getQuestions() { return questions; }
    public void setQuestions(Map<String, List<ExamQuestionGroup>> questions) { this.questions = questions; }

    /** One question of a book's group: its quiz type (as text), options, phrase with its definition, example word and picture. */
    public static class ExamQuestionGroup {
        /**
         * Here type is text while the enclosing entity's type is an Integer, so comparing the two
         * needs a conversion. A group has no uwid or phase of its own; those sit on the entity
         * whose questions map holds it.
         */
        private String type;
        /**
         * As with the outer options, the right choice is marked by answer 1, and the list is
         * returned as stored.
         */
        private ArrayList<ExamOptionEntity> options;
        private String phrase;
        private String chdef;
        private String word;
        private String img;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public ArrayList<ExamOptionEntity> getOptions() { return options; }
        public void setOptions(ArrayList<ExamOptionEntity> options) { this.options = options; }
        public String getPhrase() { return phrase; }
        public void setPhrase(String phrase) { this.phrase = phrase; }
        public String getChdef() { return chdef; }
        public void setChdef(String chdef) { this.chdef = chdef; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
    }
}
