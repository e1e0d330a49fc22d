/*
 * Drives the checkout screen from end to end on top of the cart driver. Each test fills a cart and
 * opens the checkout from the cart's checkout row. It waits until the payment modes are listed,
 * because placing an order and most reads need them. Orders, payments, slots and store status are
 * read or set through the back end's APIs. This lets a test move an order's status or refuse card
 * payments, then watch the screen follow. The default time zone is reset after each test because
 * one test switches it to UTC.
 */
package com.sydevan.me.ui.home.menu.checkout;

import static com.sydevan.me.ui.home.menu.cart.CartDriver.row;
import static com.sydevan.me.ui.home.menu.cart.CartDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.hardees.ui.home.HardeesHomeActivity;
import com.sydevan.me.hardees.ui.home.HomeDriver;
import com.sydevan.me.ui.home.location.AddressScreensDriver;
import com.sydevan.me.ui.home.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.cart.CartDriver;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.sydevan.me.ui.home.profile.orders.orderdetails.HardeesOrderDetailsFragment;
import com.sydevan.me.ui.bottomsheets.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.SignInDriver;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.CheckoutApi;
import standin.LoginApi;
import standin.PaymentApi;
import standin.RiderApi;

/** The checkout of a signed-in user's cart at Salmiya, picked on the home's Pickup tab (a Classic Burger at 2.000, fries at 0.800, prices including 5 % VAT). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * {category, product} pairs for the view-model path; a Classic at 2.000 and fries at 0.800
     * make the 2.800 subtotal that open() leads to.
     */
    private static final int[] CLASSIC = {1, 11};
    private static final int[] FRIES = {2, 21};

    private CheckoutDriver driver;
    /**
     * Set by open() or checkout(); the helpers view, shown, sheet and placeOrder all read through
     * it, so one of those two must run first.
     */
    private CheckOutFragment checkout;

    @Before
    public void startBackEnd() throws Exception {
        driver = new CheckoutDriver();
    }

    @After
    public void stopBackEnd() {
        driver.close();
        // Passing null to TimeZone.setDefault restores the JVM's original default, undoing the UTC
        // zone the future-order test sets.
        TimeZone.setDefault(null);
    }

    private void open() {
        // Pickup is the tab most tests share; open("Dine-in") picks the other one.
        open("Pickup");
    }

    /** The checkout of a Classic Burger and fries at Salmiya, picked on the home's tab. */
    private void open(String tab) {
        checkout = driver.open(tab, CLASSIC, FRIES);
        // Place order depends on the payment modes, so the helper returns only once the group has
        // at least one radio child.
        Waits.until(() -> ((RadioGroup) view(R.id.rg_payment_modes)).getChildCount() > 0, 5000);
    }

    private View view(int id) {
        return checkout.requireView().findViewById(id);
    }

    /** Taps place order and answers the confirm dialog. */
    private void placeOrder(int button) {
        view(R.id.bt_place_order).performClick();
        // The short settle lets the confirm dialog show, so the latest dialog is that confirm.
        Waits.settle(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Waits.settle(300);
    }

    /** Places the order, goes back to the home and opens the latest order's details, loaded. */
    private HardeesOrderDetailsFragment placedOrdersDetails() {
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // Waits until the screen holds an order id, meaning the back end took the order.
        Waits.until(() -> checkout.orderId != null, 5000);
        driver.cart.back();
        // Two back presses bring the home back, and the order details are then opened from it.
        driver.cart.back();
        HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(driver.home);
        // orderInfo stays null until the details have loaded, so callers read it only after this
        // wait.
        Waits.until(() -> details.orderInfo != null, 5000);
        return details;
    }

    private DialogFragment sheet(String tag) {
        // The time and store-offline sheets are child fragments of the checkout, found by their
        // tags "time_slots" and "store_offline".
        Waits.until(() -> checkout.getChildFragmentManager().findFragmentByTag(tag) != null, 5000);
        Waits.settle(300);
        return (DialogFragment) checkout.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The cart's checkout, its payment modes in. */
    private void checkout(CartFragment cart) {
        checkout = driver.checkout(cart);
        Waits.until(() -> ((RadioGroup) view(R.id.rg_payment_modes)).getChildCount() > 0, 5000);
    }

    private String shown(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void atAPickupStoreTheMenuTheProductAndTheCartShowItsPricesAndTheCheckoutChargesThem() {
        driver.home("Salmiya");
        MenuFragment menu = driver.cart.openMenu();
        assertEquals(List.of("Classic Burger", "2", "Double Burger", "3.25"), CartDriver.products(menu));
        CustomizeItemsFragmentMenu classic = driver.cart.openProduct(menu, "Classic Burger");
        // The product screen shows the same trimmed price as the menu: "2" for 2.000.
        assertEquals("2", classic.tvPrice.getText().toString());
        driver.cart.addToCart(classic);
        driver.cart.back();
        CartFragment cart = driver.cart.openCart();
        assertEquals("2", text(row(cart, "Classic Burger"), R.id.tv_cart_item_price));
        assertEquals("2", text(row(cart, "Total"), R.id.tv_cart_total));

        checkout(cart);
        // The checkout formats amounts with three decimals where the cart trims zeros, so 2
        // becomes 2.000.
        assertEquals("Subtotal: 2.000", shown(R.id.tv_subtotal));
        assertEquals("Total: 2.000", shown(R.id.tv_total));
    }

    @Test
    public void aSizedBurgerWithAnAddOnAddedTwiceIsOneLineOfTwoChargedWithItsOptions() {
        driver.home("Salmiya");
        MenuFragment menu = driver.cart.openMenu();
        // Both adds tick the same size and add-on, so the cart merges them into a single line.
        driver.cart.add(menu, "Classic Burger", "Large +0.6", "Cheese +0.2");
        driver.cart.add(menu, "Classic Burger", "Large +0.6", "Cheese +0.2");
        driver.cart.back();
        CartFragment cart = driver.cart.openCart();
        assertEquals("2", text(row(cart, "Classic Burger"), R.id.tv_cart_item_quantity));
        // Each burger is 2.000 + 0.6 (Large) + 0.2 (Cheese) = 2.8; two of them make 5.6.
        assertEquals("5.6", text(row(cart, "Classic Burger"), R.id.tv_cart_item_price));

        checkout(cart);
        assertEquals("Subtotal: 5.600", shown(R.id.tv_subtotal));
    }

    @Test
    public void save10OnALargeBurgerAndFriesTakesTenPercentOfTheLinesWithTheirOptionsInTheCartAndTheCheckout() {
        driver.home("Salmiya");
        MenuFragment menu = driver.cart.openMenu();
        driver.cart.add(menu, "Classic Burger", "Large +0.6");
        // Fries sit under Sides, so that category chip is picked before the two fries are added.
        CartDriver.tap(menu, R.id.ll_menu_categories, "Sides");
        driver.cart.add(menu, "Fries");
        driver.cart.add(menu, "Fries");
        driver.cart.back();
        CartFragment cart = driver.cart.openCart();
        driver.cart.applyCoupon(cart, "SAVE10");
        // The Large burger at 2.6 plus 2 × 0.800 fries comes to 4.2 before the coupon.
        assertEquals("4.2", text(row(cart, "Subtotal"), R.id.tv_cart_subtotal));
        // Ten percent of 4.2 is 0.42, which leaves 3.78.
        assertEquals("3.78", text(row(cart, "Total"), R.id.tv_cart_total));

        checkout(cart);
        assertEquals("Total: 3.780", shown(R.id.tv_total));

        // the placed order's details show the discount taken off
        HardeesOrderDetailsFragment details = placedOrdersDetails();
        List<String> amounts = HomeDriver.texts(details.requireView().findViewById(R.id.ll_order_price_container));
        // Takes the amount listed right after the Discount label; the whole list is the failure
        // message, so a miss shows what was there.
        assertEquals(amounts.toString(), "-KWD 0.42", amounts.get(amounts.indexOf("Discount") + 1));
    }

    /** A Qatar guest (Change country, Qatar, back, Skip login) orders at the drive-through store picked on the home's tab: its menu loads, the guest signs in at the checkout step, the order is placed as a drive-through one and, signed in now, opens from My orders. */
    @Test
    public void aQatarGuestOrdersAtTheDriveThroughStorePickedOnTheHomesTab() {
        SignInDriver signIn = driver.cart.signIn;
        OnBoardingActivity countries = signIn.tapAndOpen(signIn.splash(), R.id.tv_change_country, OnBoardingActivity.class);
        ((ViewGroup) countries.findViewById(R.id.rg_country)).getChildAt(2).performClick();
        // The country pick is confirmed by the stored dial code becoming +974, not by the radio
        // index.
        Waits.until(() -> "+974".equals(PrefManager.getInstance().getDefaultDialCode()), 5000);
        // Back on the splash, Skip login opens the home as a guest.
        SplashActivity splash = signIn.backToSplash(countries);
        // Sets driver.home by hand, because the driver's own home helpers sign in first; the
        // Drive-through tab at Fahaheel is picked here.
        driver.home = driver.cart.at(signIn.tapAndOpen(splash, R.id.tv_skip_login, HardeesHomeActivity.class), "Drive-through", "Fahaheel");
        driver.cart.add(driver.cart.openMenu(), "Classic Burger");
        driver.cart.back();
        // the guest signs in (a loyalty member) from the cart's checkout step, then checks out
        CartFragment cart = driver.cart.openCart();
        CartDriver.row(cart, "Proceed to checkout").findViewById(R.id.btn_proceed).performClick();
        // A guest's proceed starts the sign-in screen; its intent is kept so the result can be
        // handed back to the home later.
        Intent toSignIn = shadowOf(driver.home).peekNextStartedActivity();
        // The user and the loyalty membership must exist on the back end before the loyalty
        // sign-in runs.
        LoginApi.of(driver.server).addUser("+974", "55100040", "QAT", "Noor", "noor@mail.example");
        signIn.loyalty.addMember("+974", "55100040");
        OnBoardingActivity atCheckout = signIn.open(driver.home, OnBoardingActivity.class);
        signIn.loyaltySignIn(atCheckout, "55100040");
        // Hands the sign-in screen's result code back to the home, after which the checkout
        // fragment is looked up.
        shadowOf(driver.home).receiveResult(toSignIn, shadowOf(atCheckout).getResultCode(), null);
        Waits.settle(300);
        checkout = (CheckOutFragment) driver.home.getSupportFragmentManager().findFragmentByTag(CheckOutFragment.class.getSimpleName());
        assertEquals("Subtotal: 2.250", shown(R.id.tv_subtotal));

        CheckoutDriver.placeOrder(checkout);
        // The order reaches the back end with the drive-through type picked on the tab.
        assertEquals("DRIVETHRU", RiderApi.of(driver.server).order(checkout.orderId).orderType);
        assertEquals("PENDING", checkout.orderStatus);

        // signed in for the rest of the app: the side menu's My orders opens the order just placed
        driver.cart.back();
        // Two back presses return to the home, where My orders now opens for the signed-in member.
        driver.cart.back();
        HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(driver.home);
        Waits.until(() -> details.orderInfo != null, 5000);
        assertEquals(checkout.orderId, details.orderInfo.getOrderId());
    }

    @Test
    public void aSecondCheckoutShowsNothingOfTheFirstOrderNorItsLaterStatusAndTheOrdersShowTheLatestWithItsLines() {
        driver.home("Salmiya");
        MenuFragment menu = driver.cart.openMenu();
        CartDriver.tap(menu, R.id.ll_menu_categories, "Sides");
        driver.cart.add(menu, "Fries");
        driver.cart.back();
        checkout(driver.cart.openCart());
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // Waits for PENDING so the first order is placed before its id is kept for comparison.
        Waits.until(() -> "PENDING".equals(checkout.orderStatus), 5000);
        String first = checkout.orderId;
        driver.cart.back();
        driver.cart.back();

        driver.cart.add(driver.cart.openMenu(), "Classic Burger", "Cheese +0.2");
        driver.cart.back();
        CartFragment cart = driver.cart.openCart();
        ((RecyclerView) row(cart, "Go green").findViewById(R.id.rv_options)).getChildAt(0).performClick();
        checkout(cart);
        Waits.settle(300);
        // A fresh checkout starts with no order id and an empty status line, so nothing of the
        // first order carries over.
        assertNull(checkout.orderId);
        assertEquals("", shown(R.id.tv_order_status));
        // The 2.000 burger plus 0.200 cheese gives 2.200.
        assertEquals("Subtotal: 2.200", shown(R.id.tv_subtotal));

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // An id different from the first one shows that a second order was created.
        Waits.until(() -> checkout.orderId != null && !checkout.orderId.equals(first) && "PENDING".equals(checkout.orderStatus), 5000);
        assertEquals("[\"CUTLERY\"]", RiderApi.of(driver.server).order(checkout.orderId).goGreen.toString());
        // the first order's status changes after its screen is closed
        RiderApi.of(driver.server).order(first).status = "BEING_PREPARED";
        Waits.settle(500);
        // The status line still names only the second order, at PENDING.
        assertEquals("Order " + checkout.orderId + ": PENDING", shown(R.id.tv_order_status));
        driver.cart.back();
        driver.cart.back();
        HardeesOrderDetailsFragment details = AddressScreensDriver.openOrderDetails(driver.home);
        Waits.until(() -> details.orderInfo != null, 5000);
        // The latest order's details list its single line as quantity and name, then its price
        // 2.2.
        assertEquals(List.of("1 x Classic Burger", "2.2"), HomeDriver.texts(details.requireView().findViewById(R.id.ll_order_items)));
    }

    @Test
    public void aPlacedOrderReorderedFromItsDetailsPutsItsNamedLinesInTheCartAndIsChargedAsBefore() {
        driver.home("Salmiya");
        driver.cart.add(driver.cart.openMenu(), "Classic Burger", "Large +0.6");
        driver.cart.back();
        checkout(driver.cart.openCart());
        HardeesOrderDetailsFragment details = placedOrdersDetails();
        // Reorder puts the placed order's lines back in the cart; onBackPress then closes the
        // details so the floating cart can be reached.
        details.requireView().findViewById(R.id.btn_reorder).performClick();
        Waits.settle(500);
        details.onBackPress();
        CartFragment cart = driver.cart.openCart();
        // The reordered line keeps its Large option: 2.000 + 0.6 = 2.6.
        assertEquals("2.6", text(row(cart, "Classic Burger"), R.id.tv_cart_item_price));
        checkout(cart);
        assertEquals("Subtotal: 2.600", shown(R.id.tv_subtotal));
    }

    @Test
    public void theCartIsOrderedOnceAndTheScreenFollowsTheOrdersStatus() {
        open();
        assertEquals("Subtotal: 2.800", ((TextView) view(R.id.tv_subtotal)).getText().toString());
        assertEquals("Total: 2.800", ((TextView) view(R.id.tv_total)).getText().toString());

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> "PENDING".equals(checkout.orderStatus), 5000);
        // The back end holds the placed order at the same PENDING status the screen shows.
        assertEquals("PENDING", RiderApi.of(driver.server).order(checkout.orderId).status);

        RiderApi.of(driver.server).order(checkout.orderId).status = "BEING_PREPARED";
        // The status is changed only on the back end, with no tap, and the screen picks it up and
        // follows the order.
        Waits.until(() -> "BEING_PREPARED".equals(checkout.orderStatus), 5000);
        assertEquals("Order " + checkout.orderId + ": BEING_PREPARED", ((TextView) view(R.id.tv_order_status)).getText().toString());

        // the same screen places no other order (by card)
        PaymentApi.of(driver.server).acceptPayments();
        ((RadioGroup) view(R.id.rg_payment_modes)).getChildAt(1).performClick();
        // With card payments now accepted, a second place order on the same screen shows no
        // confirm dialog, and the back end still has exactly one order.
        view(R.id.bt_place_order).performClick();
        Waits.settle(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, RiderApi.of(driver.server).orders().size());
    }

    @Test
    public void aFutureOrderTakesADayAndATimeFromTheSlotsOnTheWheelsEachDayNamedOnTheDevicesClock() {
        // UTC makes the device clock and the date compared below agree, so Today and Tomorrow are
        // decided on one calendar.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        open();
        // Picks the second offered day (index 1) at 18:30 on the wheels and keeps the sheet's day
        // group for the label checks.
        RadioGroup days = CheckoutDriver.later(checkout, 1, 18, 30).findViewById(R.id.rg_days);

        List<SlotResponse> slots = checkout.viewModel.timeSlotsLiveData().getValue().getData();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Each day's date is the first ten characters, in yyyy-MM-dd form, of its first slot's
            // value.
            LocalDate on = LocalDate.parse(slots.get(i).getSlots().get(0).getValue().substring(0, 10));
            // Today and Tomorrow are named as such; any other day shows as a two-digit day and an
            // English short month.
            String name = on.equals(today) ? "Today" : on.equals(today.plusDays(1)) ? "Tomorrow" : on.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH));
            assertEquals(name, ((TextView) days.getChildAt(i)).getText().toString());
        }
        String day = slots.get(1).getSlots().get(0).getValue().substring(0, 10);
        // 18:30 is shown in 12-hour form as 06:30 PM.
        assertEquals("06:30 PM", checkout.tvSelectTimeLabel.getText().toString());
        assertEquals(View.VISIBLE, checkout.tvSelectTimeLabel.getVisibility());
        assertTrue(checkout.rbFuture.isChecked());
        // The kept time joins the chosen day's date with the 24-hour time, such as the date
        // followed by " 18:30".
        assertEquals(day + " 18:30", checkout.selectedTime);
    }

    @Test
    public void laterWithNoTimeChosenOpensTheTimeSheetAgainOnATapOnLaterOrOnPlaceOrder() {
        open();
        checkout.rbFuture.performClick();
        // Cancel closes the sheet with no time chosen, yet Later stays ticked.
        sheet("time_slots").requireView().findViewById(R.id.tv_cancel).performClick();
        Waits.settle(300);
        assertTrue(checkout.rbFuture.isChecked());
        assertNull(checkout.getChildFragmentManager().findFragmentByTag("time_slots"));

        // Tapping Later again while it is already ticked reopens the sheet.
        checkout.rbFuture.performClick();
        sheet("time_slots").requireView().findViewById(R.id.tv_cancel).performClick();
        Waits.settle(300);

        // With Later ticked and no time, place order reopens the time sheet instead of the confirm
        // dialog, and no order reaches the back end.
        view(R.id.bt_place_order).performClick();
        assertNotNull(sheet("time_slots"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(RiderApi.of(driver.server).orders().isEmpty());
    }

    @Test
    public void aStoreOfflineNowOffersItsNextSlotsInTheStoreOfflineSheet() {
        open();
        // The back end now reports a store offline; refreshCheckout makes the screen ask again,
        // which brings up the store-offline sheet naming Salmiya.
        CheckoutApi.of(driver.server).setOffline(101, true);
        checkout.refreshCheckout();
        View sheet = sheet("store_offline").requireView();
        assertEquals("Salmiya is closed now. Order for later?", ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());
        RecyclerView slots = sheet.findViewById(R.id.rv_slots);
        Waits.until(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0, 5000);
        List<SlotResponse> offered = checkout.viewModel.timeSlotsLiveData().getValue().getData();
        String first = offered.get(0).getSlots().get(0).getValue();
        // tomorrow on the stores' clock
        assertEquals(LocalDate.now(ZoneId.of("Asia/Kuwait")).plusDays(1) + " 08:00", first);

        // a double tap: the second lands before the list is laid out again
        View slot = slots.findViewHolderForAdapterPosition(0).itemView;
        // Two clicks in a row, the second before the list lays out again; the chosen time still
        // reads 08:00 AM.
        slot.performClick();
        slot.performClick();
        assertEquals(", around 08:00 AM", ((TextView) sheet.findViewById(R.id.tv_time)).getText().toString());
        // Proceed turns the order into a Later one at the picked slot, and the total stays at
        // 2.800.
        sheet.findViewById(R.id.tv_proceed).performClick();
        Waits.settle(300);
        assertTrue(checkout.rbFuture.isChecked());
        assertEquals("08:00 AM", checkout.tvSelectTimeLabel.getText().toString());
        assertEquals("Total: 2.800", ((TextView) view(R.id.tv_total)).getText().toString());
    }

    @Test
    public void theConfirmAndLoyaltyDialogsDoWhatTheirButtonsSay() {
        open();
        // Sets a promo code and marks a coupon as applied directly, then refreshes so the screen
        // takes both in.
        driver.menu.setPromoCode("BIRTHDAY5");
        checkout.isCouponApplied = Boolean.TRUE;
        checkout.refreshCheckout();
        // No on the confirm dialog places nothing.
        placeOrder(DialogInterface.BUTTON_NEGATIVE);
        assertNull(checkout.orderId);

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // Yes now leads to the loyalty popup, which refuses the reward instead of placing an
        // order.
        Dialog loyalty = ShadowDialog.getLatestDialog();
        assertEquals("The reward BIRTHDAY5 can't be used with this order.",
                ((TextView) loyalty.findViewById(com.pelrolia.sdk.R.id.tv_popup_message)).getText().toString());
        // Closing the popup also places nothing.
        loyalty.findViewById(com.pelrolia.sdk.R.id.iv_popup_close).performClick();
        Waits.settle(300);
        assertNull(checkout.orderId);

        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // The popup's positive button goes ahead and places the order.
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
        // Cash, the first mode, is preselected.
        assertTrue(((RadioButton) modes.getChildAt(0)).isChecked());

        modes.getChildAt(1).performClick();
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        // The back end does not yet accept card payments, so placing fails with a toast and no
        // order id is kept.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(checkout.orderId);

        // Once the back end accepts payments, the same card order is placed and followed to
        // PENDING.
        PaymentApi.of(driver.server).acceptPayments();
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> "PENDING".equals(checkout.orderStatus), 5000);
    }

    @Test
    public void dineInFromTheHomesTabAsksForTheTableAndTheOrderCarriesIt() {
        PaymentApi.of(driver.server).acceptPayments();
        HardeesHomeActivity home = driver.home("Dine-in", "Salmiya");
        // Waits until the home's tag shows the picked store in capitals before its rows are used.
        Waits.until(() -> "SALMIYA".equals(HomeDriver.fragment(home).tvTag.getText().toString()), 5000);
        ViewGroup products = HomeDriver.row(home, "Best sellers").findViewById(R.id.rv_widget_items);
        // Taps the Classic Burger in the home's Best sellers row, so its product screen opens from
        // the home and not from the menu.
        for (int i = 0; i < products.getChildCount(); i++) {
            if (HomeDriver.texts(products.getChildAt(i)).contains("Classic Burger")) {
                products.getChildAt(i).performClick();
            }
        }
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName()) != null, 5000);
        Waits.settle(300);
        ((CustomizeItemsFragmentMenu) home.getSupportFragmentManager().findFragmentByTag(CustomizeItemsFragmentMenu.class.getSimpleName())).tvAddToCart.performClick();
        Waits.settle(300);
        checkout = driver.checkout(CartDriver.openCart(home));
        Waits.until(() -> ((RadioGroup) view(R.id.rg_payment_modes)).getChildCount() > 0, 5000);

        EditText table = (EditText) view(R.id.et_table_number);
        assertEquals(View.VISIBLE, table.getVisibility());
        // Dine-in needs a table number: with the field empty, place order sets an error on it and
        // shows no confirm dialog.
        view(R.id.bt_place_order).performClick();
        assertNotNull(table.getError());
        assertFalse("no confirm dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        table.setText("12");
        placeOrder(DialogInterface.BUTTON_POSITIVE);
        Waits.until(() -> checkout.orderId != null, 5000);
        // The order carries the dine-in type and the typed table number.
        assertEquals("DINEIN", RiderApi.of(driver.server).order(checkout.orderId).orderType);
        assertEquals("12", RiderApi.of(driver.server).order(checkout.orderId).tableNo);
    }

    @Test
    public void aDineInOrderForNowWaitsForItsTableAndOneForLaterGivesItOnArrival() {
        open("Dine-in");
        EditText table = (EditText) view(R.id.et_table_number);
        view(R.id.bt_place_order).performClick();
        assertNotNull(table.getError());
        assertFalse("no confirm dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        checkout.rbFuture.performClick();
        sheet("time_slots").requireView().findViewById(R.id.tv_done).performClick();
        // After Later is confirmed with the sheet's Done, the table field is hidden; switching
        // back to Now shows it again.
        Waits.settle(300);
        assertEquals(View.GONE, table.getVisibility());
        checkout.rbNow.performClick();
        assertEquals(View.VISIBLE, table.getVisibility());
    }
}
