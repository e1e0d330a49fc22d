package com.torlevex.api.model;

import app.common.n52;
import app.common.vr6;

public class Questionair {

    @n52
    @vr6("id")
    private String id;
    @n52
    @vr6("ques")
    private String ques;
    @n52
    @vr6("ans")
    private String ans;

    /**
     * Has no annotation. It starts false and changes only through setExpend, apart from id, ques
     * and ans.
     */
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
