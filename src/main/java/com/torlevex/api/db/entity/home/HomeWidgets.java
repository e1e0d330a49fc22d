/*
 * Holds one home-screen widget: its layout type, position, rank, content and display settings, set
 * through public fields or setters. Widgets order by rank through compareTo, and are equal when
 * content, enabled state, item list, config and rank match. As a Parcelable they carry only the
 * int fields, the content, the text fields and enabled. clone gives a copy whose item list is
 * duplicated element by element while every other reference stays shared.
 */
package com.torlevex.api.db.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import app.common.HomeWidgetItem;
import app.common.SearchTerm;

public class HomeWidgets implements Parcelable, Comparable<HomeWidgets>, Cloneable {

    /**
     * Rebuilds instances through the Parcel constructor, so the write order in writeToParcel and
     * the read order there must stay identical.
     */
    public static final Creator<HomeWidgets> CREATOR = new Creator<HomeWidgets>() {
        @Override
        public HomeWidgets createFromParcel(Parcel in) {
            return new HomeWidgets(in);
        }

        @Override
        public HomeWidgets[] newArray(int size) {
            return new HomeWidgets[size];
        }
    };
    @Expose
    public int viewType;
    @Expose
    public int index;
    @Expose
    public int rank;
    @Expose
    public HomeJsonData data;
    @Expose
    public String title;
    public String subtitle;
    public String deepLink;
    public int limit;
    public int flags;
    public Boolean enabled;
    /**
     * orderHistory, config, widgetList, payload and widgetId are not written to the parcel, so an
     * instance rebuilt from a Parcel has them null or 0.
     */
    public OrderHistoryList orderHistory;
    public SearchTerm config;
    public List<HomeWidgetItem> widgetList;
    public String footerText;
    public Object payload;
    /** The id of the widget's content, as the home tracks its taps. */
    public int widgetId;

    public HomeWidgets() {
    }

    /**
     * A widget written with enabled null comes back with enabled false, because the byte is turned
     * into a non-null Boolean.
     */
    public HomeWidgets(Parcel in) {
        viewType = in.readInt();
        index = in.readInt();
        rank = in.readInt();
        data = in.readParcelable(HomeJsonData.class.getClassLoader());
        title = in.readString();
        subtitle = in.readString();
        deepLink = in.readString();
        limit = in.readInt();
        flags = in.readInt();
        enabled = in.readByte() != 0;
        footerText = in.readString();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }


    public void setData(HomeJsonData data) {
        this.data = data;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setOrderHistory(OrderHistoryList orderHistory) {
        this.orderHistory = orderHistory;
    }

    public void setConfig(SearchTerm config) {
        this.config = config;
    }

    public void setWidgetList(List<HomeWidgetItem> widgetList) {
        this.widgetList = widgetList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Compares two item lists position by position: both null is equal, one null or a size
     * difference is not, and the same items in another order are unequal, e.g. [a, b] against [b,
     * a] fails at index 0. A null element in the first list throws NullPointerException.
     */
    public final boolean widgetListsEqual(List<HomeWidgetItem> widgetList, List<HomeWidgetItem> widgetList1) {
        if (widgetList == null && widgetList1 == null) {
            return true;
        } else if (widgetList != null && widgetList1 != null) {
            if (widgetList.size() != widgetList1.size()) {
                return false;
            } else {
                for (int i = 0; i < widgetList.size(); i++)
                    if (!widgetList.get(i).equals(widgetList1.get(i)))
                        return false;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Null-tolerant equality for the config: equal when both are null, unequal when only one is,
     * otherwise SearchTerm.equals decides.
     */
    public final boolean configsEqual(SearchTerm config1, SearchTerm config2) {
        if (config1 == null && config2 == null) {
            return true;
        } else if (config1 != null && config2 != null) {
            return config1.equals(config2);
        } else {
            return false;
        }
    }

    /**
     * super.clone copies every field by reference; only widgetList is then replaced by a new list
     * of each item's clone() result, so data, config, orderHistory and payload stay shared with
     * the original. A null widgetList stays null in the copy.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        HomeWidgets result = (HomeWidgets) super.clone();

        List<HomeWidgetItem> clonedAlternates = new ArrayList<>();
        if (this.widgetList != null) {
            for (int i = 0; i < widgetList.size(); i++)
                clonedAlternates.add((HomeWidgetItem) widgetList.get(i).clone());
            result.setWidgetList(clonedAlternates);
        }

        return result;
    }

    /**
     * Sorts ascending by rank as the difference of the two ranks, e.g. rank 2 against rank 5 gives
     * -3, so the rank-2 widget comes first; index plays no part.
     */
    @Override
    public int compareTo(HomeWidgets dto) {
        return this.rank - dto.getRank();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * viewType, index, title and the other fields are ignored, so two widgets at different
     * positions with the same content are equal; hashCode hashes the same five fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeWidgets widgets = (HomeWidgets) o;
        return Objects.equals(data, widgets.data) &&
                enabled == widgets.enabled &&
                widgetListsEqual(widgetList, widgets.widgetList) == true &&
                configsEqual(config, widgets.config) &&
                rank == widgets.rank;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, enabled, widgetList, config, rank);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Unlike getWidgetData and getContent, this replaces the content's media with a sorted copy
     * before returning it. A null media list becomes an empty list, and elements follow their
     * natural ordering. data must be non-null. The class lock lets only one sort run at a time
     * across all instances, while the copy and setMedia run outside it.
     */
    public HomeJsonData getData() {
        ArrayList sortedMedia = (data.getMedia() != null) ? new ArrayList(data.getMedia()) : new ArrayList();
        synchronized (HomeWidgets.class) {
            Collections.sort(sortedMedia);
        }
        data.setMedia(sortedMedia);
        return data;
    }

    public int getViewType() {
        return viewType;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getTitle() {
        return title;
    }

    public int getLimit() {
        return limit;
    }

    public int getFlags() {
        return flags;
    }

    public OrderHistoryList getOrderHistory() {
        return orderHistory;
    }

    public SearchTerm getConfig() {
        return config;
    }

    public List<HomeWidgetItem> getWidgetList() {
        return widgetList;
    }

    public int getRank() {
        return rank;
    }

    /**
     * enabled is one byte, 1 only for Boolean.TRUE, so null and false both become 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeInt(index);
        dest.writeInt(rank);
        dest.writeParcelable(data, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(deepLink);
        dest.writeInt(limit);
        dest.writeInt(this.flags);
        dest.writeByte((byte) (Boolean.TRUE.equals(enabled) ? 1 : 0));
        dest.writeString(footerText);
    }

    /** The widget's content from the home layout (its media, products...). */
    public HomeJsonData getWidgetData() {
        return data;
    }

    /** The widget's content (data), as the home screen names it. */
    public HomeJsonData getContent() {
        return data;
    }
}
