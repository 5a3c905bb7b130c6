// The OCR module's batch translation response: state/msg plus one translation per numbered line.
package com.welderex.lib.ocr.bean;

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean;
import java.util.List;

public class BatchTranslationResultInfo extends AppBaseRequestBean {
    private List<TranslatedItem> translatedList;

    public List<TranslatedItem> getTranslatedList() { return translatedList; }
    public void setTranslatedList(List<TranslatedItem> list) { this.translatedList = list; }

    public static class TranslatedItem {
        /** The line's position in the request, as text. */
        private String index;
        private String translated;

        public String getIndex() { return index; }
        public void setIndex(String index) { this.index = index; }
        public String getTranslated() { return translated; }
        public void setTranslated(String translated) { this.translated = translated; }
    }
}
