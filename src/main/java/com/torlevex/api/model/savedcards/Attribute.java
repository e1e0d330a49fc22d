package com.torlevex.api.model.savedcards;

import lib.shared.core.common.util.support.Included;
import lib.shared.core.common.util.support.FieldName;

/**
 * Carries a type, an action, a default flag and two text values under the keys "En" and "Ar".
 */
public class Attribute {

    /**
     * The underscore is there because default is a Java keyword. The boxed Boolean stays null
     * until set, so unboxing getDefault() can throw.
     */
    @Included
    @FieldName("default")
    private Boolean _default;
    @Included
    @FieldName("action")
    private String action;
    @Included
    @FieldName("Ar")
    private String ar;
    @Included
    @FieldName("En")
    private String en;
    @Included
    @FieldName("type")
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
