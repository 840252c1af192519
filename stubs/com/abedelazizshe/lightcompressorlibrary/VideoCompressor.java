// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
// It has no video transcoder: each video is copied unchanged to its output file, and the listener
// is told so (onStart, onProgress, onSuccess with the copy's size and path; onFailure when the
// source cannot be read).
package com.abedelazizshe.lightcompressorlibrary;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class VideoCompressor {

    /**
     * Works on its own thread, one video after another; the listener is called on that thread.
     */
    public static void start(Context context, List<Uri> uris, StorageConfiguration storageConfiguration,
                             Configuration configuration, CompressionListener listener) {
        new Thread(() -> {
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                File source = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new File(uri.getPath()) : null;
                String name = configuration.videoNames.get(i);
                listener.onStart(i);
                File target = storageConfiguration.createFileToSave(context, source, name, true);
                try (InputStream in = source != null ? new FileInputStream(source) : context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(target)) {
                    long total = source != null ? source.length() : 0;
                    long copied = 0;
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        copied += n;
                        if (total > 0) {
                            listener.onProgress(i, copied * 100F / total);
                        }
                    }
                } catch (IOException e) {
                    listener.onFailure(i, "Cannot copy " + uri + ": " + e.getMessage());
                    continue;
                }
                listener.onSuccess(i, target.length(), target.getPath());
            }
        }).start();
    }
}
