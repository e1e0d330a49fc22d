/*
 * Models one option group of a bundled product, with its limits, texts, images and its list of
 * ProductLinks choices, filled by Gson and passed between components as a Parcelable. Choices are
 * read through getProductLinksList, which strips nulls and caches a copy in tempProductLinks until
 * setProductLinksList clears that cache. getProductLinksListForEvent hands out sorted clones
 * instead. clone gives the copy new lists of cloned links and sub-options. Equality uses scalar
 * fields, the first image and choices matched by id, and groups sort by position.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BundleProductOptions implements Comparable<BundleProductOptions>, Cloneable, Parcelable, CustomizationDetailRawInterface, IProductDetail {

    @SerializedName("position")
    @Expose
    private int id;
    /**
     * Filled from the JSON key "id"; getId, setId, getPosition, setPosition and compareTo all use
     * this field.
     */
    @SerializedName("id")
    @Expose
    private int position;
    @SerializedName("isDependent")
    @Expose
    private int isDependent;
    @SerializedName("maximum")
    @Expose
    private int maximumQty;
    @SerializedName("minimum")
    @Expose
    private int minimumQty;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("ingredient")
    @Expose
    private int ingredient;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("imageThumbnail")
    @Expose
    private String imageThumbnail;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    @SerializedName("options")
    @Expose
    private List<ProductLinks> productLinksList = null;

    @SerializedName("compId")
    @Expose
    private int compId;

    @SerializedName("isModifier")
    @Expose
    private int isModifier;

    @SerializedName("stepId")
    private int stepId;

    @SerializedName("isTopping")
    private int isTopping;
    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Cache built by getProductLinksList from productLinksList and reset to null by
     * setProductLinksList; it is not written to the parcel.
     */
    private List<ProductLinks> tempProductLinks;
    /**
     * Not read from JSON; it is set through setMoreClicked, read through isMoreClicked and carried
     * through the parcel.
     */
    private int loadMoreClicked = 0;

    @SerializedName("isHidden")
    private int isHidden;

    @SerializedName("isAddon")
    private int isAddon;

    /**
     * Set directly by callers. Neither this flag nor sortingStatus is parceled, so both are false
     * after a round trip.
     */
    public boolean isAddonSelected;

    public boolean sortingStatus;

    @SerializedName("isSpicy")
    private int isSpicy;



    public BundleProductOptions() {
    }


    @Override
    public int compareTo(BundleProductOptions compareAddons) {
        // Sorts ascending by position: 3 against 7 gives -4, so position 3 comes first. A null
        // argument throws.
        return this.position - (compareAddons.getPosition());
    }


    /**
     * Reads in the order writeToParcel writes. id, assets, isHidden, isAddon, isSpicy and the two
     * public flags are not in the parcel, so after a round trip they keep their defaults and
     * getImage returns null.
     */
    public BundleProductOptions(Parcel in) {
        position = in.readInt();
        isDependent = in.readInt();
        maximumQty = in.readInt();
        minimumQty = in.readInt();
        title = in.readString();
        ingredient = in.readInt();
        type = in.readString();
        imageThumbnail = in.readString();
        subtitle = in.readString();
        // A list written as null by writeTypedList comes back as null, not empty.
        productLinksList = in.createTypedArrayList(ProductLinks.CREATOR);
        compId = in.readInt();
        isModifier = in.readInt();
        loadMoreClicked = in.readInt();
        stepId = in.readInt();
        isTopping = in.readInt();
        label = in.readString();
    }

    public static final Creator<BundleProductOptions> CREATOR = new Creator<BundleProductOptions>() {
        @Override
        public BundleProductOptions createFromParcel(Parcel in) {
            return new BundleProductOptions(in);
        }

        @Override
        public BundleProductOptions[] newArray(int size) {
            return new BundleProductOptions[size];
        }
    };

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }


    /**
     * Two null lists are equal; one null list, or lists of different sizes, are not. Otherwise
     * each link of list1 is compared with equals against every link of list2 that has the same id,
     * so order does not matter: [A(id 1), B(id 2)] equals [B, A] when the matched pairs are equal.
     * A link in list1 whose id matches nothing in list2 does not by itself return false.
     */
    private boolean isOptionsEqual(List<ProductLinks> list1, List<ProductLinks> list2) {
        if (list1 == null && list2 == null)
            return true;

        if (list1 == null || list2 == null)
            return false;

        if (list1.size() != list2.size())
            return false;

        for (int idx1 = 0; idx1 < list1.size(); idx1++) {
            ProductLinks o1 = list1.get(idx1);

            for (int idx2 = 0; idx2 < list2.size(); idx2++) {
                if (o1.getId() == list2.get(idx2).getId()) {
                    ProductLinks o2 = list2.get(idx2);

                    if (o2 == null)
                        return false;

                    if (!o1.equals(o2))
                        return false;
                }
            }
        }

        return true;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies every field as is, so the copy starts out sharing productLinksList
        // and tempProductLinks with this object until the list is replaced below.
        BundleProductOptions cloneBundleProductOption = (BundleProductOptions) super.clone();
        if (cloneBundleProductOption.getProductLinksList() != null) {
            List<ProductLinks> cloneProductLinks = new ArrayList<>();
            for (ProductLinks productLinks : cloneBundleProductOption.getProductLinksList()) {
                ProductLinks productLink = (ProductLinks) productLinks.clone();
                // A link with sub-options gets a new list of cloned SubOptions and is cloned once
                // more before it is added. A link without sub-options is added as its first clone.
                if (productLink.getSubOptionList() != null && productLink.getSubOptionList().size() > 0) {
                    List<SubOption> cloneSubOptions = new ArrayList<>();
                    for (SubOption subOption : productLink.getSubOptionList()) {
                        SubOption supOpt = (SubOption) subOption.clone();
                        cloneSubOptions.add(supOpt);
                    }
                    productLink.setSubOptionList(cloneSubOptions);
                    cloneProductLinks.add((ProductLinks) productLink.clone());
                } else
                    cloneProductLinks.add(productLink);
            }
            // Replacing the list also resets the copy's tempProductLinks to null, so its cache is
            // rebuilt from the cloned links.
            cloneBundleProductOption.setProductLinksList(cloneProductLinks);
            cloneBundleProductOption.setIsAddon(isAddon);
        }
        return cloneBundleProductOption;
    }

    /**
     * A link whose clone throws CloneNotSupportedException is left out, so the result can be
     * shorter than the input. A null argument throws.
     */
    public static List<ProductLinks> cloneProductLinksList(List<ProductLinks> productLinksList) {
        List<ProductLinks> list = new ArrayList<>(productLinksList.size());
        for (ProductLinks productLink : productLinksList) {
            try {
                list.add((ProductLinks) productLink.clone());
            } catch (CloneNotSupportedException ignored) {

            }
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BundleProductOptions)) return false;
        BundleProductOptions that = (BundleProductOptions) o;
        // Title, subtitle, label, compId, flags and stepId take no part in equality.
        return getPosition() == that.getPosition() &&
                getIsDependent() == that.getIsDependent() &&
                getIngredient() == that.getIngredient() &&
                getMaximumQty() == that.getMaximumQty() &&
                getMinimumQty() == that.getMinimumQty() &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getImage(), that.getImage()) &&
                isOptionsEqual(productLinksList, that.productLinksList);

    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, except the links.
        return Objects.hash(getPosition(), getIsDependent(),
                getType(), getImage(), getIngredient(), getMaximumQty(), getMinimumQty());
    }

    @Override
    public int getOptionType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCompId() {
        return compId;
    }


    public int getId() {
        return position;
    }


    public List<ProductLinks> getProductLinksList() {
        // Builds the cached copy without null entries on first access
        if (tempProductLinks == null || tempProductLinks.size() == 0) {
            // Removing nulls changes productLinksList itself. If the cache was never built and the
            // source is null or empty, the method returns null. The cache is a separate list, so
            // later additions to the source are not seen until setProductLinksList resets it.
            if (productLinksList != null && productLinksList.size() > 0) {
                productLinksList.removeAll(Collections.singleton(null));
                tempProductLinks = new ArrayList<>(productLinksList);
            }
        }

        return tempProductLinks != null
                ? tempProductLinks
                : null;
    }

    public List<ProductLinks> getProductLinksListForEvent() {
        List<ProductLinks> tempProductLinks1 = null;
        // Works on clones, so null removal and sorting never touch productLinksList or the cache.
        // Sorting uses the natural ordering of ProductLinks. A null or empty source yields a new
        // empty list, never null.
        if (productLinksList != null && productLinksList.size() > 0) {
            List<ProductLinks> clonedLinks = cloneProductLinksList(productLinksList);
            clonedLinks.removeAll(Collections.singleton(null));

            tempProductLinks1 = new ArrayList<>(clonedLinks);
            Collections.sort(tempProductLinks1);
        }

        return tempProductLinks1 != null
                ? tempProductLinks1
                : new ArrayList<>();
    }

    public void setProductLinksList(List<ProductLinks> productLinksList) {
        this.productLinksList = productLinksList;
        // Clearing the cache makes the next getProductLinksList call rebuild it from the new list.
        tempProductLinks = null;
    }

    public List<ProductLinks> getTempProductLinks() {
        return tempProductLinks;
    }

    /**
     * A non-empty list set here is returned by getProductLinksList as is, without reading
     * productLinksList.
     */
    public void setTempProductLinks(List<ProductLinks> tempProductLinks) {
        this.tempProductLinks = tempProductLinks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor; a new field needs a write here and a read
        // at the same position there.
        dest.writeInt(position);
        dest.writeInt(isDependent);
        dest.writeInt(maximumQty);
        dest.writeInt(minimumQty);
        dest.writeString(title);
        dest.writeInt(ingredient);
        dest.writeString(type);
        dest.writeString(imageThumbnail);
        dest.writeString(subtitle);
        dest.writeTypedList(productLinksList);
        dest.writeInt(compId);
        dest.writeInt(isModifier);
        dest.writeInt(loadMoreClicked);
        dest.writeInt(stepId);
        dest.writeInt(isTopping);
        dest.writeString(label);
    }

    public int getPosition() {
        return position;
    }

    public int getIsDependent() {
        return isDependent;
    }

    public int getMaximumQty() {
        return maximumQty;
    }

    public int getMinimumQty() {
        return minimumQty;
    }

    public String getTitle() {
        return title;
    }

    public int getIngredient() {
        return ingredient;
    }

    public String getType() {
        return type;
    }




    public String getSubtitle() {
        return subtitle;
    }


    public String getImage() {

        // Returns the src of the first asset, or null when assets is null or empty.
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        }

        return null;
    }

    public String getLabel() {
        return label;
    }


    public int getIsModifier() {
        return isModifier;
    }

    public int isMoreClicked() {
        return loadMoreClicked;
    }

    public void setId(int id) {
        // Writes position, the same field setPosition writes.
        this.position = id;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsDependent(int isDependent) {
        this.isDependent = isDependent;
    }

    public void setMaximumQty(int maximumQty) {
        this.maximumQty = maximumQty;
    }

    public void setMinimumQty(int minimumQty) {
        this.minimumQty = minimumQty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIngredient(int ingredient) {
        this.ingredient = ingredient;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsModifier(int isModifier) {
        this.isModifier = isModifier;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMoreClicked(int loadMoreClicked) {
        this.loadMoreClicked = loadMoreClicked;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public int getIsTopping() {
        return isTopping;
    }

    public int getIsAddon() {
        return isAddon;
    }

    public int getIsSpicy() {
        return isSpicy;
    }

    public void setIsTopping(int isTopping) {
        this.isTopping = isTopping;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    public void setIsSpicy(int isSpicy) {
        this.isSpicy = isSpicy;
    }

}
