package com.torlevex.api.model.promotions.validationresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.promotions.Deal;

/** The back end's check of a deal picked from the list: the deal, whether it holds, and why not. */
public class ValidationResponseModel {

    @Expose
    @SerializedName("promo")
    private Deal deal;
    @Expose
    @SerializedName("couponErrRsn")
    private int couponErrRsn;
    @Expose
    @SerializedName("isValidate")
    private boolean validate;

    public Deal getDeal() {
        return deal;
    }

    public int getCouponErrRsn() {
        return couponErrRsn;
    }

    public boolean isValidate() {
        return validate;
    }
}
