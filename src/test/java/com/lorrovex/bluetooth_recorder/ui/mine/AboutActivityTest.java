/*
 * Opens the About screen and checks that its version line shows the installed package's version
 * name.
 */
package com.lorrovex.bluetooth_recorder.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.view.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About screen shows the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionName() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        TextView versionText = activity.findViewById(R.id.version_text);
        // The expected text is built from the package manager, so the test follows whatever
        // version the build sets.
        assertEquals("for Android V " + versionName, versionText.getText().toString());
    }
}
