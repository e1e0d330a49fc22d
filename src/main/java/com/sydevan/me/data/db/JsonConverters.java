package com.sydevan.me.data.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.torlevex.api.model.homeresponse.HomeJsonData;

/** Room type converters of the app database: a home widget's content is kept as its JSON text. */
public class JsonConverters {

    private final Gson gson = new Gson();

    @TypeConverter
    public HomeJsonData toHomeJsonData(String json) {
        return json == null ? null : gson.fromJson(json, HomeJsonData.class);
    }

    @TypeConverter
    public String fromHomeJsonData(HomeJsonData data) {
        return data == null ? null : gson.toJson(data);
    }
}
