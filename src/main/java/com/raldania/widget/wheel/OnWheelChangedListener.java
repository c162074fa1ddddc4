package com.raldania.widget.wheel;

/**
 * Called whenever the current item of a WheelView changes, by scrolling, tapping or
 * setCurrentItem.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
