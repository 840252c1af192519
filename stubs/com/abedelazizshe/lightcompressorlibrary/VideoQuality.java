// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
