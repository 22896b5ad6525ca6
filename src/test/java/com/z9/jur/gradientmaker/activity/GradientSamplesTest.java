/*
 * Checks the loop between the editor and the samples screen: a menu item starts
 * GradientSamplesActivity, a tapped cell finishes it, and the editor shows the chosen preset when
 * it comes back to the front. The presets come from GradientPresets, the same list the screen's
 * adapter shows, so a list position stands for one preset. Each picked preset is checked in the
 * cell, in the colour button tags, in both spinners, in the stored preferences and in the preview,
 * and a destroyed editor must ignore a later selection.
 */
package com.z9.jur.gradientmaker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.model.Gradient;
import com.z9.jur.gradientmaker.presets.GradientPresets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.z9.jur.gradientmaker.activity.EditorTest.COLOR_BUTTONS;
import static com.z9.jur.gradientmaker.activity.EditorTest.clickMenu;
import static com.z9.jur.gradientmaker.activity.EditorTest.preferences;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a sample on the samples screen loads it into the editor. */
@RunWith(RobolectricTestRunner.class)
public class GradientSamplesTest {

    @Test
    public void aTappedSampleIsLoadedIntoTheEditor() {
        List<Gradient> presets = new GradientPresets().getPresets();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();

        // A two-colour, a three-colour and a one-colour preset, and the spinner position of each orientation.
        int[] picked = {0, 38, presets.size() - 1};
        // These degrees positions map, by the table in EditorTest, to TL_BR, TR_BL and TOP_BOTTOM.
        int[] degreesPositions = {1, 3, 2};

        for (int i = 0; i < picked.length; i++) {
            clickMenu(activity, R.id.menu_gradients_samples);
            // The samples screen is built from the intent the editor started, and the editor is
            // stopped as it would be underneath.
            Intent started = shadowOf(activity).getNextStartedActivity();
            main.pause().stop();

            GradientSamplesActivity samples = Robolectric.buildActivity(GradientSamplesActivity.class, started).setup().get();
            RecyclerView list = samples.findViewById(R.id.activity_gradient_samples_rv_gradients_samples_list);
            assertEquals(presets.size(), list.getAdapter().getItemCount());
            // The list shows every preset in a grid of three columns.
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

            // Scrolling, then measuring and laying out at 320 by 470, binds a view holder for the
            // picked position; without it, findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(picked[i]);
            list.measure(0, 0);
            list.layout(0, 0, 320, 470);
            Gradient sample = presets.get(picked[i]);
            int count = sample.getColors().length;
            View cell = list.findViewHolderForAdapterPosition(picked[i]).itemView;
            assertPainted(sample, cell.getBackground());
            cell.performClick();
            // A tap makes the samples screen finish.
            assertTrue(samples.isFinishing());

            // The editor is brought back through restart, start and resume, and the looper is
            // drained so that work posted by the selection runs before the checks.
            main.restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();

            for (int slot = 0; slot < count; slot++) {
                // Only the first count slots are checked; the slots past the preset's colour count
                // are not.
                assertEquals(sample.getColors()[slot], Color.parseColor(
                        String.valueOf(activity.findViewById(COLOR_BUTTONS[slot]).getTag())));
            }
            // The count spinner lands on count minus one, so a one-colour preset selects position
            // 0.
            assertEquals(count - 1, ((Spinner) activity.findViewById(R.id.activity_main_spinner_number_of_colors)).getSelectedItemPosition());
            assertEquals(degreesPositions[i], ((Spinner) activity.findViewById(R.id.activity_main_spinner_degrees)).getSelectedItemPosition());
            // The stored quantity is the colour count itself, so it differs from the spinner
            // position by one.
            assertEquals(count, preferences(activity).getInt("SHARED_PREFERENCES_GRADIENT_QUANTITY", 0));
            assertEquals(degreesPositions[i], preferences(activity).getInt("SHARED_PREFERENCES_GRADIENT_DEGREES_POSITION_IN_SPINNER", -1));

            assertPainted(sample, activity.findViewById(R.id.activity_main_constraint_layout_generated_gradient).getBackground());
        }
    }

    @Test
    public void aDestroyedEditorTakesNoMoreSamples() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The editor is fully destroyed before any sample is chosen.
        main.pause().stop().destroy();

        // No intent is passed here, and onGradientSelected is called directly rather than through
        // a tapped cell.
        GradientSamplesActivity samples = Robolectric.buildActivity(GradientSamplesActivity.class).setup().get();
        samples.onGradientSelected(new GradientPresets().getPresets().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        // The first slot keeps its default DEFAULTS[0] tag, so the destroyed editor took nothing.
        assertEquals("#FF2196F3", main.get().findViewById(COLOR_BUTTONS[0]).getTag());
    }

    /**
     * A preset with more than one colour must paint a GradientDrawable with the same colours and
     * orientation; a one-colour preset must paint a ColorDrawable of that colour.
     */
    static void assertPainted(Gradient sample, Drawable background) {
        if (sample.getColors().length > 1) {
            assertArrayEquals(sample.getColors(), ((GradientDrawable) background).getColors());
            assertEquals(sample.getOrientation(), ((GradientDrawable) background).getOrientation());
        } else {
            assertEquals(sample.getColors()[0], ((ColorDrawable) background).getColor());
        }
    }
}
