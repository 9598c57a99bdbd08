package com.lanravio.gummy_bear.talking_gummy;

import android.widget.ImageView;

// Classe pour stocker les références aux images et les informations associées
public class ImageItem {
    /**
     * Public mutable fields. Position is stored as given, with no range check.
     */
    public ImageView imageView;
    public int resourceId;
    public int position;

    public ImageItem(ImageView imageView, int resourceId, int position) {
        this.imageView = imageView;
        this.resourceId = resourceId;
        this.position = position;
    }
}
