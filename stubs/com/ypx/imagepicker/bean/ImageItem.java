// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * One picked, taken or cropped image or video.
 */
public class ImageItem {

    public String path;
    public String mimeType;
    /**
     * Milliseconds, videos only.
     */
    public long duration;
    public int width;
    public int height;
    /**
     * Path of the cropped image, or null when the item was not cropped.
     */
    public String cropUrl;
    private Uri mUri;

    public Uri getUri() {
        return mUri;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Builds the item for a media Uri, reading its path, size and (for videos) duration. mimeType
     * may be null; the ContentResolver is asked then.
     */
    public static ImageItem withUri(Context context, Uri uri, String mimeType) {
        ContentResolver resolver = context.getContentResolver();
        ImageItem item = new ImageItem();
        item.mUri = uri;
        item.mimeType = mimeType != null ? mimeType : resolver.getType(uri);
        item.path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : queryPath(resolver, uri);
        try {
            if (item.isVideo()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    item.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    item.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    item.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    retriever.release();
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = resolver.openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                item.width = options.outWidth;
                item.height = options.outHeight;
            }
        } catch (Exception e) {
            // Unreadable media keeps zero sizes and duration.
            e.printStackTrace();
        }
        return item;
    }

    private static String queryPath(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
