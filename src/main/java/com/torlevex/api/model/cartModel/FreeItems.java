/*
 * Wraps product records in an en list and an ar list as one cart entry that reports a fixed view
 * type through ICartItem, can be cloned, and travels as a Parcelable. The Parcel constructor reads
 * the two lists, eng and showDetails in the order writeToParcel writes them.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.ICartItem;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeItems implements Parcelable ,ICartItem, Cloneable

{
    private boolean showDetails;


    @SerializedName("en")
    @Expose
    private List<ProductDbDto> enFreeItemDbDtoList = null;
    @SerializedName("ar")
    @Expose
    private List<ProductDbDto>  arFreeItemDbDtoList = null;


    private int eng;

    /**
     * Builds only the en list; the ar list stays null, and writeTypedList parcels a null list so
     * that it comes back null.
     */
    public FreeItems(ProductDbDto dto) {
        enFreeItemDbDtoList = new ArrayList<>();
        enFreeItemDbDtoList.add(dto);
    }

    /**
     * Builds one-element en and ar lists, one from each argument.
     */
    public FreeItems(ProductDbDto dtoEng,ProductDbDto dtoAr) {
        enFreeItemDbDtoList = new ArrayList<>();
        enFreeItemDbDtoList.add(dtoEng);
        arFreeItemDbDtoList= new ArrayList<>();
        arFreeItemDbDtoList.add(dtoAr);
    }

    /**
     * Object.clone copies field references, so the clone shares the same list objects as the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Leaves both lists null until they are set or filled from JSON.
     */
    public FreeItems(){
        super();
    }
    /**
     * Reads the en list, then the ar list, then eng, then the showDetails byte, in the same order
     * writeToParcel writes them.
     */
    public FreeItems(Parcel in) {
        enFreeItemDbDtoList = in.createTypedArrayList(ProductDbDto.CREATOR);
        arFreeItemDbDtoList = in.createTypedArrayList(ProductDbDto.CREATOR);
        eng = in.readInt();
        showDetails = in.readByte() != 0;
    }

    public static final Creator<FreeItems> CREATOR = new Creator<FreeItems>() {
        @Override
        public FreeItems createFromParcel(Parcel in) {
            return new FreeItems(in);
        }

        @Override
        public FreeItems[] newArray(int size) {
            return new FreeItems[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(enFreeItemDbDtoList);
        parcel.writeTypedList(arFreeItemDbDtoList);
        parcel.writeInt(eng);
        // showDetails travels as one byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        parcel.writeByte((byte) (showDetails ? 1 : 0));
    }



    /**
     * Every FreeItems instance reports the same constant view type, 6.
     */
    @Override
    public int getItemViewType() {
        return 6;
    }

    public List<ProductDbDto> getArFreeItemDbDtoList() {
        return arFreeItemDbDtoList;
    }

    public void setArFreeItemDbDtoList(List<ProductDbDto> arFreeItemDbDtoList) {
        this.arFreeItemDbDtoList = arFreeItemDbDtoList;
    }

    public List<ProductDbDto> getEnFreeItemDbDtoList() {
        return enFreeItemDbDtoList;
    }

    public void setEnFreeItemDbDtoList(List<ProductDbDto> enFreeItemDbDtoList) {
        this.enFreeItemDbDtoList = enFreeItemDbDtoList;
    }

    public void setEng(int eng) {
        this.eng = eng;
    }

    public int getEng() {
        return eng;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * Returns only the en list; the ar list is not consulted.
     */
    public List<ProductDbDto> getFreeItemDbDtoList() {
        return getEnFreeItemDbDtoList();
    }
}
