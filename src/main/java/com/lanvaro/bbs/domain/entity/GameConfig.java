/*
 * Plain server record for one game key map. It holds the key map's name in three forms, a file
 * path, background and image URLs, and a description with its URL in each of three languages. It
 * also holds a width and heigh, and int codes for drive type, type, status, game id and two like
 * fields. Every getter returns its field unchanged and every setter stores its argument without a
 * check, so strings read null and ints read 0 until set.
 */
package com.lanvaro.bbs.domain.entity;

public class GameConfig {
    /**
     * The id is a String, separate from the int gameId below; nothing here links or converts one
     * to the other.
     */
    private String id;
    private String keyboardName;
    /**
     * The field, getter and setter all use the spelling keboardValue, so a rename must change all
     * three together.
     */
    private String keboardValue;
    private String englishKeyboardName;
    private String japaneseKeyboardName;
    /**
     * A path string kept apart from the URL fields; nothing here checks its form.
     */
    private String filePath;
    private String backgroundUrl;
    private String imageUrl;
    /**
     * Descriptions come in pairs of text and URL for each language. This is the default pair, and
     * the English and Japanese pairs follow.
     */
    private String description;
    private String descriptionUrl;
    private String englishDescription;
    private String englishDescriptionUrl;
    private String japaneseDescription;
    private String japaneseDescriptionUrl;
    private int width;
    /**
     * Spelled heigh in the field and both accessors; like width, it reads 0 until set.
     */
    private int heigh;
    /**
     * driveType, type and status are int codes kept exactly as given; this class checks no range
     * and gives them no meaning.
     */
    private int driveType;
    private int type;
    private int status;
    private int gameId;
    /**
     * liked and isLiked are two independent ints; setting one leaves the other unchanged.
     */
    private int liked;
    private int isLiked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyboardName() {
        return keyboardName;
    }

    public void setKeyboardName(String keyboardName) {
        this.keyboardName = keyboardName;
    }

    public String getKeboardValue() {
        return keboardValue;
    }

    public void setKeboardValue(String keboardValue) {
        this.keboardValue = keboardValue;
    }

    public String getEnglishKeyboardName() {
        return englishKeyboardName;
    }

    public void setEnglishKeyboardName(String englishKeyboardName) {
        this.englishKeyboardName = englishKeyboardName;
    }

    public String getJapaneseKeyboardName() {
        return japaneseKeyboardName;
    }

    public void setJapaneseKeyboardName(String japaneseKeyboardName) {
        this.japaneseKeyboardName = japaneseKeyboardName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public String getEnglishDescriptionUrl() {
        return englishDescriptionUrl;
    }

    public void setEnglishDescriptionUrl(String englishDescriptionUrl) {
        this.englishDescriptionUrl = englishDescriptionUrl;
    }

    public String getJapaneseDescription() {
        return japaneseDescription;
    }

    public void setJapaneseDescription(String japaneseDescription) {
        this.japaneseDescription = japaneseDescription;
    }

    public String getJapaneseDescriptionUrl() {
        return japaneseDescriptionUrl;
    }

    public void setJapaneseDescriptionUrl(String japaneseDescriptionUrl) {
        this.japaneseDescriptionUrl = japaneseDescriptionUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeigh() {
        return heigh;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public int getDriveType() {
        return driveType;
    }

    public void setDriveType(int driveType) {
        this.driveType = driveType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }
}
