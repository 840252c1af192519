/*
 * A ContentProvider registered under MediaStore.AUTHORITY keeps its rows in a list, where a row's
 * id is its list index plus one. insert fills in DATA and DISPLAY_NAME when they are missing.
 * query, getType and openFile read a row by the id at the end of the Uri. delete removes the file
 * and nulls the row's slot, so the ids of other rows never shift. Tests call install before the
 * app reaches the media store through its ContentResolver.
 */
package com.taldetor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The system's media store (authority "media") for tests: rows that name a file in external
 * storage, readable and writable through the ContentResolver, as the gallery, camera and cropper
 * apps use it.
 */
public class MediaStoreStandIn extends ContentProvider {
    /** Rows by id - 1; null once deleted. */
    public final List<ContentValues> rows = new ArrayList<>();

    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** A row for a file already in place, as the gallery lists it. */
    public Uri add(Uri collection, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return insert(collection, values);
    }

    public ContentValues row(Uri uri) {
        // The id is mapped back to an index, so id 3 reads index 2. A deleted id gives null, and
        // an id past the end throws IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            // A row without DATA is a new entry. Its file goes under RELATIVE_PATH, or under
            // Pictures if that is absent, in public external storage, and DISPLAY_NAME must be
            // given.
            String dir = row.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
            File file = new File(Environment.getExternalStoragePublicDirectory(dir), row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // The folders are created here so that a later openFile in a write mode can create the
            // file inside them.
            file.getParentFile().mkdirs();
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
            // The name is taken from DATA's last path segment, so /dir/a.jpg gives a.jpg.
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(row.getAsString(MediaStore.MediaColumns.DATA)).getName());
        }
        rows.add(row);
        // The id equals the new list size, so the first insert gets id 1, appended to whichever
        // collection Uri the caller passed.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentValues row = row(uri);
        if (row == null) {
            return null;
        }
        // A null projection returns every column of the row; a requested column the row lacks
        // comes back as null.
        String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            values[i] = row.get(columns[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // The file is opened directly, with the mode string such as "r" or "w" parsed into
        // ParcelFileDescriptor flags.
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        // The slot is nulled rather than removed so that the ids of later rows still match their
        // indexes.
        rows.set((int) ContentUris.parseId(uri) - 1, null);
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // update changes nothing and reports that no row was touched.
        return 0;
    }
}
