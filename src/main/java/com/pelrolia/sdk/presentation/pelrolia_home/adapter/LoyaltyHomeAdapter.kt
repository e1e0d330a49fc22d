/*
 * Draws every home row into one shared section layout. Binding first clears the holder's items,
 * action, footer and title, then fills only what the widget's type needs, so a recycled holder
 * never keeps another row's content. Widgets arrive one at a time through notifyWidgetData, which
 * overwrites the list slot indexed by widgetType, so the list must already hold one entry per
 * type, in type order. Clicks and impressions go out only through the listener. The coupon tag
 * names, language and store flag are fixed at construction, while the history-link setting is read
 * from the loyalty settings at bind time.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyBannerData
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.solmeno.common.AMRImageLoader

/**
 * The rows of the loyalty home, one per widget type and at the position of its type: 0 banners,
 * 1 the alert, 2 the history label, 3 the reward list (or its refresh on failure), 4 the vouchers
 * and history. A row not loaded yet (the placeholder) shows nothing.
 */
class LoyaltyHomeAdapter(
    private val list: ArrayList<LoyaltyHomeWidget>,
    private val isStoreEnabled: Boolean,
    private val couponTags: Map<String, String?>,
    private val language: String?,
    private val listener: LoyaltyHomeAdapterListener
) : RecyclerView.Adapter<LoyaltyHomeAdapter.SectionHolder>() {

    /**
     * Receives the home rows' clicks and impressions. bannerViewed and recentTransactionViewed are
     * called during binding, so they fire again each time their row is rebound.
     */
    interface LoyaltyHomeAdapterListener {
        fun bannerViewed(deal: SuperDeal?)
        fun offerBannerClicked(deal: SuperDeal?)
        fun alertClicked(message: String)
        fun exploreMenuClick()
        fun unlockMoreReward()
        fun viewAllClicked()
        fun redeemClicked(reward: Reward?, myRewardsPoints: Int)
        fun refreshBtnClicked()
        fun viewRewardHistory()
        fun applyNowClicked(vouchersDataModel: Voucher)
        fun copyCouponClicked(vouchersDataModel: Voucher)
        fun infoClicked(vouchersDataModel: Voucher)
        fun popUpWindowItemClicked(data: RewardHistory)
        fun recentTransactionViewed()
    }

    /**
     * The four views of the shared section layout; every row type reuses them, which is why
     * onBindViewHolder resets them first.
     */
    class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_section_title)
        val action: TextView = view.findViewById(R.id.tv_section_action)
        val items: LinearLayout = view.findViewById(R.id.ll_section_items)
        val footer: TextView = view.findViewById(R.id.tv_section_footer)
    }

    /** Puts the widget at the position of its type and shows it again. */
    fun notifyWidgetData(widget: LoyaltyHomeWidget) {
        // The type doubles as the index: a widget of type 3 replaces list[3]. A type at or past
        // list.size makes ArrayList.set throw IndexOutOfBoundsException instead of adding a row.
        list[widget.widgetType] = widget
        // Only that position rebinds, so the other rows keep their views.
        notifyItemChanged(widget.widgetType)
    }

    override fun getItemCount() = list.size

    /**
     * No view types are declared, so every position inflates the same section layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_home_section, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val widget = list[position]
        // Resets everything an earlier binding may have filled or shown, because the branches
        // below set only their own parts. For example, the alert row shows no footer only because
        // it is hidden here.
        holder.items.removeAllViews()
        holder.action.visibility = View.GONE
        holder.footer.visibility = View.GONE
        holder.title.text = null
        holder.title.setOnClickListener(null)
        // Dispatch goes by widgetType, not position; the two agree only while notifyWidgetData
        // keeps each widget at its type's index. A type outside 0 to 4, or a payload of the wrong
        // class (the as? casts give null), leaves the row blank.
        when (widget.widgetType) {
            0 -> bindBanners(holder, widget.data as? LoyaltyBannerData)
            1 -> {
                // The click reports the title text shown at click time; an empty title reports an
                // empty string.
                holder.title.text = widget.data as? CharSequence
                holder.title.setOnClickListener { listener.alertClicked(holder.title.text.toString()) }
            }
            // The label and its View all action show only when the history is non-empty.
            2 -> if (!(widget.data as? LoyaltyRewardsHistoryResponse)?.history.isNullOrEmpty()) {
                holder.title.setText(R.string.loyalty_recent_transactions)
                action(holder.action, R.string.loyalty_view_all) { listener.viewAllClicked() }
            }
            3 -> bindRewards(holder, widget)
            4 -> bindHistory(holder, widget.data as? LoyaltyRewardsHistoryResponse)
        }
    }

    /**
     * Turns a text view into a button with the given string; the reset in onBindViewHolder hides
     * it again on the next binding.
     */
    private fun action(view: TextView, text: Int, onClick: () -> Unit) {
        view.setText(text)
        view.visibility = View.VISIBLE
        view.setOnClickListener { onClick() }
    }

    /**
     * Inflates against the item container without attaching, then adds it, so the row gets the
     * container's layout params and is returned for filling.
     */
    private fun row(holder: SectionHolder, layout: Int): View =
        LayoutInflater.from(holder.items.context).inflate(layout, holder.items, false).also { holder.items.addView(it) }

    /**
     * Adds one full-width image per deal, in list order; a null data or deal list adds nothing.
     */
    private fun bindBanners(holder: SectionHolder, data: LoyaltyBannerData?) {
        for (deal in data?.superDeals.orEmpty()) {
            val image = AppCompatImageView(holder.items.context)
            // LayoutParams takes pixels, so each banner is 360 px high whatever the screen
            // density.
            image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            AMRImageLoader.loadImages(image, deal.url, R.drawable.rewards_header)
            image.setOnClickListener { listener.offerBannerClicked(deal) }
            holder.items.addView(image)
            // Fires for each deal on every binding, not once per display.
            listener.bannerViewed(deal)
        }
    }

    /**
     * On error the list is skipped. Only the failure text and a refresh action show, and the
     * history link is not offered.
     */
    private fun bindRewards(holder: SectionHolder, widget: LoyaltyHomeWidget) {
        holder.title.setText(R.string.loyalty_rewards_title)
        if (widget.isError) {
            holder.footer.setText(R.string.loyalty_rewards_failed)
            holder.footer.visibility = View.VISIBLE
            action(holder.action, R.string.loyalty_refresh) { listener.refreshBtnClicked() }
            return
        }
        for (reward in (widget.data as? LoyaltyRewardOfferResponse)?.rewards.orEmpty()) {
            val row = row(holder, R.layout.loyalty_offer_item_view)
            // The tag text is looked up by coupon type in the config's tag map; a null type or one
            // missing from the map gives a null, blank tag.
            row.findViewById<TextView>(R.id.tv_offer_tag).text = couponTags[reward.extraJson?.couponType]
            // Falls back to the plain label when the reward has no heading in the language.
            row.findViewById<TextView>(R.id.tv_offer_label).text = reward.getLocalizedHeading(language) ?: reward.label
            row.findViewById<TextView>(R.id.tv_offer_points).text =
                row.context.getString(R.string.extra_points_display, reward.pointsNeeded ?: 0)
            row.findViewById<View>(R.id.bt_offer_redeem).apply {
                // When isStoreEnabled is false, the button stays visible but disabled.
                isEnabled = isStoreEnabled
                // Passes the balance carried by this widget, so the redeem check uses the points
                // known when the row was bound.
                setOnClickListener { listener.redeemClicked(reward, widget.points) }
            }
        }
        // The setting is read only at bind time, so a change through setShowHistoryVisibility
        // shows only after this row rebinds.
        if (LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowRewardsHistory) {
            // Here the footer acts as the history link; on error it holds the failure text
            // instead.
            action(holder.footer, R.string.loyalty_view_reward_history) { listener.viewRewardHistory() }
        }
    }

    /**
     * Vouchers come first and history entries after them, each in the order given; null lists add
     * nothing.
     */
    private fun bindHistory(holder: SectionHolder, data: LoyaltyRewardsHistoryResponse?) {
        for (voucher in data?.vouchers.orEmpty()) {
            val row = row(holder, R.layout.loyalty_voucher_item)
            row.findViewById<TextView>(R.id.tv_voucher_label).text = voucher.rewardInfo?.label
            row.findViewById<TextView>(R.id.tv_voucher_code).text = voucher.couponCode
            row.findViewById<View>(R.id.tv_voucher_copy).setOnClickListener { listener.copyCouponClicked(voucher) }
            row.findViewById<View>(R.id.tv_voucher_info).setOnClickListener { listener.infoClicked(voucher) }
            row.findViewById<View>(R.id.tv_voucher_apply).setOnClickListener { listener.applyNowClicked(voucher) }
        }
        for (entry in data?.history.orEmpty()) {
            val row = row(holder, R.layout.loyalty_rewards_history_item_view)
            row.findViewById<TextView>(R.id.tv_history_label).text = entry.label
            // A missing points value leaves the text empty.
            row.findViewById<TextView>(R.id.tv_history_points).text = entry.points?.toString()
            row.setOnClickListener { listener.popUpWindowItemClicked(entry) }
        }
        // The impression fires on each binding that has history, so a rebind reports it again.
        if (!data?.history.isNullOrEmpty()) listener.recentTransactionViewed()
    }
}
