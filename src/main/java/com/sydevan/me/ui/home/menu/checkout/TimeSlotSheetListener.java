/*
 * Receives callbacks from the non-delivery checkout time-slot bottom sheet. Every path first
 * clears the fragment's sheet reference and its open flag. A chosen time is stored with the slot
 * index reset to 0, the label and time views are updated, the order is marked as future, the radio
 * buttons switch to future and checkout is refreshed. For dine-in orders at stores with table
 * numbers enabled, selecting a time then refreshes and validates the table number, while
 * cancelling asks for table number input.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.ui.bottomsheets.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.me.util.AppUtils;
import com.torlevex.api.model.address.Store;

import app.common.StringUtils;

public class TimeSlotSheetListener implements BottomSheetNonDeliveryCheckoutJourney.TimeSlotListener {

    private final CheckOutFragment checkOutFragment;

    public TimeSlotSheetListener(CheckOutFragment checkOutFragment)
    {
        this.checkOutFragment = checkOutFragment;
    }

    @Override
    public void onDismiss()
    {
        CheckOutFragment.setTimeSlotSheet(checkOutFragment, null);
        checkOutFragment.isSheetOpen = false;
    }

    @Override
    public void onTimeSelected(String str)
    {
        checkOutFragment.isSheetOpen = false;
        CheckOutFragment.setTimeSlotSheet(checkOutFragment, null);
        // A null context means the fragment is detached. An empty time leaves the earlier
        // selection in place, although the sheet state is already cleared.
        if (checkOutFragment.getContext() == null || StringUtils.isEmpty(str)) {
            return;
        }
        CheckOutFragment.setSelectedTime(checkOutFragment, str);
        CheckOutFragment.setSelectedSlotIndex(checkOutFragment, 0);
        checkOutFragment.tvSelectTimeLabel.setText(AppUtils.formatTime(str));
        CheckOutFragment.updateTimeViews(checkOutFragment);
        CheckOutFragment.setFutureOrder(checkOutFragment, true);
        // The listeners are removed while the radios are set by code, so the fragment's own
        // onCheckedChanged does not react to these changes; they are then attached again.
        checkOutFragment.rbFuture.setOnCheckedChangeListener(null);
        checkOutFragment.rbNow.setOnCheckedChangeListener(null);
        checkOutFragment.rbFuture.setChecked(true);
        checkOutFragment.rbNow.setChecked(false);
        checkOutFragment.rbNow.setOnCheckedChangeListener(checkOutFragment);
        checkOutFragment.rbFuture.setOnCheckedChangeListener(checkOutFragment);
        CheckOutFragment.refreshCheckout(checkOutFragment);
        Store store = checkOutFragment.selectedStore;
        // The table logic needs a store, its table-number object and enabled equal to 1; otherwise
        // the method ends here.
        if (store != null && store.getDineInTableNoObj() != null && checkOutFragment.selectedStore.getDineInTableNoObj().getEnabled() == 1) {
            String orderType = checkOutFragment.orderType;
            // A null or non-DINEIN order type, compared without case, returns early; nothing else
            // follows, so this only skips the table steps.
            if (orderType == null || !orderType.equalsIgnoreCase("DINEIN")) {
                return;
            }
            checkOutFragment.updateTableNumberView();
            checkOutFragment.validateTableNumber();
        }
    }

    @Override
    public void onCancel()
    {
        checkOutFragment.isSheetOpen = false;
        CheckOutFragment.setTimeSlotSheet(checkOutFragment, null);
        Store store = checkOutFragment.selectedStore;
        // Uses the same store and DINEIN conditions as after selecting a time, but prompts for the
        // table number instead of validating it.
        if (store != null && store.getDineInTableNoObj() != null && checkOutFragment.selectedStore.getDineInTableNoObj().getEnabled() == 1) {
            String orderType = checkOutFragment.orderType;
            if (orderType == null || !orderType.equalsIgnoreCase("DINEIN")) {
                return;
            }
            checkOutFragment.showTableNumberInput();
        }
    }
}
