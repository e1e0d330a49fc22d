/*
 * Groups four nested objects, name, phone, email and invoiceId, each filled by Gson from the key
 * of the same name, into one Parcelable. writeToParcel writes each one with writeParcelable, which
 * records the object's class before its fields, and the constructor reads them back in the same
 * order. Every nested type must therefore be Parcelable and have its own CREATOR.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LuckyDrawLabel implements Parcelable {
  @Expose
  @SerializedName("name")
  private Name name;

  @Expose
  @SerializedName("phone")
  private Phone phone;

  @Expose
  @SerializedName("email")
  private Email email;

  @Expose
  @SerializedName("invoiceId")
  private InvoiceId invoiceId;

  /**
   * Reads name, phone, email then invoiceId, the order writeToParcel writes them. Each read uses that class's
   * loader so the nested object can be rebuilt.
   */
  public LuckyDrawLabel(Parcel in) {
    name = in.readParcelable(Name.class.getClassLoader());
    phone = in.readParcelable(Phone.class.getClassLoader());
    email = in.readParcelable(Email.class.getClassLoader());
    invoiceId = in.readParcelable(InvoiceId.class.getClassLoader());
  }

  public static final Creator<LuckyDrawLabel> CREATOR = new Creator<LuckyDrawLabel>() {
    @Override
    public LuckyDrawLabel createFromParcel(Parcel in) {
      return new LuckyDrawLabel(in);
    }

    @Override
    public LuckyDrawLabel[] newArray(int size) {
      return new LuckyDrawLabel[size];
    }
  };

  public Name getName() {
    return name;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public Phone getPhone() {
    return phone;
  }

  public void setPhone(Phone phone) {
    this.phone = phone;
  }

  public Email getEmail() {
    return email;
  }

  public void setEmail(Email email) {
    this.email = email;
  }

  public InvoiceId getInvoiceId() {
    return invoiceId;
  }

  public void setInvoiceId(InvoiceId invoiceId) {
    this.invoiceId = invoiceId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null field is written as a null marker and read back as null. Any of the four objects may
    // be missing without shifting the others.
    dest.writeParcelable(name, flags);
    dest.writeParcelable(phone, flags);
    dest.writeParcelable(email, flags);
    dest.writeParcelable(invoiceId, flags);
  }
}
