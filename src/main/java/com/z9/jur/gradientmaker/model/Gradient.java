/*
 * Plain value holding a gradient's orientation and color array; it is Serializable so it can
 * travel in an Intent extra.
 */
package com.z9.jur.gradientmaker.model;

import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;

public class Gradient implements Serializable {

    GradientDrawable.Orientation orientation;
    int colors[];

    public Gradient() {}

    public Gradient(GradientDrawable.Orientation orientation, int colors[]){
        this.orientation = orientation;
        // The array is kept by reference and returned as is by getColors.
        this.colors = colors;
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public int[] getColors() {
        return colors;
    }
}
