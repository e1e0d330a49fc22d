package com.pelrolia.sdk.presentation.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrolia.sdk.R
import com.pelrolia.sdk.domain.model.config.Content
import com.pelrolia.sdk.domain.model.config.LoyaltyDetails
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.RewardExtraJson
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener

/** The loyalty screens' dialogs and sheets. */
object LoyaltyDialogUtils {

    /** The how-it-works sheet: its title and each question with its answer. */
    fun showHowItWorksBottomSheet(context: Context, faqList: LoyaltyFaqList) {
        val view = LayoutInflater.from(context).inflate(R.layout.loyalty_how_it_work, null)
        view.findViewById<TextView>(R.id.tv_sheet_title).text = faqList.title
        addItems(view.findViewById(R.id.ll_sheet_items), faqList.faqs.orEmpty())
        BottomSheetDialog(context).apply { setContentView(view) }.show()
    }

    /** Adds a question (title) and answer (desc) row for each item. */
    fun addItems(container: ViewGroup, items: List<Content>) {
        for (item in items) {
            val row = LayoutInflater.from(container.context).inflate(R.layout.loyalty_faq_item, container, false)
            row.findViewById<TextView>(R.id.tv_faq_question).text = item.title
            row.findViewById<TextView>(R.id.tv_faq_answer).text = item.desc
            container.addView(row)
        }
    }

    /** A message with one action; the subtitle shows when asked for. */
    fun showFailureDialog(
        activity: Activity?, title: String?, message: String?, subtitle: String, positive: String,
        isCancelable: Boolean, showSubtitle: Boolean, listener: loyaltyFailureDialogListener
    ) {
        if (activity == null || activity.isFinishing) return
        val dialog = Dialog(activity).apply { setCancelable(isCancelable) }
        show(dialog, title, message, if (showSubtitle) subtitle else null, positive, null,
            listener::positiveButtonClicked, listener::crossButtonClicked, {})
    }

    /** The coupon a redeemed reward became, to apply now. */
    fun showOfferAppliedDialog(context: Context?, couponCode: String?, extraJson: RewardExtraJson?, listener: LoyaltyCommonListener) {
        if (context == null) return
        show(Dialog(context), context.getString(R.string.loyalty_reward_unlocked), extraJson?.couponType, couponCode,
            context.getString(R.string.loyalty_apply_now), null, listener::positiveAction, listener::negativeAction, {})
    }

    /** A voucher's reward and code; its action applies it (none from the cart). */
    fun openVoucherDetailDialog(context: Context, voucher: Voucher, language: String?, isFromCart: Boolean, listener: LoyaltyCommonListener) {
        show(Dialog(context), voucher.rewardInfo?.label, voucher.rewardInfo?.description, voucher.couponCode,
            if (isFromCart) null else context.getString(R.string.loyalty_apply_now), null,
            listener::positiveAction, listener::negativeAction, {})
    }

    /** A reward and its price in points; redeeming needs a store that takes orders. */
    fun openRedeemOfferDialog(
        context: Context, reward: Reward, myPoints: Int, language: String?, isStoreEnabled: Boolean, listener: LoyaltyCommonListener
    ) {
        val needed = reward.pointsNeeded ?: 0
        val detail = if (myPoints >= needed) context.getString(R.string.loyalty_redeem_for, needed)
        else context.getString(R.string.loyalty_not_enough_points, needed - myPoints)
        show(Dialog(context), reward.getLocalizedHeading(language) ?: reward.label, reward.label, detail,
            if (isStoreEnabled) context.getString(R.string.loyalty_redeem) else null, null,
            listener::positiveAction, listener::negativeAction, {})
    }

    /** The coupon is saved for the next order: the sheet offers the menu and the programme's FAQ. */
    fun showNoItemInCartBottomSheet(
        activity: Activity?, popUpData: LoyaltyDetails?, language: String?, voucher: Voucher, listener: loyaltyFailureDialogListener
    ) {
        if (activity == null || activity.isFinishing) return
        show(BottomSheetDialog(activity), popUpData?.title, popUpData?.desc, voucher.couponCode, popUpData?.cta, popUpData?.note,
            listener::positiveButtonClicked, listener::crossButtonClicked, listener::termsConditionClicked)
    }

    /** Asks before the coupon applied (its code, shown by its rule name) gives way to another voucher. */
    fun showReplaceCouponDialog(
        activity: Activity?, title: String?, message: String?, positive: String?, couponCode: String?, ruleName: String?,
        listener: loyaltyFailureDialogListener
    ) {
        if (activity == null || activity.isFinishing) return
        show(Dialog(activity), title, message, ruleName ?: couponCode, positive, null,
            listener::positiveButtonClicked, listener::crossButtonClicked, listener::termsConditionClicked)
    }

    /** Fills the popup layout (a null text hides its view) and shows it; each action closes it. */
    private fun show(
        dialog: Dialog, title: String?, message: String?, detail: String?, positive: String?, link: String?,
        onPositive: () -> Unit, onClose: () -> Unit, onLink: () -> Unit
    ) {
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.loyalty_offer_popup, null)
        fun text(id: Int, value: String?, action: (() -> Unit)? = null) = view.findViewById<TextView>(id).apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            action?.let { setOnClickListener { dialog.dismiss(); it() } }
        }
        text(R.id.tv_popup_title, title)
        text(R.id.tv_popup_message, message)
        text(R.id.tv_popup_detail, detail)
        text(R.id.bt_popup_positive, positive, onPositive)
        text(R.id.tv_popup_link, link, onLink)
        text(R.id.iv_popup_close, "✕", onClose)
        dialog.setContentView(view)
        dialog.show()
    }
}
