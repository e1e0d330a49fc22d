package com.pelrolia.sdk.domain.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One pop-up of SolmeNoPopupData ("SUCCESS_POPUP", "LOGIN_POPUP"). Parcelable because
 * SolmeNoPopupData is; no caller reads any of its content yet, so it holds no fields.
 */
@Parcelize
class LoyaltyDetailsPopup : Parcelable
