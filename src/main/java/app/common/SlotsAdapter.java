/*
 * Keeps two lists filled side by side, with a slot and its day's time at each index. submitSlots
 * rebuilds both and clears the selection, then reports an empty list or, when asked, picks the
 * first default slot. That pick and every tap go through select, which stores the position,
 * redraws the rows and passes the listener the slot's raw value and its day.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.checkoutapi.slotresponse.Slot;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The time slots of the slot answer in one row: each day's slots, each shown by its time. A tap
 * selects the slot and tells the listener its time ("yyyy-MM-dd HH:mm") and its day (ms).
 */
public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.SlotHolder> {

    public interface SlotSelectionListener {
        void onSlotSelected(String slotTime, long slotDate);

        void onSlotsCleared();
    }

    private final SlotSelectionListener listener;
    private final List<Slot> slots = new ArrayList<>();
    private final List<Long> days = new ArrayList<>();
    /**
     * NO_POSITION means no slot is selected.
     */
    private int selected = RecyclerView.NO_POSITION;

    public SlotsAdapter(SlotSelectionListener listener) {
        this.listener = listener;
    }

    /** Shows the days' slots; with selectDefault the slot the answer marks default is selected. */
    public void submitSlots(List<SlotResponse> responses, boolean selectDefault) {
        slots.clear();
        days.clear();
        selected = RecyclerView.NO_POSITION;
        for (SlotResponse response : responses) {
            // A day's time is the value of its first date entry, or 0 when it has none, and that
            // time is repeated once for each slot of the day.
            long day = response.getDate() == null || response.getDate().isEmpty() ? 0L : response.getDate().get(0).getValue();
            for (Slot slot : response.getSlots() == null ? new ArrayList<Slot>() : response.getSlots()) {
                slots.add(slot);
                days.add(day);
            }
        }
        notifyDataSetChanged();
        // Without selectDefault, a filled list leaves nothing selected and the listener hears
        // nothing.
        if (slots.isEmpty()) {
            listener.onSlotsCleared();
        } else if (selectDefault) {
            for (int i = 0; i < slots.size(); i++) {
                // A null default flag counts as false, and the break keeps only the first slot
                // marked default.
                if (Boolean.TRUE.equals(slots.get(i).getDefault())) {
                    select(i);
                    break;
                }
            }
        }
    }

    private void select(int position) {
        selected = position;
        // All rows are redrawn because the row selected before must lose its selected look.
        notifyDataSetChanged();
        listener.onSlotSelected(slots.get(position).getValue(), days.get(position));
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        holder.time.setText(DateConverter.convert(slots.get(position).getValue(), "yyyy-MM-dd HH:mm", "hh:mm a"));
        holder.time.setSelected(position == selected);
        holder.time.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it stays right after rows shift;
            // NO_POSITION, which a row being removed gives, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                select(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    static class SlotHolder extends RecyclerView.ViewHolder {
        final TextView time;

        SlotHolder(View view) {
            super(view);
            time = (TextView) view;
        }
    }
}
