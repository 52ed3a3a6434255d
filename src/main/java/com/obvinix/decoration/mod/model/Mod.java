/*
 * Holds one mod entry's title, picture, description, type and premium flag; the constructor sets
 * all five once and the getters only read them back.
 */
package com.obvinix.decoration.mod.model;

public class Mod {
    private String title;
    /**
     * Kept as an int rather than a path or URL.
     */
    private int picture;
    private String description;
    private String type;
    private boolean premium;

    public Mod(String title, int picture, String description, String type, boolean premium) {
        this.title = title;
        this.picture = picture;
        this.description = description;
        this.type = type;
        this.premium = premium;
    }

    public String getTitle() {
        return title;
    }

    public int getPicture() {
        return picture;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public boolean isPremium() {
        return premium;
    }
}
