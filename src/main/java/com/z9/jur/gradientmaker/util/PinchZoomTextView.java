/*
 * Text view that the user drags with one finger and zooms with two. Every touch event is consumed.
 * A single moving pointer repositions the view. With zoom enabled, a second pointer going down
 * records the starting finger distance and scale, and each later two-pointer event rescales the
 * text relative to that baseline.
 */
package com.z9.jur.gradientmaker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PinchZoomTextView extends AppCompatTextView {

    private int startSpan;
    private float startScale;
    private float scale = 1f;
    private boolean zoomEnabled = true;
    private int defaultTextSizeInSp = 20;

    public PinchZoomTextView(Context context) {
        this(context, null);
    }

    public PinchZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs at least two pointers; the coordinate differences are truncated to int first, so dx 3
     * and dy 4 give 5.
     */
    private int pointerDistance(MotionEvent event) {
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt((x * x) + (y * y));
    }

    public int getDefaultTextSizeInSp() {
        return defaultTextSizeInSp;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        // The unmasked action is switched on here, so pointer-down and pointer-up events carrying
        // index bits match no case and go on to the zoom code.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Linear and subpixel text flags are turned on when a touch begins and removed
                // only on cancel.
                setPaintFlags(getPaintFlags() | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

                break;
            case MotionEvent.ACTION_CANCEL:
                setPaintFlags(getPaintFlags() & ~(Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG));
                break;
            case MotionEvent.ACTION_MOVE:

                // a single finger drags the view around
                if(event.getPointerCount() == 1){
                    // Centers the view on the finger. The event's position is relative to this
                    // view, so adding the view's own position gives the finger's place in the parent.
                    setX(getX() + event.getX() - getWidth() / 2.0f);
                    setY(getY() + event.getY() - getHeight() / 2.0f);
                }

                break;
        }

        if(zoomEnabled) {

            if (event.getPointerCount() == 2) {

                // Masking removes the pointer index bits, so the second finger's POINTER_DOWN is
                // recognized.
                int pureAction = event.getAction() & MotionEvent.ACTION_MASK;

                int span = pointerDistance(event);

                // Sets the baseline for the delta below; until then startSpan and startScale hold
                // the values from the previous pinch.
                if (pureAction == MotionEvent.ACTION_POINTER_DOWN) {
                    startSpan = span;
                    startScale = scale;
                    return true;
                }

                // scale doubles for every 200 px the finger distance grows
                float zoomConst = 200f;
                // For example, span 300 with startSpan 100 gives delta 2, so a start scale of 4
                // becomes 8.
                final float delta = (float) Math.pow(2, (span - startSpan) / zoomConst);
                // Clamped to 0.1 to 1024; setTextSize takes sp, so scale 1 with the default 20
                // gives 21 sp text.
                scale = Math.min(1024f, Math.max(0.1f, delta * startScale));
                setTextSize(scale + defaultTextSizeInSp);
            }

        }

        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    public void setDefaultTextSizeInSp(int defaultTextSizeInSp) {
        this.defaultTextSizeInSp = defaultTextSizeInSp;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
