/*
 * Checks text mode on the editor: the menu toggle that swaps the colour controls for the text
 * controls, the dialog that edits the text, the centre button, and touch handling on the
 * PinchZoomTextView. Touches are built by touch with one MotionEvent pointer per x and y pair. For
 * dragging they are sent through the window, shifted by belowStatusBar so that screen and window
 * coordinates differ by 24 px; for pinching they go straight to the text view.
 */
package com.z9.jur.gradientmaker.activity;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.util.PinchZoomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.z9.jur.gradientmaker.activity.EditorTest.clickMenu;
import static com.z9.jur.gradientmaker.activity.EditorTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text mode: switching it, editing, centering, dragging and pinching the text. */
@RunWith(RobolectricTestRunner.class)
public class TextModeTest {

    static MainActivity startInTextMode() {
        MainActivity activity = start();
        // One press of the menu item turns text mode on; a second press turns it off.
        clickMenu(activity, R.id.menu_with_text_or_without);
        return activity;
    }

    static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static Dialog openEditText(MainActivity activity) {
        activity.findViewById(R.id.activity_main_btn_open_edit_text).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static EditText field(Dialog dialog) {
        return dialog.findViewById(R.id.dialog_edit_text_view_user_text_et);
    }

    static String userText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.activity_main_pztv_user_text)).getText().toString();
    }

    @Test
    public void menuSwitchesTextModeOnAndOff() {
        MainActivity activity = startInTextMode();
        // In text mode the colour controls and the small preview are GONE, not merely invisible,
        // and the text controls and text appear.
        assertEquals(View.GONE, visibility(activity, R.id.activity_main_constraint_layout_color_selection_controls));
        assertEquals(View.GONE, visibility(activity, R.id.activity_main_constraint_layout_generated_gradient));
        assertEquals(View.VISIBLE, visibility(activity, R.id.activity_main_text_editor_controls));
        assertEquals(View.VISIBLE, visibility(activity, R.id.activity_main_pztv_user_text));

        clickMenu(activity, R.id.menu_with_text_or_without);
        assertEquals(View.VISIBLE, visibility(activity, R.id.activity_main_constraint_layout_color_selection_controls));
        assertEquals(View.VISIBLE, visibility(activity, R.id.activity_main_constraint_layout_generated_gradient));
        assertEquals(View.GONE, visibility(activity, R.id.activity_main_text_editor_controls));
        assertEquals(View.GONE, visibility(activity, R.id.activity_main_pztv_user_text));
    }

    @Test
    public void theDialogOpensWithTheTextAndSetPutsNewTextOnTheScreen() {
        MainActivity activity = startInTextMode();

        Dialog dialog = openEditText(activity);
        // The dialog's field opens on the text currently on screen.
        assertEquals(userText(activity), field(dialog).getText().toString());
        field(dialog).setText("Hello");
        dialog.findViewById(R.id.dialog_edit_text_view_btn_set).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Hello", userText(activity));
    }

    @Test
    public void blankTextIsRefusedAndCancelChangesNothing() {
        MainActivity activity = startInTextMode();
        String before = userText(activity);

        Dialog dialog = openEditText(activity);
        // Text of only spaces counts as empty, so Set keeps the dialog open and puts an error on
        // the field.
        field(dialog).setText("   ");
        dialog.findViewById(R.id.dialog_edit_text_view_btn_set).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Cannot be empty", field(dialog).getError());

        field(dialog).setText("Other");
        // Cancel drops the typed text, and the screen keeps the text from before.
        dialog.findViewById(R.id.dialog_edit_text_view_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before, userText(activity));
    }

    @Test
    public void centerMovesTheTextToTheMiddle() {
        MainActivity activity = startInTextMode();
        View text = activity.findViewById(R.id.activity_main_pztv_user_text);
        View layout = activity.findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);
        // The text is moved to the corner first so the centre press has to move it.
        text.setX(0);
        text.setY(0);

        activity.findViewById(R.id.activity_main_center_text).performClick();

        // Integer division is used on both halves; for example, a 480-wide layout and a 101-wide
        // text give 240 - 50 = 190, with a tolerance of 0.
        assertEquals(layout.getWidth() / 2 - text.getWidth() / 2, text.getX(), 0);
        assertEquals(layout.getHeight() / 2 - text.getHeight() / 2, text.getY(), 0);
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleTheText() {
        MainActivity activity = startInTextMode();
        PinchZoomTextView text = activity.findViewById(R.id.activity_main_pztv_user_text);

        // Idling first lets layout finish, so the text's size and position are real before the
        // touch point is worked out.
        shadowOf(Looper.getMainLooper()).idle();

        // The window starts 24 px below the screen's top, as under a status bar: a finger at
        // (x, y) in the window is at (x, y + 24) on the screen. The text follows the finger.
        View window = activity.getWindow().getDecorView();
        // The first finger goes down at the centre of the text.
        window.dispatchTouchEvent(belowStatusBar(touch(MotionEvent.ACTION_DOWN,
                text.getX() + text.getWidth() / 2.0f, text.getY() + text.getHeight() / 2.0f + 24)));
        // The finger is at window (100, 200), and the text's centre follows it there.
        window.dispatchTouchEvent(belowStatusBar(touch(MotionEvent.ACTION_MOVE, 100, 224)));
        assertEquals(100 - text.getWidth() / 2.0f, text.getX(), 0.01);
        assertEquals(200 - text.getHeight() / 2.0f, text.getY(), 0.01);
        window.dispatchTouchEvent(belowStatusBar(touch(MotionEvent.ACTION_MOVE, 150, 324)));
        assertEquals(150 - text.getWidth() / 2.0f, text.getX(), 0.01);
        assertEquals(300 - text.getHeight() / 2.0f, text.getY(), 0.01);

        // The second finger goes down as pointer index 1, which is coded in the action's
        // pointer-index bits; both fingers are at y 200, at x 100 and 200.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200));
        // The first finger stays at x 100, and the second moves from x 200 to 400 along the same
        // line.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 400, 200));

        // The span grew by 200 px, so the scale doubles from 1 to 2, added to the default 20 sp.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, text.getTextSize(), 0.01);
    }

    static MotionEvent belowStatusBar(MotionEvent event) {
        // offsetLocation changes the event in place, moving its window y up by 24, and the same
        // object is returned.
        event.offsetLocation(0, -24);
        return event;
    }

    static MotionEvent touch(int action, float... xy) {
        // Each pair of values is one pointer, with ids 0, 1 and so on; an odd trailing value is
        // dropped by the integer division.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta and button state, device, edge flags, source
        // and flags are 0, and the x and y precision is 1.
        return MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
