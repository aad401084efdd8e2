package com.valsavo.grid;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.valsavo.gridfree.R;

// Timer to delay and animate application launch
final class AppLaunchTimer extends CountDownTimer {
    final AppLongPressListener listener;
    final View view;

    AppLaunchTimer(AppLongPressListener listener, View view) {
        // One 100 ms interval, so onFinish fires once and onTick does nothing useful.
        super(100, 100);
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onFinish() {
        // Detect clicked app
        listener.activity.selectedRow = (RelativeLayout) view.findViewById(R.id.rl);
        // Tag holds actual object so
        // there is no need to query DB every
        // time user launches an app
        listener.activity.selectedApp = (AppInfo) listener.activity.selectedRow.getTag();
        // Returns null if the package has no launch intent anymore; then nothing is started or
        // counted.
        Intent intent = listener.activity.getPackageManager().getLaunchIntentForPackage(listener.activity.selectedApp.packageName);
        if (intent == null) {
            return;
        }
        listener.activity.startActivity(intent);
        // Update launch counter in DB
        listener.activity.appDatabase.db.execSQL("UPDATE applist SET launchcount = launchcount +1 WHERE package=?", new Object[]{listener.activity.selectedApp.packageName});
        // With launch-count ordering on, the list is reloaded so the new order shows.
        if (listener.activity.launches) {
            listener.activity.refreshApps();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
