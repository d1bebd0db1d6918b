/*
 * Carries one post's data as plain fields: who wrote it, which circle it belongs to, its text,
 * counters, per-viewer flags, and lists of comments, images and videos. Every getter and setter
 * reads or writes its field directly, except getLiked, which never returns a negative number.
 * Nothing is initialized, so object references stay null until set, including the three lists.
 * Numbers and flags start at 0 or false.
 */
package com.lanvaro.bbs.domain.entity;

import java.util.List;

public class MomentBean {

    private String id;
    private String userId;
    private String nowCircleId;
    private String circleName;
    private String title;//标题
    private String content;//正文
    /**
     * Stored raw by setLiked and clamped only by the getter, so a negative value set here stays in
     * the field.
     */
    private int liked;//点赞量
    private boolean ifDel;
    private int seeNum;//浏览量
    private int forwarding;//转发量
    private String configureName;
    private int deviceType;
    private String configure;
    private String createTime;
    private String modifyTime;
    private int reviewNum;
    private String account;
    private String userName;
    private String userImage;
    /**
     * ifFollow, doubleFollow and ifCollection are ints, while ifLiked and ifMeNow are booleans.
     * This class gives their int values no meaning and checks none.
     */
    private int ifFollow;
    private int doubleFollow;
    private int ifCollection;
    private boolean ifMeNow;
    private boolean ifLiked;
    private String circleImageUrl;
    private String introduce;
    /**
     * The three lists have no default, so callers must handle null. A list passed to a setter is
     * stored as that same reference.
     */
    private List<MomentComment> ccontentReviews;
    private List<ImageItem> cnowImgList;
    private List<VideoItem> cnowVidList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNowCircleId() {
        return nowCircleId;
    }

    public void setNowCircleId(String nowCircleId) {
        this.nowCircleId = nowCircleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Clamps with Math.max against 0: a stored liked of -3 returns 0, while 7 returns 7. seeNum,
     * forwarding and reviewNum have no such clamp and may come back negative.
     */
    public int getLiked() {
        return Math.max(liked, 0);
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    /**
     * Boolean getters use the is-prefix bean naming, which gives isIfDel, isIfMeNow and isIfLiked
     * for fields that already start with if.
     */
    public boolean isIfDel() {
        return ifDel;
    }

    public void setIfDel(boolean ifDel) {
        this.ifDel = ifDel;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public int getForwarding() {
        return forwarding;
    }

    public void setForwarding(int forwarding) {
        this.forwarding = forwarding;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getConfigure() {
        return configure;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    /**
     * Time values are kept as strings exactly as set. This class does no parsing or formatting, so
     * comparing them is left to the caller.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Returns the raw int with no mapping to a boolean; callers decide what each value means.
     */
    public int getIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(int ifFollow) {
        this.ifFollow = ifFollow;
    }

    public int getDoubleFollow() {
        return doubleFollow;
    }

    public void setDoubleFollow(int doubleFollow) {
        this.doubleFollow = doubleFollow;
    }

    public int getIfCollection() {
        return ifCollection;
    }

    public void setIfCollection(int ifCollection) {
        this.ifCollection = ifCollection;
    }

    public boolean isIfMeNow() {
        return ifMeNow;
    }

    public void setIfMeNow(boolean ifMeNow) {
        this.ifMeNow = ifMeNow;
    }

    public boolean isIfLiked() {
        return ifLiked;
    }

    public void setIfLiked(boolean ifLiked) {
        this.ifLiked = ifLiked;
    }

    public String getCircleImageUrl() {
        return circleImageUrl;
    }

    public void setCircleImageUrl(String circleImageUrl) {
        this.circleImageUrl = circleImageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean. The image and video list getters behave the same way.
     */
    public List<MomentComment> getCcontentReviews() {
        return ccontentReviews;
    }

    public void setCcontentReviews(List<MomentComment> ccontentReviews) {
        this.ccontentReviews = ccontentReviews;
    }

    public List<ImageItem> getCnowImgList() {
        return cnowImgList;
    }

    public void setCnowImgList(List<ImageItem> cnowImgList) {
        this.cnowImgList = cnowImgList;
    }

    public List<VideoItem> getCnowVidList() {
        return cnowVidList;
    }

    public void setCnowVidList(List<VideoItem> cnowVidList) {
        this.cnowVidList = cnowVidList;
    }
}
