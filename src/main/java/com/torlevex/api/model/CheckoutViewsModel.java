package com.torlevex.api.model;

import java.util.List;

/** What the checkout shows from the cart validation: the amounts, the VAT, the cart's hash and the address. */
public class CheckoutViewsModel {

    private List<Amount> amountDistributions;
    private Amount vat;
    private String cartHash;
    private boolean firestoreEnable;
    private SavedAddress addressRequest;

    public void setAmountDistributions(List<Amount> amountDistributions) {
        this.amountDistributions = amountDistributions;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }

    public void setCartHash(String cartHash) {
        this.cartHash = cartHash;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setAddressRequest(SavedAddress addressRequest) {
        this.addressRequest = addressRequest;
    }
}
