/*
 * ContentProvider used only for its startup hook: Android creates declared providers before
 * Application.onCreate, so onCreate stores the application object in AppHolder.application early
 * in process start. Every query and mutation method returns null or 0, so the provider exposes no
 * data.
 */
package com.dortatra.android.kernel.config;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class InitProvider extends ContentProvider {

  @Override
  public boolean onCreate() {
    AppHolder.application = (Application) getContext().getApplicationContext();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
