package com.jalvevex.chanafgngety.selfview.photepicker.event;

import com.jalvevex.chanafgngety.selfview.photepicker.entity.Photo;

import java.util.List;

/**
 * This interface offers options to select items of a list.
 *
 */
public interface Selectable {

    /**
     * Put off the selection mode.
     */
    void clearSelection();

    /**
     * Check if the image is selected.
     *
     * @param photo The image to be checked
     */
    boolean isSelected(Photo photo);

    /**
     * Call this method to attach the functionality of select to the view.
     *
     * @param photo The image that has been clicked.
     */
    void toggleSelection(Photo photo);

    /**
     * Get the amount of selected items.
     */
    int getSelectedItemCount();

    /**
     * Get a list of images selected.
     */
    List<Photo> getSelectedPhotos();
}
