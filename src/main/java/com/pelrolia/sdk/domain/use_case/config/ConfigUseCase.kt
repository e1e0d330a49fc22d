/*
 * Turns the loyalty config repository's calls into callback results: each method builds the call
 * and starts it with deliver, so the answer arrives later through a callback rather than as a
 * return value. loadLoyaltyConfig takes no callback, so a failed or empty answer saves nothing and
 * the earlier settings stay.
 */
package com.pelrolia.sdk.domain.use_case.config

import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyBannerResponse
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class ConfigUseCase(private val repo: LoyaltyConfigRepositoryImpl) {
    /**
     * Passes the banner answer on whole, both languages included; PelroliaConfigViewModel picks
     * the language out of it.
     */
    fun getConfigBanner(brand: String, country: String?, type: String, onResult: (Result<LoyaltyBannerResponse>) -> Unit) =
        repo.getConfigBanner(brand, country, type).deliver(onResult)

    /** Loads the loyalty config into the loyalty settings (LoyaltyPrefManager), which the loyalty home reads. */
    fun loadLoyaltyConfig(brand: String, country: String?) =
        repo.getLoyaltyConfig(brand, country).deliver { result ->
            result.data?.let { LoyaltyPrefManager.Instance.loyaltyPrefManager.saveConfig(it) }
        }
}
