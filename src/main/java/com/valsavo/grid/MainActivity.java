/*
 * onCreate builds the screen once: it opens AppListDatabase, filling it from the package manager
 * only when its applist table is empty, puts AppListAdapter on a four-column grid, prepares one
 * reusable long-press popup and wires the search bar. Each onResume reapplies the dim tint and
 * reloads the grid through refreshApps, so changes made in Settings show on return. Every listener
 * made here receives this activity and shares its fields; AppInfoClickListener, for one, reads
 * selectedApp and dismisses popupWindow.
 */
package com.valsavo.grid;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavo.gridfree.R;

import java.util.ArrayList;

/**
 * Home screen: the search bar over a grid of the apps in the "home" folder.
 */
public class MainActivity extends Activity {

    RelativeLayout selectedRow;
    /**
     * The app of the last long press; AppInfoClickListener reads its packageName, so it has to be
     * set before the popup's buttons are used.
     */
    AppInfo selectedApp;
    AppListDatabase appDatabase;
    /**
     * Copy of the "launches" preference, reread by each refreshApps.
     */
    boolean launches;
    ImageView selectedIcon;
    int selectedPosition;
    /**
     * One popup made in onCreate and reused for every long press.
     */
    PopupWindow popupWindow;
    Drawable selectedIconDrawable;
    View popupView;
    TextView sheetText;
    ImageView sheetIconVis;
    TextView sheetTextVis;
    boolean sheetVisible;
    AppPrefs prefs;
    AppListAdapter appListAdapter;
    EditText searchBox;
    View closeButton;
    boolean searchWeb;
    boolean loading;
    /**
     * refreshApps points folderApps and apps at the same list returned by queryApps for "home".
     */
    ArrayList folderApps;
    ArrayList searchResults = new ArrayList();
    ArrayList apps;
    LayoutInflater inflater;
    View popupContainer;
    View searchBar;
    Animator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = App.getPrefs();
        inflater = getLayoutInflater();
        // The empty check right after reads this object's db field, so it must exist first.
        appDatabase = new AppListDatabase();
        // The first start fills the database from the package manager
        if (DatabaseUtils.queryNumEntries(appDatabase.db, "applist") == 0) {
            // Runs only when applist has zero rows, so later starts keep the stored names, hidden
            // flags and launch counts.
            appDatabase.loadInstalledApps();
        }

        // App grid
        RecyclerView grid = (RecyclerView) findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        appListAdapter = new AppListAdapter();
        grid.setAdapter(appListAdapter);
        // Taps and long presses on rows go through RecyclerTouchListener to AppLongPressListener;
        // the adapter stores each row's AppInfo in the row's tag.
        grid.addOnItemTouchListener(new RecyclerTouchListener(this, grid, new AppLongPressListener(this)));

        // Long press popup; a touch outside dismisses it
        popupView = inflater.inflate(R.layout.popup, null);
        // The true argument makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A colour of 0 is fully transparent: the popup has a background drawable without painting
        // anything behind its layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        sheetText = (TextView) popupView.findViewById(R.id.sheetText);
        sheetIconVis = (ImageView) popupView.findViewById(R.id.sheetIconVis);
        sheetTextVis = (TextView) popupView.findViewById(R.id.sheetTextVis);
        // Each popup button listener gets this activity, so it can read the long-pressed app from
        // selectedApp.
        popupView.findViewById(R.id.sheetIconEdit).setOnClickListener(new RenameClickListener(this));
        sheetIconVis.setOnClickListener(new HiddenToggleClickListener(this));
        popupView.findViewById(R.id.sheetIconInfo).setOnClickListener(new AppInfoClickListener(this));

        // Search bar
        searchWeb = prefs.readBoolean("searchWeb", false);
        searchBar = findViewById(R.id.searchBar);
        // The accent colour is read only here; recreate in onNewIntent is what repaints it after a
        // change.
        searchBar.setBackgroundColor(new ThemeColors().accentColor);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.searchRefresh);
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this, refreshLayout));
        searchBox = (EditText) findViewById(R.id.searchBox);
        // The preference read just above picks the hint: web search when true, app filtering when
        // false.
        searchBox.setHint(searchWeb ? R.string.googleSearch : R.string.appsSearch);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        searchBox.setOnFocusChangeListener(new SearchFocusListener(this));
        searchBox.setOnEditorActionListener(new SearchActionListener(this));
        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new SearchCloseClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(new SettingsOpenClickListener(this));
    }

    @Override
    protected void onResume() {
        // The tint preference is an alpha value: toHexString turns 128 into "80", and the dim test
        // expects 0x80000000, black at that alpha.
        super.onResume();
        // Settings may have changed the dim and what the grid shows
        findViewById(R.id.dim).setBackgroundColor(ThemeColors.parseColor(Integer.toHexString(new ThemeColors().tint)));
        // Reloading on every resume is what makes a changed showHidden or launches preference
        // appear after returning from Settings.
        refreshApps();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ColorPicker comes back with "key" after a new accent was chosen
        if (intent.hasExtra("key")) {
            // recreate runs onCreate again, so the search bar picks up the new accent; an intent
            // without the extra leaves the screen as it is.
            recreate();
        }
    }

    /**
     * Rereads both preferences each call and hands the adapter the list from queryApps, which
     * leaves hidden apps out unless showHidden is true.
     */
    void refreshApps() {
        launches = prefs.readBoolean("launches", false);
        folderApps = appDatabase.queryApps("home", prefs.readBoolean("showHidden", false));
        apps = folderApps;
        appListAdapter.updateApps(apps);
    }
}
