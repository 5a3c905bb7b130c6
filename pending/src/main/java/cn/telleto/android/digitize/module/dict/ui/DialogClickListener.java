/*
 * One click listener shared by three sublist or web dialogs and selected by type. Type 0 calls the
 * home dictionary fragment's handler and type 1 the English search tab's handler, each with a
 * study book. Any other type calls the word pages activity's handler with a ki0 value. Target and
 * data are cast only at click time, so they must match the type chosen at construction.
 */
package cn.telleto.android.digitize.module.dict.ui;

import android.view.View;

import cn.telleto.android.digitize.pojo.StudyBookEntity;

import welderex.hub.ki0;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;
    
    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable()
    View p0) {
        switch (type) {
            case 0:
                HomeDictIndexFragment$showSublistSelectionDialogByBook$dialog$1.a((HomeDictIndexFragment) target,
                        (StudyBookEntity) data, p0);
                return;
            case 1:
                SearchEnglishTabFragment$showSublistSelectionDialogByBook$dialog$1.a((SearchEnglishTabFragment) target,
                        (StudyBookEntity) data, p0);
                return;
            // Every type except 0 and 1 ends up here, so target must be a WordPagesActivity and
            // data a ki0.
            default:
                WordPagesActivity$onWebDialogShow$1.a((WordPagesActivity) target, (ki0) data, p0);
                return;
        }
    }
    
    public DialogClickListener(int type, @org.jetbrains.annotations.NotNull()
    Object target, @org.jetbrains.annotations.Nullable()
    Object data) {
        super();
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
