// The app's one-type-argument ViewBinding list adapter (the version its com/ and dict callers import as BaseBindingAdapter): rows come from a binding factory, convert binds them, a tap goes to the item click listener.
package welderex.hub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class BaseBindingListAdapter<T> extends RecyclerView.Adapter<BindingItemHolder> {

    /** Row tap: the row view, its adapter position and its item. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflate;
    private List<T> data;
    private Context context;
    private OnItemClickListener itemClickListener;

    public BaseBindingListAdapter(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflate, List<T> data) {
        this.inflate = inflate;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /** Null until the first row is created. */
    public Context getContext() {
        return context;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Taps closer together than throttleTime milliseconds are dropped. */
    public void setThrottledItemClickListener(Function3<? super View, ? super Integer, ? super T, Unit> onClick, long throttleTime) {
        final long[] lastClickTime = {0L};
        itemClickListener = (view, position, item) -> {
            long now = System.currentTimeMillis();
            if (Math.abs(now - lastClickTime[0]) >= throttleTime) {
                lastClickTime[0] = now;
                @SuppressWarnings("unchecked") T typed = (T) item;
                onClick.invoke(view, position, typed);
            }
        };
    }

    /** A null list is stored as an empty one, so addData can append afterwards. */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        try {
            data.add(item);
        } catch (UnsupportedOperationException e) {
            data = new ArrayList<>(data);
            data.add(item);
        }
        notifyItemInserted(data.size() - 1);
    }

    @NonNull
    @Override
    public BindingItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding binding = inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingItemHolder holder, int position) {
        T item = data.get(position);
        convert(holder, item);
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, adapterPosition, data.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /** Binds one row; the versions of this class name it convert, onBind or onBindItem. */
    public void convert(BindingItemHolder holder, T item) {
        onBind(holder, item);
    }

    public void onBind(BindingItemHolder holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(BindingItemHolder holder, T item) {
    }
}
