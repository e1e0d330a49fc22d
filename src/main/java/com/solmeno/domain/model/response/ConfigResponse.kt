/*
 * Holds app configuration parsed from JSON by Gson, with nested types for two-language text,
 * benefit entries, consent texts and redirect URLs. JSON keys match property names except where
 * @SerializedName gives another key.
 */
package com.solmeno.domain.model.response

import com.solmeno.common.preference.SolmeNoPrefManager
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
data class ConfigResponse(
    val otpDigits: Int?,
    val maxPopupCounter: Int?,
    val byPassOTP: Int?,
    val locationVicinity: Int?,
    val amrGuid: String?,
    val amrBenefitsAtLogin: List<BenefitAtLogin>?,
    val amrPwrdText: TranslatedText?,
    val amrLoginButtonText: TranslatedText?,
    val amrActivationNudgeBtnTitle: TranslatedText?,
    val amrBannerImage: String?,
    val walaaBannerImageBlack: String?,
    val amrBenifits: List<Benefit>?,
    val tncConsent: ConsentText?,
    val quickLoginTilte: ConsentText?,
    val existProfileText: ConsentText?,
    val quickLoginText: ConsentText?,
    val quickLoginCTAContinue: ConsentText?,
    @field:SerializedName("CTAotherOption") val ctaOtherOption: ConsentText?,
    val offerAndUpdateConsent: ConsentText?,
    val tncPcConsentText: ConsentText?,
    val imageBaseUrl: String?,
    @field:SerializedName("ImageSasToken") val imageSasToken: String?,
    val manageAmrAccUrl: String?,
    val partnerBrandUrl: String?,
    val redirectionUrls: RedirectionUrls?,
    val amrBenefitLoginTitle: TranslatedText?
) {
    data class TranslatedText(
        @field:SerializedName("En") val en: String?,
        @field:SerializedName("Ar") val ar: String?
    ) {
        /**
         * Computed again on every read, so a language change takes effect at once. "En" matches
         * without regard to case: "en" picks en, and any other language picks ar. A null
         * translation gives "" rather than null.
         */
        val text: String
            get() = if (SolmeNoPrefManager.getLanguage().equals("En", true)) en.orEmpty() else ar.orEmpty()
    }

    data class BenefitAtLogin(
        @field:SerializedName("BENIFIT_TEXT") val benefitTextAtLogin: TranslatedText?,
        @field:SerializedName("BENIFIT_IMAGE") val benefitImageAtLogin: String?
    )

    /**
     * Uses the same JSON keys as BenefitAtLogin, so the same entry shape parses into either type.
     */
    data class Benefit(
        @field:SerializedName("BENIFIT_TEXT") val benefitText: TranslatedText?,
        @field:SerializedName("BENIFIT_IMAGE") val benefitImage: String?
    )

    /**
     * Unlike TranslatedText, this type has no getter that chooses a language, so callers pick
     * among en, ar, fr and the pwa variants themselves.
     */
    data class ConsentText(
        @field:SerializedName("En") val en: String?,
        @field:SerializedName("Ar") val ar: String?,
        val defaultChecked: Boolean,
        @field:SerializedName("Fr") val fr: String?,
        val pwaEn: String?,
        val pwaAr: String?,
        val pwaFr: String?,
    )

    /**
     * Each target is a TranslatedText, so its text getter returns the URL for the current
     * language.
     */
    data class RedirectionUrls(
        @field:SerializedName("HOME_PAGE") val homePage: TranslatedText?,
        @field:SerializedName("WALLA") val walla: TranslatedText?,
        @field:SerializedName("REWARD_LIST") val rewardList: TranslatedText?
    )
}
