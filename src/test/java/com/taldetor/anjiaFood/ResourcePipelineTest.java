/*
 * Checks that the layout and id numbers in the committed R class match the resources linked at
 * build time. The committed CenterTipsDialogBinding inflates center_tips_dialog, the views it
 * bound are the very objects findViewById returns for the R.id values, and those values resolve
 * back to the expected resource names.
 */
package com.taldetor.anjiaFood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.taldetor.anjiaFood.databinding.CenterTipsDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The build links res/ with the ids of the committed R: a committed binding class inflates its
 * layout and finds its views under those ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void committedBindingFindsItsViewsUnderTheCommittedIds() {
        // @Config puts a plain Application in place of the app's own, so no app startup runs and
        // it carries no app theme.
        Application app = RuntimeEnvironment.getApplication();
        // Because the plain Application has no app theme, the layout is inflated through an
        // AppCompat theme wrapper instead.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        CenterTipsDialogBinding binding = CenterTipsDialogBinding.inflate(inflater);

        assertEquals("com.taldetor.anjiaFood:layout/center_tips_dialog",
                app.getResources().getResourceName(R.layout.center_tips_dialog));
        // assertSame proves the binding's fields were looked up under the same ids the committed R
        // holds, not merely that such views exist.
        assertSame(binding.dialogTitle, binding.getRoot().findViewById(R.id.dialog_title));
        assertSame(binding.dialogPositive, binding.getRoot().findViewById(R.id.dialog_positive));
        assertEquals("com.taldetor.anjiaFood:id/dialog_positive",
                app.getResources().getResourceName(R.id.dialog_positive));
    }
}
