/*
 * Static helpers that put plain text or a prepared ClipData on the system clipboard, optionally
 * show a short toast, and read back the length of the current clipboard text.
 */
package com.taldetor.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ClipboardUtil {

    /**
     * 复制文本到剪切板
     * @param context
     * @param text 文本
     */
    public static final void clipboardCopyText(Context context, CharSequence text) {
        // Defaults the toast to a fixed Chinese message saying the text was copied to the
        // clipboard.
        clipboardCopyText(context, text, "文案已复制到剪切板");
    }

    /**
     * 复制文本到剪切板
     * @param context
     * @param text 文本
     */
    public static final void clipboardCopyText(Context context, CharSequence text, CharSequence tips) {
        // A null context or null/empty text returns without touching the clipboard or showing a
        // toast.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the text is stored.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        // Null or empty tips copy silently with no toast.
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 复制数据到剪切板
     * @param context
     * @param clipData clipData
     */
    public static final void clipboardCopyText(Context context, ClipData clipData, CharSequence tips) {
        if (context == null || clipData == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 粘贴剪切板长度
     * @param context
     * @return  剪切板文本长度，无内容时为0
     */
    public static final int clipboardTextLength(Context context) {
        CharSequence tmpText = null;
        // Uses the older android.text.ClipboardManager view of the same service, whose getText
        // yields the primary clip as text. With "abc" copied the result is 3, and with nothing
        // copied it is 0.
        android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            tmpText = clipboardManager.getText();
        }
        return tmpText == null ? 0 : tmpText.length();
    }
}
