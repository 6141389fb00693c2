/*
 * Adapts a list of AboutItem entries to a ListView, filling each activity_about_row row with an
 * icon, a key and a value. Rows are recycled through the view passed in, and the three child views
 * found on first inflation are cached in an AboutRowHolder stored as the row's tag.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterex.sazae.ishq.urdu.novel.R;

import java.util.ArrayList;

public class AboutRowAdapter extends ArrayAdapter<AboutItem> {
    private int selectedPosition = -1;
    Context context;
    private ArrayList<AboutItem> items;


    public AboutRowAdapter(ArrayList<AboutItem> items, Context context) {
        super(context, R.layout.activity_about_row, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AboutItem aboutItem = getItem(position);
        AboutRowHolder aboutRowHolder;
        // A null view means no row is available for reuse, so one is inflated against parent
        // without attaching it. A reused row already carries its holder, which skips the
        // findViewById calls.
        if (view == null) {
            aboutRowHolder = new AboutRowHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.activity_about_row, parent, false);
            aboutRowHolder.iconView = view.findViewById(R.id.about_row_icon);
            aboutRowHolder.keyView = view.findViewById(R.id.about_row_key);
            aboutRowHolder.valueView = view.findViewById(R.id.about_row_value);
            view.setTag(aboutRowHolder);
        } else {
            aboutRowHolder = (AboutRowHolder) view.getTag();
        }
        selectedPosition  = position;
        // The icon is stored as a drawable resource name and resolved at runtime
        aboutRowHolder.iconView.setImageResource(getContext().getResources().getIdentifier(aboutItem.getIcon(),
                "drawable", getContext().getPackageName()));
        aboutRowHolder.keyView.setText(aboutItem.getKey());
        aboutRowHolder.valueView.setText(aboutItem.getValue());
        return view;
    }

    /**
     * Set as the row's tag once and cast back on every reuse, so each row's tag must stay this
     * type.
     */
    private static class AboutRowHolder {
        ImageView iconView;
        TextView keyView;
        TextView valueView;
    }
}
