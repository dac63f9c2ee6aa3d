package com.jalvevex.chanafgngety.selfview.photepicker.event;

import android.view.View;

/**
 * This interface must be implemented having to open the functionality that displays a full view of the image.
 *
 */
public interface OnPhotoClickListener {

    /**
     *
     * @param v View The view of the current object that has been clicked
     * @param pos The position of the image
     * @param showCameraBtn Shows a button to take pictures from your camera.
     */
    void onClick(View v, int pos, boolean showCameraBtn);
}
