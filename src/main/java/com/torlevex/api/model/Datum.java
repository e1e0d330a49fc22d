/*
 * Groups FAQ questions under one category name, as Gson maps them from JSON, with the question
 * list taken from the key questionair.
 */
package com.torlevex.api.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * Starts null and stays null when the JSON omits the key.
     */
    @Expose
    @SerializedName("questionair")
    private List<Questionair> questionair = null;

    public String getCategory() {
        return category;
    }

    public List<Questionair> getQuestionair() {
        return questionair;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuestionair(List<Questionair> questionair) {
        this.questionair = questionair;
    }
}
