/*
 * Callback the adapter invokes with the gradient behind a tapped cell.
 */
package com.z9.jur.gradientmaker.adapter;

import com.z9.jur.gradientmaker.model.Gradient;

public interface OnGradientSelectedListener {
    void onGradientSelected(Gradient gradient);
}
