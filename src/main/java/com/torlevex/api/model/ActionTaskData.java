package com.torlevex.api.model;

/**
 * What a tap on a home banner or widget asks the home screen to open: the CTA type with the ids it
 * names (-1 when unset), or a video with its address.
 */
public class ActionTaskData {

    public final String type;
    public final int id;
    public final int subId;
    public final String videoUrl;

    public ActionTaskData(String type, int id, int subId) {
        this.type = type;
        this.id = id;
        this.subId = subId;
        this.videoUrl = null;
    }

    public ActionTaskData(String type, String videoUrl) {
        this.type = type;
        this.id = -1;
        this.subId = -1;
        this.videoUrl = videoUrl;
    }
}
