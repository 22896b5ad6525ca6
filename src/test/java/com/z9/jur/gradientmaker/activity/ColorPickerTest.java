/*
 * Drives MainActivity's colour picker dialog through its views: a colour button opens it, the hex
 * field or the picker changes the colour, and Select or Cancel closes it. Select is checked to
 * reach the preview gradient, the button's swatch and tag, and the stored preference, while Cancel
 * must leave all of them unchanged. The static helpers find the dialog's views and rely on
 * ShadowDialog returning the dialog shown most recently, so each call to open replaces the one
 * before.
 */
package com.z9.jur.gradientmaker.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.z9.jur.gradientmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.z9.jur.gradientmaker.activity.EditorTest.DEFAULTS;
import static com.z9.jur.gradientmaker.activity.EditorTest.preferences;
import static com.z9.jur.gradientmaker.activity.EditorTest.preview;
import static com.z9.jur.gradientmaker.activity.EditorTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The colour picker dialog, for a colour slot and for the text. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    /**
     * The click must open a dialog; if it does not, getLatestDialog returns whatever dialog was
     * shown before.
     */
    static Dialog open(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static ColorPickerView picker(Dialog dialog) {
        return dialog.findViewById(R.id.dialog_color_picker_cpv_color_picker_view);
    }

    /**
     * The selected-colour swatch is read from the image view's background, which must be a
     * ColorDrawable or the cast throws.
     */
    static int swatch(Dialog dialog) {
        return ((ColorDrawable) dialog.findViewById(R.id.dialog_color_picker_iv_selected_color).getBackground()).getColor();
    }

    static EditText hexCode(Dialog dialog) {
        return dialog.findViewById(R.id.dialog_color_picker_et_hex_code);
    }

    static void type(Dialog dialog, String hex) {
        hexCode(dialog).setText(hex);
    }

    /**
     * A colour button's background is a GradientDrawable whose colour is a ColorStateList; its
     * default colour is the fill shown.
     */
    static int buttonSwatch(MainActivity activity, int buttonId) {
        return ((GradientDrawable) activity.findViewById(buttonId).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void selectStoresTheSlotsColorAndCancelChangesNothing() {
        MainActivity activity = start();

        Dialog dialog = open(activity, R.id.activity_main_btn_second_color);
        // A slot opens on its current colour; the second slot starts at DEFAULTS[1], 0xFFE91E63,
        // which the field shows as eight uppercase digits without '#'.
        assertEquals(DEFAULTS[1], picker(dialog).getColor());
        assertEquals("FFE91E63", hexCode(dialog).getText().toString());
        type(dialog, "FF3366CC");
        // Typing a full eight-digit code updates the picker and the swatch before Select is
        // pressed.
        assertEquals(0xFF3366CC, picker(dialog).getColor());
        assertEquals(0xFF3366CC, swatch(dialog));
        dialog.findViewById(R.id.dialog_color_picker_btn_select).performClick();

        assertFalse(dialog.isShowing());
        assertArrayEquals(new int[]{DEFAULTS[0], 0xFF3366CC}, preview(activity).getColors());
        assertEquals(0xFF3366CC, buttonSwatch(activity, R.id.activity_main_btn_second_color));
        assertEquals(DEFAULTS[0], buttonSwatch(activity, R.id.activity_main_btn_first_color));
        // The button's tag and the stored preference keep the '#'-prefixed form, and the
        // preference key is per slot.
        assertEquals("#FF3366CC", activity.findViewById(R.id.activity_main_btn_second_color).getTag());
        assertEquals("#FF3366CC", preferences(activity).getString("SHARED_PREFERENCES_SECOND_COLOR", null));

        // Reopening the slot starts from the colour just selected, not from the default.
        dialog = open(activity, R.id.activity_main_btn_second_color);
        assertEquals(0xFF3366CC, picker(dialog).getColor());
        type(dialog, "FF000000");
        dialog.findViewById(R.id.dialog_color_picker_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel drops the typed black, so the preview keeps 0xFF3366CC.
        assertArrayEquals(new int[]{DEFAULTS[0], 0xFF3366CC}, preview(activity).getColors());

        // A new activity reads the colour back from the preferences, so the choice outlives the
        // activity.
        assertArrayEquals(new int[]{DEFAULTS[0], 0xFF3366CC}, preview(start()).getColors());
    }

    @Test
    public void aHalfTypedCodeIsIgnoredAndMovingThePickerWritesTheCode() {
        Dialog dialog = open(start(), R.id.activity_main_btn_first_color);

        // "FF3" has three digits instead of eight, so neither the picker nor the swatch moves off
        // DEFAULTS[0].
        type(dialog, "FF3");
        assertEquals(DEFAULTS[0], picker(dialog).getColor());
        assertEquals(DEFAULTS[0], swatch(dialog));

        // As when the user drags the picker: the library reports the new colour.
        picker(dialog).setColor(0xFF123456, true);
        // The reverse direction: a colour reported by the picker is written into the field as
        // eight uppercase digits without '#'.
        assertEquals("FF123456", hexCode(dialog).getText().toString());
        assertEquals(0xFF123456, swatch(dialog));
    }

    @Test
    public void textColorStartsWhiteAndSelectColoursTheText() {
        MainActivity activity = start();

        Dialog dialog = open(activity, R.id.activity_main_btn_text_color);
        // The text colour starts opaque white and is kept apart from the five gradient slots.
        assertEquals(0xFFFFFFFF, picker(dialog).getColor());
        type(dialog, "FF00AA00");
        dialog.findViewById(R.id.dialog_color_picker_btn_select).performClick();

        assertEquals(0xFF00AA00, ((TextView) activity.findViewById(R.id.activity_main_pztv_user_text)).getCurrentTextColor());
        // The selected text colour is also what the picker shows when the dialog opens again.
        assertEquals(0xFF00AA00, picker(open(activity, R.id.activity_main_btn_text_color)).getColor());
    }
}
