/*
 * Builds the app's built-in gradient presets as a list of Gradient objects. Each one pairs a
 * GradientDrawable.Orientation with an int array of colors parsed from hex strings. getPresets is
 * the only method and keeps no state: every call allocates a new ArrayList and new Gradient
 * instances and parses every string again, so a caller that changes the returned list does not
 * affect later calls. Entries are appended in source order and ArrayList keeps that order, so an
 * entry's position in the code is its index in the result. The multi-color entries come first and
 * the single-color entries close the list.
 */
package com.z9.jur.gradientmaker.presets;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.z9.jur.gradientmaker.model.Gradient;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields and no constructor, so the implicit no-argument constructor is all that is
 * needed before calling getPresets, and any two instances return equal content.
 */
public class GradientPresets {

    /**
     * Gets its result by running one add per preset in a fixed order and then returning the list.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and nothing
     * here catches it, so one malformed entry makes the whole call fail instead of skipping that
     * preset. A six-digit string gets full alpha: "#8ffab6" becomes 0xFF8FFAB6.
     */
    public List<Gradient> getPresets() {
        // Uses the default capacity and lets ArrayList grow as the adds run, so no size constant
        // has to be kept in step with the number of entries. Appending new presets at the end
        // keeps existing indices stable, while inserting in the middle shifts every later index by
        // one.
        List<Gradient> presetsList = new ArrayList<>();

        // GradientDrawable.Orientation names the direction from the first color in the array to
        // the last. TL_BR runs from the top-left corner to the bottom-right, so "#8ffab6" is
        // placed at the top-left. As the first add, this entry has index 0 in the returned list.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#8ffab6"),
                Color.parseColor("#659d9e"),
        }));

        // TR_BL mirrors TL_BR horizontally and runs from the top-right corner to the bottom-left.
        // The trailing comma after the last array element is legal Java, so another color can be
        // added on a new line without editing this one. This entry is index 1.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#eefe77"),
                Color.parseColor("#009eff"),
        }));

        // Its second color, "#5c99f0", also ends a later TOP_BOTTOM entry. Each new int[] builds a
        // separate array, so editing one occurrence leaves the other unchanged.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#2ccd7d"),
                Color.parseColor("#5c99f0"),
        }));

        // TOP_BOTTOM runs vertically, with the first color at the top edge and the last at the
        // bottom.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#31a274"),
                Color.parseColor("#387591"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#36b173"),
                Color.parseColor("#164789"),
        }));

        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#4ce199"),
                Color.parseColor("#359bb7"),
        }));

        // Color arrays are not limited to two entries. Here four colors are listed in order from
        // top to bottom, so "#77f84a" is at the top and "#2f4858" at the bottom. Reordering the
        // array reorders the stops.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#77f84a"),
                Color.parseColor("#00b976"),
                Color.parseColor("#00757c"),
                Color.parseColor("#2f4858"),
        }));

        // Three-color entry. The middle string, "#49bfc4", is the only stop between the two ends,
        // so removing it leaves a plain two-color ramp from "#068ffa" to "#89ed91".
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#068ffa"),
                Color.parseColor("#49bfc4"),
                Color.parseColor("#89ed91"),
        }));
        // Ends with the same "#5c99f0" as an earlier TL_BR entry. The start color and the
        // orientation differ, so the two presets stay distinct.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#e976a6"),
                Color.parseColor("#5c99f0"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#40b3f0"),
                Color.parseColor("#ffa8b1"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#fbc2eb"),
                Color.parseColor("#a6c1ee"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#f6d365"),
                Color.parseColor("#fda085"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#ffecd2"),
                Color.parseColor("#fcb69f"),
        }));
        // The letter case of the hex digits does not matter to Color.parseColor, so lowercase
        // strings like these and the uppercase ones further down parse the same way.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#c471f5"),
                Color.parseColor("#fa71cd"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#f093fb"),
                Color.parseColor("#f5576c"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#d4fc79"),
                Color.parseColor("#96e6a1"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#84fab0"),
                Color.parseColor("#8fd3f4"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#e0c3fc"),
                Color.parseColor("#8ec5fc"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#4facfe"),
                Color.parseColor("#00f2fe"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#38f9d7"),
                Color.parseColor("#43e97b"),
        }));
        // Its second string has eight hex digits, so Color.parseColor reads it as #AARRGGBB: alpha
        // 0xFF, which is fully opaque, then red 0x51, green 0x24 and blue 0x87. The int is
        // 0xFF512487, exactly what the six-digit "#512487" would give, because the six-digit form
        // also gets alpha 0xFF.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#30cfd0"),
                Color.parseColor("#FF512487"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#a8edea"),
                Color.parseColor("#fed6e3"),
        }));
        // BR_TL runs from bottom-right to top-left, the reverse of TL_BR. The same ramp could be
        // written as TL_BR with the two colors swapped: "#5ee7df" first and "#b490ca" second.
        presetsList.add(new Gradient(GradientDrawable.Orientation.BR_TL, new int[]{
                Color.parseColor("#b490ca"),
                Color.parseColor("#5ee7df"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#0ba360"),
                Color.parseColor("#3cba92"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#026d3f"),
                Color.parseColor("#04302b"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#00c6fb"),
                Color.parseColor("#005bea"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#bac8e0"),
                Color.parseColor("#6a85b6"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#fbc8d4"),
                Color.parseColor("#9795f0"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#f43b47"),
                Color.parseColor("#453a94"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#80d0c7"),
                Color.parseColor("#13547a"),
        }));
        // A two-color TR_BL entry, so "#24d292" starts at the top-right and "#d558c8" ends at the
        // bottom-left.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#24d292"),
                Color.parseColor("#d558c8"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#537895"),
                Color.parseColor("#09203f"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#ff9a44"),
                Color.parseColor("#fc6076"),
        }));
        // Uppercase hex digits parse exactly like lowercase ones: "#F09819" and "#f09819" yield
        // the same int. "#FF512F" also appears as the first color of a later TOP_BOTTOM entry.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#F09819"),
                Color.parseColor("#FF512F"),
        }));
        // The same two colors appear again later with TOP_BOTTOM instead of TR_BL. The two entries
        // differ only in orientation, so comparing color arrays alone cannot tell them apart.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#bdc3c7"),
                Color.parseColor("#2c3e50"),
        }));
        // Three stops from top to bottom. "#f7797d" also ends the next entry, where each array is
        // still its own object.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#C6FFDD"),
                Color.parseColor("#FBD786"),
                Color.parseColor("#f7797d"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#12c2e9"),
                Color.parseColor("#c471ed"),
                Color.parseColor("#f7797d"),
        }));
        // "#b92b27" begins at the top and "#1565C0" ends at the bottom. Mixing cases inside one
        // array is fine because each string is parsed on its own.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#b92b27"),
                Color.parseColor("#1565C0"),
        }));
        // Three stops along the top-right to bottom-left diagonal: "#aa4b6b" at the top-right
        // corner, "#6b6b83" between, and "#3b8d99" at the bottom-left.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#aa4b6b"),
                Color.parseColor("#6b6b83"),
                Color.parseColor("#3b8d99"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#59C173"),
                Color.parseColor("#a17fe0"),
                Color.parseColor("#5D26C1"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#99f2c8"),
                Color.parseColor("#1f4037"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#f953c6"),
                Color.parseColor("#b91d73"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#f5af19"),
                Color.parseColor("#f12711"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#eaafc8"),
                Color.parseColor("#654ea3"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FF416C"),
                Color.parseColor("#FF4B2B"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#F27121"),
                Color.parseColor("#E94057"),
                Color.parseColor("#8A2387"),
        }));
        // Two-color TL_BR entry, with the light "#a8ff78" at the top-left corner.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#a8ff78"),
                Color.parseColor("#78ffd6"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#ED213A"),
                Color.parseColor("#93291E"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FDC830"),
                Color.parseColor("#F37335"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#00B4DB"),
                Color.parseColor("#0083B0"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#DA4453"),
                Color.parseColor("#89216B"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#a8c0ff"),
                Color.parseColor("#3f2b96"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#dd1818"),
                Color.parseColor("#5B1F1F"),
        }));
        // Three stops from top to bottom. Reversing the array would flip the ramp so that
        // "#355C7D" sits at the top.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#C06C84"),
                Color.parseColor("#6C5B7B"),
                Color.parseColor("#355C7D"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#108dc7"),
                Color.parseColor("#ef8e38"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#00F260"),
                Color.parseColor("#0575E6"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#ff9966"),
                Color.parseColor("#ff5e62"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#C6426E"),
                Color.parseColor("#642B73"),
        }));
        // Three-color TOP_BOTTOM entry. Only the order of the strings decides which color sits at
        // which edge, since the code passes no separate positions.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FFAF7B"),
                Color.parseColor("#D76D77"),
                Color.parseColor("#3A1C71"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#45a247"),
                Color.parseColor("#283c86"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#30E8BF"),
                Color.parseColor("#FF8235"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#E29587"),
                Color.parseColor("#D66D75"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#C33764"),
                Color.parseColor("#1D2671"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FFD200"),
                Color.parseColor("#F7971E"),
        }));
        // LEFT_RIGHT runs horizontally, with "#43C6AC" at the left edge and "#F8FFAE" at the
        // right.
        presetsList.add(new Gradient(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor("#43C6AC"),
                Color.parseColor("#F8FFAE"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FD746C"),
                Color.parseColor("#2C3E50"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#e96443"),
                Color.parseColor("#904e95"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#16BFFD"),
                Color.parseColor("#CB3066"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#EECDA3"),
                Color.parseColor("#EF629F"),
        }));
        // TR_BL entry with "#00dbde" at the top-right corner and "#fc00ff" at the bottom-left.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#00dbde"),
                Color.parseColor("#fc00ff"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#6441A5"),
                Color.parseColor("#401464"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#ffcc33"),
                Color.parseColor("#ffb347"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#43cea2"),
                Color.parseColor("#185a9d"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#73C8A9"),
                Color.parseColor("#373B44"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FDFC47"),
                Color.parseColor("#24FE41"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#b6fbff"),
                Color.parseColor("#83a4d4"),
        }));
        // "#fe8c00" starts at the top-left corner and "#f83600" ends at the bottom-right.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#fe8c00"),
                Color.parseColor("#f83600"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#F9D423"),
                Color.parseColor("#FF4E50"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FBD3E9"),
                Color.parseColor("#BB377D"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#606c88"),
                Color.parseColor("#3f4c6b"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#C9FFBF"),
                Color.parseColor("#FFAFBD"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#8CA6DB"),
                Color.parseColor("#B993D6"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.parseColor("#00d2ff"),
                Color.parseColor("#3a7bd5"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#ff9472"),
                Color.parseColor("#f2709c"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FFB88C"),
                Color.parseColor("#DE6262"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#a73737"),
                Color.parseColor("#7a2828"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#f857a6"),
                Color.parseColor("#ff5858"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#24C6DC"),
                Color.parseColor("#514A9D"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#93EDC7"),
                Color.parseColor("#1CD8D2"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#71B280"),
                Color.parseColor("#134E5E"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#EAECC6"),
                Color.parseColor("#2BC0E4"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#4776E6"),
                Color.parseColor("#8E54E9"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#516395"),
                Color.parseColor("#614385"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#93F9B9"),
                Color.parseColor("#1D976C"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#3CD3AD"),
                Color.parseColor("#4CB8C4"),
        }));
        // Three stops from top to bottom. Switching the orientation to BOTTOM_TOP while keeping
        // the array would give the same picture as reversing the array under TOP_BOTTOM.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#A6FFCB"),
                Color.parseColor("#12D8FA"),
                Color.parseColor("#1FA2FF"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#F8CDDA"),
                Color.parseColor("#1D2B64"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#26D0CE"),
                Color.parseColor("#1A2980"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#FF512F"),
                Color.parseColor("#DD2476"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#e52d27"),
                Color.parseColor("#b31217"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#fff100"),
                Color.parseColor("#faa819"),
        }));
        // Repeats the color pair of the earlier TR_BL entry but runs it vertically, so both
        // entries are kept as separate presets with their own index.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#bdc3c7"),
                Color.parseColor("#2c3e50"),
        }));
        // Two-color TOP_BOTTOM entry, with "#fd6131" at the top edge.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#fd6131"),
                Color.parseColor("#ff0645"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#12f8b8"),
                Color.parseColor("#64059d"),
        }));
        // Starts a consecutive run of TL_BR entries that closes the multi-color part of the list.
        // Each of them puts its first color at the top-left corner.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#FDEB71"),
                Color.parseColor("#F8D800"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#ABDCFF"),
                Color.parseColor("#0396FF"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#FEB692"),
                Color.parseColor("#EA5455"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#CE9FFC"),
                Color.parseColor("#7367F0"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#90F7EC"),
                Color.parseColor("#32CCBC"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#FFF6B7"),
                Color.parseColor("#F6416C"),
        }));
        // "#81FBB8" starts at the top-left corner and "#28C76F" ends at the bottom-right.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#81FBB8"),
                Color.parseColor("#28C76F"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#43CBFF"),
                Color.parseColor("#9708CC"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#E2B0FF"),
                Color.parseColor("#9F44D3"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#FEC163"),
                Color.parseColor("#DE4313"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#92FFC0"),
                Color.parseColor("#0E3B80"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#EEAD92"),
                Color.parseColor("#6018DC"),
        }));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#FFF886"),
                Color.parseColor("#F072B6"),
        }));
        // The last multi-color preset, so its index is one less than that of the first
        // single-color entry below.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor("#f9a316"),
                Color.parseColor("#d86256"),
        }));

        // The last four entries each hold a one-element array, so no second color exists to blend
        // toward. TOP_BOTTOM is supplied only because the constructor used throughout takes an
        // orientation in every call.
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#6fbd73")}));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#7dc6bd")}));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#d67073")}));
        presetsList.add(new Gradient(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#ecf599")}));
        // Returns the ArrayList itself, typed as List. It is newly built on every call, so callers
        // may add, remove or reorder entries without changing the presets handed out next time.
        return presetsList;
    }
}
