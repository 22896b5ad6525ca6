/*
 * Lets the user build a gradient from one to five colors, an angle and a linear or radial style,
 * and paints it on two layouts: a preview and a full-screen one that can also carry a movable text
 * overlay. A color chosen in a picker dialog goes through setColorAt, which keeps the shared
 * colors array, the button swatch, the button tag and the stored preferences in step;
 * applyGradientForPosition then rebuilds the drawables from the first colorCount entries.
 * initColorControls must run before any of that, because it creates the preferences, the colors
 * array and the button and spinner references every other method reads. A local broadcast receiver
 * loads a gradient sent from the samples screen, and the options menu saves, shares or sets the
 * full-screen layout as wallpaper from its drawing cache, asking for storage permission first on
 * API 23 and above. Colors are stored as hex strings, together with the color count and the angle
 * spinner position, so the last gradient comes back on the next launch.
 */
package com.z9.jur.gradientmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.model.Gradient;
import com.z9.jur.gradientmaker.util.PinchZoomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Chooses between linear and radial drawables in applyGradient and applyGradientForPosition.
     * Only the linear and radial menu items change it, and it is not stored, so each new activity
     * starts linear.
     */
    private boolean isLinear = true;
    /**
     * Assigned in initColorControls; setColorAt, onItemSelected and the reset menu action all
     * write through it, so none of them may run before that method.
     */
    private SharedPreferences preferences;

    private Button firstColorButton;
    private Button secondColorButton;
    private Button thirdColorButton;
    private Button fourthColorButton;
    private Button fifthColorButton;
    private Button textColorButton;

    private Spinner degreesSpinner;
    private Spinner colorCountSpinner;

    private ColorPickerView colorPickerView;

    private InterstitialAd interstitialAd;

    /**
     * Holds every color slot, including those beyond colorCount, so lowering the count and raising
     * it again brings back the hidden colors. Six slots are allocated, but setColorAt and
     * loadColors only fill indices 0 to 4.
     */
    private int[] colors;
    /**
     * Number of colors in the gradient, equal to the count spinner position plus one (position 2
     * means three colors), or to the length of a received sample.
     */
    private int colorCount;

    /**
     * Receives a Gradient from the samples screen. Because it is registered in onCreate and
     * removed only in onDestroy, it still runs while another activity is on top.
     */
    private BroadcastReceiver sampleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Gradient gradient = (Gradient) intent
                    .getSerializableExtra("BROADCAST_BETWEEN_MAIN_ACTIVITY_AND_GRADIENT_SAMPLES_ACTIVITY_GRADIENT_SAMPLE_DATA");

            // A missing or empty sample is dropped before anything changes.
            if (gradient == null || gradient.getColors().length < 1) return;

            // Exceptions from any step below are caught and ignored, so the steps that already ran
            // stay in effect.
            try {

                colorCount = gradient.getColors().length;
                // Buttons are shown for the new count first; the colors are then written slot by
                // slot through setColorAt, which also stores each one.
                setVisibleColorButtons(colorCount);

                for (int i = 0; i < colorCount; i++) {
                    setColorAt(i, gradient.getColors()[i]);
                }

                // With no orientation the gradient is not repainted here; the switch in
                // setSpinnerOrientation then throws on null, and the catch below absorbs it.
                if (gradient.getOrientation() != null) {
                    applyGradient(gradient.getOrientation());
                }

                // Spinner positions are the count minus one, so a three-color sample selects
                // position 2. If the selection changes, onItemSelected repaints and stores the new
                // count.
                colorCountSpinner.setSelection(colorCount - 1);
                // Moving the angle spinner to the sample's orientation lets onItemSelected store
                // that position, so the angle survives a restart.
                setSpinnerOrientation(degreesSpinner, gradient.getOrientation());
            }
            catch (Exception e) { }
        }
    };

    /**
     * Writes the bitmap into the shared media store and returns the new item's content URI as a
     * string, or null if storing fails.
     */
    private String insertImage(Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, description);
    }

    /**
     * Keeps four copies of one slot in step: the colors array, the button's background swatch, the
     * button tag read back by onClick, and the stored preference read by initColorControls.
     * Positions outside 0 to 4 match no case and change nothing. The tag is the ARGB value in
     * upper-case hex after a '#', so opaque red 0xFFFF0000 becomes "#FFFF0000", a form
     * Color.parseColor reads back as #AARRGGBB.
     */
    private void setColorAt(int position, int color) {

        switch (position) {

            case 0:

                colors[0] = color;

                // The button's background must be a GradientDrawable, or the cast throws; setColor
                // recolors that drawable in place.
                GradientDrawable gradientDrawable = (GradientDrawable) firstColorButton.getBackground();
                gradientDrawable.setColor(color);

                // onClick hands this tag to the picker, so the dialog opens on the color last
                // chosen for this slot.
                firstColorButton.setTag("#" + Integer.toHexString(color).toUpperCase());

                // apply() queues the write and returns at once; each slot has its own key, which
                // initColorControls reads back on the next launch.
                preferences
                        .edit()
                        .putString("SHARED_PREFERENCES_FIRST_COLOR", "#" + Integer.toHexString(color).toUpperCase())
                        .apply();
                break;

            case 1:

                colors[1] = color;

                gradientDrawable = (GradientDrawable) secondColorButton.getBackground();
                gradientDrawable.setColor(color);

                secondColorButton.setTag("#" + Integer.toHexString(color).toUpperCase());

                preferences
                        .edit()
                        .putString("SHARED_PREFERENCES_SECOND_COLOR", "#" + Integer.toHexString(color).toUpperCase())
                        .apply();
                break;

            case 2:

                colors[2] = color;

                gradientDrawable = (GradientDrawable) thirdColorButton.getBackground();
                gradientDrawable.setColor(color);

                thirdColorButton.setTag("#" + Integer.toHexString(color).toUpperCase());

                preferences
                        .edit()
                        .putString("SHARED_PREFERENCES_THIRD_COLOR", "#" + Integer.toHexString(color).toUpperCase())
                        .apply();
                break;

            case 3:

                colors[3] = color;

                gradientDrawable = (GradientDrawable) fourthColorButton.getBackground();
                gradientDrawable.setColor(color);

                fourthColorButton.setTag("#" + Integer.toHexString(color).toUpperCase());

                preferences
                        .edit()
                        .putString("SHARED_PREFERENCES_FOURTH_COLOR", "#" + Integer.toHexString(color).toUpperCase())
                        .apply();
                break;

            case 4:

                colors[4] = color;

                gradientDrawable = (GradientDrawable) fifthColorButton.getBackground();
                gradientDrawable.setColor(color);

                fifthColorButton.setTag("#" + Integer.toHexString(color).toUpperCase());

                preferences
                        .edit()
                        .putString("SHARED_PREFERENCES_FIFTH_COLOR", "#" + Integer.toHexString(color).toUpperCase())
                        .apply();
                break;
        }
    }

    /**
     * Opens a new picker dialog for one gradient slot, starting from the given "#"-prefixed hex.
     * The dialog's picker replaces the shared colorPickerView field, which the select handler
     * reads; showTextColorPicker does the same, so whichever dialog opened last owns that field.
     */
    private void showColorPicker(final int colorIndex, String hex) {

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_color_picker);

        colorPickerView = dialog.findViewById(R.id.dialog_color_picker_cpv_color_picker_view);

        final ImageView selectedColorView = dialog.findViewById(R.id.dialog_color_picker_iv_selected_color);

        final EditText hexCodeEditText = dialog.findViewById(R.id.dialog_color_picker_et_hex_code);

        try {

            // The edit box shows the hex without its leading '#'. If the string does not parse as
            // a color, the catch skips the remaining lines of this block and the picker keeps its
            // own starting color.
            hexCodeEditText.setText(hex.substring(1));
            colorPickerView.setColor(Color.parseColor(hex));
            selectedColorView.setBackgroundColor(Color.parseColor(hex));

        } catch (Exception e) { }

        // Picker and edit box update each other in both directions: dragging the picker rewrites
        // the text, and typing valid hex moves the picker.
        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {

            @Override
            public void onColorChanged(int color) {

                selectedColorView.setBackgroundColor(color);
                // No '#' is written here, matching the edit box, whose watcher adds one before
                // parsing.
                hexCodeEditText.setText(Integer.toHexString(color).toUpperCase());
            }
        });

        hexCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only a complete six- or eight-digit hex parses; partial input such as "FF0"
                // becomes "#FF0", which Color.parseColor rejects, so nothing changes until the
                // input is complete.
                String text = "#" + s.toString();

                try {

                    // This comparison stops the loop between the two listeners: when the picker
                    // itself set the text, the parsed color equals the picker's color and setColor
                    // is not called again.
                    if (colorPickerView.getColor() != Color.parseColor(text)) {

                        colorPickerView.setColor(Color.parseColor(text));
                        selectedColorView.setBackgroundColor(Color.parseColor(text));
                    }
                }
                catch (Exception e) { }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button cancelButton = dialog.findViewById(R.id.dialog_color_picker_btn_cancel);
        Button selectButton = dialog.findViewById(R.id.dialog_color_picker_btn_select);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The chosen color is stored in the slot first, then the gradient is rebuilt at
                // the angle currently selected, so the preview shows the change before the dialog
                // closes.
                setColorAt(colorIndex, colorPickerView.getColor());
                applyGradientForPosition(degreesSpinner.getSelectedItemPosition());

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Parses all five hex strings into the array, then pushes each one through setColorAt so
     * buttons, tags and preferences match it. A string that fails to parse jumps to the catch
     * before any button or preference is touched, though array slots parsed before it keep their
     * new values.
     */
    private void loadColors(String firstColor, String secondColor, String thirdColor,
                            String fourthColor, String fifthColor) {

        try {

            colors[0] = Color.parseColor(firstColor);

            colors[1] = Color.parseColor(secondColor);

            colors[2] = Color.parseColor(thirdColor);

            colors[3] = Color.parseColor(fourthColor);

            colors[4] = Color.parseColor(fifthColor);

            setColorAt(0, colors[0]);
            setColorAt(1, colors[1]);
            setColorAt(2, colors[2]);
            setColorAt(3, colors[3]);
            setColorAt(4, colors[4]);

            // Repaints with colorCount and the angle spinner's current position, which
            // initColorControls has already set from preferences.
            applyGradientForPosition(degreesSpinner.getSelectedItemPosition());

            setVisibleColorButtons(colorCount);
        }
        catch (Exception e) { }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the given folder and returns whether it
     * succeeded; any exception, including one from opening the file, gives false. The explicit
     * close inside the try block is repeated by try-with-resources, and closing a FileOutputStream
     * twice has no further effect.
     */
    private boolean saveBitmapToFile(Bitmap bitmap, File file, String fileName) {

        File imageToSave = new File(file, fileName);

        // The stream is also closed when compressing or flushing throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageToSave)) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // Registering the file with the media scanner lets gallery apps list it without
            // waiting for a rescan of storage.
            MediaScannerConnection.scanFile(this, new String[]{imageToSave.getPath()}, new String[]{"image/jpeg"}, null);

            return true;

        } catch (Exception e) {

            e.printStackTrace();

            return false;
        }
    }

    /**
     * Resolves the name under the external storage root and returns true if the path already
     * exists or mkdirs creates it along with any missing parents.
     */
    private boolean ensureDirectory(String path) {

        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + path);

        return dir.exists() || dir.mkdirs();
    }

    /**
     * Same dialog wiring as showColorPicker, but selecting colors the text overlay and updates
     * only the text color button's tag. The text color is not written to preferences.
     */
    private void showTextColorPicker(String hex) {

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_color_picker);

        colorPickerView = dialog.findViewById(R.id.dialog_color_picker_cpv_color_picker_view);

        final ImageView selectedColorView = dialog.findViewById(R.id.dialog_color_picker_iv_selected_color);

        final EditText hexCodeEditText = dialog.findViewById(R.id.dialog_color_picker_et_hex_code);

        try {

            hexCodeEditText.setText(hex.substring(1));
            colorPickerView.setColor(Color.parseColor(hex));
            selectedColorView.setBackgroundColor(Color.parseColor(hex));

        } catch (Exception e) { }

        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {

            @Override
            public void onColorChanged(int color) {

                selectedColorView.setBackgroundColor(color);
                hexCodeEditText.setText(Integer.toHexString(color).toUpperCase());
            }
        });

        hexCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = "#" + s.toString();

                try {

                    if (colorPickerView.getColor() != Color.parseColor(text)) {

                        colorPickerView.setColor(Color.parseColor(text));
                        selectedColorView.setBackgroundColor(Color.parseColor(text));
                    }
                }
                catch (Exception e) { }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button cancelButton = dialog.findViewById(R.id.dialog_color_picker_btn_cancel);
        Button selectButton = dialog.findViewById(R.id.dialog_color_picker_btn_select);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The overlay is looked up when Select is pressed, so the color goes to whatever
                // view currently holds that id.
                PinchZoomTextView pinchZoomTextView = findViewById(R.id.activity_main_pztv_user_text);

                pinchZoomTextView.setTextColor(colorPickerView.getColor());

                // The tag keeps the chosen hex so the next dialog opens on it.
                textColorButton.setTag("#" + Integer.toHexString(colorPickerView.getColor()).toUpperCase());

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the color buttons for a count of 1 to 5; the first button is never changed and stays
     * visible. Cases 1 to 4 break so the code after the switch hides the fifth button, while case
     * 5 returns after showing it. For example, 3 shows the second and third buttons and hides the
     * fourth and fifth. INVISIBLE keeps the hidden buttons' layout space, so the visible ones do
     * not shift.
     */
    private void setVisibleColorButtons(int colorQuantity) {

        switch (colorQuantity) {

            case 1:

                secondColorButton.setVisibility(View.INVISIBLE);
                thirdColorButton.setVisibility(View.INVISIBLE);
                fourthColorButton.setVisibility(View.INVISIBLE);
                break;

            case 2:

                secondColorButton.setVisibility(View.VISIBLE);
                thirdColorButton.setVisibility(View.INVISIBLE);
                fourthColorButton.setVisibility(View.INVISIBLE);
                break;

            case 3:

                secondColorButton.setVisibility(View.VISIBLE);
                thirdColorButton.setVisibility(View.VISIBLE);
                fourthColorButton.setVisibility(View.INVISIBLE);
                break;

            case 4:

                secondColorButton.setVisibility(View.VISIBLE);
                thirdColorButton.setVisibility(View.VISIBLE);
                fourthColorButton.setVisibility(View.VISIBLE);
                break;

            case 5:

                secondColorButton.setVisibility(View.VISIBLE);
                thirdColorButton.setVisibility(View.VISIBLE);
                fourthColorButton.setVisibility(View.VISIBLE);
                fifthColorButton.setVisibility(View.VISIBLE);
                return;

            // Counts outside 1 to 5 leave every button as it was.
            default:
                return;
        }

        // Only five colors show the fifth button
        fifthColorButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the color controls and restores the saved state, in an order the other methods rely
     * on: preferences and the colors array must exist before loadColors calls setColorAt, and both
     * spinners must be set up before the gradient is painted from their positions. The
     * ResourceType suppression covers the getString calls on color resources at the end.
     */
    @SuppressLint("ResourceType")
    private void initColorControls() {

        // Color mode is the starting mode: its controls and preview are shown, while
        // initTextControls hides the text tools.
        findViewById(R.id.activity_main_constraint_layout_color_selection_controls).setVisibility(View.VISIBLE);
        findViewById(R.id.activity_main_constraint_layout_generated_gradient).setVisibility(View.VISIBLE);

        preferences = getSharedPreferences("GradientMaker", Context.MODE_PRIVATE);

        firstColorButton = findViewById(R.id.activity_main_btn_first_color);
        firstColorButton.setOnClickListener(this);

        secondColorButton = findViewById(R.id.activity_main_btn_second_color);
        secondColorButton.setOnClickListener(this);

        thirdColorButton = findViewById(R.id.activity_main_btn_third_color);
        thirdColorButton.setOnClickListener(this);

        fourthColorButton = findViewById(R.id.activity_main_btn_fourth_color);
        fourthColorButton.setOnClickListener(this);

        fifthColorButton = findViewById(R.id.activity_main_btn_fifth_color);
        fifthColorButton.setOnClickListener(this);

        degreesSpinner = findViewById(R.id.activity_main_spinner_degrees);

        colorCountSpinner = findViewById(R.id.activity_main_spinner_number_of_colors);

        // Created here, so every method that reads colors depends on this method having run.
        colors = new int[6];

        // The default of two colors is used when no count has been stored yet.
        colorCount = preferences.getInt("SHARED_PREFERENCES_GRADIENT_QUANTITY", 2);

        ArrayAdapter<CharSequence> degreesAdapter = ArrayAdapter.createFromResource(this, R.array.degrees_values,
                R.layout.style_spinner_item);

        degreesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        degreesSpinner.setAdapter(degreesAdapter);

        // SRC_ATOP tints the spinner's background, including its arrow, white.
        degreesSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        // The default position 2 maps to TOP_BOTTOM in applyGradientForPosition.
        int position = preferences.getInt("SHARED_PREFERENCES_GRADIENT_DEGREES_POSITION_IN_SPINNER", 2);

        // A stored position outside the adapter's range falls back to 2, so a stale value cannot
        // select a missing item.
        if (position >= 0 && position < degreesSpinner.getCount()) {

            degreesSpinner.setSelection(position);
        }
        else {

            degreesSpinner.setSelection(2);
        }

        degreesSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> colorCountAdapter = ArrayAdapter.createFromResource(this, R.array.number_of_colors,
                R.layout.style_spinner_item);

        colorCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        colorCountSpinner.setAdapter(colorCountAdapter);

        colorCountSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        // Valid counts 1 to 5 map to positions 0 to 4; anything else resets the count to 2 at
        // position 1. The stored value is not rewritten here.
        if (colorCount - 1 >= 0 && colorCount - 1 < 5) {

            colorCountSpinner.setSelection(colorCount - 1);
        }
        else {

            colorCount = 2;
            colorCountSpinner.setSelection(1);
        }

        colorCountSpinner.setOnItemSelectedListener(this);

        Toolbar toolbar = findViewById(R.id.activity_main_menu_toolbar);

        setSupportActionBar(toolbar);

        // getString on a color resource returns its hex text, which is the form loadColors parses.
        // Each stored color overrides its default.
        loadColors(preferences.getString("SHARED_PREFERENCES_FIRST_COLOR", getString(R.color.colorDefaultFirstColor)),
                preferences.getString("SHARED_PREFERENCES_SECOND_COLOR", getString(R.color.colorDefaultSecondColor)),
                preferences.getString("SHARED_PREFERENCES_THIRD_COLOR", getString(R.color.colorDefaultThirdColor)),
                preferences.getString("SHARED_PREFERENCES_FOURTH_COLOR", getString(R.color.colorDefaultFourthColor)),
                preferences.getString("SHARED_PREFERENCES_FIFTH_COLOR", getString(R.color.colorDefaultFifthColor)));
    }

    /**
     * Wires the text overlay buttons and hides both the overlay and its editor until the text mode
     * menu item turns them on.
     */
    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    private void initTextControls() {

        PinchZoomTextView pinchZoomTextView = findViewById(R.id.activity_main_pztv_user_text);

        Button openEditTextDialogButton = findViewById(R.id.activity_main_btn_open_edit_text);

        Button centerTextButton = findViewById(R.id.activity_main_center_text);

        textColorButton = findViewById(R.id.activity_main_btn_text_color);

        openEditTextDialogButton.setOnClickListener(this);

        textColorButton.setOnClickListener(this);

        centerTextButton.setOnClickListener(this);

        // Seeds the text color tag so the first text color dialog opens on the white color
        // resource.
        textColorButton.setTag(getString(R.color.colorWhite));

        findViewById(R.id.activity_main_text_editor_controls).setVisibility(View.GONE);
        findViewById(R.id.activity_main_pztv_user_text).setVisibility(View.GONE);
    }

    /**
     * Renders the full-screen gradient from its drawing cache, stores it in the media store and
     * offers the resulting content URI to other apps through a chooser.
     */
    private void shareGradient() {

        ConstraintLayout constraintLayout = findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);

        // The drawing cache has to be built before getDrawingCache returns a bitmap of the current
        // contents.
        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();

        Uri uri = Uri.parse(insertImage(constraintLayout.getDrawingCache(), "Gradient image", ""));

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(intent, "Share Your Gradient!"));
    }

    /**
     * Saves a JPEG of the full-screen gradient into a folder at the external storage root, named
     * from the current time as year, month, day, hour, minute and second joined by underscores. If
     * the folder cannot be made, the bitmap goes through the media store instead.
     */
    private void saveToGallery() {

        ConstraintLayout constraintLayout = findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);

        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();

        Bitmap bitmap = constraintLayout.getDrawingCache();

        if (ensureDirectory("Gradient maker")) {

            String fileName = "GradientImage_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg";

            // A failed write returns before the toast, so the user sees no confirmation in that
            // case.
            if (!saveBitmapToFile(bitmap,
                    new File(Environment.getExternalStorageDirectory() + File.separator + "Gradient maker"), fileName)) {

                return;
            }
        }
        else {

            // Folder could not be created, store through the media store instead
            insertImage(bitmap, "Gradient picture", "");
        }

        Toast.makeText(this, "Image saved", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a dialog prefilled with the overlay's current text and copies the edited text back
     * only when it is not blank.
     */
    private void showEditTextDialog() {

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_edit_text_view);

        final EditText userTextEditText = dialog.findViewById(R.id.dialog_edit_text_view_user_text_et);

        Button setUserTextButton = dialog.findViewById(R.id.dialog_edit_text_view_btn_set);
        Button cancelButton = dialog.findViewById(R.id.dialog_edit_text_view_btn_cancel);

        final PinchZoomTextView userTextView = findViewById(R.id.activity_main_pztv_user_text);

        userTextEditText.setText(userTextView.getText());

        setUserTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only space characters are stripped for this check, so "   " is rejected with an
                // error on the field while the dialog stays open.
                if (userTextEditText.getText().toString().replace(" ", "").length() > 0) {

                    userTextView.setText(userTextEditText.getText());
                    dialog.dismiss();
                }
                else {

                    userTextEditText.setError("Cannot be empty");
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Places the overlay at the middle of the full-screen layout. Each half is computed with
     * integer division, so a 1080-pixel-wide layout and a 301-pixel-wide text give 540 - 150 =
     * 390.
     */
    private void centerUserText() {

        PinchZoomTextView pinchZoomTextView = findViewById(R.id.activity_main_pztv_user_text);

        ConstraintLayout constraintLayout = findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);

        pinchZoomTextView.setX(constraintLayout.getWidth() / 2 - pinchZoomTextView.getWidth() / 2);

        pinchZoomTextView.setY(constraintLayout.getHeight() / 2 - pinchZoomTextView.getHeight() / 2);
    }

    /**
     * Asks the system for write access to external storage with request code 1; the call returns
     * at once and the answer arrives later.
     */
    public void requestStoragePermission(Activity via) {

        ActivityCompat.requestPermissions(via,
                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
    }

    /**
     * Paints both layouts from the first colorCount colors at the given orientation. Two or more
     * colors make a GradientDrawable, radial with a 900-pixel radius when isLinear is false; a
     * single color becomes a plain background.
     */
    public void applyGradient(GradientDrawable.Orientation orientation) {

        // colorCount must be between 1 and the array length of 6: a larger value makes arraycopy
        // throw, and 0 leaves no first color for the single-color branch.
        int[] gradientColors = new int[colorCount];
        System.arraycopy(colors, 0, gradientColors, 0, colorCount);

        if (colorCount >= 2) {

            GradientDrawable gradientDrawable = new GradientDrawable(orientation, gradientColors);

            if (!isLinear) {

                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(900f);
            }

            findViewById(R.id.activity_main_constraint_layout_generated_gradient).setBackground(gradientDrawable);

            // Each layout gets its own drawable because a drawable holds one set of bounds and one
            // callback view, so sharing one instance would tie both layouts to the last size set.
            gradientDrawable = new GradientDrawable(orientation, gradientColors);

            if (!isLinear) {

                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(900f);
            }

            findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient).setBackground(gradientDrawable);
        }
        else {

            findViewById(R.id.activity_main_constraint_layout_generated_gradient).setBackgroundColor(gradientColors[0]);

            findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient).setBackgroundColor(gradientColors[0]);
        }
    }

    /**
     * Inverse of the table in applyGradientForPosition: each orientation selects the position that
     * maps back to it, for example TL_BR to 1 and BL_TR to 7. A null orientation makes the switch
     * throw a NullPointerException.
     */
    public void setSpinnerOrientation(Spinner spinner, GradientDrawable.Orientation orientation) {

        switch (orientation) {

            case BOTTOM_TOP:

                spinner.setSelection(6);
                break;

            case TOP_BOTTOM:

                spinner.setSelection(2);
                break;

            case TL_BR:

                spinner.setSelection(1);
                break;

            case BL_TR:

                spinner.setSelection(7);
                break;

            case TR_BL:

                spinner.setSelection(3);
                break;

            case BR_TL:

                spinner.setSelection(5);
                break;

            case LEFT_RIGHT:

                spinner.setSelection(0);
                break;

            case RIGHT_LEFT:

                spinner.setSelection(4);
                break;

            default:

                spinner.setSelection(2);
                break;
        }
    }

    /**
     * Maps an angle spinner position to an orientation, then paints exactly as applyGradient does.
     * Positions 0 to 7 go LEFT_RIGHT, TL_BR, TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP,
     * BL_TR; any other position keeps TOP_BOTTOM.
     */
    public void applyGradientForPosition(int position) {

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

        switch (position) {

            case 0:

                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;

            case 1:

                orientation = GradientDrawable.Orientation.TL_BR;
                break;

            case 2:

                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;

            case 3:

                orientation = GradientDrawable.Orientation.TR_BL;
                break;

            case 4:

                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;

            case 5:

                orientation = GradientDrawable.Orientation.BR_TL;
                break;

            case 6:

                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;

            case 7:

                orientation = GradientDrawable.Orientation.BL_TR;
                break;
        }

        int[] gradientColors = new int[colorCount];
        System.arraycopy(colors, 0, gradientColors, 0, colorCount);

        if (colorCount >= 2) {

            GradientDrawable gradientDrawable = new GradientDrawable(orientation, gradientColors);

            if (!isLinear) {

                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(900f);
            }

            findViewById(R.id.activity_main_constraint_layout_generated_gradient).setBackground(gradientDrawable);

            gradientDrawable = new GradientDrawable(orientation, gradientColors);

            if (!isLinear) {

                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(900f);
            }

            findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient).setBackground(gradientDrawable);
        }
        else {

            findViewById(R.id.activity_main_constraint_layout_generated_gradient).setBackgroundColor(gradientColors[0]);

            findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient).setBackgroundColor(gradientColors[0]);
        }
    }

    /**
     * Reports whether write access to external storage has already been granted to this app.
     */
    public boolean hasStoragePermission() {

        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Routes every button registered with this listener by view id, then handles the interstitial
     * ad on each click, whatever the button.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_main_btn_first_color:

                // String.valueOf turns a missing tag into "null", which the picker fails to parse
                // and so ignores.
                showColorPicker(0, String.valueOf(firstColorButton.getTag()));
                break;

            case R.id.activity_main_btn_second_color:

                showColorPicker(1, String.valueOf(secondColorButton.getTag()));
                break;

            case R.id.activity_main_btn_third_color:

                showColorPicker(2, String.valueOf(thirdColorButton.getTag()));
                break;

            case R.id.activity_main_btn_fourth_color:

                showColorPicker(3, String.valueOf(fourthColorButton.getTag()));
                break;

            case R.id.activity_main_btn_fifth_color:

                showColorPicker(4, String.valueOf(fifthColorButton.getTag()));
                break;

            case R.id.activity_main_btn_open_edit_text:

                showEditTextDialog();
                break;

            case R.id.activity_main_btn_text_color:

                showTextColorPicker(String.valueOf(textColorButton.getTag()));
                break;

            case R.id.activity_main_center_text:

                centerUserText();
                break;
        }

        // Show the interstitial when ready, otherwise start loading it
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }
        else {

            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Sets up the screen in a fixed order: the theme before super.onCreate so inflated views use
     * it, then initColorControls before the receiver is registered, so a broadcast never finds the
     * colors array or preferences unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        initColorControls();

        // Registered with the local broadcast manager, so only broadcasts from inside this app
        // reach the receiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(sampleReceiver, new IntentFilter("BROADCAST_BETWEEN_MAIN_ACTIVITY_AND_GRADIENT_SAMPLES_ACTIVITY"));

        // The ad unit must be set before the first loadAd call, which happens in onClick.
        MobileAds.initialize(this, getString(R.string.ad_mob_app_id));

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.ad_mob_main_activity_interstellar_ad_after_clicked_to_change_color));

        initTextControls();
    }

    @Override
    protected void onDestroy() {

        // Removing the receiver here stops broadcasts from reaching an activity that is being
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sampleReceiver);

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);

        // The linear item's check mark starts from isLinear, which is true in every new activity.
        menu.findItem(R.id.menu_linear).setChecked(isLinear);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles both spinners, told apart by the parent's view id; each change repaints the gradient
     * and stores its new value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {

            case R.id.activity_main_spinner_degrees:

                applyGradientForPosition(position);

                preferences.edit()
                        .putInt("SHARED_PREFERENCES_GRADIENT_DEGREES_POSITION_IN_SPINNER", position)
                        .apply();
                break;

            case R.id.activity_main_spinner_number_of_colors:

                // Count spinner positions start at 0, so position 0 means one color.
                colorCount = position + 1;

                setVisibleColorButtons(colorCount);

                // The count changes which colors are used, so the gradient is rebuilt at the
                // current angle.
                applyGradientForPosition(degreesSpinner.getSelectedItemPosition());

                preferences.edit()
                        .putInt("SHARED_PREFERENCES_GRADIENT_QUANTITY", colorCount)
                        .apply();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Dispatches each menu action. On API 23 and above, save and share run only when permission is
     * already granted; otherwise the request is made and the action is not carried out. Below API
     * 23 storage permission is granted at install, so the action runs directly.
     */
    @Override
    @SuppressLint("ResourceType")
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_save_to_galery) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (hasStoragePermission()) {

                    saveToGallery();
                }
                else {

                    requestStoragePermission(this);

                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after the user chooses not to be asked again, and in those cases the
                    // toast explains why the permission is needed.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        Toast.makeText(this, "External storage write permission is needed.", Toast.LENGTH_SHORT).show();
                }

                return super.onOptionsItemSelected(item);
            }

            saveToGallery();
        }
        else if (item.getItemId() == R.id.menu_with_text_or_without) {

            // A checked item means text mode is on; each press flips the check and swaps which
            // controls are visible, while the full-screen gradient layout stays shown either way.
            if (item.isChecked()) {

                item.setChecked(false);

                findViewById(R.id.activity_main_constraint_layout_color_selection_controls).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_main_constraint_layout_generated_gradient).setVisibility(View.VISIBLE);

                findViewById(R.id.activity_main_text_editor_controls).setVisibility(View.GONE);
                findViewById(R.id.activity_main_pztv_user_text).setVisibility(View.GONE);
            } else {

                item.setChecked(true);

                findViewById(R.id.activity_main_constraint_layout_color_selection_controls).setVisibility(View.GONE);
                findViewById(R.id.activity_main_constraint_layout_generated_gradient).setVisibility(View.GONE);

                findViewById(R.id.activity_main_text_editor_controls).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_main_pztv_user_text).setVisibility(View.VISIBLE);
            }
        }
        else if (item.getItemId() == R.id.menu_linear) {

            // Switching style repaints at the current angle; the choice lasts only until the
            // activity is recreated.
            item.setChecked(true);
            isLinear = true;

            applyGradientForPosition(degreesSpinner.getSelectedItemPosition());
        }
        else if (item.getItemId() == R.id.menu_radial) {

            isLinear = false;

            item.setChecked(true);

            applyGradientForPosition(degreesSpinner.getSelectedItemPosition());
        }
        else if (item.getItemId() == R.id.menu_set_as_wallpaper) {

            // The wallpaper is the drawing cache of the full-screen layout at its current size,
            // including the text overlay when it is visible.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            try {

                ConstraintLayout constraintLayout = findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);

                constraintLayout.setDrawingCacheEnabled(true);
                constraintLayout.buildDrawingCache();

                wallpaperManager.setBitmap(constraintLayout.getDrawingCache());

                Toast.makeText(this, "Wallpaper is set", Toast.LENGTH_LONG).show();

            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        else if (item.getItemId() == R.id.menu_gradients_samples) {

            startActivity(new Intent(this, GradientSamplesActivity.class));
        }
        else if (item.getItemId() == R.id.menu_reset_colors) {

            // clear() also removes the stored count and angle, while colorCount and both spinners
            // keep their values in memory; loadColors then writes the five default colors back to
            // preferences and repaints.
            preferences.edit().clear().apply();

            loadColors(getString(R.color.colorDefaultFirstColor),
                    getString(R.color.colorDefaultSecondColor),
                    getString(R.color.colorDefaultThirdColor),
                    getString(R.color.colorDefaultFourthColor),
                    getString(R.color.colorDefaultFifthColor));
        }
        else if (item.getItemId() == R.id.menu_share_to_social_media) {

            // Same permission flow as saving, because sharing also writes the image to shared
            // storage through the media store.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (hasStoragePermission()) {

                    shareGradient();
                }
                else {

                    requestStoragePermission(this);

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        Toast.makeText(this, "External storage write permission is needed.", Toast.LENGTH_SHORT).show();
                }

                return super.onOptionsItemSelected(item);
            }

            shareGradient();
        }

        return super.onOptionsItemSelected(item);
    }
}
