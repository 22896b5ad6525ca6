/*
 * Holds one grid cell and paints its background from a gradient, tagging the item view with that
 * gradient for the adapter's click handler.
 */
package com.z9.jur.gradientmaker.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.model.Gradient;

public class GradientViewHolder extends RecyclerView.ViewHolder {

    private View background;

    public GradientViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View v) {
        background = v.findViewById(R.id.card_view_item_view_sample_gradient_background);
    }

    public void bind(Gradient gradient) {

        itemView.setTag(gradient);

        // Two or more colors become a GradientDrawable in the gradient's orientation; one color is
        // a plain fill; an empty array leaves the background as it was.
        if (gradient.getColors().length > 1) {
            GradientDrawable gd = new GradientDrawable(gradient.getOrientation(), gradient.getColors());
            background.setBackground(gd);
        } else if (gradient.getColors().length == 1) {
            background.setBackgroundColor(gradient.getColors()[0]);
        }
    }
}
