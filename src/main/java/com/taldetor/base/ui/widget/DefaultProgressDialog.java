/*
 * Shows a loading dialog with an animated GIF and an optional text message, in either a portrait
 * or a landscape layout. The constructors store the message, cancelability and layout choice, and
 * onCreate then inflates the chosen layout, starts the GIF through Glide and copies the stored
 * message into the text view. setMessage works before or after the dialog is shown, because it
 * keeps the text until the view exists.
 */
package com.taldetor.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.taldetor.anjiaFood.R;

public class DefaultProgressDialog extends Dialog {
    private TextView mTvMessage;
    private CharSequence mMessage;
    private boolean landscape;

    public DefaultProgressDialog(Context context) {
        this(context, null);
    }

    public DefaultProgressDialog(Context context, boolean cancelable) {
        this(context, null, cancelable);
    }

    public DefaultProgressDialog(Context context, CharSequence message) {
        // A dialog given only a message is cancelable by default, so the back key can dismiss it.
        this(context, message, true);
    }

    public DefaultProgressDialog(Context context, CharSequence message, boolean cancelable) {
        super(context, R.style.NormalDialog);
        mMessage = message;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside never dismiss the dialog, even when it is cancelable, so cancelability
        // only covers the back key.
        setCanceledOnTouchOutside(false);
        setCanCancelable(cancelable);
    }

    public DefaultProgressDialog(Context context, CharSequence message, boolean cancelable, boolean horizontal) {
        super(context, R.style.NormalDialog);
        mMessage = message;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCanCancelable(cancelable);
        // landscape is read only in onCreate, so it must be fixed here, before the first show, to
        // have any effect.
        this.landscape = horizontal;
    }


    private void setCanCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (landscape) {
            setContentView(R.layout.progress_dialog_landscape);
        } else {
            setContentView(R.layout.progress_dialog);
        }
        mTvMessage = findViewById(R.id.txt_message);
        ImageView loadingImg = findViewById(R.id.img_refresh);
        Glide.with(getContext()).asGif().load(R.drawable.refresh).into(loadingImg);

        // Applies text that was given before the view existed; a null or empty stored message
        // leaves the text view untouched.
        setMessage(mMessage);
    }

    public void setMessage(@Nullable CharSequence message) {
        // Null or empty input is ignored, so this never clears a message that is already set.
        if (!TextUtils.isEmpty(message)) {
            mMessage = message;
            if (mTvMessage != null) {
                mTvMessage.setText(message);
            }
        }
    }
}
