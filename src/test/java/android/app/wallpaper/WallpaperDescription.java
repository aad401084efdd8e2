package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its
 * methods, so without it WallpaperManager can't load on SDK 35. Nothing calls it.
 */
public final class WallpaperDescription {
}
