/*
 * Drives the loyalty rewards home screen: a collapsing header with the member's name and point
 * balance, a RecyclerView of widget rows, and an extra-points panel whose text and tap target
 * depend on the member's state. onCreateView reads the fragment arguments, builds the view models
 * by hand, seeds the list with placeholder rows and starts the banner, member, offers, history and
 * extra-points requests. Each response hands a row to the adapter through notifyWidgetData, keyed
 * by widget type 0 to 4. The balance in currentPoints is shared by those callbacks and stamped
 * into every row they build, and the cached offers response lets a later balance update rebuild
 * the reward list. Navigation, cart, support and analytics outside this screen go through the
 * hosting activity, which must implement LoyaltyHomeHost; redemption starts in the offer dialog,
 * and its failures arrive separately on the view model's failure stream.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.pelrolia.sdk.R
import com.sydevan.me.util.AppUtils as LoyaltyUtils
import app.shared.core.common.base.util.NetworkUtils
import com.torlevex.api.model.base.Event
import com.solmeno.common.base_response.AMRPelroliaFailureResponse as PelroliaFailureResponse
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl
import com.pelrolia.sdk.data.repository.LoyaltyRewardsHistoryRepositoryImpl
import com.pelrolia.sdk.databinding.LoyaltyRewardsHomeBinding
import com.pelrolia.sdk.domain.model.config.Answer
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.member.response.member.PointMetrics
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.AlertModel
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.request.ExtraPointsModel
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase
import com.pelrolia.sdk.domain.use_case.rewards_history.RewardsHistoryUseCase
import com.pelrolia.sdk.presentation.solmeNo.SolmeNoHowItWorksDialogFragment
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.LoyaltySnackBarListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.common.utils.LoyaltySnackBarUtils
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyHomeAdapter
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.viewmodel.LoyaltyRewardsHistoryViewModel
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel
import com.pelrolia.sdk.util.AppConstant
import kotlin.math.abs

/**
 * Acts as the click listener for the header views, as the adapter's callback for row actions and
 * as the listener for the how-it-works dialog, so every user action on the screen lands in one of
 * the overrides below.
 */
