/*
 * Fills the order detail screen from the inherited orderInfo. populateOrderDetails first rebuilds
 * the price rows, then sets the order number, date, item count, the address or store block, a
 * heading chosen by fulfilment type, and the status line with its colors. addPriceBreakdown
 * inflates one row per amount, and only the total row carries a VAT note. onAttach requires the
 * host to implement TrackOrderHost, which the track-container click uses to open tracking.
 * newInstance passes the order id through the inherited withOrderId.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.me.R;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter;
import app.common.ServiceLocator;
import com.sydevan.me.util.AppUtils;
import app.common.LocaleProvider;
import app.common.DateFormatter;
import app.common.LocaleStrings;
import t.tc.mtm.slky.cegcp.wstuiw.TextColorizer;
import app.common.StringUtils;

public class HardeesOrderDetailsFragment extends OrderDetailsFragment {


    @BindView(R.id.tv_order_id)
    public AppCompatTextView tvOrderId;
    @BindView(R.id.tv_delivery_address)
    public AppCompatTextView tvDeliveryAddress;
    @BindView(R.id.iv_status)
    public AppCompatImageView ivStatus;
    @BindView(R.id.tv_status_being_prepared)
    public AppCompatTextView tvStatusBeingPrepared;
    @BindView(R.id.cl_delivery_instructions)
    public ConstraintLayout clDeliveryInstructions;

    @BindView(R.id.tv_delivery_instruction)
    public AppCompatTextView tvDeliveryInstruction;
    @BindView(R.id.iv_subtype_image)
    public AppCompatImageView ivSubtypeImage;
    @BindView(R.id.tv_subtype_label)
    public AppCompatTextView tvSubtypeLabel;
    @BindView(R.id.tv_tag_name)
    public AppCompatTextView tvTagName;
    @BindView(R.id.iv_arrow_right)
    public AppCompatImageView ivArrowRight;
    @BindView(R.id.tv_track_order)
    public AppCompatTextView tvTrackOrder;
    @BindView(R.id.cl_track_container)
    public ConstraintLayout clTrackContainer;

    @Override
    public void populateOrderDetails() {
        // Runs first; the breakdown clears its container, so calling populateOrderDetails again
        // does not stack duplicate price rows.
        addPriceBreakdown(orderInfo.getAmount(),orderInfo.getVat());
        //set order id
        if (null != orderInfo.getStatus()) {

            if (orderInfo.getStatus() == OrderInfo.OrderStatus.PENDING) {
                // Example: country "sa" and reference 1234 give the order_no_ text, a space, then
                // "SA-1234"; Locale.ENGLISH keeps the digits Western regardless of the app
                // language.
                tvOrderId.setText(String.format(Locale.ENGLISH, "%s %s-%d", getString(R.string.order_no_), orderInfo.getCountry().toUpperCase(), orderInfo.getSdmOrderRef()));


            } else {
                tvOrderId.setText(String.format(Locale.ENGLISH, "%s %s-%d", getString(R.string.order_no_), orderInfo.getCountry().toUpperCase(), orderInfo.getSdmOrderRef()));


            }

        }

        // Orders created today show only a time through formatTodayTime, and any other day gets
        // the long date format.
        if (DateUtils.isToday(orderInfo.getCreatedAt())) {
            tvOrderDate.setText(DateFormatter.formatTodayTime(orderInfo.getCreatedAt()));
        } else {
            tvOrderDate.setText(AppUtils.formatDateLong(orderInfo.getCreatedAt()));
        }

        // Only a count above one picks the plural resource, so both 0 and 1 use the singular
        // "item" string.
        tvTotalItems.setText(String.format(Locale.ENGLISH, "%d %s", orderInfo.getItems().size(), getString(orderInfo.getItems().size() > 1 ? R.string.items : R.string.item)));
        ivMore.setVisibility(View.GONE);

        // A delivery order with an address shows its tag and formatted address; failing that, a
        // store, if present, fills the same views. getOrderType must be non-null here.
        if (orderInfo.getOrderType().equalsIgnoreCase("DELIVERY") && null != orderInfo.getAddress()) {

            // Formatting with an empty second argument leaves a trailing space after the tag
            // label.
            tvTagName.setText(String.format("%s %s", getTagLabel(orderInfo.getAddress().tag),""));
            tvTagName.setPadding(4,2,4,2);
            // An unknown tag leaves the image unchanged, and a null tag makes the string switch
            // throw a NullPointerException.
            switch (orderInfo.getAddress().tag) {
                case "HOME":
                    ivTagImage.setImageResource(R.drawable.ic_home);
                    break;
                case "OFFICE":
                    ivTagImage.setImageResource(R.drawable.ic_office);
                    break;
                case "HOTEL":
                    ivTagImage.setImageResource(R.drawable.ic_hotel);
                    break;
                case "OTHER":
                    ivTagImage.setImageResource(R.drawable.ic_location);
                    break;
            }
            tvTagName.setBackgroundResource(R.drawable.bg_location_tag);
            tvTagName.setTextColor(getResources().getColor(R.color.white));
            // The tag image is hidden for delivery addresses, so the colored tag label alone marks
            // the address kind.
            ivTagImage.setVisibility(View.GONE);
            tvCompleteAddress.setPadding(0, 0, 4, 0);

            // With a non-empty landmark, the address ends with a new line, the nearest_landmark
            // label, a colon and the trimmed landmark. Without a street it uses description, area
            // and city; otherwise flat, building, street, area and city. Empty parts become empty
            // strings, so commas stay in place: area "Olaya", city "Riyadh", no description and
            // landmark " Mall " give ", Olaya,Riyadh," then the landmark lines ending in "Mall".
            if(null != orderInfo.getAddress() && null != orderInfo.getAddress().landmark && orderInfo.getAddress().landmark.length() > 0){
                if (StringUtils.isEmpty(orderInfo.getAddress().street) && getActivity() != null) {
                    tvCompleteAddress.setText(String.format(Locale.getDefault(), "%s, %s,%s,%s", (StringUtils.isEmpty(orderInfo.getAddress().description) ? "" : orderInfo.getAddress().description),
                            (StringUtils.isEmpty(orderInfo.getAddress().area) ? "" : orderInfo.getAddress().area),
                            (StringUtils.isEmpty(orderInfo.getAddress().city) ? "" : orderInfo.getAddress().city),
                            new StringBuilder("\n").append(getActivity().getString(R.string.nearest_landmark)).append(":\n").append(orderInfo.getAddress().landmark.trim()).toString())
                    );

                } else {
                    if (null != orderInfo.getAddress()) if (getActivity() != null) {
                        tvCompleteAddress.setText(String.format(Locale.getDefault(), "%s, %s,%s,%s,%s,%s", (StringUtils.isEmpty(orderInfo.getAddress().flat) ? "" : orderInfo.getAddress().flat),
                                (StringUtils.isEmpty(orderInfo.getAddress().building) ? "" : orderInfo.getAddress().building),
                                (StringUtils.isEmpty(orderInfo.getAddress().street) ? "" : orderInfo.getAddress().street),
                                (StringUtils.isEmpty(orderInfo.getAddress().area)? "" : orderInfo.getAddress().area),
                                (StringUtils.isEmpty(orderInfo.getAddress().city) ? "" : orderInfo.getAddress().city),
                                new StringBuilder("\n").append(getActivity().getString(R.string.nearest_landmark)).append(":\n").append(orderInfo.getAddress().landmark.trim()).toString()
                                ));
                    }
                }
            }else {
            // Without a landmark, AddressFormatter gives the short form when the street is empty
            // and the full form otherwise.
            if(orderInfo.getAddress() != null && StringUtils.isEmpty(orderInfo.getAddress().street) && getActivity() != null){
                tvCompleteAddress.setText(AddressFormatter.formatShort(orderInfo.getAddress()));
            }else if (null != orderInfo.getAddress()){
                tvCompleteAddress.setText(AddressFormatter.formatFull(orderInfo.getAddress()));
            }
            }
        } else if (null != orderInfo.getStore()) {

            tvTagName.setText(orderInfo.getStore().getLocalizedName());
            ivTagImage.setImageResource(R.drawable.ic_location);
            tvCompleteAddress.setText(orderInfo.getStore().getAddress());

        }


        // The first matching branch wins. With no address, pickup is decided by orderType; with an
        // address, its type must be non-null and STORE means pickup. DINEIN and CARHOP show the
        // instruction block only when instructions exist.
        if (orderInfo.getAddress() == null ? "PICKUP".equals(orderInfo.getOrderType()) : orderInfo.getAddress().type.equals("STORE")) {
            tvDeliveryAddress.setText(getString(R.string.pickup_address));
        } else if (orderInfo.getOrderType().equals("DRIVETHRU")) {
            tvDeliveryAddress.setText(R.string.drive_through);
        } else if (orderInfo.getAddress() != null && orderInfo.getAddress().type.equals("DELIVERY")) {
            tvDeliveryAddress.setText(R.string.delivery_address);
        } else if (orderInfo.getOrderType().equals("DINEIN")) {
            tvDeliveryAddress.setText(R.string.dine_in_details);
            if (orderInfo.getDeliveryInstructions() != null) {
                tvSubtypeLabel.setText(getString(R.string.serving_order_to_table));
                ivSubtypeImage.setImageResource(R.drawable.ic_checkout_dinnertable);
                tvDeliveryInstruction.setText(orderInfo.getDeliveryInstructions());
                clDeliveryInstructions.setVisibility(View.VISIBLE);
            }

        } else if (orderInfo.getAddress() != null && orderInfo.getAddress().type.equalsIgnoreCase("CARHOP")) {
            tvDeliveryAddress.setText(R.string.carhop_details);
            if (orderInfo.getDeliveryInstructions() != null) {
                tvSubtypeLabel.setText(getString(R.string.serving_order_to_vehicle));
                ivSubtypeImage.setImageResource(R.drawable.ic_checkout_carhap);
                tvDeliveryInstruction.setText(orderInfo.getDeliveryInstructions());
                clDeliveryInstructions.setVisibility(View.VISIBLE);
            }

        }

        //set track order
        if ((orderInfo.getStatus() == OrderInfo.OrderStatus.BEING_PREPARED)) {
            tvTrackOrder.setText(getString(R.string.track_order));
            TextColorizer.applyColor(R.color.black_normal, tvTrackOrder);

            // A being-prepared order keeps the "track order" text and shows the localized status
            // beside the route icon.
            tvStatusBeingPrepared.setText(localizeStatus(orderInfo.getStatus().getSt()));
            ivArrowRight.setVisibility(View.GONE);
            ivStatus.setImageResource(R.drawable.ic_route);

        } else if ((orderInfo.getStatus() == OrderInfo.OrderStatus.DELIVERED)) {
            tvStatusBeingPrepared.setVisibility(View.VISIBLE);
            ivArrowRight.setVisibility(View.GONE);
            TextColorizer.applyColor(R.color.colorDeliverStatusText, tvTrackOrder);

            tvTrackOrder.setText(localizeStatus(orderInfo.getStatus().getSt()));
            ivStatus.setImageResource(R.drawable.ic_green_checkbox);

            if (orderInfo.getOrderType().equals("PICKUP"))
                tvStatusBeingPrepared.setText(localizeStatus(orderInfo.getStatus().getSt()));
            else
                tvStatusBeingPrepared.setText(localizeStatus(orderInfo.getStatus().getSt()));//Delivered

        } else {
            // All other statuses, including null, land here; a null status leaves the status text
            // untouched.
            tvTrackOrder.setText(getString(R.string.track_order));
            TextColorizer.applyColor(R.color.black_normal, tvTrackOrder);

            if (orderInfo.getStatus() != null) tvStatusBeingPrepared.setText(localizeStatus(orderInfo.getStatus().getSt()));
            ivArrowRight.setVisibility(View.GONE);
            TextColorizer.applyColor(R.color.colorOrderHistoryOrange, tvStatusBeingPrepared);

            ivStatus.setImageResource(R.drawable.ic_route);
        }


        // This runs after the branches above, so it alone decides the status label's final color:
        // delivered, on the way, confirmed, being prepared and ready get the green delivered
        // color, and anything else, null included, gets orange.
        if ((orderInfo.getStatus() == OrderInfo.OrderStatus.DELIVERED) || (orderInfo.getStatus() == OrderInfo.OrderStatus.ON_THE_WAY) || (orderInfo.getStatus() == OrderInfo.OrderStatus.CONFIRMED) || (orderInfo.getStatus() ==OrderInfo.OrderStatus.BEING_PREPARED)||(orderInfo.getStatus() == OrderInfo.OrderStatus.READY)) {//status in green color
            TextColorizer.applyColor(R.color.colorDeliverStatusText, tvStatusBeingPrepared);
        } else
            TextColorizer.applyColor(R.color.colorOrderHistoryOrange, tvStatusBeingPrepared);

    }

    @Override
    public void addPriceBreakdown(List<Amount> listAmounts, Amount vatAmount) {

        // Clearing first means each call shows exactly one set of price rows.
        llOrderPriceContainer.removeAllViews();
        // If the country constants or their amount-label map are missing, no rows are added and
        // the container stays empty.
        if (AppUtils.getCountryConstants() != null && AppUtils.getCountryConstants().getCartAmountHashmap() != null) {

            HashMap<String, String> cartHashMap = AppUtils.getCountryConstants().getCartAmountHashmap();

            for (Amount amountItem : listAmounts) {
                View viewItemCartDetails;
                // TOTAL is matched case-insensitively and uses the total layout; its VAT note
                // appears only when the VAT amount is positive, so vatAmount must be non-null.
                if (amountItem.getType().equalsIgnoreCase("TOTAL")) {
                    viewItemCartDetails = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_item_cart_billing_total, llOrderPriceContainer, false);
                    AppCompatTextView tvVatInfo = viewItemCartDetails.findViewById(R.id.tv_vat_info);
                    if (vatAmount.getAmount() > 0) {
                        tvVatInfo.setVisibility(View.VISIBLE);
                        // The vat_format string receives the VAT label from the map, the cart
                        // currency and the formatted VAT amount.
                        tvVatInfo.setText(String.format(LocaleStrings.Companion.getInstance(requireContext()).getString(R.string.vat_format), getAmountLabel(cartHashMap, vatAmount.getType()), ServiceLocator.getInstance().getCartRepository().getCurrency(), StringUtils.formatAmount(vatAmount.getAmount())));
                    } else {
                        tvVatInfo.setVisibility(View.GONE);
                    }

                } else {
                    viewItemCartDetails = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_item_cart_billing, llOrderPriceContainer, false);
                }
                TextView tvItemInfo = viewItemCartDetails.findViewById(R.id.tv_item_info);
                TextView tvItemPrice = viewItemCartDetails.findViewById(R.id.tv_item_amount);
                tvItemInfo.setText(getAmountLabel(cartHashMap, amountItem.getType()));
                // Every row first gets an unsigned price; rows whose action is "subtract" are then
                // redrawn with a "-" prefix and the coupon color, so a discount of 5 reads as a
                // negative price.
                tvItemPrice.setText(AppUtils.formatLocalized(Locale.ENGLISH, tvItemPrice.getContext().getString
                        (R.string.format_product_price), "", ServiceLocator.getInstance().getCartRepository().getCurrency(), StringUtils.formatAmount(amountItem.getAmount())));
                // getAction must be non-null for every amount, or this comparison throws.
                if(amountItem.getAction().equalsIgnoreCase("subtract")) {
                    tvItemPrice.setText(AppUtils.formatLocalized(Locale.ENGLISH, tvItemPrice.getContext().getString
                            (R.string.format_product_price), "-", ServiceLocator.getInstance().getCartRepository().getCurrency(), StringUtils.formatAmount(amountItem.getAmount())));
                    tvItemPrice.setTextColor(LocaleStrings.Companion.getInstance(requireContext()).getColor(R.color.cart_coupon_apply));
                }
                llOrderPriceContainer.addView(viewItemCartDetails);
            }
        }
    }

    /**
     * Turns a raw status string into display text for the current locale.
     */
    public final String localizeStatus(String s) {
        // Arabic statuses are shown as received; others are capitalized
        if (!LocaleProvider.getLocale().getLanguage().equalsIgnoreCase("Ar")) {
            // Outside Arabic, the canceled status maps to the fixed spelling "Cancelled", and any
            // other value is capitalized, so "DELIVERED" becomes "Delivered"; an empty string
            // makes substring throw.
            if (s.equalsIgnoreCase(OrderInfo.OrderStatus.CANCELED.getSt()))
                return "Cancelled";
            s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }

        return s;

    }

    /**
     * Assigned in onAttach; the track-container click calls it.
     */
    public TrackOrderFragment.TrackOrderHost trackOrderHost;

    /** The details of the order with the id. */
    public static HardeesOrderDetailsFragment newInstance(String orderId) {
        return withOrderId(new HardeesOrderDetailsFragment(), orderId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that lacks the interface throws at once, so trackOrderHost is set
        // whenever the click handler can run.
        if (!(context instanceof TrackOrderFragment.TrackOrderHost)) {
            throw new IllegalArgumentException("host must implement ITrackOrderHost");
        }

        trackOrderHost = (TrackOrderFragment.TrackOrderHost) context;
    }

    @OnClick({R.id.cl_track_container})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        if (orderInfo == null) {
            return;
        }

        // Tracking opens for every status except being prepared, pending and on the way, so
        // delivered, confirmed, ready and a null status all open it.
        if (view.getId() == R.id.cl_track_container && orderInfo.getStatus() != OrderInfo.OrderStatus.BEING_PREPARED
                && orderInfo.getStatus() != OrderInfo.OrderStatus.PENDING && orderInfo.getStatus() != OrderInfo.OrderStatus.ON_THE_WAY) {
            trackOrderHost.openTrackOrder(orderInfo);
        }
    }
}
