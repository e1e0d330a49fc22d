package com.sydevan.me.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of t_image_etag: the ETag and Last-Modified an image was last fetched with, and when it was
 * last refreshed.
 */
@Entity(tableName = "t_image_etag")
public class ImageEtag {

    @PrimaryKey
    @NonNull
    public String imageName = "";

    public String etag;

    public String lastModified;

    public long imageRefreshTime;
}
