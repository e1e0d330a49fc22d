package com.pelrolia.sdk.domain.use_case.config

import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyBannerResponse
import com.pelrolia.sdk.domain.use_case.deliver
import com.solmeno.common.base_response.Result

class ConfigUseCase(private val repo: LoyaltyConfigRepositoryImpl) {
    fun getConfigBanner(brand: String, country: String?, type: String, onResult: (Result<LoyaltyBannerResponse>) -> Unit) =
        repo.getConfigBanner(brand, country, type).deliver(onResult)
}
