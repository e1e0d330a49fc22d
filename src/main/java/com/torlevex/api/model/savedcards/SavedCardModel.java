/*
 * Wraps the saved-cards response: a flag saying whether to show saved cards, the list of SavedCard
 * entries and two lightning-block flags, each reached only through getters and setters.
 */
package com.torlevex.api.model.savedcards;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCardModel {

    @Expose
    @SerializedName("showSavedCards")
    private boolean showSavedCards;

    /**
     * Null when the JSON has no "userCards" key, so callers iterating getUserCards() need a null
     * check.
     */
    @Expose
    @SerializedName("userCards")
    private List<SavedCard> userCards;

    @SerializedName("isLightningBlockedUser")
    private boolean isLightningBlockedUser;

    @SerializedName("isLightningBlocked")
    private boolean isLightningBlocked;

    public List<SavedCard> getUserCards() {
        return userCards;
    }

    public boolean isLightningBlocked() { return isLightningBlocked; }

    public boolean isLightningBlockedUser() { return isLightningBlockedUser; }

    public boolean isShowSavedCards() {
        return showSavedCards;
    }

    public void setLightningBlocked(boolean lightningBlocked) { isLightningBlocked = lightningBlocked; }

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
