/*
 * Drives MainActivity under Robolectric against fake installed apps and checks what the grid,
 * popup, rename dialog, search bar and AppListDatabase do. setUp installs three apps before every
 * test, but the activity is built only when a test calls start, so a test can install more apps or
 * write preferences first. The helpers read the grid through its visible children's titles, find a
 * row by name and send touches whose hold time decides between tap and long press; column reads
 * one value straight from the applist table.
 */
package com.valsavo.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valsavo.gridfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    MainActivity home;

    @Before
    public void setUp() {
        // Mail, Camera and Notes each get a launcher activity, a label and a one-colour bitmap
        // icon.
        StartLauncher.install("org.example.mail", "Mail", 0xFFE53935);
        StartLauncher.install("org.example.camera", "Camera", 0xFF1E88E5);
        StartLauncher.install("org.example.notes", "Notes", 0xFFFDD835);
    }

    void start() {
        // MAIN with the HOME category is how a launcher is started; setup runs create, start and
        // resume, so refreshApps has filled the grid by the time the test continues.
        home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within the given time, such as layout passes and delayed
        // touch callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static RecyclerView grid(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.grid);
    }

    List<String> shown() {
        // idle(0) first lets pending layout run, so the children match the adapter's latest list.
        idle(0);
        RecyclerView grid = grid(home);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    View row(String name) {
        // Uses the name's position among visible children; a name not shown gives index -1, and
        // getChildAt then returns null.
        return grid(home).getChildAt(shown().indexOf(name));
    }

    // A finger on the child's centre, held for holdMillis
    static void touch(RecyclerView list, View child, long holdMillis) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // Both events share this down time; only the up event carries the later event time.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 1000 ms outlasts the system long-press timeout and so makes a long press, while 50 ms
        // stays a tap.
        idle(holdMillis);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Leaves time for callbacks posted after the up event before the test checks results.
        idle(300);
    }

    void longPress(String name) {
        touch(grid(home), row(name), 1000);
    }

    String column(String column, String packageName) {
        // The value comes back as text, so numbers and flags are compared as strings such as "1".
        Cursor cursor = home.appDatabase.db.rawQuery("SELECT " + column + " FROM applist WHERE package=?", new String[]{packageName});
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void gridShowsInstalledAppsByName() {
        // An icon that is no bitmap has no dominant colour: that app is left out, and no other
        StartLauncher.install("org.example.clock", "Clock", 0xFF43A047);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("org.example.clock", new ColorDrawable(0xFF43A047));
        // A styled label is taken as its text
        StartLauncher.install("org.example.books", new SpannableString("Books"), 0xFF8E24AA);
        start();
        // Names come back in alphabetical order, Books taken from its SpannableString label and
        // Clock absent.
        assertEquals(Arrays.asList("Books", "Camera", "Mail", "Notes"), shown());
    }

    @Test
    public void tapLaunchesAppAndCountsLaunch() {
        start();
        touch(grid(home), row("Mail"), 50);
        Intent launched = shadowOf(home).getNextStartedActivity();
        assertEquals("org.example.mail", launched.getComponent().getPackageName());
        // One tap leaves launchcount at "1" for the launched package.
        assertEquals("1", column("launchcount", "org.example.mail"));

        // An app that lost its launcher activity while the grid still shows it starts nothing,
        // and the home screen stays
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("org.example.notes", "org.example.notes.Main"));
        touch(grid(home), row("Notes"), 50);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void longPressFillsPopup() {
        start();
        longPress("Notes");
        assertTrue(home.popupWindow.isShowing());
        assertEquals("Notes", home.sheetText.getText().toString());
        // The popup shows the app's name, and the visibility button offers "Hide" for an app that
        // is not hidden.
        assertEquals("Hide", home.sheetTextVis.getText().toString());
    }

    @Test
    public void hideAndShow() {
        start();
        longPress("Mail");
        home.sheetIconVis.performClick();
        // Hiding closes the popup, drops Mail from the grid and stores "1" in its hidden column.
        assertFalse(home.popupWindow.isShowing());
        assertEquals(Arrays.asList("Camera", "Notes"), shown());
        assertEquals("1", column("hidden", "org.example.mail"));

        // With showHidden on, the hidden app is back, dimmed, and its popup offers to show it
        App.getPrefs().writeBoolean("showHidden", true);
        // A direct refreshApps rereads showHidden without going through onResume.
        home.refreshApps();
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown());
        // 100 is the dimmed alpha AppListAdapter sets for hidden apps; 255 is full opacity.
        assertEquals(100, row("Mail").findViewById(R.id.appIcon).getBackground().getAlpha());
        longPress("Mail");
        assertEquals("Show", home.sheetTextVis.getText().toString());
        home.sheetIconVis.performClick();
        assertEquals("0", column("hidden", "org.example.mail"));
        assertEquals(255, row("Mail").findViewById(R.id.appIcon).getBackground().getAlpha());

        // Hidden again, it stays on the grid, dimmed
        longPress("Mail");
        home.sheetIconVis.performClick();
        assertEquals("1", column("hidden", "org.example.mail"));
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown());
        assertEquals(100, row("Mail").findViewById(R.id.appIcon).getBackground().getAlpha());
    }

    AlertDialog openRename(String name) {
        // Opens the dialog through the popup's edit button and returns the newest dialog.
        longPress(name);
        home.popupView.findViewById(R.id.sheetIconEdit).performClick();
        idle(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void renameSavesRefusesEmptyAndReverts() {
        start();
        AlertDialog dialog = openRename("Mail");
        assertEquals("Mail", ((TextView) dialog.findViewById(R.id.newNameTitle)).getText().toString());
        // With the new-name field still empty, the positive button keeps the dialog open and the
        // stored name stays Mail.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Mail", column("appname", "org.example.mail"));

        ((EditText) dialog.findViewById(R.id.newName)).setText("Post");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Post now sorts after Notes.
        assertEquals(Arrays.asList("Camera", "Notes", "Post"), shown());

        dialog = openRename("Post");
        // The neutral button brings back the package's own label, Mail.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown());
    }

    @Test
    public void infoOpensDetailsPage() {
        start();
        longPress("Camera");
        home.popupView.findViewById(R.id.sheetIconInfo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:org.example.camera"), intent.getData());
        assertFalse(home.popupWindow.isShowing());
    }

    @Test
    public void typingFiltersAndClearingRestores() {
        start();
        home.searchBox.requestFocus();
        // Filtering ignores case: "MA" keeps only Mail.
        home.searchBox.setText("MA");
        assertEquals(Arrays.asList("Mail"), shown());
        // An empty query restores the full grid.
        home.searchBox.setText("");
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown());
        home.searchBox.setText("no");
        // The close button is visible once the box holds text; clicking it empties the box, hides
        // itself and restores every app.
        assertEquals(View.VISIBLE, home.closeButton.getVisibility());
        home.closeButton.performClick();
        assertEquals(View.GONE, home.closeButton.getVisibility());
        assertEquals("", home.searchBox.getText().toString());
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown());
    }

    @Test
    public void webSearchActionSendsQuery() {
        // Written before start, since onCreate reads searchWeb only once.
        App.getPrefs().writeBoolean("searchWeb", true);
        start();
        home.searchBox.setText("weather");
        // The search action sends the box's text as the "query" extra of ACTION_WEB_SEARCH.
        home.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
        assertEquals("weather", intent.getStringExtra("query"));
    }

    @Test
    public void pullTogglesSearchWeb() throws Exception {
        start();
        // The listener that SwipeRefreshLayout calls at the end of a pull
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.searchRefresh));
        pull.onRefresh();
        // Lets delayed work after the pull run before the preference and hint are checked.
        idle(1000);
        assertTrue(App.getPrefs().readBoolean("searchWeb", false));
        assertEquals("Search the web", home.searchBox.getHint().toString());
        pull.onRefresh();
        // The default is true here, so a false result shows the second pull wrote false.
        assertFalse(App.getPrefs().readBoolean("searchWeb", true));
    }

    @Test
    public void databaseRules() {
        start();
        AppListDatabase db = home.appDatabase;
        // Marks Mail hidden with the string flag "1", the value the adapter also checks.
        db.hideApp("1", "org.example.mail");
        db.db.execSQL("UPDATE applist SET launchcount = 5 WHERE package = 'org.example.notes'");
        db.db.execSQL("UPDATE applist SET launchcount = 2 WHERE package = 'org.example.mail'");
        // The folder argument picks the rule: "home" drops hidden apps unless the flag is true,
        // "filtersearch" drops them even with true, "nofilter" keeps them even with false, and
        // "work" matches nothing.
        assertEquals(Arrays.asList("Camera", "Notes"), names(db.queryApps("home", false)));
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), names(db.queryApps("home", true)));
        assertEquals(Arrays.asList("Camera", "Notes"), names(db.queryApps("filtersearch", true)));
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), names(db.queryApps("nofilter", false)));
        assertEquals(0, db.queryApps("work", true).size());
        App.getPrefs().writeBoolean("launches", true);
        // queryApps reads the launches preference itself and then orders by launchcount, highest
        // first: Notes 5, Mail 2, then the untouched Camera; Mail stays because the flag is true.
        assertEquals(Arrays.asList("Notes", "Mail", "Camera"), names(db.queryApps("home", true)));
    }

    static List<String> names(List apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) {
            names.add(((AppInfo) app).appName);
        }
        return names;
    }
}
