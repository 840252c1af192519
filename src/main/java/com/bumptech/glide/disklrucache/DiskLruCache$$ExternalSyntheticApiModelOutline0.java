/*
 * Static helpers: an empty method, and one that creates a KeyGenParameterSpec.Builder from a
 * keystore alias and purpose flags.
 */
package com.bumptech.glide.disklrucache;

import android.security.keystore.KeyGenParameterSpec;

public final class DiskLruCache$$ExternalSyntheticApiModelOutline0 {
    public static void m() {
    }

    public static KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }
}
