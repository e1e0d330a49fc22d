package com.torlevex.api.model;

import java.util.List;

import app.common.n52;
import app.common.vr6;

public class Datum {

    @n52
    @vr6("category")
    private String category;

    /**
     * Stays null, not an empty list, when nothing is supplied. Callers must check for null.
     */
    @n52
    @vr6("questionair")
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
