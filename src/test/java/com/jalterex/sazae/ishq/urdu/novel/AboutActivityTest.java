/*
 * Robolectric test that runs the about screen through its full lifecycle. It checks the up arrow,
 * the six row keys in order, and the intents that row taps start. Linked rows start a view intent,
 * while row 0 starts nothing.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsSixRowsWhoseLinksOpen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Masking with both flags checks that up is shown and the title is hidden in one
        // comparison; a visible title would change the result.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions()
                & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));

        ListView list = activity.findViewById(R.id.aboutListView);
        String[] keys = {"App Name", "App Version", "Publisher Email", "Publisher", "Rate App 5 star", "More Apps"};
        assertEquals(keys.length, list.getAdapter().getCount());
        for (int i = 0; i < keys.length; i++) {
            TextView key = list.getAdapter().getView(i, null, list).findViewById(R.id.about_row_key);
            assertEquals(keys[i], key.getText().toString());
        }

        // Row 2's data is the email link resource with the app name appended to it.
        shadowOf(list).performItemClick(2);
        assertEquals(activity.getString(R.string.about_programmer_email_link) + activity.getString(R.string.app_name),
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(4);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(0);
        // getNextStartedActivity removes each intent it returns, so null here means the tap on row
        // 0 started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
