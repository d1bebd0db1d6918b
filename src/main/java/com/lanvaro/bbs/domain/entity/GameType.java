/*
 * A game category: an int id and its name in default, English and Japanese forms. Getters return
 * exactly what the setters stored, with 0 and null before anything is set.
 */
package com.lanvaro.bbs.domain.entity;

public class GameType {
    private int gameTypeId;
    private String name;
    private String enName;
    private String jpName;

    public int getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(int gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getJpName() {
        return jpName;
    }

    public void setJpName(String jpName) {
        this.jpName = jpName;
    }
}
