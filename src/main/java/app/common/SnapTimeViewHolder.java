package app.common;

import androidx.recyclerview.widget.RecyclerView;

/** One number of a time picker wheel (an hour or a minute). */
public class SnapTimeViewHolder extends RecyclerView.ViewHolder {

    private final SnapTimePickerBinding binding;

    public SnapTimeViewHolder(SnapTimePickerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String number) {
        binding.tvNumber.setText(number);
    }
}
