package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

/**
 * The key areas a user can pick as the reasons for deleting the account: one tile each, a tap picks
 * or drops it (kept on the area) and tells the listener.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    /** Told whenever the user picks or drops an area. */
    public interface Listener {
        void onFeedbackSelectionChanged();
    }

    private final List<FeedbackKeyArea> areas;
    private final Listener listener;

    public FeedbackAdapter(List<FeedbackKeyArea> areas, Listener listener) {
        this.areas = areas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_key_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackKeyArea area = areas.get(position);
        holder.keyArea.setText(area.getKeyArea());
        holder.keyArea.setSelected(area.isSelected());
        holder.keyArea.setOnClickListener(v -> {
            area.setSelected(!area.isSelected());
            v.setSelected(area.isSelected());
            listener.onFeedbackSelectionChanged();
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keyArea;

        ViewHolder(View itemView) {
            super(itemView);
            keyArea = itemView.findViewById(R.id.tv_key_area);
        }
    }
}
