/*
 * Holds one product record, filled from JSON by Gson through the SerializedName keys, and carries
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel walk the
 * fields in one fixed order, so each value written is read back into the same field. Boxed Integer
 * fields travel as a presence byte followed by an int only when present, while floats, lists and
 * strings are written directly. The three image getters strip a leading slash when called and
 * store the result back into the field, and the setters store values as given.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeItemDbDto implements Parcelable{

    /**
     * Defaults to null, so callers must null-check it when the JSON carries no metaKeyword array.
     */
    @SerializedName("metaKeyword")
    @Expose
    private List<String> metaKeyword = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;
    @SerializedName("imageThumbnail")
    @Expose
    private String imageThumbnail;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("originalTypeId")
    @Expose
    private String originalTypeId;
    /**
     * Boxed so a missing JSON value stays null; every boxed Integer field is parceled as a
     * presence byte, then the int only if the byte is 1.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sku")
    @Expose
    private Integer sku;
    /**
     * Primitive, so a missing JSON value leaves 0.0 rather than null, and the parcel writes it
     * with no presence byte.
     */
    @SerializedName("specialPrice")
    @Expose
    private float specialPrice;
    @SerializedName("finalPrice")
    @Expose
    private float finalPrice;
    @SerializedName("strikeOutPrice")
    @Expose
    private float strikeOutPrice;
    @SerializedName("visibility")
    @Expose
    private Integer visibility;
    @SerializedName("taxClassId")
    @Expose
    private Integer taxClassId;
    @SerializedName("virtualGroup")
    @Expose
    private Integer virtualGroup;
    @SerializedName("sdmId")
    @Expose
    private Integer sdmId;
    @SerializedName("inSide")
    @Expose
    private Integer inSide;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("associative")
    @Expose
    private Integer associative;
    @SerializedName("catId")
    @Expose
    private Integer catId;
    @SerializedName("promoId")
    @Expose
    private Integer promoId;
    /**
     * Parceled as a plain int with no presence byte; the Parcel constructor overwrites the initial
     * 1 with whatever was written.
     */
    @SerializedName("qty")
    @Expose
    private int Qty =1;

    /**
     * Parceled with writeTypedList, so its elements are rebuilt through
     * ConfigurableProductOption.CREATOR.
     */
    @SerializedName("configurableProductOptions")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions = null;
    @SerializedName("bundleProductOptions")
    @Expose
    private List<BundleProductOptions> bundleProductOptions = null;

    /**
     * The first value in the parcel, read back through Item.CREATOR.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @Expose
    @SerializedName("selectedItem")
    private Integer selectedItem;
    @SerializedName("sellingPrice")
    @Expose
    private float sellingPrice;

    /**
     * Must consume the parcel in exactly the order writeToParcel produced it; reading one field
     * out of place shifts every later read onto the wrong bytes.
     */
    public FreeItemDbDto(Parcel in) {
        // A null list written by writeTypedList is recorded as length -1, and createTypedArrayList
        // turns that back into null rather than an empty list.
        items = in.createTypedArrayList(Item.CREATOR);
        metaKeyword = in.createStringArrayList();
        originalTypeId = in.readString();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // A presence byte of 0 means the field was null and no int follows; any other value means
        // an int comes next, for example position 5 is stored as byte 1 then int 5.
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
        if (in.readByte() == 0) {
            promoId = null;
        } else {
            promoId = in.readInt();
        }
        name = in.readString();
        imageSmall = in.readString();
        if (in.readByte() == 0) {
            selectedItem = null;
        } else {
            selectedItem = in.readInt();
        }
        // Floats carry no presence byte because they cannot be null, so this read follows directly
        // after the selectedItem block.
        specialPrice = in.readFloat();
        imageThumbnail = in.readString();
        if (in.readByte() == 0) {
            visibility = null;
        } else {
            visibility = in.readInt();
        }
        finalPrice = in.readFloat();
        strikeOutPrice = in.readFloat();
        if (in.readByte() == 0) {
            virtualGroup = null;
        } else {
            virtualGroup = in.readInt();
        }
        typeId = in.readString();
        if (in.readByte() == 0) {
            sdmId = null;
        } else {
            sdmId = in.readInt();
        }
        image = in.readString();
        if (in.readByte() == 0) {
            inSide = null;
        } else {
            inSide = in.readInt();
        }
        if (in.readByte() == 0) {
            sku = null;
        } else {
            sku = in.readInt();
        }
        description = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Read at the same point where writeToParcel writes it, between id and associative.
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        if (in.readByte() == 0) {
            associative = null;
        } else {
            associative = in.readInt();
        }
        if (in.readByte() == 0) {
            catId = null;
        } else {
            catId = in.readInt();
        }
        if (in.readByte() == 0) {
            taxClassId = null;
        } else {
            taxClassId = in.readInt();
        }
        // Qty and sellingPrice are the last two values written, so they are read unconditionally
        // at the end.
        Qty = in.readInt();
        sellingPrice = in.readFloat();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to size
     * typed arrays.
     */
    public static final Creator<FreeItemDbDto> CREATOR = new Creator<FreeItemDbDto>() {
        @Override
        public FreeItemDbDto createFromParcel(Parcel in) {
            return new FreeItemDbDto(in);
        }

        @Override
        public FreeItemDbDto[] newArray(int size) {
            return new FreeItemDbDto[size];
        }
    };

    public Integer getAssociative() {
        return associative;
    }



    public List<BundleProductOptions> getBundleProductOptions() {
        return bundleProductOptions;
    }

    public Integer getCatId() {
        return catId;
    }




    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }


    public String getDescription() {
        return description;
    }


    public float getFinalPrice() {
        return finalPrice;
    }


    public Integer getId() {
        return id;
    }


    /**
     * Strips the leading slash from image just as getImageThumbnail does for imageThumbnail.
     * Returns null when image is null.
     */
    public String getImage() {
        if (image != null && image.startsWith("/")){
            image = image.replaceFirst("/","");
        }
        return image;
    }

    /**
     * Applies the same strip-and-store step to imageSmall and returns null when imageSmall is
     * null.
     */
    public String getImageSmall() {
        if (imageSmall != null && imageSmall.startsWith("/")){
            imageSmall = imageSmall.replaceFirst("/","");
        }
        return imageSmall;
    }

    /**
     * Strips a single leading slash and stores the result back, so repeated calls strip again
     * while a slash remains: "//a.png" returns "/a.png" the first time and "a.png" the second.
     */
    public String getImageThumbnail() {
        if (imageThumbnail != null && imageThumbnail.startsWith("/")){
            imageThumbnail = imageThumbnail.replaceFirst("/","");
        }
        return imageThumbnail;
    }


    public Integer getInSide() {
        return inSide;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<String> getMetaKeyword() {
        return metaKeyword;
    }

    public String getName() {
        return name;
    }

    public String getOriginalTypeId() {
        return originalTypeId;
    }

    public Integer getPosition() {
        return position;
    }



    public Integer getPromoId() {
        return promoId;
    }

    public int getQty() {
        Qty = 1;
        return 1;
    }

    public Integer getSdmId() {
        return sdmId;
    }



    public Integer getSelectedItem() {
        return selectedItem;
    }


    public float getSellingPrice() {
        return sellingPrice;
    }

    public Integer getSku() {
        return sku;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public float getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public Integer getTaxClassId() {
        return taxClassId;
    }

    public String getTypeId() {
        return typeId;
    }

    public Integer getVirtualGroup() {
        return virtualGroup;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setAssociative(Integer associative) {
        this.associative = associative;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }


    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stores the value unchanged; any leading slash is removed later, and only when getImage is
     * called.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the value unchanged; getImageSmall strips a leading slash when it is read.
     */
    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    /**
     * Stores the value unchanged; getImageThumbnail strips a leading slash when it is read.
     */
    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setInSide(Integer inSide) {
        this.inSide = inSide;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalTypeId(String originalTypeId) {
        this.originalTypeId = originalTypeId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    /**
     * Assigns the field that writeToParcel writes as a plain int.
     */
    public void setQty(int qty) {
        Qty = qty;
    }

    public void setSdmId(Integer sdmId) {
        this.sdmId = sdmId;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSku(Integer sku) {
        this.sku = sku;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    public void setTaxClassId(Integer taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }



    public void setVirtualGroup(Integer virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them, so adding, removing or
     * reordering a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(items);
        parcel.writeStringList(metaKeyword);
        parcel.writeString(originalTypeId);
        parcel.writeTypedList(configurableProductOptions);
        // Each nullable Integer is written as byte 0 when null, or as byte 1 followed by its int
        // value, matching the reader's presence check.
        if (position == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(position);
        }
        if (promoId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(promoId);
        }
        parcel.writeString(name);
        parcel.writeString(imageSmall);
        if (selectedItem == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(selectedItem);
        }
        parcel.writeFloat(specialPrice);
        parcel.writeString(imageThumbnail);
        if (visibility == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(visibility);
        }
        parcel.writeFloat(finalPrice);
        parcel.writeFloat(strikeOutPrice);
        if (virtualGroup == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(virtualGroup);
        }
        parcel.writeString(typeId);
        if (sdmId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sdmId);
        }
        parcel.writeString(image);
        if (inSide == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(inSide);
        }
        if (sku == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sku);
        }
        parcel.writeString(description);
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        parcel.writeTypedList(bundleProductOptions);
        if (associative == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(associative);
        }
        if (catId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(catId);
        }
        if (taxClassId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(taxClassId);
        }
        // Writes the field itself rather than a getter result, followed by sellingPrice, the last
        // value the constructor reads.
        parcel.writeInt(Qty);
        parcel.writeFloat(sellingPrice);
    }
}
