/*
 * Groups what Gson reads for a payment-option screen: a list of available methods, a list of the
 * user's saved cards, and three booleans for showing saved cards and for two lightning-blocked
 * states. Both lists stay null when their keys are absent from the JSON.
 */
package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOption {
    @SerializedName("availableMethods")
    @Expose
    private List<MethodsData> availableMethods = null;

    @SerializedName("userCards")
    @Expose
    private List<SavedCard> userCards;

    @SerializedName("showSavedCards")
    private boolean showSavedCards;

    /**
     * The key keeps its "is" prefix, and the setter writes this field directly without "this."
     * because no parameter shadows it.
     */
    @SerializedName("isLightningBlocked")
    private boolean isLightningBlocked;

    @SerializedName("isLightningBlockedUser")
    private boolean isLightningBlockedUser;

    public List<MethodsData> getAvailableMethods() {
        return availableMethods;
    }

    public List<SavedCard> getUserCards() {
        return userCards;
    }

    public boolean isLightningBlocked() {
        return isLightningBlocked;
    }

    public boolean isLightningBlockedUser() {
        return isLightningBlockedUser;
    }

    public boolean isShowSavedCards() {
        return showSavedCards;
    }

    public void setAvailableMethods(List<MethodsData> availableMethods) {
        this.availableMethods = availableMethods;
    }

    public void setLightningBlocked(boolean lightningBlocked) {
        isLightningBlocked = lightningBlocked;
    }

    public void setLightningBlockedUser(boolean lightningBlockedUser) {
        isLightningBlockedUser = lightningBlockedUser;
    }

    public void setShowSavedCards(boolean showSavedCards) {
        this.showSavedCards = showSavedCards;
    }

    public void setUserCards(List<SavedCard> userCards) {
        this.userCards = userCards;
    }
}
