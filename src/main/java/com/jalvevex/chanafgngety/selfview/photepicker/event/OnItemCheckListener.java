package com.jalvevex.chanafgngety.selfview.photepicker.event;

import com.jalvevex.chanafgngety.selfview.photepicker.entity.Photo;

/**
 * This interface must be implemented having to open the functionality that
 * allows you to select images.
 */
public interface OnItemCheckListener {

    /**
     * Call this method to attach the functionality of select images to the view
     *
     * @param position    The position on the list
     * @param photo       The image to be checked
     * @param isCheck     The current state of the selected image
     * @param selectedItemCount The total number of images selected
     * @return True if the option to select the image was successful or false otherwise
     */
    boolean OnItemCheck(int position, Photo photo, boolean isCheck,
                        int selectedItemCount);

}
