/*
 * Lists the saved bookmarks as page labels and jumps the reader to the chosen one. loadBookmarks
 * reads a JSON string list from ReaderPrefs. onStart reloads, sorts and labels that list each time
 * the screen comes forward, so newly added bookmarks appear. A tap saves the page through savePage
 * and then starts ReadActivity.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityBookmarksBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class BookmarksActivity extends AppCompatActivity {

    private ActivityBookmarksBinding binding;
    private AppController app;

    private ArrayList<String> loadBookmarks() {
        Gson gson = new Gson();
        String json = app.getPrefs().getBookmarksJson();
        // With no stored JSON yet there are no bookmarks, so an empty list is returned and the
        // empty view shows.
        if (json == null)
            return new ArrayList<>();

        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.fromJson(json, type);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookmarksBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        app = (AppController)getApplication();
        setSupportActionBar(binding.appBar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onStart() {
        super.onStart();

        ArrayList<String> bookmarks = loadBookmarks();
        String[] stringArray = bookmarks.toArray(new String[0]);
        // Sorts by integer value, not by text: ["12","3"] becomes 3, 12 rather than "12", "3". An
        // entry that isn't an integer makes Integer.valueOf throw.
        Arrays.sort(stringArray, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
            }
        });

        // Stored numbers are zero-based and labels are one-based, so 3 becomes "page 4".
        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = "page " + (Integer.parseInt(stringArray[i])+1);
        }

        ListView mListView = findViewById(R.id.listView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, stringArray);
        mListView.setAdapter(adapter);
        // setEmptyView shows empty_text_view in place of the list when the array is empty.
        mListView.setEmptyView(findViewById(R.id.empty_text_view));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedPage = adapter.getItem(position);
                // substring(5) drops the five-character "page " prefix, so "page 4" yields 4, and
                // that is the number passed to savePage.
                int page = Integer.parseInt(selectedPage.substring(5));
                savePage(page);
                Intent intent = new Intent(getApplicationContext(), ReadActivity.class);
                BookmarksActivity.this.startActivity(intent);

            }
        });
    }

    public void savePage(int page) {
        app.getPrefs().savePage(page, true);
    }

}
