/*
 * Creates the single database when the process starts and publishes it through the static
 * dataSource that fragments and activities read.
 */
package com.welsalia.sr;

import android.app.Application;

import app.tv.core.db.AppDataSource;
import app.tv.core.db.AppDatabase;

public class TvApp extends Application {
    public static AppDataSource dataSource;

    @Override
    public void onCreate() {
        super.onCreate();
        dataSource = new AppDatabase(this);
    }
}
