package com.torlevex.api.model.luckydraw;

import app.common.JsonField;

public class LuckyDrawPostRequest{
    @JsonField("invoiceId")
    private String invoiceId;
    @JsonField("name")
    private String name;
    @JsonField("phnNo")
    private String phnNo;

    @JsonField("cCode")
    private String cCode;

    @JsonField("email")
    private String email;
    @JsonField("drawType")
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
