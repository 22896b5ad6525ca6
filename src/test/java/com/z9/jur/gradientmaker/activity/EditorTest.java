/*
 * Checks MainActivity's editor screen and holds the shared helpers and expected defaults that the
 * other activity tests import. start builds a resumed activity and drains the main looper, select
 * and clickMenu act as a user would, and preview and fullScreen read the backgrounds of the two
 * gradient layouts. Settings are kept in the "GradientMaker" shared preferences, so a second
 * start() within one test reads what the first activity stored, while Robolectric gives each test
 * fresh preferences.
 */
package com.z9.jur.gradientmaker.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;
import com.z9.jur.gradientmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor: opening it, the colour count, the angle, linear or radial, reset, and the ad. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * These are the colours of slots one to five on a first start, in the same order as
     * COLOR_BUTTONS.
     */
    static final int[] DEFAULTS = {0xFF2196F3, 0xFFE91E63, 0xFFFFC107, 0xFF4CAF50, 0xFF9C27B0};

    /**
     * Index i is slot i+1, so COLOR_BUTTONS[i] shows DEFAULTS[i] until the user changes it.
     */
    static final int[] COLOR_BUTTONS = {R.id.activity_main_btn_first_color, R.id.activity_main_btn_second_color,
            R.id.activity_main_btn_third_color, R.id.activity_main_btn_fourth_color, R.id.activity_main_btn_fifth_color};

    static MainActivity start() {
        // setup runs create, start, post-create, resume and makes the window visible, so the views
        // are laid out and the menu is built.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void select(MainActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Idling lets any posted selection callback run before the caller checks what it changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the toolbar's options menu, as the user does. */
    static void clickMenu(MainActivity activity, int itemId) {
        // The item runs through the toolbar's menu with flags 0, the same path a tap takes.
        toolbarMenu(activity).performIdentifierAction(itemId, 0);
    }

    static Menu toolbarMenu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.activity_main_menu_toolbar)).getMenu();
    }

    static SharedPreferences preferences(Context context) {
        // The name and mode must match what the activity uses, or the tests would read and write a
        // different store.
        return context.getSharedPreferences("GradientMaker", Context.MODE_PRIVATE);
    }

    static GradientDrawable preview(MainActivity activity) {
        // The cast holds only while at least two colours are shown; with one colour the background
        // is a ColorDrawable.
        return (GradientDrawable) activity.findViewById(R.id.activity_main_constraint_layout_generated_gradient).getBackground();
    }

    static GradientDrawable fullScreen(MainActivity activity) {
        return (GradientDrawable) activity.findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient).getBackground();
    }

    static int[] colorButtonVisibilities(MainActivity activity) {
        int[] visibilities = new int[COLOR_BUTTONS.length];
        for (int i = 0; i < COLOR_BUTTONS.length; i++) visibilities[i] = activity.findViewById(COLOR_BUTTONS[i]).getVisibility();
        return visibilities;
    }

    @Test
    public void opensWithDefaultsThenWhatWasStored() {
        MainActivity activity = start();

        assertNotNull(activity.getSupportActionBar());
        // Linear is the checked gradient type on a first start.
        assertTrue(toolbarMenu(activity).findItem(R.id.menu_linear).isChecked());
        assertArrayEquals(new int[]{DEFAULTS[0], DEFAULTS[1]}, preview(activity).getColors());
        assertEquals(Orientation.TOP_BOTTOM, preview(activity).getOrientation());
        // Two colours are shown on a first start, so only the first two colour buttons are
        // visible; hidden ones are INVISIBLE, not GONE.
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE},
                colorButtonVisibilities(activity));

        // Count spinner positions are the colour count minus one, so position 2 means three
        // colours; degrees position 0 is LEFT_RIGHT.
        select(activity, R.id.activity_main_spinner_number_of_colors, 2);
        select(activity, R.id.activity_main_spinner_degrees, 0);
        // The third slot is written straight into the preferences to show that start reads slot
        // colours from there.
        preferences(activity).edit().putString("SHARED_PREFERENCES_THIRD_COLOR", "#FF123456").apply();

        MainActivity again = start();
        // Three colours are read back: the first two still at their defaults and the third at the
        // value written.
        assertArrayEquals(new int[]{DEFAULTS[0], DEFAULTS[1], 0xFF123456}, preview(again).getColors());
        assertEquals(Orientation.LEFT_RIGHT, preview(again).getOrientation());
        assertEquals(2, ((Spinner) again.findViewById(R.id.activity_main_spinner_number_of_colors)).getSelectedItemPosition());
    }

    @Test
    public void storedValuesOutOfRangeFallBackToTwoColorsTopToBottom() {
        // Seven colours and degrees position 9 lie outside the one to five colours and the eight
        // angle positions, so start falls back to two colours, TOP_BOTTOM.
        preferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("SHARED_PREFERENCES_GRADIENT_QUANTITY", 7)
                .putInt("SHARED_PREFERENCES_GRADIENT_DEGREES_POSITION_IN_SPINNER", 9).apply();

        MainActivity activity = start();

        assertArrayEquals(new int[]{DEFAULTS[0], DEFAULTS[1]}, preview(activity).getColors());
        assertEquals(Orientation.TOP_BOTTOM, preview(activity).getOrientation());
    }

    @Test
    public void colorCountShowsButtonsAndOneColorIsASolidFill() {
        MainActivity activity = start();

        // Position 4 means five colours, so the full-screen gradient shows all of DEFAULTS in slot
        // order.
        select(activity, R.id.activity_main_spinner_number_of_colors, 4);
        assertArrayEquals(DEFAULTS, fullScreen(activity).getColors());
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE},
                colorButtonVisibilities(activity));

        select(activity, R.id.activity_main_spinner_number_of_colors, 0);
        // With one colour both layouts switch to a plain ColorDrawable of the first slot instead
        // of a one-stop gradient.
        assertEquals(DEFAULTS[0], ((ColorDrawable) activity.findViewById(
                R.id.activity_main_constraint_layout_generated_gradient).getBackground()).getColor());
        assertEquals(DEFAULTS[0], ((ColorDrawable) activity.findViewById(
                R.id.activity_main_constraint_layout_full_screen_generated_gradient).getBackground()).getColor());
        assertArrayEquals(new int[]{View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE},
                colorButtonVisibilities(activity));
        // The stored quantity is the colour count, 1 here, not the spinner position 0.
        assertEquals(1, preferences(activity).getInt("SHARED_PREFERENCES_GRADIENT_QUANTITY", 0));
    }

    @Test
    public void eachAngleGivesItsOrientationAndIsStored() {
        MainActivity activity = start();
        // Position p of the degrees spinner maps to expected[p]; the start-up default, TOP_BOTTOM,
        // is position 2.
        Orientation[] expected = {Orientation.LEFT_RIGHT, Orientation.TL_BR, Orientation.TOP_BOTTOM, Orientation.TR_BL,
                Orientation.RIGHT_LEFT, Orientation.BR_TL, Orientation.BOTTOM_TOP, Orientation.BL_TR};

        // Going from 7 down to 0 starting from position 2 means every selection differs from the
        // current one, so each goes through the selection handling.
        for (int position = expected.length - 1; position >= 0; position--) {
            select(activity, R.id.activity_main_spinner_degrees, position);
            assertEquals(expected[position], preview(activity).getOrientation());
            assertEquals(expected[position], fullScreen(activity).getOrientation());
            // What is stored is the spinner position, not the orientation.
            assertEquals(position, preferences(activity).getInt("SHARED_PREFERENCES_GRADIENT_DEGREES_POSITION_IN_SPINNER", -1));
        }
    }

    @Test
    public void menuSwitchesRadialAndLinear() {
        MainActivity activity = start();

        // Both layouts switch type together, and choosing radial unchecks linear.
        clickMenu(activity, R.id.menu_radial);
        assertEquals(GradientDrawable.RADIAL_GRADIENT, preview(activity).getGradientType());
        assertEquals(GradientDrawable.RADIAL_GRADIENT, fullScreen(activity).getGradientType());
        assertFalse(toolbarMenu(activity).findItem(R.id.menu_linear).isChecked());

        clickMenu(activity, R.id.menu_linear);
        assertEquals(GradientDrawable.LINEAR_GRADIENT, preview(activity).getGradientType());
        assertEquals(GradientDrawable.LINEAR_GRADIENT, fullScreen(activity).getGradientType());
    }

    @Test
    public void resetLoadsTheDefaultColors() {
        // Black and white are stored before start, so the activity opens on them and the reset has
        // something to undo.
        preferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SHARED_PREFERENCES_FIRST_COLOR", "#FF000000")
                .putString("SHARED_PREFERENCES_SECOND_COLOR", "#FFFFFFFF").apply();
        MainActivity activity = start();
        assertArrayEquals(new int[]{Color.BLACK, Color.WHITE}, preview(activity).getColors());

        clickMenu(activity, R.id.menu_reset_colors);

        // Reset changes what is shown and what is stored.
        assertArrayEquals(new int[]{DEFAULTS[0], DEFAULTS[1]}, preview(activity).getColors());
        assertEquals(DEFAULTS[0], Color.parseColor(preferences(activity).getString("SHARED_PREFERENCES_FIRST_COLOR", null)));
        // The hidden fifth button's tag is reset too, to DEFAULTS[4].
        assertEquals(DEFAULTS[4], Color.parseColor(String.valueOf(activity.findViewById(R.id.activity_main_btn_fifth_color).getTag())));
    }

    @Test
    public void aHandledClickLoadsTheInterstitialAndTheNextShowsIt() {
        MainActivity activity = start();
        // The ad object is read from the activity's private field, so this line depends on that
        // field's name.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        View center = activity.findViewById(R.id.activity_main_center_text);

        center.performClick();
        // The first click on the centre button leaves the interstitial loaded.
        assertTrue(ad.isLoaded());

        center.performClick();
        // The second click finds it loaded and shows it, after which isLoaded reports false.
        assertFalse(ad.isLoaded());
    }
}
