/*
 * Holds one Gson-mapped attribute record with an action, a type, a default flag and text in two
 * languages under the keys "En" and "Ar", exposed only through getters and setters.
 */
package com.torlevex.api.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute {

    @Expose
    @SerializedName("default")
    private Boolean _default;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("Ar")
    private String ar;
    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("type")
    private String type;

    public String getAction() {
        return action;
    }

    public String getAr() {
        return ar;
    }

    public Boolean getDefault() {
        return _default;
    }

    public String getEn() {
        return en;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setType(String type) {
        this.type = type;
    }

}
