package com.lanravio.gummy_bear.talking_gummy;

import android.widget.ImageView;

// Classe pour stocker les références aux images et les informations associées
public class ImageItem {
    /**
     * Public mutable fields: the card's view and its board cell, stored as given with no range
     * check.
     */
    public ImageView view;
    public int column;
    public int row;

    public ImageItem(ImageView view, int column, int row) {
        this.view = view;
        this.column = column;
        this.row = row;
    }
}
