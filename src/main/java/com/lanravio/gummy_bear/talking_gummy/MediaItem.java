/*
 * Serializable record of a text, a time string and a selected flag, set once in the constructor
 * and then only readable through getters, so instances can be written with Java serialization.
 */
package com.lanravio.gummy_bear.talking_gummy;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private String time;
    private String text;
    private boolean selected; // Champ pour sauvegarder l'état sélectionné/désélectionné

    public MediaItem(long videoId, String text, boolean isSelected, boolean extraFlag, String time) {
        this.time = time;
        this.text = text;
        this.selected = isSelected;

    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

}
