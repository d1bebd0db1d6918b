/*
 * Describes one question-and-answer entry: the question text and the answer, up to nine question
 * images and nine answer images held as strings in numbered fields, a device type and a sort value
 * each paired with a display name, and create and modify times. Each accessor simply reads or
 * writes its own field, with no checks or conversion. Unset strings stay null and unset ints stay
 * 0.
 */
package com.lanvaro.bbs.domain.entity;

/**
 * 常见问题bean
 */
public class QuestionBean {

    private String id;
    /**
     * deviceType and deviceTypeName are set separately, so nothing keeps the name in step with the
     * number. The same applies to questionSort and questionSortName.
     */
    private int deviceType;
    private String deviceTypeName;
    private String questionName;
    /**
     * Images are nine fixed fields rather than a list, so a caller wanting all of them must read
     * questionImage1 through questionImage9 one by one and skip null slots.
     */
    private String questionImage1;
    private String questionImage2;
    private String questionImage3;
    private String questionImage4;
    private String questionImage5;
    private String questionImage6;
    private String questionImage7;
    private String questionImage8;
    private String questionImage9;
    private String questionAnswer;
    /**
     * Answer images follow the same nine-slot pattern. The slots are independent, so slot 3 can be
     * filled while slots 1 and 2 are null.
     */
    private String questionAnswerImage1;
    private String questionAnswerImage2;
    private String questionAnswerImage3;
    private String questionAnswerImage4;
    private String questionAnswerImage5;
    private String questionAnswerImage6;
    private String questionAnswerImage7;
    private String questionAnswerImage8;
    private String questionAnswerImage9;
    /**
     * An int, so an unset sort value reads as 0, the same as an explicit 0.
     */
    private int questionSort;
    private String questionSortName;
    /**
     * Times are held as strings exactly as given, with no parsing here.
     */
    private String createTime;
    private String modifyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored name as given; it is not looked up from deviceType.
     */
    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    /**
     * Returns whatever was last set, null included, with no fallback to another slot.
     */
    public String getQuestionImage1() {
        return questionImage1;
    }

    public void setQuestionImage1(String questionImage1) {
        this.questionImage1 = questionImage1;
    }

    public String getQuestionImage2() {
        return questionImage2;
    }

    public void setQuestionImage2(String questionImage2) {
        this.questionImage2 = questionImage2;
    }

    public String getQuestionImage3() {
        return questionImage3;
    }

    public void setQuestionImage3(String questionImage3) {
        this.questionImage3 = questionImage3;
    }

    public String getQuestionImage4() {
        return questionImage4;
    }

    public void setQuestionImage4(String questionImage4) {
        this.questionImage4 = questionImage4;
    }

    public String getQuestionImage5() {
        return questionImage5;
    }

    public void setQuestionImage5(String questionImage5) {
        this.questionImage5 = questionImage5;
    }

    public String getQuestionImage6() {
        return questionImage6;
    }

    public void setQuestionImage6(String questionImage6) {
        this.questionImage6 = questionImage6;
    }

    public String getQuestionImage7() {
        return questionImage7;
    }

    public void setQuestionImage7(String questionImage7) {
        this.questionImage7 = questionImage7;
    }

    public String getQuestionImage8() {
        return questionImage8;
    }

    public void setQuestionImage8(String questionImage8) {
        this.questionImage8 = questionImage8;
    }

    public String getQuestionImage9() {
        return questionImage9;
    }

    public void setQuestionImage9(String questionImage9) {
        this.questionImage9 = questionImage9;
    }

    /**
     * The answer text and its images are separate fields, so an answer may have images without
     * text or text without images.
     */
    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    /**
     * The answer-slot getters and setters mirror the question slots one for one, from 1 through 9.
     */
    public String getQuestionAnswerImage1() {
        return questionAnswerImage1;
    }

    public void setQuestionAnswerImage1(String questionAnswerImage1) {
        this.questionAnswerImage1 = questionAnswerImage1;
    }

    public String getQuestionAnswerImage2() {
        return questionAnswerImage2;
    }

    public void setQuestionAnswerImage2(String questionAnswerImage2) {
        this.questionAnswerImage2 = questionAnswerImage2;
    }

    public String getQuestionAnswerImage3() {
        return questionAnswerImage3;
    }

    public void setQuestionAnswerImage3(String questionAnswerImage3) {
        this.questionAnswerImage3 = questionAnswerImage3;
    }

    public String getQuestionAnswerImage4() {
        return questionAnswerImage4;
    }

    public void setQuestionAnswerImage4(String questionAnswerImage4) {
        this.questionAnswerImage4 = questionAnswerImage4;
    }

    public String getQuestionAnswerImage5() {
        return questionAnswerImage5;
    }

    public void setQuestionAnswerImage5(String questionAnswerImage5) {
        this.questionAnswerImage5 = questionAnswerImage5;
    }

    public String getQuestionAnswerImage6() {
        return questionAnswerImage6;
    }

    public void setQuestionAnswerImage6(String questionAnswerImage6) {
        this.questionAnswerImage6 = questionAnswerImage6;
    }

    public String getQuestionAnswerImage7() {
        return questionAnswerImage7;
    }

    public void setQuestionAnswerImage7(String questionAnswerImage7) {
        this.questionAnswerImage7 = questionAnswerImage7;
    }

    public String getQuestionAnswerImage8() {
        return questionAnswerImage8;
    }

    public void setQuestionAnswerImage8(String questionAnswerImage8) {
        this.questionAnswerImage8 = questionAnswerImage8;
    }

    public String getQuestionAnswerImage9() {
        return questionAnswerImage9;
    }

    public void setQuestionAnswerImage9(String questionAnswerImage9) {
        this.questionAnswerImage9 = questionAnswerImage9;
    }

    /**
     * Returns the raw sort number. This class does no ordering itself, so any sorting of entries
     * by this value happens in the caller.
     */
    public int getQuestionSort() {
        return questionSort;
    }

    public void setQuestionSort(int questionSort) {
        this.questionSort = questionSort;
    }

    /**
     * The name is stored independently of getQuestionSort and is not derived from it.
     */
    public String getQuestionSortName() {
        return questionSortName;
    }

    public void setQuestionSortName(String questionSortName) {
        this.questionSortName = questionSortName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * modifyTime is not updated when other setters run; it changes only through setModifyTime.
     */
    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