class HomeLoyaltyFragment : Fragment(), View.OnClickListener,
    LoyaltyHomeAdapter.LoyaltyHomeAdapterListener,
    SolmeNoHowItWorksDialogFragment.LoyaltyActionListener {

    /**
     * Set only in onAttach, and only when the context implements LoyaltyHomeHost; if it does not,
     * the first use of mHost throws an uninitialized-property exception.
     */
    lateinit var mHost: LoyaltyHomeHost
    lateinit var mBinding: LoyaltyRewardsHomeBinding
    lateinit var loyaltyHomeAdapter: LoyaltyHomeAdapter
    /**
     * Backing list handed to LoyaltyHomeAdapter; setupRecyclerView seeds it with five empty rows
     * and getIndexByType searches it by widget type.
     */
    var mList = arrayListOf<LoyaltyHomeWidget>()
    lateinit var rewardsOfferViewModel: LoyaltyRewardsOfferViewModel
    lateinit var loyaltyConfigViewModel: PelroliaConfigViewModel
    lateinit var rewardsHistoryViewModel: LoyaltyRewardsHistoryViewModel
    /**
     * Stays true when the arguments carry no IS_STORE_ENABLE key; false stops checkIsFromDeeplink
     * from opening a linked reward and is passed to the adapter and the redeem dialog.
     */
    private var isStoreEnabled = true
    private var isHideRewardsHistory = false
    private var storeId = ""
    private var clientId = ""
    var isActivateClick = false
    /**
     * -1 means no reward was linked; checkIsFromDeeplink puts it back to -1 after opening the
     * linked reward once.
     */
    private var rewardId = -1
    /**
     * Empty means there is no voucher to open; getVoucherDetail clears it after one use.
     */
    private var voucherId = ""
    /**
     * Last offers response, kept so that callMemberDetailsApi can rebuild the reward list row with
     * a fresh balance; it is still null if the balance arrives before the offers.
     */
    private var rewardListResponse: LoyaltyRewardOfferResponse? = null
    /**
     * Starts from the cached balance in setupViewModel and is overwritten by each member details
     * response; every widget built in this class carries its value at build time.
     */
    private var currentPoints = 0
    /**
     * Points beyond the loyalty balance, computed in callAmrExtraPointsApi; while it is 0 the 100
     * and 500 checks in openSolmeNoPointsDialog and onClick fail, and only isAmrUser picks the
     * branch.
     */
    private var extraPoints = 0
    private lateinit var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener
    private lateinit var loyaltyMemberDetailViewModel: LoyaltyMemberViewModel
    private var alertModel = AlertModel(0, false)

    private fun bindViews() {
        getArgumentsData()
        setListeners(mBinding)
    }


    /**
     * Observes with viewLifecycleOwner, so a reply that arrives after the view is destroyed is not
     * delivered. It hides any progress dialog first, because the refresh snackbar shows one before
     * calling here. A response without pointMetrics changes nothing; otherwise the balance feeds
     * the reward list row, the header and the alert row, in that order.
     */
    private fun callMemberDetailsApi() {
        loyaltyMemberDetailViewModel.callMemberDetailsApi()
            .observe(viewLifecycleOwner) { loyaltyMemberResponseData ->
                LoyaltyProgressLoader.hideProgressDialog(activity)
                loyaltyMemberResponseData?.pointMetrics?.also { pointsData ->
                    currentPoints = pointsData.pointBalance!!
                    // widget type 3: reward list
                    loyaltyHomeAdapter.notifyWidgetData(
                        LoyaltyHomeWidget(3, rewardListResponse, currentPoints, false)
                    )
                    // Updates both header counters and reports the new balance to the host.
                    setMemberPoints(currentPoints)
                    handleMorePointsView(loyaltyMemberResponseData.pointMetrics)
                }
            }
    }

    /**
     * Shows a loader and asks the view model to redeem the reward in storeId. Only success events
     * are handled here; a failed redemption comes through the failure stream observed in
     * setupViewModel with apiType 103. When offline, no request is sent and a no-internet popup is
     * shown instead.
     */
    private fun callRewardRedemptionApi(reward: Reward?) {
        if (NetworkUtils.isNetworkConnected(context)) {
            LoyaltyProgressLoader.showProgressDialog(activity)
            rewardsOfferViewModel.getRewardRedemption(reward?.id, storeId)
                .observe(this){ response ->
                    LoyaltyProgressLoader.hideProgressDialog(activity)
                    if (response != null && !response.isAlreadyHandled && response.peekContent() != null) {
                        // After a redemption both the history rows and the balance are stale, so
                        // both are reloaded.
                        getRewardHistoryData()
                        callMemberDetailsApi()

                        val couponCode = response.data?.couponCode
                        // A success without a coupon code is shown as a separate dialog with its
                        // own analytics instead of the coupon popup.
                        if (!couponCode.isNullOrEmpty()) {
                            showSuccessPopUp(couponCode, reward)
                            rewardsOfferViewModel.fireRedeemptionCTEvent(
                                reward?.pointsNeeded,
                                "Points Redemption",
                                reward?.extraJson?.couponType,
                                reward?.businessValue,
                                reward?.getLocalizedHeading(
                                    loyaltyConfigViewModel.getLanguage()
                                ),
                                couponCode
                            )
                        } else {
                            showCouponNotReceived()
                        }
                    }
                }
        } else {
            val message = getString(R.string.l_internet_not_available)
            val title = getString(R.string.l_no_internet_title)
            showFailurePopUp(
                message, title
            )
        }
    }

    /**
     * Runs once per view creation from setupViewModel, after getArgumentsData has filled rewardId
     * and clientId.
     */
    private fun checkIsFromDeeplink() {
        if (isStoreEnabled && rewardId != -1) {
            getRewardOfferDetails(rewardId)
            // The link is followed once: a view made again (a rotation) doesn't open it again.
            arguments?.remove("REWARD_ID")
            rewardId = -1
        }
        // clientId is not cleared after use, so the host is asked to verify the redirection again
        // each time the view is built with the same arguments.
        if (clientId.isNotEmpty()) {
            mHost.hitApiForVerifyRedirection(clientId)
        }
    }

    private fun fireHomeViewedEvent() {
        rewardsOfferViewModel.fireEventRewardHomeViewed(
            rewardsOfferViewModel.getPelroliaRewardsPoints()
        )
    }

    /**
     * Copies launch arguments into fields and leaves each default in place when its key is absent:
     * store enabled, empty store, voucher and client ids, and no reward. It must run before
     * setupViewModel and setupRecyclerView, which read these fields.
     */
    private fun getArgumentsData() {
        if (arguments != null && requireArguments().containsKey("IS_STORE_ENABLE")) {
            isStoreEnabled = requireArguments().getBoolean("IS_STORE_ENABLE", false)
        }
        if (arguments != null && requireArguments().containsKey("STORE_ID")) {
            storeId = requireArguments().getString("STORE_ID", "")
        }
        if (arguments != null && requireArguments().containsKey("REWARD_ID")) {
            rewardId = requireArguments().getInt("REWARD_ID", -1)
        }
        if (arguments != null && requireArguments().containsKey("VOUCHER_ID")) {
            voucherId = requireArguments().getString("VOUCHER_ID", "")
        }
        if (arguments != null && requireArguments().containsKey("CLIENT_ID")) {
            clientId = requireArguments().getString("CLIENT_ID", "")
        }
        if (arguments != null) {
            rewardId = requireArguments().getInt("REWARD_ID", -1)
        }
    }

    /**
     * Returns the position of the last row in mList whose widgetType matches, or -1 (equal to
     * RecyclerView.NO_POSITION) when no row matches.
     */
    private fun getIndexByType(type: Int): Int {
        return mList.indexOfLast { it.widgetType == type }
    }

    /**
     * Loads reward history and feeds the same response to two rows, the list (type 4) and its
     * label (type 2), then updates the show-history flag from it.
     */
    private fun getRewardHistoryData() {
        rewardsHistoryViewModel.getRewardsHistory(1, 12).observe(
            this
        ) { responseEvent ->
            if (responseEvent != null && !responseEvent.isAlreadyHandled) {
                // widget type 4: reward history list
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(4, responseEvent.data, currentPoints)
                )
                // widget type 2: reward history label
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(2, responseEvent.peekContent(), currentPoints)
                )
                handleVisibilityRewardsHistoryLable(responseEvent.peekContent())
            }
        }
    }

    /**
     * Opens the redeem dialog for one reward looked up by id; deep links and banner taps use it.
     * The loader calls run only while the fragment is added, so a call made while detached does
     * not reach for a missing activity. The dialog receives the view model's cached point balance
     * rather than currentPoints.
     */
    private fun getRewardOfferDetails(rewardId: Int) {
        if (isAdded && activity != null) {
            LoyaltyProgressLoader.showProgressDialog(requireActivity())
        }
        rewardsOfferViewModel.getRewardOfferDetails(rewardId).observe(this) { response ->
            if (isAdded && activity != null) {
                LoyaltyProgressLoader.hideProgressDialog(context)
            }
            if (response != null && !response.isAlreadyHandled) {
                redeemClicked(response.data, rewardsOfferViewModel.getPelroliaRewardsPoints())
            }
        }
    }

    /**
     * Fetches one voucher and opens its detail dialog through infoClicked; an event with null
     * content only hides the loader.
     */
    private fun getRewardVoucherDetails(voucherId: String) {
        LoyaltyProgressLoader.showProgressDialog(requireActivity())
        rewardsHistoryViewModel.getVoucherDetails(voucherId).observe(this) { response ->
            LoyaltyProgressLoader.hideProgressDialog(requireActivity())
            if (response != null && !response.isAlreadyHandled && response.peekContent() != null) {
                infoClicked(response.data!!)
            }
        }
    }

    /**
     * Fetches offers for the view model's brand and country, caches the response for
     * callMemberDetailsApi and sends the reward list row (type 3) with the current balance and no
     * error flag.
     */
    private fun getRewardsOfferData() {
        rewardsOfferViewModel.getRewardOffers(
            rewardsOfferViewModel.getBrandName(), rewardsOfferViewModel.getCountry()
        ).observe(this) { responseEvent ->
            if (responseEvent != null && !responseEvent.isAlreadyHandled) {
                rewardListResponse = responseEvent.peekContent()
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(3, responseEvent.data, currentPoints, false)
                )
                // Sets the flag back to false after reading, so the same event still passes the
                // isAlreadyHandled check if it is delivered again.
                responseEvent.isAlreadyHandled = false
            }
        }
    }

    /**
     * Opens the voucher named by the VOUCHER_ID argument once; removing the key and clearing the
     * field keep a rebuilt view from opening it again.
     */
    private fun getVoucherDetail() {
        if (voucherId.isNotEmpty()) {
            getRewardVoucherDetails(voucherId)
            arguments?.remove("VOUCHER_ID")
            voucherId = ""
        }
    }

    /**
     * Chooses the alert row. Below the redemption threshold it shows the earn-more text;
     * otherwise, when some points are expiring, it shows the expiry notice. With neither
     * condition, no alert row is sent.
     */
    private fun handleMorePointsView(pointMetrics: PointMetrics?) {
        pointMetrics?.also {
            val points = it.pointBalance!!
            if (points < loyaltyConfigViewModel.redemptionThreshold()) {
                val fulltext = getString(R.string.earn_more_points)
                val spannable = SpannableStringBuilder(fulltext)
                // The bold span runs from the explore-menu phrase to the end of the text, so that
                // phrase must appear inside the earn-more string.
                val startIndex = fulltext.indexOf(getString(R.string.explore_menu_points))
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    fulltext.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // widget type 1: alert
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(1, spannable, currentPoints)
                )
                rewardsOfferViewModel.fireEventAlertViewViewed(
                    fulltext
                )
            } else if (it.expiringPoints!! > 0) {
                // expiringAfter is divided by the milliseconds in a day and the result is
                // truncated: 259,200,000 gives 3 days, and 129,600,000 (a day and a half) gives 1.
                val expiryDays = it.expiringAfter!! / (24 * 60 * 60 * 1000)
                // Joins four parts with single spaces: with 40 expiring points and 3 days the text
                // is 40, the expiring phrase, 3 and the redeem-now phrase.
                val alertText =
                    String.format(
                        "%s %s %s %s",
                        pointMetrics.expiringPoints,
                        getString(R.string.points_expiring_in),
                        expiryDays,
                        getString(R.string.days_redeem_now)
                    )
                val spannable = SpannableStringBuilder(alertText)
                val startIndex = alertText.indexOf(getString(R.string.redem_now))
                // The bold span is applied only when the redeem phrase is found in the composed
                // text; if it is missing, the alert still shows without bold.
                if (startIndex != -1) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD), startIndex, alertText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                rewardsOfferViewModel.fireEventAlertViewViewed(alertText)
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(1, spannable, currentPoints)
                )
            }
        }
    }

    /**
     * The flag is true only for a response with at least one voucher; a null response or a null
     * list counts as zero. Adapter position 3 is then redrawn so that it reads the new flag.
     */
    private fun handleVisibilityRewardsHistoryLable(data: LoyaltyRewardsHistoryResponse?) {
        rewardsOfferViewModel.setShowHistoryVisibility((data?.vouchers?.size ?: 0) > 0)
        loyaltyHomeAdapter.notifyItemChanged(3)
    }

    /**
     * Fills the dialog from one of three cached sections: transfer for AMR users with at least 100
     * extra points, exchange for other AMR users, and activation for everyone else. With 150 extra
     * points an AMR user gets transfer, and with 50 gets exchange. A missing note becomes an empty
     * string.
     */
    private fun openSolmeNoPointsDialog() {
        val solmeNoWidgetData =
            LoyaltyPrefManager.Instance.loyaltyPrefManager.solmeNoWidgetData

        var answers: List<Answer>? = null
        var description: String? = null
        var question: String? = null
        var title: String? = null
        var faqAnswer: String? = null
        var type: String? = null

        if (extraPoints >= 100
            && loyaltyConfigViewModel.isAmrUser
        ) {
            val details = solmeNoWidgetData?.transfer?.details
            if (details != null) {
                answers = details.answers
                description = details.description
                question = details.question
                title = details.title
                faqAnswer = solmeNoWidgetData?.transfer?.note
                type = "transfer"
            }
        } else if (loyaltyConfigViewModel.isAmrUser) {
            val details = solmeNoWidgetData?.exchangePoints?.details
            if (details != null) {
                answers = details.answers
                description = details.description
                question = details.question
                title = details.title
                faqAnswer = solmeNoWidgetData?.exchangePoints?.note
                type = "exchnage"
            }
        } else {
            val details = solmeNoWidgetData?.activateAmr?.details
            if (details != null) {
                answers = details.answers
                description = details.description
                question = details.question
                title = details.title
                faqAnswer = solmeNoWidgetData?.activateAmr?.note
                type = "activate"
            }
        }
        var dialog: SolmeNoHowItWorksDialogFragment
        // The dialog opens only when the chosen section supplied a non-empty answers list and a
        // title, description and question; otherwise the tap shows nothing.
        if (answers?.isNotEmpty() == true && title != null && description != null && question != null && type != null) {
            dialog = SolmeNoHowItWorksDialogFragment.getInstance(
                ArrayList(answers), title, description, faqAnswer ?: "", question, type
            )
            dialog.show(
                childFragmentManager,
                SolmeNoHowItWorksDialogFragment::class.java.simpleName
            )
        }
    }


    private fun openHowItWorkPopUP(faqList: LoyaltyFaqList?) {
        rewardsOfferViewModel.fireEventHowItWorksClicked()
        faqList?.let { LoyaltyDialogUtils.showHowItWorksBottomSheet(requireContext(), it) }
    }

    /**
     * Maps the failure code to a dialog title; any code other than 424, 425, 426 and 404 keeps the
     * generic sorry title. Code 424 shows a refresh snackbar with a fixed insufficient-points
     * message instead of a dialog, while every other code shows the server's message under its
     * title. The failure analytics event fires in both cases.
     */
    private fun redemptionFailureCaseHandling(response: Event<PelroliaFailureResponse>) {
        var failureTitle = getString(R.string.sorry)
        var isInsufficientCase = false
        when (response.peekContent().code) {
            424 -> {
                failureTitle = getString(R.string.l_insufficient_error_title)
                isInsufficientCase = true
            }
            425 -> {
                failureTitle = getString(R.string.l_rewards_terms_not_matched_title)
            }
            426 -> {
                failureTitle = getString(R.string.l_location_not_loyalty_error_title)
            }
            404 -> {
                failureTitle = getString(R.string.l_rewards_not_available_title)
            }
        }
        if (isInsufficientCase) {
            //show snack bar
            val errorMessage = getString(R.string.oops_insufficient_points)
            showSnackBarOnFailure(errorMessage, isInsufficientCase)
        } else {
            val errorMessage = response.peekContent().message
            showFailurePopUp(errorMessage, failureTitle)
        }
        rewardsOfferViewModel.fireRedemptionFailed()
    }

    /**
     * Requests banner config for the reward page and sends the banner row (type 0) localised to
     * the current language. A null event is ignored, but an event with null data still sends a row
     * with null content.
     */
    private fun setBannerData() {
        loyaltyConfigViewModel.callConfigBannerApi(
            loyaltyConfigViewModel.getBrandName(),
            loyaltyConfigViewModel.getCountry(),
            "reward"
        )
            .observe(this) { response ->
                response?.also { responseEvent ->
                    // widget type 0: banner
                    loyaltyHomeAdapter.notifyWidgetData(
                        LoyaltyHomeWidget(
                            0,
                            responseEvent.data?.getLocalizedData(loyaltyConfigViewModel.getLanguage()),
                            currentPoints
                        )
                    )
                }
            }
    }

    /**
     * All these views route to onClick, which tells them apart by view id.
     */
    private fun setListeners(mBinding: LoyaltyRewardsHomeBinding) {
        mBinding.tvLoyaltyTerms.setOnClickListener(this)
        mBinding.ivPelroliaBack.setOnClickListener(this)
        mBinding.tvCallSupport.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView.llRewardsPoints.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView.tvHowItWorks.setOnClickListener(this)
        mBinding.clLoyaltyRewardsMemberView.tvRefresh.setOnClickListener(this)
        mBinding.tvTbPoints.setOnClickListener(this)
        mBinding.tvKnowMore.setOnClickListener(this)
        mBinding.conAmrWidget.setOnClickListener(this)
    }

    private fun setLocalizeLogo() {
        if (loyaltyConfigViewModel.getLanguage().equals(
                "En", ignoreCase = true
            )
        ) {
            mBinding.ivKfcLogo.setImageResource(R.drawable.hrd_rewards_logo)
            mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.setImageResource(R.drawable.hrd_rewards_logo)
        } else {
            mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.setImageResource(R.drawable.hrd_rewards_logo)
            mBinding.ivKfcLogo.setImageResource(R.drawable.hrd_rewards_logo)
        }
    }

    /**
     * Sets the user name only when one is stored, leaving the layout's text otherwise, then shows
     * whatever balance currentPoints holds at this moment.
     */
    private fun setMemberData() {
        if (!TextUtils.isEmpty(loyaltyConfigViewModel.getUserName())) {
            mBinding.clLoyaltyRewardsMemberView.tvUserName.text = loyaltyConfigViewModel.getUserName()
        }
        setMemberPoints(currentPoints)
    }

    /**
     * Writes the balance to the expanded digit view and to the collapsed toolbar label, then
     * reports it to the host. Every balance shown on this screen goes through here.
     */
    private fun setMemberPoints(points: Int) {
        LoyaltyUtils.showPointDigits(mBinding.clLoyaltyRewardsMemberView.llRewardsPoints, points)
        mBinding.tvTbPoints.text = "$points ${getString(R.string.points)}"
        mHost.updateLoyaltyPoints(points)
    }

    /**
     * Fades the expanded header as the app bar collapses, and swaps in the toolbar points and logo
     * once it is fully collapsed.
     */
    private fun setUpAppBar() {
        onOffsetChangedListener =
            AppBarLayout.OnOffsetChangedListener f@{ appBarLayout, offset ->
                if (view != null) {
                    val toolbar = requireView()
                    // Returns early when there is no activity or the activity is finishing, so no
                    // views are touched then.
                    if (toolbar.context == null || activity == null || requireActivity().isFinishing) {
                        return@f
                    }
                    // offset runs from 0 (expanded) down to minus the total scroll range: with a
                    // range of 300, an offset of -150 gives alpha 0.5 and -300 gives 0.
                    val alpha =
                        1 - abs(offset.toFloat() / mBinding.appbarLayout.totalScrollRange)
                    mBinding.llContainer.alpha = alpha
                    // fully collapsed
                    if (alpha == 0f) {
                        mBinding.tvTbPoints.visibility = View.VISIBLE
                        mBinding.ivKfcLogo.visibility = View.VISIBLE
                        mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.visibility = View.INVISIBLE
                        mBinding.toolbar.setBackgroundResource(R.drawable.rewards_header)
                        mBinding.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                mBinding.toolbar.context,
                                R.color.pelrolia_tab_black_color
                            )
                        )
                    } else {
                        mBinding.tvTbPoints.visibility = View.GONE
                        mBinding.ivKfcLogo.visibility = View.INVISIBLE
                        mBinding.clLoyaltyRewardsMemberView.ivKfcClubLogo.visibility = View.VISIBLE
                        // Resource 0 clears the toolbar background while any part of the header is
                        // still showing.
                        mBinding.toolbar.setBackgroundResource(0)
                    }
                }
            }
        mBinding.appbarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
    }


    /**
     * Activation state for users who are not AMR users: it hides the extra points count, shows the
     * activation title, text and call to action, removes the CTA's drawables and reports the view
     * with code 3.
     */
    private fun setUpWidgetDataForNonAmr() {
        mBinding.tvPoints.visibility = View.INVISIBLE
        mBinding.tvSolmeNoTitle.visibility = View.VISIBLE
        mBinding.tvSolmeNoTitle.text = loyaltyConfigViewModel.activateTitle
        mBinding.tvAmrText.text =
            LoyaltyUtils.getBoldedText(loyaltyConfigViewModel.activateDesc)
        mBinding.tvTransfer.text = loyaltyConfigViewModel.activateCta
        mBinding.tvTransfer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        mHost.triggerFirebaseEvent(AppConstant.VIEW_ACTIVATE_NOW, extraPoints, currentPoints, false)
        mHost.fireClevertapEvent(3, false)
    }

    /**
     * Transfer state for AMR users with 500 or more extra points: it shows the points count and
     * the transfer texts and reports the view with code 1.
     */
    private fun setUpWidgetDataGreaterThan500() {
        mBinding.tvPoints.visibility = View.VISIBLE
        mBinding.tvSolmeNoTitle.visibility = View.GONE
        mBinding.tvTransfer.text = loyaltyConfigViewModel.transferCta
        mBinding.tvAmrText.text =
            LoyaltyUtils.getBoldedText(loyaltyConfigViewModel.transferDesc)
        mHost.triggerFirebaseEvent(
            AppConstant.VIEW_CLAIM_ON_WALLA, extraPoints, currentPoints, false
        )
        mHost.fireClevertapEvent(1, false)
    }

    /**
     * Exchange state for AMR users under 500 extra points: it hides the count, shows the exchange
     * texts and reports the view with code 2.
     */
    private fun setUpWidgetDataLessThan500() {
        mBinding.tvPoints.visibility = View.INVISIBLE
        mBinding.tvSolmeNoTitle.visibility = View.VISIBLE
        mBinding.tvSolmeNoTitle.text = loyaltyConfigViewModel.exchangeTitle
        mBinding.tvAmrText.text =
            LoyaltyUtils.getBoldedText(loyaltyConfigViewModel.exchangeDesc)
        mBinding.tvTransfer.text = loyaltyConfigViewModel.exchangeCta
        mHost.triggerFirebaseEvent(
            AppConstant.VIEW_EXPLORER_WALLA, extraPoints, currentPoints, false
        )
        mHost.fireClevertapEvent(2, false)
    }

    private fun setupRecyclerView() {
        // placeholder widgets, replaced through notifyWidgetData
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())
        mList.add(LoyaltyHomeWidget())

        // The coupon-type tags and the language are passed once at construction, so the adapter
        // keeps the values read here for this view's lifetime.
        loyaltyHomeAdapter = LoyaltyHomeAdapter(
            mList, isStoreEnabled, loyaltyConfigViewModel.getCouponTyeTagList(
                loyaltyConfigViewModel.getLanguage()
            ), loyaltyConfigViewModel.getLanguage(), this
        )
        mBinding.rvPelroliaHome.layoutManager = LinearLayoutManager(activity)
        mBinding.rvPelroliaHome.adapter = loyaltyHomeAdapter
    }

    /**
     * Builds the four view models directly over the shared API service, so that service must be
     * set before the view is built, or the !! throws. It then registers the failure observers,
     * reads the cached balances and starts every data load. The callbacks of those loads use
     * loyaltyHomeAdapter, which setupRecyclerView creates just after this; LiveData delivers
     * nothing until the view lifecycle is started.
     */
    private fun setupViewModel() {
        rewardsOfferViewModel = LoyaltyRewardsOfferViewModel(
            RewardsOfferUseCase(
                LoyaltyRewardOfferRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        loyaltyConfigViewModel = PelroliaConfigViewModel(
            ConfigUseCase(
                LoyaltyConfigRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        loyaltyMemberDetailViewModel = LoyaltyMemberViewModel(
            LoyaltyMemberProfileUseCase(
                LoyaltyMemberRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        rewardsHistoryViewModel = LoyaltyRewardsHistoryViewModel(
            RewardsHistoryUseCase(
                LoyaltyRewardsHistoryRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        // Stays hidden until a history response shows at least one voucher.
        rewardsOfferViewModel.setShowHistoryVisibility(false)

        rewardsOfferViewModel.getPelroliaFailureResponseLiveData().observe(
            viewLifecycleOwner
        ) { response ->
            LoyaltyProgressLoader.hideProgressDialog(context)
            // 103: redemption failure, 101: reward offers failure
            if (response != null && !response.isAlreadyHandled && response.peekContent() != null
                && response.peekContent().apiType == 103
            ) {
                redemptionFailureCaseHandling(response)
            } else if (response != null && !response.isAlreadyHandled && response.peekContent() != null
                && response.data.apiType == 101
            ) {
                // The reward list row is sent with its error flag set; refreshBtnClicked retries
                // from that row.
                rewardsOfferViewModel.fireRewardApiFailEvent()
                loyaltyHomeAdapter.notifyWidgetData(
                    LoyaltyHomeWidget(3, null, currentPoints, true)
                )
            }
        }
        loyaltyMemberDetailViewModel.getPelroliaFailureResponseLiveData()
            .observe(viewLifecycleOwner) {
                LoyaltyProgressLoader.hideProgressDialog(context)
                // 105: member details failure
                if (it != null && !it.isAlreadyHandled && it.peekContent() != null
                    && it.peekContent().apiType == 105
                ) {
                    showSnackBarOnFailure(
                        getString(R.string.refresh_for_updated_points_balance), false
                    )
                }
            }
        // Cached balance from config, which stays on screen until the member details response
        // replaces it.
        currentPoints = loyaltyConfigViewModel.getPelroliaRewardsPoints()
        // Extra points saved by an earlier extra-points response; a non-numeric value gives null
        // and no label. At 500 or more, the transfer label shows before the new request returns.
        val points = LoyaltyPrefManager.Instance.loyaltyPrefManager.extraPoints.toIntOrNull()
        points?.also {
            if (it >= 500) {
                mBinding.tvPoints.text = "${it.toInt()} ${loyaltyConfigViewModel.transferTitle}"
                mBinding.tvPoints.visibility = View.VISIBLE
            }
        }
        // Deep link and voucher handling come from arguments and act once; the loads after them
        // are the same ones the refresh button repeats.
        setLocalizeLogo()
        fireHomeViewedEvent()
        checkIsFromDeeplink()
        callMemberDetailsApi()
        setMemberData()
        getRewardsOfferData()
        getRewardHistoryData()
        triggerExtraPointsApi()
        getVoucherDetail()
    }

    /**
     * Dialog for a redemption that succeeded without a coupon code; only the OK and close buttons
     * record which one was used.
     */
    private fun showCouponNotReceived() {
        rewardsOfferViewModel.fireNoCouponReceivedEvent()
        LoyaltyDialogUtils.showFailureDialog(activity, getString(
            R.string.sorry), getString(R.string.we_are_creating_your_special_voucher_please_refresh)
            ,getString(R.string.redemption_failed), getString(R.string.okay), false
            , true, object : loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {
                    rewardsOfferViewModel.fireClickNoCouponReceivedEvent("ClickedOnOkay")
                }

                override fun crossButtonClicked() {
                    rewardsOfferViewModel.fireClickNoCouponReceivedEvent("ClickedonCrossButton")
                }

                override fun termsConditionClicked() {

                }
            })
    }

    /**
     * With country AE and actionType redeem, the title is the non string, AE and the voucher
     * string, and the message asks to switch to AE to view voucher details. Any other actionType
     * uses the transaction and order wording, and the comparison ignores case.
     */
    private fun showErrorPopUp(country: String?, actionType: String?) {
        val message = StringBuilder().append(getString(R.string.please_switch_country_to))
            .append(" ").append(country).append(" ")
            .append(
                if (actionType.equals("redeem", ignoreCase = true))
                    getString(R.string.view_voucher_details)
                else
                    getString(R.string.view_order_details)
            )
        val title = StringBuilder().append(getString(R.string.non))
            .append(" ").append(country).append(" ").append(
                if (actionType.equals("redeem", ignoreCase = true)) getString(R.string.voucher)
                else
                    getString(
                        R.string.transaction
                    )
            )
        LoyaltyDialogUtils.showFailureDialog(
            activity,
            title.toString(),
            message.toString(),
            "",
            getString(R.string.okay),
            false,
            false,
            object : loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {

                }

                override fun crossButtonClicked() {

                }

                override fun termsConditionClicked() {
                }
            }
        )
    }

    /**
     * Does nothing when the fragment is not visible, so a failure that arrives after the user has
     * left shows no dialog.
     */
    private fun showFailurePopUp(
        errorMessage: String?, failureTitle: String?
    ) {
        if (!isVisible) return
        LoyaltyDialogUtils.showFailureDialog(
            activity,
            failureTitle,
            errorMessage,
            getString(R.string.redemption_failed),
            getString(R.string.l_view_rewards_terms),
            false,
            true,
            object : loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {

                }

                override fun crossButtonClicked() {

                }

                override fun termsConditionClicked() {

                }

            }
        )
    }

    /**
     * Records the viewed label at once. The snackbar's CTA records the click label, shows a loader
     * and reloads member details, whose observer hides that loader. isPointInsufficient only picks
     * the labels and the refresh event variant.
     */
    private fun showSnackBarOnFailure(errorMessage: String, isPointInsufficient: Boolean) {
        val label: String =
            if (isPointInsufficient) "ViewedRefreshAlertOnInsufficentBalance"
            else "ViewedRefreshAlertOnMemberAPIFails"
        LoyaltyTreasureDataEvents.trackLoyaltyRefreshEvent(
            label,
            "ClickedonRefreshCTA"
        )
        LoyaltySnackBarUtils.showCustomizedSnackBar(mBinding.clContainer,
            errorMessage,
            object : LoyaltySnackBarListener {
                override fun snackBarCtaClicked() {
                    loyaltyMemberDetailViewModel.fireRefreshAlertEvent(
                        isPointInsufficient
                    )
                    val clickLabel: String =
                        if (isPointInsufficient) "ClickedRefreshAlertOnInsufficentBalance"
                        else "ClickedRefreshAlertOnMemberAPIFails"
                    LoyaltyTreasureDataEvents.trackLoyaltyRefreshEvent(clickLabel)
                    LoyaltyProgressLoader.showProgressDialog(activity)
                    callMemberDetailsApi()
                }
            }
        )
    }

    /**
     * Offers to apply the new coupon. With items in the cart the host applies it; with an empty
     * cart the coupon and reward are turned into a voucher and the empty-cart sheet opens.
     */
    private fun showSuccessPopUp(couponCode: String?, reward: Reward?) {
        LoyaltyProgressLoader.hideProgressDialog(context)
        LoyaltyDialogUtils.showOfferAppliedDialog(
            context, couponCode, reward?.extraJson,
            object : LoyaltyCommonListener {
                override fun positiveAction() {
                    if (rewardsOfferViewModel.cartItemCount > 0) {
                        mHost.applyCouponToCart(couponCode)
                        rewardsOfferViewModel.fireUnlockedPopClicked(
                            "ClickedOnCouponApply",
                            couponCode
                        )
                    } else {
                        showNoItemInCartPopUp(
                            rewardsOfferViewModel.prepareVoucherObject(
                                couponCode, reward
                            )
                        )
                    }
                }

                override fun negativeAction() {
                    rewardsOfferViewModel.fireUnlockedPopClicked(
                        "ClickedOnCrossButton",
                        couponCode
                    )
                }
            })
        rewardsOfferViewModel.fireUnlockedPopViewed(couponCode, reward?.label ?: "")
    }

    /**
     * Below the redemption threshold the tap leads to the menu so the user can earn points; at or
     * above it the screen scrolls to the reward list. The check uses the config view model's
     * balance, not currentPoints.
     */
    override fun alertClicked(message: String) {
        rewardsOfferViewModel.fireEventAlertViewClick(message)
        if (loyaltyConfigViewModel.getPelroliaRewardsPoints() < loyaltyConfigViewModel.redemptionThreshold()) {
            mHost.exploreMenuClick()
        } else {
            unlockMoreReward()
        }
    }

    /**
     * With items in the cart the coupon is applied through the host; with an empty cart the
     * empty-cart sheet saves the coupon and explains it.
     */
    override fun applyNowClicked(vouchersDataModel: Voucher) {
        if (rewardsHistoryViewModel.cartItemCount > 0) {
            // go to cart
            mHost.applyCouponToCart(vouchersDataModel.couponCode)
            rewardsHistoryViewModel.trackVoucherActionClicked(
                vouchersDataModel.rewardInfo?.description,
                vouchersDataModel.rewardInfo?.id, vouchersDataModel.couponCode,
                "ClickedonApplyNow"
            )
        } else {
            showNoItemInCartPopUp(vouchersDataModel)
        }
    }

    override fun bannerViewed(deal: SuperDeal?) {
        rewardsOfferViewModel.fireEventPromotedBannerViewed(
            deal?.url!!, deal.id!!
        )
    }

    /**
     * Reuses the AMR widget's routing in onClick instead of repeating it.
     */
    override fun onAmrContinueClicked() {
        mBinding.conAmrWidget.performClick()
    }

    /**
     * An empty coupon code does nothing; activity!! requires the fragment to be attached.
     */
    override fun copyCouponClicked(vouchersDataModel: Voucher) {
        if (!TextUtils.isEmpty(vouchersDataModel.couponCode)) {
            LoyaltyUtils.copyToClipBoard(
                vouchersDataModel.couponCode.toString(), activity!!
            )
            rewardsHistoryViewModel.trackVoucherActionClicked(
                vouchersDataModel.rewardInfo?.description,
                vouchersDataModel.rewardInfo?.id, vouchersDataModel.couponCode,
                "ClickedonCopyCoupon"
            )
        }
    }

    override fun exploreMenuClick() {
        mHost.exploreMenuClick()
        rewardsOfferViewModel.fireExploreMenuClicked()
    }

    /**
     * Opens details only for a voucher issued in the current country, compared without case; a
     * voucher from another country shows the switch-country popup instead. Nothing happens while
     * the fragment is detached.
     */
    override fun infoClicked(vouchersDataModel: Voucher) {
        context?.also {
            if (rewardsHistoryViewModel.getCountry().equals(
                    vouchersDataModel.country, ignoreCase = true
                )
            ) {
                LoyaltyDialogUtils.openVoucherDetailDialog(
                    requireContext(), vouchersDataModel,
                    loyaltyConfigViewModel.getLanguage(), false,
                    object : LoyaltyCommonListener {
                        override fun positiveAction() {
                            if (loyaltyConfigViewModel.cartItemCount > 0) {
                                // go to cart
                                mHost.applyCouponToCart(vouchersDataModel.couponCode)
                                rewardsHistoryViewModel.trackVoucherActionClicked(
                                    vouchersDataModel.rewardInfo?.description,
                                    vouchersDataModel.rewardInfo?.id,
                                    vouchersDataModel.couponCode,
                                    "ClickedonApplyNow"
                                )
                            } else {
                                showNoItemInCartPopUp(vouchersDataModel)
                            }
                        }

                        override fun negativeAction() {

                        }


                    })
            } else {
                showErrorPopUp(vouchersDataModel.country, "redeem")
            }
        }
    }

    override fun offerBannerClicked(deal: SuperDeal?) {
        deal?.also {
            // A deal without an id is looked up as reward 0.
            getRewardOfferDetails(deal.id ?: 0)
            rewardsOfferViewModel.fireEventPromotedBannerClicked(
                deal.url ?: "", deal.id ?: 0
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoyaltyHomeHost) {
            mHost = context
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_call_support -> {
                mHost.callSupport()
                loyaltyConfigViewModel.fireCallSupport()
            }
            R.id.tv_loyalty_terms -> {
                mHost.termsConditionClicked()
                loyaltyConfigViewModel.fireLoyaltyTermsClicked()
            }
            R.id.iv_pelrolia_back -> {
                rewardsOfferViewModel.fireEventBackIconClicked()
                mHost.onBackClicked()
            }
            R.id.ll_rewards_points -> mHost.openRewardsHistory()
            R.id.tv_tb_points -> mHost.openRewardsHistory()
            R.id.tv_how_it_works -> {
                openHowItWorkPopUP(loyaltyConfigViewModel.howItWorkData)
            }
            // Repeats the data loads from setupViewModel and disables the refresh control for a
            // fixed 2 seconds, however long the responses take. The delayed block checks that the
            // view still exists before touching the binding.
            R.id.tv_refresh -> {
                if (activity != null && isVisible && isAdded) {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.clLoyaltyRewardsMemberView.tvRefresh.isEnabled = false
                }
                callMemberDetailsApi()
                setMemberData()
                getRewardsOfferData()
                getRewardHistoryData()
                triggerExtraPointsApi()
                Handler(Looper.getMainLooper()).postDelayed({
                    if (activity != null && view != null) {
                        mBinding.progressBar.visibility = View.GONE
                        mBinding.clLoyaltyRewardsMemberView.tvRefresh.isEnabled = true
                    }
                }, 2000L)
            }
            R.id.tv_know_more -> {
                openSolmeNoPointsDialog()
                mHost.triggerFirebaseEvent(
                    AppConstant.CLICK_KNON_MORE_ICON, extraPoints, currentPoints, true
                )
            }
            // Uses the same three states as callAmrExtraPointsApi. Transfer (500 or more and an
            // AMR user) asks the host for the client id with the reward list URL, exchange does so
            // with the home page URL, and activation opens the activate sheet and sets
            // isActivateClick for callLoginAmr.
            R.id.con_amr_widget -> {
                when {
                    extraPoints >= 500 && loyaltyConfigViewModel.isAmrUser -> {
                        mHost.triggerFirebaseEvent(
                            AppConstant.CLICK_CLAIM_ON_WALLA, extraPoints, currentPoints, true
                        )
                        mHost.getLoyaltyClientId(LoyaltyPrefManager.Instance.loyaltyPrefManager.rewardListUrl)
                        mHost.fireClevertapEvent(1, true)
                    }

                    loyaltyConfigViewModel.isAmrUser -> {
                        mHost.triggerFirebaseEvent(
                            AppConstant.CLICK_EXPLORER_WALLA, extraPoints, currentPoints, true
                        )
                        mHost.getLoyaltyClientId(LoyaltyPrefManager.Instance.loyaltyPrefManager.homePageUrl)
                        mHost.fireClevertapEvent(2, true)
                    }
                    else -> {
                        isActivateClick = true
                        mHost.triggerFirebaseEvent(
                            AppConstant.CLICK_ACTIVATE_NOW, extraPoints, currentPoints, true
                        )
                        mHost.openAmrActivateBottomSheet()
                        mHost.fireClevertapEvent(3, true)
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the reward list row: it collapses the app bar without animation, takes the row's
     * child view y inside the RecyclerView and posts the scroll so it runs after the collapse is
     * laid out. When no row has type 3, only the analytics call runs.
     */
    override fun unlockMoreReward() {
        // scroll to the reward list widget
        val pos = getIndexByType(3)
        if (pos != RecyclerView.NO_POSITION) {
            mBinding.appbarLayout.setExpanded(false, false)
            val y: Float
            val rvView = mBinding.rvPelroliaHome.getChildAt(pos)
            y = rvView.y
            mBinding.nsScrollview.post {
                mBinding.nsScrollview.fling(0)
                mBinding.nsScrollview.smoothScrollTo(0, y.toInt())
            }
        }
        rewardsHistoryViewModel.clickedOnUnlockMorerewards()
    }

    /**
     * The order matters. Arguments are read before the view models (deep link ids) and the adapter
     * (store flag), and the binding is inflated before anything writes to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = LoyaltyRewardsHomeBinding.inflate(inflater, container, false)
        LoyaltyUtils.enableFullScreen(requireActivity())
        bindViews()
        setupViewModel()
        setupRecyclerView()
        setUpAppBar()
        setBannerData()
        return mBinding.root
    }

    /**
     * Hides the snackbar that showSnackBarOnFailure anchors to this view's container before the
     * view goes away.
     */
    override fun onDestroyView() {
        LoyaltySnackBarUtils.hideCustomizedSnackBar()
        super.onDestroyView()
    }

    /**
     * Matches redeem with case: it opens voucher details when a coupon id exists, and any other
     * action opens order details when an order id exists. Order analytics fire even without an id;
     * voucher analytics fire only with one.
     */
    override fun popUpWindowItemClicked(data: RewardHistory) {
        if (data.actionType.equals("redeem")) {
            if (!TextUtils.isEmpty(data.couponId)) {
                getRewardVoucherDetails(data.couponId!!)
                rewardsHistoryViewModel.fireRecentTransactionCtaClicked(
                    "ClickedACMELoyaltyHomeRewardHistoryVoucherDetails"
                )
                LoyaltyTreasureDataEvents.trackLoyaltyClickedOnVoucherOrderDetailsEvent(
                    "ClickedACMESLoyaltyHomeRewardHistoryVoucherDetails"
                )
            }
        } else {
            if (!TextUtils.isEmpty(data.orderId)) {
                mHost.openOrderDetails(data.orderId)
            }
            rewardsHistoryViewModel.fireRecentTransactionCtaClicked(
                "ClickedACMELoyaltyHomeRewardHistoryOrderDetails"
            )
            LoyaltyTreasureDataEvents.trackLoyaltyClickedOnVoucherOrderDetailsEvent(
                "ClickedACMESLoyaltyHomeRewardHistoryOrderDetails"
            )
        }
    }

    override fun recentTransactionViewed() {
        rewardsHistoryViewModel.fireRecentTransactionViewed()
    }

    /**
     * Opens the redeem dialog for a non-null reward while the fragment is attached, and confirming
     * calls the redemption API. The click event fires as soon as the dialog opens, whether or not
     * the user confirms.
     */
    override fun redeemClicked(reward: Reward?, myRewardsPoints: Int) {
        if (reward != null && context != null) {
            LoyaltyDialogUtils.openRedeemOfferDialog(
                requireContext(), reward, myRewardsPoints,
                loyaltyConfigViewModel.getLanguage(),
                isStoreEnabled, object : LoyaltyCommonListener {
                    override fun positiveAction() {
                        callRewardRedemptionApi(reward)
                    }

                    override fun negativeAction() {

                    }

                })
            rewardsOfferViewModel.fireLoyaltyKFCLoyaltyHomeRewardsClicked(
                reward.label, reward.id, reward.pointsNeeded
            )
        }
    }

    /**
     * Called from the reward list's error row (sent with the error flag set in setupViewModel) to
     * retry the offers request.
     */
    override fun refreshBtnClicked() {
        rewardsHistoryViewModel.fireRewardApiFailureRefreshCTAClickedEvent()
        getRewardsOfferData()
    }

    /**
     * Saves the coupon through the host before the sheet opens, so it is kept even if the sheet is
     * dismissed. voucher must be non-null: the analytics call accepts null, but the !! that
     * follows throws.
     */
    fun showNoItemInCartPopUp(voucher: Voucher?) {
        Log.d("loyalty_debug", "positiveAction1")
        mHost.saveCoupon(voucher?.couponCode)
        rewardsOfferViewModel.fireViewEmptyCartBottomSheetEvent(
            voucher?.couponCode,
            voucher?.rewardInfo?.label ?: voucher?.couponCode ?: ""
        )

        LoyaltyDialogUtils.showNoItemInCartBottomSheet(
            activity,
            loyaltyConfigViewModel.voucherPopUpData,
            rewardsOfferViewModel.getLanguage(),
            voucher!!,
            object : loyaltyFailureDialogListener {
                override fun positiveButtonClicked() {
                    mHost.exploreMenuClick()
                    rewardsOfferViewModel.fireClickEmptyCartBottomSheetCta(
                        "ExploreMenu",
                        voucher.couponCode,
                        voucher.rewardInfo?.label
                    )
                }

                override fun crossButtonClicked() {

                }

                override fun termsConditionClicked() {
                    mHost.openFaq()
                    rewardsOfferViewModel.fireClickEmptyCartBottomSheetCta(
                        "ACMERewardsProgramFAQ",
                        voucher.couponCode,
                        voucher.rewardInfo?.label
                    )
                }

            })
    }

    /**
     * Runs only when config enables both points exchange and the extra-points feature; otherwise
     * the AMR widget keeps its layout visibility and extraPoints stays as it was.
     */
    fun triggerExtraPointsApi() {
        if (loyaltyConfigViewModel.isEnablePointsExchange && loyaltyConfigViewModel.isSolmeNoEnable) {
            callAmrExtraPointsApi(
                ExtraPointsModel(
                    loyaltyConfigViewModel.countryCode,
                    loyaltyConfigViewModel.userPhn
                )
            )
        }
    }

    /**
     * Shows the AMR widget and sets extraPoints to the external total minus currentPoints. A total
     * of 1,200 with 600 current gives 600, the transfer state for an AMR user; a total of 700
     * gives 100, the exchange state. currentPoints is whichever balance was stored last, so the
     * result depends on which reply came first. The value is saved for the next view's early
     * label.
     */
    fun callAmrExtraPointsApi(extraPointsModel: ExtraPointsModel) {
        loyaltyMemberDetailViewModel.callAmrExtraPointsApi(extraPointsModel)
            .observe(viewLifecycleOwner) { it ->
                LoyaltyProgressLoader.hideProgressDialog(activity)
                it?.also { response ->
                    mBinding.conAmrWidget.visibility = View.VISIBLE
                    extraPoints = response.total - currentPoints
                    LoyaltyPrefManager.Instance.loyaltyPrefManager.saveExtraPoints(
                        extraPoints.toString()
                    )
                    mBinding.tvPoints.text =
                        getString(R.string.extra_points_display, extraPoints)
                    when {
                        extraPoints >= 500 && loyaltyConfigViewModel.isAmrUser -> {
                            setUpWidgetDataGreaterThan500()
                        }
                        loyaltyConfigViewModel.isAmrUser -> {
                            setUpWidgetDataLessThan500()
                        }
                        else -> {
                            setUpWidgetDataForNonAmr()
                        }
                    }
                }
            }
    }

    /**
     * Reopens the activation sheet only after the user has tapped the activation state of the AMR
     * widget in this fragment instance.
     */
    fun callLoginAmr() {
        when {
            isActivateClick -> {
                mHost.openAmrActivateBottomSheet()
            }
        }
    }

    /**
     * Re-applies full-screen mode, as onCreateView does when the view is built.
     */
    fun updateStatusBar() {
        LoyaltyUtils.enableFullScreen(requireActivity())
    }

    override fun viewAllClicked() {
        mHost.openRewardsHistory()
        rewardsHistoryViewModel.fireViewHistoryClicked(
            "ClickedACMESLoyaltyHomeRewardHistoryViewAll"
        )
    }

    override fun viewRewardHistory() {
        mHost.openRewardsHistory()
        rewardsHistoryViewModel.fireViewHistoryClicked(
            "ClickedACMESLoyaltyHomeRewardHistory"
        )
    }

    /**
     * Covers everything outside this screen that the fragment asks for: navigation, cart, support,
     * account redirection and analytics. The Int passed with the widget events is 1 for transfer,
     * 2 for exchange and 3 for activation, and isClick separates taps from views.
     */
    interface LoyaltyHomeHost {
        fun onBackClicked()
        fun updateLoyaltyPoints(loyaltyPoints: Int)
        fun openRewardsHistory()
        fun openFaq()
        fun termsConditionClicked()
        fun applyCouponToCart(couponCode: String?)
        fun openOrderDetails(orderId: String?)
        fun saveCoupon(couponcode: String?)
        fun callSupport()
        fun exploreMenuClick()
        fun openAmrActivateBottomSheet()
        fun hitApiForVerifyRedirection(clientId: String)
        fun fireClevertapEvent(isView: Int, isClick: Boolean)
        fun triggerFirebaseEvent(event: String, extraPoints: Int, availablePoints: Int, isClick: Boolean)
        fun getLoyaltyClientId(url: String)
    }
}
