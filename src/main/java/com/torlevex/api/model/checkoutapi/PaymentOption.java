package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;

import app.common.n52;
import app.common.vr6;

/**
 * Getters return the stored lists themselves, and setters keep the caller's reference, so a change
 * made through either side is shared.
 */
public class PaymentOption {
    @vr6("availableMethods")
    @n52
    private List<MethodsData> availableMethods = null;

    @vr6("userCards")
    @n52
    private List<SavedCard> userCards;

    @vr6("showSavedCards")
    private boolean showSavedCards;

    /**
     * The field keeps its is prefix while the setter drops it (setLightningBlocked).
     */
    @vr6("isLightningBlocked")
    private boolean isLightningBlocked;

    @vr6("isLightningBlockedUser")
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
