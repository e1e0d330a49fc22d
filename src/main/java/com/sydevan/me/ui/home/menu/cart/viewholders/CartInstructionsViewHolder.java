/*
 * Shows the order note held by an AddInstructionModel and turns a tap on the row into an edit
 * request that carries the row's adapter position.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.config.AddInstructionModel;
import com.torlevex.api.model.config.Instructions;

import java.util.List;

/** The cart's instructions row: the order note; a tap edits it. */
public class CartInstructionsViewHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onInstructionsChanged(Instructions instructions);

        void onInstructionsSaved(Instructions instructions);

        void onInstructionsEdit(int position);

        void removeInstructions();
    }

    public CartInstructionsViewHolder(View itemView, Listener listener) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // Taps that land while the row has no adapter position, such as during its removal,
            // are dropped, so onInstructionsEdit never receives NO_POSITION.
            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onInstructionsEdit(getBindingAdapterPosition());
            }
        });
    }

    public void bind(AddInstructionModel model, List<Object> payloads) {
        // A model without instructions sets null text, so a reused row never keeps an earlier
        // note.
        Instructions instructions = model.getInstructions();
        ((TextView) itemView.findViewById(R.id.tv_instructions)).setText(instructions == null ? null : instructions.getInstructionText());
    }
}
