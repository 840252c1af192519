// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

/**
 * Picking, camera and crop through the system's apps. Each result arrives through PLauncher; a
 * cancelled screen reports nothing.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * The photo is written to a new media store row (in DCIM when isCopyInDCIM), named imageName
     * or IMG_<millis>.jpg.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        String name = imageName != null ? imageName : "IMG_" + System.currentTimeMillis() + ".jpg";
        Uri output = newMediaUri(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", isCopyInDCIM);
        capture(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), output, "image/jpeg", listener);
    }

    /**
     * Like takePhoto, for a video of at most maxDuration milliseconds (no limit when 0).
     */
    public static void takeVideo(Activity activity, String videoName, long maxDuration, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        String name = videoName != null ? videoName : "VID_" + System.currentTimeMillis() + ".mp4";
        Uri output = newMediaUri(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", isCopyInDCIM);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (maxDuration > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (maxDuration / 1000));
        }
        capture(activity, intent, output, "video/mp4", listener);
    }

    /**
     * Crops with the system cropper ("com.android.camera.action.CROP") at the config's ratio. The
     * result item has the cropped image's path as its cropUrl. Where no cropper is installed the
     * image stays uncropped and the listener gets an empty list.
     */
    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, ImageItem item,
                            OnImagePickCompleteListener listener) {
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(item.getUri(), "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onImagePickComplete(new ArrayList<>());
            return;
        }
        String name = "CROP_" + System.currentTimeMillis() + ".jpg";
        Uri output = newMediaUri(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", false);
        intent.putExtra("crop", "true")
                .putExtra("aspectX", cropConfig.getCropRatioX())
                .putExtra("aspectY", cropConfig.getCropRatioY())
                .putExtra("scale", true)
                .putExtra("return-data", false);
        capture(activity, intent, output, "image/jpeg", items -> {
            ImageItem cropped = items.get(0);
            cropped.cropUrl = cropped.path != null ? cropped.path : cropped.getUri().toString();
            listener.onImagePickComplete(items);
        });
    }

    private static Uri newMediaUri(Activity activity, Uri collection, String name, String mimeType, boolean inDcim) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (inDcim && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }
        return activity.getContentResolver().insert(collection, values);
    }

    /**
     * Lets the app behind intent write to output. On success the listener gets the one item that
     * came back (the app's own Uri if it returned one); otherwise the empty row is removed.
     */
    private static void capture(Activity activity, Intent intent, Uri output, String mimeType,
                                OnImagePickCompleteListener listener) {
        // The output Uri also goes in the ClipData, which is what the read/write grant covers.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PLauncher.init(activity).startActivityForResult(intent, (resultCode, data) -> {
            Uri result = data != null && data.getData() != null ? data.getData() : output;
            if (resultCode != Activity.RESULT_OK || !result.equals(output)) {
                activity.getContentResolver().delete(output, null, null);
            }
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(ImageItem.withUri(activity, result, mimeType));
                listener.onImagePickComplete(items);
            }
        });
    }
}
