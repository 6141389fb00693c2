/*
 * Shows a fixed list of app details and publisher links in a ListView and opens a link when a row
 * is tapped. onCreate builds the AboutItem list and hands it to AboutRowAdapter. The click
 * listener looks up the tapped row by position in that same list, so both must keep the same
 * order. Each row's link decides the action: null does nothing, one sentinel opens the store page,
 * and any other value is parsed as a URI.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityAboutBinding;
import app.menu.AboutItem;
import app.menu.AboutRowAdapter;

import java.util.ArrayList;

public class AboutActivity extends AppCompatActivity {

    private ArrayList<AboutItem> aboutItems;
    private ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ListView listView = findViewById(R.id.aboutListView);
        aboutItems = new ArrayList<>();
        aboutItems.add(new AboutItem("home", "App Name", getString(R.string.about_app_name), null));
        aboutItems.add(new AboutItem("version", "App Version", "2.2", null));
        aboutItems.add(new AboutItem("email", "Publisher Email", getString(R.string.about_programmer_email), getString(R.string.about_programmer_email_link) + getString(R.string.app_name)));
        aboutItems.add(new AboutItem("rate", "Publisher", "Example Works (Urdu Novel Publisher)", getString(R.string.about_rate_link)));
        // The link "Google" is a sentinel, not a URI; the click handler turns it into a store page
        // for this package's own id.
        aboutItems.add(new AboutItem("rate", "Rate App 5 star", "Give 5 star rating on appstore", "Google"));
        aboutItems.add(new AboutItem("more", "More Apps", "Download more apps by Publisher", getString(R.string.about_more_apps_link)));
        listView.setAdapter(new AboutRowAdapter(aboutItems, getApplicationContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was given this same list, so position maps straight to the row; for
                // example, position 4 is the rate-app row.
                AboutItem aboutItem = aboutItems.get(position);
                if (aboutItem.getLink() != null && aboutItem.getLink().equals("FEEDBACK_LINK")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.publisher))));
                } else if (aboutItem.getLink() != null && aboutItem.getLink().equals("Google")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } else if (aboutItem.getLink() != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutItem.getLink())));
                }
            }
        });
    }
}
