// The app's exam example sentence (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** An example (or a collocation with its examples in data) shown with a question. */
public class ExamExampleEntity {
    private String uwid;
    private String word;
    private String chn;
    private String collo;
    private List<DictWord.DictPronounce> pron;
    private List<ExamExampleEntity> data;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getChn() { return chn; }
    public void setChn(String chn) { this.chn = chn; }
    public String getCollo() { return collo; }
    public void setCollo(String collo) { this.collo = collo; }
    public List<DictWord.DictPronounce> getPron() { return pron; }
    public void setPron(List<DictWord.DictPronounce> pron) { this.pron = pron; }
    public List<ExamExampleEntity> getData() { return data; }
    public void setData(List<ExamExampleEntity> data) { this.data = data; }
}
