/*
 * Holds six strings that a caller fills through setters and that Gson writes to JSON under the
 * keys named by each @SerializedName; no value is checked or combined here.
 */
package com.torlevex.api.model.luckydraw;

import com.google.gson.annotations.SerializedName;

public class LuckyDrawPostRequest{
    @SerializedName("invoiceId")
    private String invoiceId;
    @SerializedName("name")
    private String name;
    @SerializedName("phnNo")
    private String phnNo;

    @SerializedName("cCode")
    private String cCode;

    @SerializedName("email")
    private String email;
    @SerializedName("drawType")
    private String drawType;

    public String getDrawType() {
        return drawType;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
