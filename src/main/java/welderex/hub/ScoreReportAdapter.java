/*
 * Shows grading assessment records, one row each with a formatted time, a result label, a level
 * and a level suffix. onCreateViewHolder inflates a row into a ChildViewHolder, and
 * onBindViewHolder fills it from items. A tap passes that row's record to listener. The last row
 * hides its connector view.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreReportAdapter extends RecyclerView.Adapter {

    public final ItemListener listener;

    /**
     * Backing list read by getItemCount, binding and the click handler. It starts empty, and rows
     * only update if the adapter is notified after changes.
     */
    public final ArrayList items;

    /**
     * Output pattern: month and day are not zero-padded and seconds are dropped.
     */
    public final SimpleDateFormat displayFormat;

    /**
     * Input patterns, tried in list order; Arrays.asList gives a fixed-size list.
     */
    public final List parseFormats;

    public ScoreReportAdapter(ItemListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
        this.displayFormat = new SimpleDateFormat("yyyy.M.d HH:mm", Locale.CHINA);
        Locale locale = Locale.CHINA;
        this.parseFormats = Arrays.asList(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale), new SimpleDateFormat("yyyy-MM-dd HH:mm", locale), new SimpleDateFormat("yyyyMMddHHmmss", locale)});
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList arrayList = this.items;
        GradingAssessmentRecord item = (GradingAssessmentRecord) arrayList.get(i);
        // z marks the last row, whose connector is made INVISIBLE (4) instead of VISIBLE (0), so
        // it keeps its space.
        int g = arrayList.size() - 1;
        boolean z = false;
        if (i == g) {
            z = true;
        }
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = holder.tvTime;
        String str = item.createdAt;
        if (str == null || str.trim().isEmpty()) {
            str = "-";
        } else {
            // Try each known input format; the first one that parses gives the display text
            Iterator it = holder.adapter.parseFormats.iterator();
            while (it.hasNext()) {
                DateFormat dateFormat = (SimpleDateFormat) it.next();
                // A failed parse throws, is swallowed and moves on to the next pattern; if no
                // pattern matches, the raw text is shown unchanged.
                try {
                    Date parse = dateFormat.parse(str);
                    if (parse != null) {
                        String formatted = holder.adapter.displayFormat.format(parse);
                        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                        str = formatted;
                        break;
                    }
                } catch (Throwable th) {
                }
            }
        }
        textView.setText(str);
        // Label and suffix texts are fixed strings, read from resources on each bind.
        holder.tvResultLabel.setText(holder.itemView.getContext().getString(R.string.lw_grading_assessment_result_label));
        TextView textView2 = holder.tvScore;
        String score = item.level;
        // A null or blank level shows a dash. Otherwise, unless it already starts with > or ≥, it
        // gets a ≥ prefix, so B becomes ≥ B. The non-blank value is kept untrimmed.
        if (score == null || score.trim().isEmpty()) {
            score = "-";
        } else if (!score.startsWith(">") && !score.startsWith("\u2265")) {
            score = "\u2265 ".concat(score);
        }
        textView2.setText(score);
        holder.tvLevelSuffix.setText(holder.itemView.getContext().getString(R.string.lw_grading_assessment_level_suffix));
        holder.itemView.findViewById(R.id.v_connector).setVisibility(z ? 4 : 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, since RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lw_grading_assessment_report, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ChildViewHolder(this, inflate);
    }

    /** Told when a record row is tapped. */
    public interface ItemListener {
        void onItemClick(GradingAssessmentRecord record);
    }

    /** One record row; a tap hands the row's record to the adapter's listener. */
    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        public final ScoreReportAdapter adapter;
        public final TextView tvTime;
        public final TextView tvResultLabel;
        public final TextView tvScore;
        public final TextView tvLevelSuffix;

        public ChildViewHolder(ScoreReportAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.tvTime = itemView.findViewById(R.id.tv_time);
            this.tvResultLabel = itemView.findViewById(R.id.tv_result_label);
            this.tvScore = itemView.findViewById(R.id.tv_score);
            this.tvLevelSuffix = itemView.findViewById(R.id.tv_level_suffix);
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // The position can be NO_POSITION or stale after the list changed, so both are
                // checked before reading items.
                if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
                    adapter.listener.onItemClick((GradingAssessmentRecord) adapter.items.get(position));
                }
            });
        }
    }
}
