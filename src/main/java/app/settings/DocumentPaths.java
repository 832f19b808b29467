package app.settings;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * File paths of picked documents, read from their content provider.
 */
public final class DocumentPaths {

    private DocumentPaths() {
    }

    /**
     * The "_data" column (the file path) of the first row the provider returns for the uri and
     * selection, or null when there is none.
     */
    public static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }
}
