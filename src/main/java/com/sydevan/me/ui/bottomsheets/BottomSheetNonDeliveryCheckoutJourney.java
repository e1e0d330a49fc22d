/*
 * Lets the user pick a pickup time from the checkout view model's time slots and reports the
 * choice to a TimeSlotListener. Once the view exists it asks the activity-scoped CheckoutViewModel
 * for slots; a non-empty answer builds one radio button per day, and selectDay fills the hour and
 * minute wheels from that day's slots. Done turns the wheels' positions into a slot value through
 * pickedSlot, answer reports it, a cancel or a close, and the answered flag keeps onDismiss from
 * reporting a second time.
 */
package com.sydevan.me.ui.bottomsheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.TimeSlotSheetListener;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.checkoutapi.slotresponse.Slot;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.common.CheckoutRepository;
import app.common.CheckoutViewModel;
import app.common.CheckoutViewModelFactory;
import app.common.ServiceLocator;
import app.common.SnapTimePickerAdapter;

/**
 * The time of a future order away from delivery: a day of the store's slot answer, then the hour and
 * minute on two picker wheels. Done picks the day's first slot at or after the wheels' time (its
 * last slot when the wheels are past them all); cancel and close leave the time as it was.
 */
public class BottomSheetNonDeliveryCheckoutJourney extends BottomSheetDialogFragment {

    public interface TimeSlotListener {
        void onDismiss();

        void onTimeSelected(String str);

        void onCancel();
    }

    /**
     * Set by newInstance or, after a recreation, rebuilt in onCreate; stays null when the sheet's
     * parent is not a CheckOutFragment.
     */
    private TimeSlotListener listener;
    /**
     * Set by answer so that the onDismiss following its dismiss() call does not tell the listener
     * again.
     */
    private boolean answered;
    private List<SlotResponse> days = new ArrayList<>();
    /**
     * Index into days of the selected day; pickedSlot searches only that day's slots.
     */
    private int day;
    private final SnapTimePickerAdapter hours = new SnapTimePickerAdapter();
    private final SnapTimePickerAdapter minutes = new SnapTimePickerAdapter();
    private RecyclerView rvHours;
    private RecyclerView rvMinutes;
    private RadioGroup rgDays;

    public static BottomSheetNonDeliveryCheckoutJourney newInstance(TimeSlotListener listener) {
        BottomSheetNonDeliveryCheckoutJourney sheet = new BottomSheetNonDeliveryCheckoutJourney();
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated sheet comes back through the no-argument constructor without the listener
        // newInstance set, so the listener is rebuilt around the parent checkout screen.
        if (listener == null && getParentFragment() instanceof CheckOutFragment) {
            listener = new TimeSlotSheetListener((CheckOutFragment) getParentFragment());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_non_delivery_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgDays = view.findViewById(R.id.rg_days);
        rvHours = wheel(view, R.id.rv_hours, hours);
        rvMinutes = wheel(view, R.id.rv_minutes, minutes);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> answer(null, false));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> answer(null, true));
        view.findViewById(R.id.tv_done).setOnClickListener(v -> answer(pickedSlot(), false));
        // Scoped to the activity, so the view model outlives the sheet and is the same instance
        // for anything else taking CheckoutViewModel from this activity.
        CheckoutViewModel checkoutViewModel = new ViewModelProvider(requireActivity(),
                new CheckoutViewModelFactory(new CheckoutRepository(ServiceLocator.getInstance()))).get(CheckoutViewModel.class);
        checkoutViewModel.timeSlotsLiveData().observe(getViewLifecycleOwner(), result -> {
            // A null or empty slot answer leaves the days and wheels already shown in place.
            if (result.getData() != null && !result.getData().isEmpty()) {
                showDays(result.getData());
            }
        });
        checkoutViewModel.fetchTimeSlots();
    }

    private RecyclerView wheel(View view, int id, SnapTimePickerAdapter adapter) {
        RecyclerView wheel = view.findViewById(id);
        wheel.setLayoutManager(new LinearLayoutManager(getContext()));
        wheel.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(wheel);
        return wheel;
    }

    private void showDays(List<SlotResponse> slotDays) {
        days = slotDays;
        rgDays.removeAllViews();
        for (int i = 0; i < days.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(AppUtils.getDayLabel(days.get(i).getDate().get(0).getValue()));
            int index = i;
            button.setOnClickListener(v -> selectDay(index));
            rgDays.addView(button);
        }
        ((RadioButton) rgDays.getChildAt(0)).setChecked(true);
        selectDay(0);
    }

    /** The wheels take the day's hours and minutes and stand at its default (else first) slot. */
    private void selectDay(int index) {
        day = index;
        // Sorted sets drop duplicates and order the wheels; the minute wheel holds every minute
        // seen on any hour of the day, so some hour and minute pairs match no slot, which
        // pickedSlot resolves.
        TreeSet<Integer> dayHours = new TreeSet<>();
        TreeSet<Integer> dayMinutes = new TreeSet<>();
        // Stays the first slot when none is flagged default; with several flagged, the last one
        // wins.
        String start = days.get(index).getSlots().get(0).getValue();
        for (Slot slot : days.get(index).getSlots()) {
            dayHours.add(hourOf(slot.getValue()));
            dayMinutes.add(minuteOf(slot.getValue()));
            if (Boolean.TRUE.equals(slot.getDefault())) {
                start = slot.getValue();
            }
        }
        hours.setNumbers(new ArrayList<>(dayHours));
        minutes.setNumbers(new ArrayList<>(dayMinutes));
        rvHours.scrollToPosition(hours.indexOfValue(hourOf(start)));
        rvMinutes.scrollToPosition(minutes.indexOfValue(minuteOf(start)));
    }

    private String pickedSlot() {
        if (days.isEmpty()) {
            return null;
        }
        // Both wheels are read as minutes of the day: 13 and 45 give 825, and with slots 13:30
        // (810) and 14:00 (840) the loop returns the 14:00 slot, the first at or after the pick.
        int picked = wheelValue(rvHours, hours) * 60 + wheelValue(rvMinutes, minutes);
        List<Slot> slots = days.get(day).getSlots();
        for (Slot slot : slots) {
            if (hourOf(slot.getValue()) * 60 + minuteOf(slot.getValue()) >= picked) {
                return slot.getValue();
            }
        }
        // A pick after the day's last slot, such as 23:00 when slots end at 21:30, falls back to
        // that last slot.
        return slots.get(slots.size() - 1).getValue();
    }

    private static int wheelValue(RecyclerView wheel, SnapTimePickerAdapter adapter) {
        // A wheel's value is the number at the first visible position of its layout manager.
        return adapter.valueAt(((LinearLayoutManager) wheel.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Slot values carry the hour at characters 11–12 and the minute at 14–15, so a value whose
     * characters 11 to 15 read 14:30 gives hour 14 and minute 30.
     */
    private static int hourOf(String slotTime) {
        return Integer.parseInt(slotTime.substring(11, 13));
    }

    private static int minuteOf(String slotTime) {
        return Integer.parseInt(slotTime.substring(14, 16));
    }

    /** Tells the listener once: the picked time, a cancel, or (neither) a close. */
    private void answer(String time, boolean cancel) {
        answered = true;
        if (time != null) {
            listener.onTimeSelected(time);
        } else if (cancel) {
            listener.onCancel();
        } else {
            listener.onDismiss();
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers a swipe down, a back press or a tap outside, where no button was pressed and
        // answer never ran.
        if (!answered && listener != null) {
            listener.onDismiss();
        }
    }
}
