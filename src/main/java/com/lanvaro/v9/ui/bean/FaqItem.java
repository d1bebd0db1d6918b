/*
 * Holds a question and an answer that are fixed at construction, plus an expanded flag that
 * setExpanded changes in place, so the item itself records whether its answer is shown.
 */
package com.lanvaro.v9.ui.bean;

/**
 * One local FAQ entry: a question, its answer and whether the answer is unfolded.
 */
public class FaqItem {
    private final String question;
    private final String answer;
    /**
     * The only field that can change after construction.
     */
    private boolean expanded;

    public FaqItem(String question, String answer, boolean expanded) {
        this.question = question;
        this.answer = answer;
        this.expanded = expanded;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
