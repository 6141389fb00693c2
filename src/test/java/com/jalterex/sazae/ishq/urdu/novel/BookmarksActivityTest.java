/*
 * Tests the bookmarks screen against the application's shared ReaderPrefs. Saved zero-based pages
 * show as one-based labels in numeric order. A tap opens the reader and stores the tapped page.
 * With nothing saved, the empty text serves as the list's empty view.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import menu.ReaderPrefs;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    /**
     * Goes through the application to reach the same prefs object the activity uses, so writes
     * made here are seen by an activity built afterwards.
     */
    private static ReaderPrefs prefs() {
        return ((AppController) RuntimeEnvironment.getApplication()).getPrefs();
    }

    @Test
    public void listsBookmarksInOrderAndOpensReaderAtTappedPage() {
        // Stored zero-based and out of order. Sorting the labels as text would put page 10 before
        // page 2, so the expected order proves a numeric sort.
        prefs().saveBookmarksJson("[\"9\",\"1\",\"0\"]");
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions()
                & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());

        ListView list = activity.findViewById(R.id.listView);
        String[] shown = new String[list.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (String) list.getAdapter().getItem(i);
        }
        assertEquals("[page 1, page 2, page 10]", java.util.Arrays.toString(shown));

        // Position 2 is page 10, and saved page 9 shows the label number was turned back to
        // zero-based.
        shadowOf(list).performItemClick(2);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(9, prefs().getSavedPage());
    }

    @Test
    public void noBookmarksShowsEmptyText() {
        // Nothing is saved first, so the bookmarks key is unset and the list is empty.
        BookmarksActivity activity = Robolectric.buildActivity(BookmarksActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.listView);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(list.getEmptyView() == activity.findViewById(R.id.empty_text_view));
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    }
}
