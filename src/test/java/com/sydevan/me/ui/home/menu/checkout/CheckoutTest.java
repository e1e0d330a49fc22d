package com.sydevan.me.ui.home.menu.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.sydevan.me.Waits;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.bottomsheets.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import app.common.SnapTimePickerAdapter;
import standin.AddressApi;
import standin.CheckoutApi;
import standin.PaymentApi;
import standin.RiderApi;

/** The checkout of a signed-in user's pickup cart (a Classic Burger at 2.000, fries at 0.800, 5 % VAT). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static final int[] CLASSIC = {1, 11};
    private static final int[] FRIES = {2, 21};
    private static final String SALMIYA = "{\"storeId\": 101, \"name_en\": \"Salmiya\", \"displayTableNo\": {\"enabled\": 1}}";

    private CheckoutDriver driver;
    private CheckOutFragment checkout;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CheckoutDriver();
    }

    @After
    public void stopBackEnd() {
        driver.close();
    }

    private void open() {
        open(1);
    }

    private void open(int deliveryType) {
        checkout = driver.open(deliveryType, SALMIYA, CLASSIC, FRIES);
        Waits.until(() -> ((RadioGroup) view(R.id.rg_payment_modes)).getChildCount() > 0, 5000);
    }

    private View view(int id) {
        return checkout.requireView().findViewById(id);
    }

    /** Taps place order and answers the confirm dialog. */
    private void placeOrder(int button) {
        view(R.id.bt_place_order).performClick();
        Waits.settle(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Waits.settle(300);
    }

    private DialogFragment sheet(String tag) {
        Waits.until(() -> checkout.getChildFragmentManager().findFragmentByTag(tag) != null, 5000);
        Waits.settle(300);
        return (DialogFragment) checkout.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theCartIsOrderedAndTheScreenFollowsTheOrdersStatus() {
        open();
        assertEquals("Subtotal: 2.800", ((TextView) view(R.id.tv_subtotal)).getText().toString());
        assertEquals("Total: 2.940", ((TextView) view(R.id.tv_total)).getText().toString());

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> "PENDING".equals(checkout.orderStatus), 5000);
        assertEquals("PENDING", RiderApi.of(driver.server).order(checkout.orderId).status);

        RiderApi.of(driver.server).order(checkout.orderId).status = "BEING_PREPARED";
        Waits.until(() -> "BEING_PREPARED".equals(checkout.orderStatus), 5000);
        assertEquals("Order " + checkout.orderId + ": BEING_PREPARED", ((TextView) view(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void aFutureOrderTakesADayAndATimeFromTheSlotsOnTheWheels() {
        open();
        checkout.rbFuture.performClick();
        View sheet = sheet("time_slots").requireView();
        Waits.until(() -> ((RadioGroup) sheet.findViewById(R.id.rg_days)).getChildCount() > 1, 5000);
        ((RadioGroup) sheet.findViewById(R.id.rg_days)).getChildAt(1).performClick();
        RecyclerView hours = sheet.findViewById(R.id.rv_hours);
        RecyclerView minutes = sheet.findViewById(R.id.rv_minutes);
        hours.scrollToPosition(((SnapTimePickerAdapter) hours.getAdapter()).indexOfValue(18));
        minutes.scrollToPosition(((SnapTimePickerAdapter) minutes.getAdapter()).indexOfValue(30));
        Waits.settle(100);
        sheet.findViewById(R.id.tv_done).performClick();
        Waits.settle(300);

        String day = checkout.viewModel.timeSlotsLiveData().getValue().getData().get(1).getSlots().get(0).getValue().substring(0, 10);
        assertEquals("06:30 PM", checkout.tvSelectTimeLabel.getText().toString());
        assertEquals(View.VISIBLE, checkout.tvSelectTimeLabel.getVisibility());
        assertTrue(checkout.rbFuture.isChecked());
        assertEquals(day + " 18:30", checkout.selectedTime);
    }

    @Test
    public void aStoreOfflineNowOffersItsNextSlotsInTheStoreOfflineSheet() {
        open();
        CheckoutApi.of(driver.server).setOffline(101, true);
        checkout.refreshCheckout();
        View sheet = sheet("store_offline").requireView();
        assertEquals("Salmiya is closed now. Order for later?", ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());
        RecyclerView slots = sheet.findViewById(R.id.rv_slots);
        Waits.until(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0, 5000);
        List<SlotResponse> offered = checkout.viewModel.timeSlotsLiveData().getValue().getData();
        String first = offered.get(0).getSlots().get(0).getValue();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.format(java.util.Locale.ENGLISH, "%tF 08:00", tomorrow), first);

        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(", around 08:00 AM", ((TextView) sheet.findViewById(R.id.tv_time)).getText().toString());
        sheet.findViewById(R.id.tv_proceed).performClick();
        Waits.settle(300);
        assertTrue(checkout.rbFuture.isChecked());
        assertEquals("08:00 AM", checkout.tvSelectTimeLabel.getText().toString());
        assertEquals("Total: 2.940", ((TextView) view(R.id.tv_total)).getText().toString());
    }

    @Test
    public void theConfirmAndLoyaltyDialogsDoWhatTheirButtonsSay() {
        open();
        driver.menu.setPromoCode("BIRTHDAY5");
        checkout.isCouponApplied = Boolean.TRUE;
        checkout.refreshCheckout();
        placeOrder(DialogInterface.BUTTON_NEGATIVE);
        assertNull(checkout.orderId);

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Dialog loyalty = ShadowDialog.getLatestDialog();
        assertEquals("The reward BIRTHDAY5 can't be used with this order.",
                ((TextView) loyalty.findViewById(com.pelrolia.sdk.R.id.tv_popup_message)).getText().toString());
        loyalty.findViewById(com.pelrolia.sdk.R.id.iv_popup_close).performClick();
        Waits.settle(300);
        assertNull(checkout.orderId);

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().findViewById(com.pelrolia.sdk.R.id.bt_popup_positive).performClick();
        Waits.until(() -> checkout.orderId != null, 5000);
        assertEquals("PENDING", RiderApi.of(driver.server).order(checkout.orderId).status);
    }

    @Test
    public void thePaymentModesComeFromTheCheckoutAndAnUnpaidCardOrderIsNotFollowed() {
        open();
        RadioGroup modes = (RadioGroup) view(R.id.rg_payment_modes);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < modes.getChildCount(); i++) {
            names.add(((RadioButton) modes.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Cash", "Credit or debit card"), names);
        assertTrue(((RadioButton) modes.getChildAt(0)).isChecked());

        modes.getChildAt(1).performClick();
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(checkout.orderId);

        PaymentApi.of(driver.server).acceptPayments();
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> "PENDING".equals(checkout.orderStatus), 5000);
    }

    @Test
    public void dineInFromTheHomesTabAsksForTheTableAndTheOrderCarriesIt() {
        AddressApi.of(driver.server).setTime(LocalTime.NOON);
        PaymentApi.of(driver.server).acceptPayments();
        HardeesHomeActivity home = HomeDriver.signedInHome(driver.signIn);
        AddressScreensDriver.pickStore(home, AddressScreensDriver.openTab(home, "Dine-in"), "Salmiya");
        Waits.until(() -> "SALMIYA".equals(HomeDriver.fragment(home).tvTag.getText().toString()), 5000);
        ViewGroup products = HomeDriver.row(home, "Best sellers").findViewById(R.id.rv_widget_items);
        for (int i = 0; i < products.getChildCount(); i++) {
            if (HomeDriver.texts(products.getChildAt(i)).contains("Classic Burger")) {
                products.getChildAt(i).performClick();
            }
        }
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName()) != null, 5000);
        Waits.settle(300);
        ((CustomizeItemsFragmentMenu) home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName())).tvAddToCart.performClick();
        Waits.settle(300);
        checkout = CheckoutDriver.checkout(home);
        Waits.until(() -> ((RadioGroup) view(R.id.rg_payment_modes)).getChildCount() > 0, 5000);

        EditText table = (EditText) view(R.id.et_table_number);
        assertEquals(View.VISIBLE, table.getVisibility());
        view(R.id.bt_place_order).performClick();
        assertNotNull(table.getError());
        assertFalse("no confirm dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        table.setText("12");
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> checkout.orderId != null, 5000);
        assertEquals("DINEIN", RiderApi.of(driver.server).order(checkout.orderId).orderType);
        assertEquals("12", RiderApi.of(driver.server).order(checkout.orderId).tableNo);
    }

    @Test
    public void aDineInOrderForNowWaitsForItsTableAndOneForLaterGivesItOnArrival() {
        open(4);
        EditText table = (EditText) view(R.id.et_table_number);
        view(R.id.bt_place_order).performClick();
        assertNotNull(table.getError());
        assertFalse("no confirm dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        checkout.rbFuture.performClick();
        sheet("time_slots").requireView().findViewById(R.id.tv_done).performClick();
        Waits.settle(300);
        assertEquals(View.GONE, table.getVisibility());
        checkout.rbNow.performClick();
        assertEquals(View.VISIBLE, table.getVisibility());
    }
}
