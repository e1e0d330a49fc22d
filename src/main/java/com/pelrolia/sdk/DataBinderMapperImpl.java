/*
 * Turns an inflated layout's view and its resource id into the matching binding object for the 40
 * layouts listed here. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local code from 1 to 40, and that code selects a switch branch. The branch then checks the
 * view's tag string before constructing the binding class, so the id and the tag must agree. The
 * reverse direction, from tag string to resource id, goes through InnerLayoutIdLookup, and
 * binding-variable ids become names through InnerBrLookup. collectDependencies returns two further
 * mappers built alongside this one.
 */
package com.pelrolia.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.pelrolia.sdk.databinding.SolmeNoPointsItemBindingImpl;
import com.pelrolia.sdk.databinding.DialogSolmeNoExchangeBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyBannerPagerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyCartPotentialPointsViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyEmptyBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyFaqItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeRewardsHistoryBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeVoucherBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeWidgetPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemStepsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyKfcThreeLinesBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyLoaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyMorePointsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyNoNetworkErrorBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailsItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPagerItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPopUpWindowBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingSw600dpImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryDetailsFragmentBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHomeBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherEmptyItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeNoPointsReceivedBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeRewardPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.hv7;
import app.common.u81;
import app.common.v81;

/**
 * Holds no instance state: all lookups read static tables that are filled in the static
 * initializers when the class loads. Any layout added to the module needs matching entries in
 * every table here: a local code constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case and
 * a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends u81 {
  /**
   * Local codes run consecutively from 1 to 40 and never use 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as "layout not handled here". A new layout
   * needs the next unused positive value.
   */
  private static final int LAYOUT_AMRLOYALTYPOINTSITEM = 1;

  private static final int LAYOUT_DIALOGAMRLOYALTYEXCHANGE = 2;

  private static final int LAYOUT_LOYALTYBANNERPAGER = 3;

  private static final int LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW = 4;

  private static final int LAYOUT_LOYALTYEMPTY = 5;

  private static final int LAYOUT_LOYALTYFAQITEM = 6;

  private static final int LAYOUT_LOYALTYHISTORYSHIMMER = 7;

  private static final int LAYOUT_LOYALTYHOMEOFFER = 8;

  private static final int LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW = 9;

  private static final int LAYOUT_LOYALTYHOMEREWARDSHISTORY = 10;

  private static final int LAYOUT_LOYALTYHOMEVOUCHER = 11;

  private static final int LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW = 12;

  private static final int LAYOUT_LOYALTYHOWITWORK = 13;

  private static final int LAYOUT_LOYALTYHOWITWORKITEM = 14;

  private static final int LAYOUT_LOYALTYHOWITWORKITEMSTEPS = 15;

  private static final int LAYOUT_LOYALTYKFCTHREELINES = 16;

  private static final int LAYOUT_LOYALTYLOADER = 17;

  private static final int LAYOUT_LOYALTYMOREPOINTS = 18;

  private static final int LAYOUT_LOYALTYNONETWORKERROR = 19;

  private static final int LAYOUT_LOYALTYOFFERDETAILSITEM = 20;

  private static final int LAYOUT_LOYALTYOFFERITEMVIEW = 21;

  private static final int LAYOUT_LOYALTYOFFERPOPUP = 22;

  private static final int LAYOUT_LOYALTYPAGERITEM = 23;

  private static final int LAYOUT_LOYALTYPOINTVIEW = 24;

  private static final int LAYOUT_LOYALTYPOPUPWINDOW = 25;

  private static final int LAYOUT_LOYALTYREDEEMSUCCESSDIALOG = 26;

  private static final int LAYOUT_LOYALTYREWARDPOINTVIEW = 27;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT = 28;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW = 29;

  private static final int LAYOUT_LOYALTYREWARDSHOME = 30;

  private static final int LAYOUT_LOYALTYREWARDSPOINTSHEADER = 31;

  private static final int LAYOUT_LOYALTYREWARDSREFRESHVIEW = 32;

  private static final int LAYOUT_LOYALTYREWARDSSHIMMER = 33;

  private static final int LAYOUT_LOYALTYTOURDIALOG = 34;

  private static final int LAYOUT_LOYALTYTOURITEM = 35;

  private static final int LAYOUT_LOYALTYVOUCHERDETAILPOPUP = 36;

  private static final int LAYOUT_LOYALTYVOUCHEREMPTYITEM = 37;

  private static final int LAYOUT_LOYALTYVOUCHERITEM = 38;

  private static final int LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED = 39;

  /**
   * This is the largest code, and it equals both the number of switch cases in getDataBinder and
   * the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_LOYALTYWELCOMEREWARDPOPUP = 40;

  /**
   * Keyed by the resource's R.layout id and valued by the local code above. 40 is only the
   * starting capacity; adding more puts would grow the array, not fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one resource id with one distinct code, and the order of the puts does not
    // matter. Since R.layout ids differ for differently named resources, no put overwrites
    // another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amr_loyalty_points_item, LAYOUT_AMRLOYALTYPOINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amr_loyalty_exchange, LAYOUT_DIALOGAMRLOYALTYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_banner_pager, LAYOUT_LOYALTYBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_cart_potential_points_view, LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_empty, LAYOUT_LOYALTYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_faq_item, LAYOUT_LOYALTYFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_history_shimmer, LAYOUT_LOYALTYHISTORYSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer, LAYOUT_LOYALTYHOMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer_empty_view, LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_rewards_history, LAYOUT_LOYALTYHOMEREWARDSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_voucher, LAYOUT_LOYALTYHOMEVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_widget_point_view, LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work, LAYOUT_LOYALTYHOWITWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item, LAYOUT_LOYALTYHOWITWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item_steps, LAYOUT_LOYALTYHOWITWORKITEMSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_kfc_three_lines, LAYOUT_LOYALTYKFCTHREELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_loader, LAYOUT_LOYALTYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_more_points, LAYOUT_LOYALTYMOREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_no_network_error, LAYOUT_LOYALTYNONETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_details_item, LAYOUT_LOYALTYOFFERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_item_view, LAYOUT_LOYALTYOFFERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_popup, LAYOUT_LOYALTYOFFERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pager_item, LAYOUT_LOYALTYPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_point_view, LAYOUT_LOYALTYPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pop_up_window, LAYOUT_LOYALTYPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_redeem_success_dialog, LAYOUT_LOYALTYREDEEMSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_reward_point_view, LAYOUT_LOYALTYREWARDPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_details_fragment, LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_item_view, LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_home, LAYOUT_LOYALTYREWARDSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_points_header, LAYOUT_LOYALTYREWARDSPOINTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_refresh_view, LAYOUT_LOYALTYREWARDSREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_shimmer, LAYOUT_LOYALTYREWARDSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_dialog, LAYOUT_LOYALTYTOURDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_item, LAYOUT_LOYALTYTOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_detail_popup, LAYOUT_LOYALTYVOUCHERDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_empty_item, LAYOUT_LOYALTYVOUCHEREMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_item, LAYOUT_LOYALTYVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_no_points_received, LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_reward_popup, LAYOUT_LOYALTYWELCOMEREWARDPOPUP);
  }

  /**
   * Resolves a single root view: the resource id picks the branch, and the view's tag must then
   * name that same layout or the call throws.
   */
  @Override
  public hv7 getDataBinder(v81 component, View view, int layoutId) {
    // Example: an id that was never put into the table yields 0, skips the whole block and reaches
    // the null return at the end. An id put with LAYOUT_LOYALTYEMPTY yields 5 and enters the
    // switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag means the view cannot be matched to any branch, so this fails immediately
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 40 has a case, and each case either returns a new binding or throws.
      // The switch therefore never falls through to the code after it.
      switch(localizedLayoutId) {
        case  LAYOUT_AMRLOYALTYPOINTSITEM: {
          // Calling equals on the literal means a tag that is not a String, or a String of another
          // layout, simply fails the test and leads to the exception below.
          if ("layout/amr_loyalty_points_item_0".equals(tag)) {
            return new SolmeNoPointsItemBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually received, which
          // shows whether the view came from another layout.
          throw new IllegalArgumentException("The tag for amr_loyalty_points_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMRLOYALTYEXCHANGE: {
          if ("layout/dialog_amr_loyalty_exchange_0".equals(tag)) {
            return new DialogSolmeNoExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amr_loyalty_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYBANNERPAGER: {
          if ("layout/loyalty_banner_pager_0".equals(tag)) {
            return new LoyaltyBannerPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW: {
          if ("layout/loyalty_cart_potential_points_view_0".equals(tag)) {
            return new LoyaltyCartPotentialPointsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_cart_potential_points_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYEMPTY: {
          if ("layout/loyalty_empty_0".equals(tag)) {
            return new LoyaltyEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYFAQITEM: {
          if ("layout/loyalty_faq_item_0".equals(tag)) {
            return new LoyaltyFaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHISTORYSHIMMER: {
          if ("layout/loyalty_history_shimmer_0".equals(tag)) {
            return new LoyaltyHistoryShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_history_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFER: {
          if ("layout/loyalty_home_offer_0".equals(tag)) {
            return new LoyaltyHomeOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW: {
          if ("layout/loyalty_home_offer_empty_view_0".equals(tag)) {
            return new LoyaltyHomeOfferEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEREWARDSHISTORY: {
          if ("layout/loyalty_home_rewards_history_0".equals(tag)) {
            return new LoyaltyHomeRewardsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_rewards_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEVOUCHER: {
          if ("layout/loyalty_home_voucher_0".equals(tag)) {
            return new LoyaltyHomeVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW: {
          if ("layout/loyalty_home_widget_point_view_0".equals(tag)) {
            return new LoyaltyHomeWidgetPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_widget_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORK: {
          if ("layout/loyalty_how_it_work_0".equals(tag)) {
            return new LoyaltyHowItWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEM: {
          if ("layout/loyalty_how_it_work_item_0".equals(tag)) {
            return new LoyaltyHowItWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEMSTEPS: {
          if ("layout/loyalty_how_it_work_item_steps_0".equals(tag)) {
            return new LoyaltyHowItWorkItemStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYKFCTHREELINES: {
          if ("layout/loyalty_kfc_three_lines_0".equals(tag)) {
            return new LoyaltyKfcThreeLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_kfc_three_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYLOADER: {
          if ("layout/loyalty_loader_0".equals(tag)) {
            return new LoyaltyLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYMOREPOINTS: {
          if ("layout/loyalty_more_points_0".equals(tag)) {
            return new LoyaltyMorePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_more_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYNONETWORKERROR: {
          if ("layout/loyalty_no_network_error_0".equals(tag)) {
            return new LoyaltyNoNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_no_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERDETAILSITEM: {
          if ("layout/loyalty_offer_details_item_0".equals(tag)) {
            return new LoyaltyOfferDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERITEMVIEW: {
          if ("layout/loyalty_offer_item_view_0".equals(tag)) {
            return new LoyaltyOfferItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERPOPUP: {
          if ("layout/loyalty_offer_popup_0".equals(tag)) {
            return new LoyaltyOfferPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPAGERITEM: {
          if ("layout/loyalty_pager_item_0".equals(tag)) {
            return new LoyaltyPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOINTVIEW: {
          if ("layout/loyalty_point_view_0".equals(tag)) {
            return new LoyaltyPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOPUPWINDOW: {
          if ("layout/loyalty_pop_up_window_0".equals(tag)) {
            return new LoyaltyPopUpWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pop_up_window is invalid. Received: " + tag);
        }
        // This layout is the only one with two accepted tags, and each tag selects its own binding
        // class.
        case  LAYOUT_LOYALTYREDEEMSUCCESSDIALOG: {
          if ("layout/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingImpl(component, view);
          }
          // Example: a view tagged "layout-sw600dp/loyalty_redeem_success_dialog_0" gets the
          // Sw600dp binding, while the plain "layout/..." tag above gets the default one. The
          // resource id is the same in both cases, so only the tag tells them apart.
          if ("layout-sw600dp/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingSw600dpImpl(component, view);
          }
          // Reached when the tag matches neither variant. That includes a tag for an sw600dp
          // version of any other layout, since no other case checks one.
          throw new IllegalArgumentException("The tag for loyalty_redeem_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDPOINTVIEW: {
          if ("layout/loyalty_reward_point_view_0".equals(tag)) {
            return new LoyaltyRewardPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_reward_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT: {
          if ("layout/loyalty_rewards_history_details_fragment_0".equals(tag)) {
            return new LoyaltyRewardsHistoryDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW: {
          if ("layout/loyalty_rewards_history_item_view_0".equals(tag)) {
            return new LoyaltyRewardsHistoryItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHOME: {
          if ("layout/loyalty_rewards_home_0".equals(tag)) {
            return new LoyaltyRewardsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSPOINTSHEADER: {
          if ("layout/loyalty_rewards_points_header_0".equals(tag)) {
            return new LoyaltyRewardsPointsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_points_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSREFRESHVIEW: {
          if ("layout/loyalty_rewards_refresh_view_0".equals(tag)) {
            return new LoyaltyRewardsRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSSHIMMER: {
          if ("layout/loyalty_rewards_shimmer_0".equals(tag)) {
            return new LoyaltyRewardsShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURDIALOG: {
          if ("layout/loyalty_tour_dialog_0".equals(tag)) {
            return new LoyaltyTourDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURITEM: {
          if ("layout/loyalty_tour_item_0".equals(tag)) {
            return new LoyaltyTourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERDETAILPOPUP: {
          if ("layout/loyalty_voucher_detail_popup_0".equals(tag)) {
            return new LoyaltyVoucherDetailPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_detail_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHEREMPTYITEM: {
          if ("layout/loyalty_voucher_empty_item_0".equals(tag)) {
            return new LoyaltyVoucherEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERITEM: {
          if ("layout/loyalty_voucher_item_0".equals(tag)) {
            return new LoyaltyVoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED: {
          if ("layout/loyalty_welcome_no_points_received_0".equals(tag)) {
            return new LoyaltyWelcomeNoPointsReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_no_points_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYWELCOMEREWARDPOPUP: {
          if ("layout/loyalty_welcome_reward_popup_0".equals(tag)) {
            return new LoyaltyWelcomeRewardPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_reward_popup is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, meaning layoutId is not one of the 40 resources mapped
    // in this class.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It follows the same id-then-tag order as
   * the single-view version.
   */
  @Override
  public hv7 getDataBinder(v81 component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an id unknown here returns null in
    // exactly the same way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a mapped id with an untagged first view throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped id with a tagged first view this overload returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Lists the two other mapper instances that this one reports as dependencies. A new instance of
   * each is created on every call.
   */
  @Override
  public List<u81> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<u81> result = new ArrayList<u81>(2);
    // The first entry is the mapper from androidx.databinding.library.baseAdapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper of the com.torlevex.countrymanager package, which has the
    // same simple class name as this class and is therefore referenced by its full name.
    result.add(new com.torlevex.countrymanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name using the single entry in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 0 gives "_all". Any other id is absent from the SparseArray, so get returns
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps a tag string such as "layout/loyalty_loader_0" back to its R.layout id, and returns 0 for
   * anything unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the HashMap lookup, so a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a tag that was never put in gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException, and it keeps 0 as the
    // shared "not found" result for both unknown and null tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder for binding-variable names keyed by id. It is read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Has capacity 1 because the static block below puts exactly one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so it is the only id for which convertBrIdToString returns a name.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the class is used only through its static sKeys field and is
     * never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * The reverse of the tag checks in getDataBinder: each tag accepted there appears here as a key,
   * and its value is the R.layout id for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity is 41 because there are 41 tags for 40 layouts. The redeem-success
     * dialog contributes two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key uses the form "<folder>/<layout name>_0", the same literal that the matching
      // switch case compares against. A key changed only here would make getLayoutId disagree with
      // getDataBinder.
      sKeys.put("layout/amr_loyalty_points_item_0", R.layout.amr_loyalty_points_item);
      sKeys.put("layout/dialog_amr_loyalty_exchange_0", R.layout.dialog_amr_loyalty_exchange);
      sKeys.put("layout/loyalty_banner_pager_0", R.layout.loyalty_banner_pager);
      sKeys.put("layout/loyalty_cart_potential_points_view_0", R.layout.loyalty_cart_potential_points_view);
      sKeys.put("layout/loyalty_empty_0", R.layout.loyalty_empty);
      sKeys.put("layout/loyalty_faq_item_0", R.layout.loyalty_faq_item);
      sKeys.put("layout/loyalty_history_shimmer_0", R.layout.loyalty_history_shimmer);
      sKeys.put("layout/loyalty_home_offer_0", R.layout.loyalty_home_offer);
      sKeys.put("layout/loyalty_home_offer_empty_view_0", R.layout.loyalty_home_offer_empty_view);
      sKeys.put("layout/loyalty_home_rewards_history_0", R.layout.loyalty_home_rewards_history);
      sKeys.put("layout/loyalty_home_voucher_0", R.layout.loyalty_home_voucher);
      sKeys.put("layout/loyalty_home_widget_point_view_0", R.layout.loyalty_home_widget_point_view);
      sKeys.put("layout/loyalty_how_it_work_0", R.layout.loyalty_how_it_work);
      sKeys.put("layout/loyalty_how_it_work_item_0", R.layout.loyalty_how_it_work_item);
      sKeys.put("layout/loyalty_how_it_work_item_steps_0", R.layout.loyalty_how_it_work_item_steps);
      sKeys.put("layout/loyalty_kfc_three_lines_0", R.layout.loyalty_kfc_three_lines);
      sKeys.put("layout/loyalty_loader_0", R.layout.loyalty_loader);
      sKeys.put("layout/loyalty_more_points_0", R.layout.loyalty_more_points);
      sKeys.put("layout/loyalty_no_network_error_0", R.layout.loyalty_no_network_error);
      sKeys.put("layout/loyalty_offer_details_item_0", R.layout.loyalty_offer_details_item);
      sKeys.put("layout/loyalty_offer_item_view_0", R.layout.loyalty_offer_item_view);
      sKeys.put("layout/loyalty_offer_popup_0", R.layout.loyalty_offer_popup);
      sKeys.put("layout/loyalty_pager_item_0", R.layout.loyalty_pager_item);
      sKeys.put("layout/loyalty_point_view_0", R.layout.loyalty_point_view);
      sKeys.put("layout/loyalty_pop_up_window_0", R.layout.loyalty_pop_up_window);
      // This tag and the one below map to the same R.layout id. Example: both
      // "layout/loyalty_redeem_success_dialog_0" and
      // "layout-sw600dp/loyalty_redeem_success_dialog_0" return that one id, and getDataBinder
      // later tells them apart by tag.
      sKeys.put("layout/loyalty_redeem_success_dialog_0", R.layout.loyalty_redeem_success_dialog);
      // Distinct keys can share a value in the HashMap, so adding this second tag does not replace
      // the first one's entry.
      sKeys.put("layout-sw600dp/loyalty_redeem_success_dialog_0", R.layout.loyalty_redeem_success_dialog);
      sKeys.put("layout/loyalty_reward_point_view_0", R.layout.loyalty_reward_point_view);
      sKeys.put("layout/loyalty_rewards_history_details_fragment_0", R.layout.loyalty_rewards_history_details_fragment);
      sKeys.put("layout/loyalty_rewards_history_item_view_0", R.layout.loyalty_rewards_history_item_view);
      sKeys.put("layout/loyalty_rewards_home_0", R.layout.loyalty_rewards_home);
      sKeys.put("layout/loyalty_rewards_points_header_0", R.layout.loyalty_rewards_points_header);
      sKeys.put("layout/loyalty_rewards_refresh_view_0", R.layout.loyalty_rewards_refresh_view);
      sKeys.put("layout/loyalty_rewards_shimmer_0", R.layout.loyalty_rewards_shimmer);
      sKeys.put("layout/loyalty_tour_dialog_0", R.layout.loyalty_tour_dialog);
      sKeys.put("layout/loyalty_tour_item_0", R.layout.loyalty_tour_item);
      sKeys.put("layout/loyalty_voucher_detail_popup_0", R.layout.loyalty_voucher_detail_popup);
      sKeys.put("layout/loyalty_voucher_empty_item_0", R.layout.loyalty_voucher_empty_item);
      sKeys.put("layout/loyalty_voucher_item_0", R.layout.loyalty_voucher_item);
      sKeys.put("layout/loyalty_welcome_no_points_received_0", R.layout.loyalty_welcome_no_points_received);
      sKeys.put("layout/loyalty_welcome_reward_popup_0", R.layout.loyalty_welcome_reward_popup);
    }

    /**
     * Private for the same reason as InnerBrLookup's constructor: only the static sKeys map is
     * meant to be used.
     */
    private InnerLayoutIdLookup() {}
  }
}
