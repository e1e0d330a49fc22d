/*
 * Holds one FAQ question with its id, question text and answer as Gson maps them, plus a local
 * expanded flag.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questionair {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ques")
    private String ques;
    @Expose
    @SerializedName("ans")
    private String ans;

    private boolean isExpend;

    public String getAns() {
        return ans;
    }

    public String getId() {
        return id;
    }

    public String getQues() {
        return ques;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }
}
