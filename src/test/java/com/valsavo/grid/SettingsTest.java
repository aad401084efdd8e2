/*
 * Runs the Settings screen under Robolectric and follows each entry into what it opens: the
 * wallpaper dialog into ColorPicker or WallpaperPicker, accent into ColorPicker, dim into
 * WallpaperDimActivity, plus the about dialog and the back view. click finds a preference by key
 * in the list adapter and performs an item click; next checks which activity was started and
 * builds it from that very intent, so its extras arrive; wallpaperPixel reads the top-left pixel
 * of the bitmap the shadow WallpaperManager holds.
 */
package com.valsavo.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import com.valsavo.gridfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    Settings settings;

    @Before
    public void setUp() {
        // Built afresh for each test through create, start and resume.
        settings = Robolectric.buildActivity(Settings.class).setup().get();
    }

    void click(String key) {
        ListAdapter adapter = settings.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matches by preference key, so every adapter item has to be a Preference; the row
            // view passed is null.
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                settings.getListView().performItemClick(null, i, i);
            }
        }
        // Gives the started intent or dialog time to appear before the test looks for it.
        HomeScreenTest.idle(300);
    }

    // Starts the activity that the given one started last
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent carries extras such as "wall" into the new activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static int wallpaperPixel() {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Pixel (0, 0) is enough because every image set in these tests has one colour.
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
    }

    static void tapSwatch(ColorPicker picker, int position) {
        // ColorPicker sets its RecyclerView directly as content, so it is the first child of
        // android.R.id.content.
        RecyclerView colors = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        HomeScreenTest.touch(colors, colors.getChildAt(position), 50);
    }

    @Test
    public void checkBoxChangesGrid() {
        StartLauncher.install("org.example.mail", "Mail", 0xFFE53935);
        StartLauncher.install("org.example.notes", "Notes", 0xFFFDD835);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().appDatabase.hideApp("1", "org.example.mail");
        home.get().refreshApps();
        // Only Notes is shown while Mail is hidden and showHidden is off.
        assertEquals(1, home.get().appListAdapter.getItemCount());
        home.get().findViewById(R.id.settingsButton).performClick();
        // Pausing first mirrors leaving home for Settings, so the resume below runs onResume and
        // with it refreshApps.
        home.pause();
        settings = next(home.get(), Settings.class).get();
        // Clicking the checkbox entry turns showHidden on, which the resumed home reads.
        click("showHidden");
        home.resume();
        assertEquals(Arrays.asList("Mail", "Notes"), HomeScreenTest.names(home.get().appListAdapter.items));
    }

    @Test
    public void colourRowSetsSolidWallpaper() {
        click("wallpaper");
        ShadowDialog.getLatestDialog().findViewById(R.id.wallColor).performClick();
        HomeScreenTest.idle(300);
        ColorPicker picker = next(settings, ColorPicker.class).get();
        assertTrue(picker.wallMode);
        tapSwatch(picker, 1);
        // The second swatch is expected to fill the whole wallpaper with its colour, after which
        // the picker finishes.
        assertEquals(0xFFF44336, wallpaperPixel());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void imageRowSetsPickedImage() throws Exception {
        click("wallpaper");
        ShadowDialog.getLatestDialog().findViewById(R.id.wallBitmap).performClick();
        HomeScreenTest.idle(300);
        WallpaperPicker picker = next(settings, WallpaperPicker.class).get();
        Intent request = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        // A real 4x4 PNG file gives openInputStream content WallpaperManager can read;
        // deleteOnExit removes it after the run.
        File file = File.createTempFile("wall", ".png");
        file.deleteOnExit();
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF2196F3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file URI as a successful result for the picker's own request, which calls
        // onActivityResult.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(0xFF2196F3, wallpaperPixel());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cancelledPickerChangesNothing() {
        WallpaperPicker picker = Robolectric.buildActivity(WallpaperPicker.class).setup().get();
        // Cancelled with null data: the picker still finishes and no wallpaper bitmap is recorded.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(null, shadowOf(WallpaperManager.getInstance(picker)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void accentSwatchSavesAndShowsOnHome() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click("accent");
        ColorPicker picker = next(settings, ColorPicker.class).get();
        assertFalse(picker.wallMode);
        // Swatch 3 is expected to save 0xFF2196F3 as "accent" and "blue" as "theme".
        tapSwatch(picker, 3);
        assertEquals(0xFF2196F3, App.getPrefs().readInt("accent", 0));
        assertEquals("blue", App.getPrefs().prefs.getString("theme", ""));
        // The intent the picker started reaches home as a new intent carrying "key", so
        // onNewIntent recreates and the new search bar takes the new accent.
        home.newIntent(shadowOf(picker).getNextStartedActivity());
        HomeScreenTest.idle(300);
        assertEquals(0xFF2196F3, ((ColorDrawable) home.get().searchBar.getBackground()).getColor());
    }

    @Test
    public void dimSeekBarSavesTint() {
        click("dim");
        ActivityController<WallpaperDimActivity> dim = next(settings, WallpaperDimActivity.class);
        ((SeekBar) dim.get().findViewById(R.id.dimSeek)).setProgress(128);
        // Progress 128 is the alpha byte 0x80 over black, so the preview is 0x80000000.
        assertEquals(0x80000000, ((ColorDrawable) dim.get().dimView.getBackground()).getColor());
        // Pausing is what writes tintValue as "tint".
        dim.pause();
        assertEquals(128, App.getPrefs().readInt("tint", 0));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh home reads tint in onResume and paints its dim view the same colour.
        assertEquals(0x80000000, ((ColorDrawable) home.findViewById(R.id.dim).getBackground()).getColor());
    }

    @Test
    public void aboutDialogCloses() {
        click("about");
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.aboutClose).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void backFinishesSettings() {
        settings.findViewById(R.id.settingsBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
