// Stand-in for a piece of the host: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
// which android-all 15 lacks, and WallpaperManager does not load without it. Empty on purpose.
package android.app.wallpaper;

public class WallpaperDescription {
}
