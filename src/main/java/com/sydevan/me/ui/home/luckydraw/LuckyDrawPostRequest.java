/*
 * Request body for the lucky-draw form, serialized by Gson under the keys named in each
 * SerializedName rather than under the field names.
 */
package com.sydevan.me.ui.home.luckydraw;

import com.google.gson.annotations.SerializedName;

public class LuckyDrawPostRequest {

  /**
   * Every field is a String, so values such as the phone number and invoice id are sent as JSON
   * strings, and any field left unset stays null.
   */
  @SerializedName("drawType")
  private String drawType;
  @SerializedName("phnNo")
  private String phnNo;
  @SerializedName("email")
  private String email;
  @SerializedName("cCode")
  private String cCode;
  @SerializedName("name")
  private String name;
  @SerializedName("invoiceId")
  private String invoiceId;

  public void setDrawType(String drawType) {
    this.drawType = drawType;
  }

  public void setPhnNo(String phnNo) {
    this.phnNo = phnNo;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setcCode(String cCode) {
    this.cCode = cCode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setInvoiceId(String invoiceId) {
    this.invoiceId = invoiceId;
  }

  public String getDrawType() {
    return drawType;
  }

  public String getPhnNo() {
    return phnNo;
  }

  public String getEmail() {
    return email;
  }

  public String getcCode() {
    return cCode;
  }

  public String getName() {
    return name;
  }

  public String getInvoiceId() {
    return invoiceId;
  }
}
