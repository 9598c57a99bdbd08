package com.lanravio.gummy_bear.talking_gummy;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private String name;
    private String url;
    private boolean selected; // Champ pour sauvegarder l'état sélectionné/désélectionné

    /**
     * videoId and extraFlag are accepted but not stored.
     */
    public MediaItem(long videoId, String imagePath, boolean isSelected, boolean extraFlag, String title) {
        this.name = title;
        this.url = imagePath;
        this.selected = isSelected;

    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

}
