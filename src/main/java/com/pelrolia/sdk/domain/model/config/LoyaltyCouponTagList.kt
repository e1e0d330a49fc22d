package com.pelrolia.sdk.domain.model.config

/**
 * The "couponTypes" list of the loyalty config: one LoyaltyCouponTagType per coupon type.
 */
class LoyaltyCouponTagList : ArrayList<LoyaltyCouponTagType>()
