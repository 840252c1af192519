// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
package com.abedelazizshe.lightcompressorlibrary.config;

import android.content.Context;

import java.io.File;

/**
 * Chooses where each output is written.
 */
public interface StorageConfiguration {
    File createFileToSave(Context context, File videoFile, String fileName, boolean shouldSave);
}
