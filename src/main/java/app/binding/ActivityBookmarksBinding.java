/*
 * Binds the bookmarks layout: a ConstraintLayout root with an included toolbar, a TextView from
 * empty_text_view and a ListView. bind looks the three children up in that order and stops at the
 * first one absent. The inflate overloads inflate activity_bookmarks and hand the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBookmarksBinding {

    private final ConstraintLayout rootView;

    public final ToolbarLayoutBinding appBar;

    public final TextView emptyTextView;

    public final ListView listView;

    private ActivityBookmarksBinding(ConstraintLayout rootView, ToolbarLayoutBinding appBar, TextView emptyTextView, ListView listView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyTextView = emptyTextView;
        this.listView = listView;
    }

    /**
     * Unlike the sibling bindings, id changes only after a lookup fails. It starts as R.id.appBar,
     * becomes R.id.empty_text_view when the TextView is absent, and becomes the list view ID when
     * only the ListView is absent, so the message still names the first missing child.
     */
    public static ActivityBookmarksBinding bind(View view) {
        int id = R.id.appBar;
        View appBar = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            // The toolbar is bound as soon as it is found, before the other two lookups, so
            // anything ToolbarLayoutBinding.bind throws comes ahead of a missing-view error for
            // them.
            ToolbarLayoutBinding appBarBinding = ToolbarLayoutBinding.bind(appBar);
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.empty_text_view);
            if (textView != null) {
                ListView listView = (ListView) ViewBindings.findChildViewById(view, com.applovin.mediation.R.id.listView);
                if (listView != null) {
                    return new ActivityBookmarksBinding((ConstraintLayout) view, appBarBinding, textView, listView);
                }
                id = com.applovin.mediation.R.id.listView;
            } else {
                id = R.id.empty_text_view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are ignored.
     */
    public static ActivityBookmarksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityBookmarksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_bookmarks, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
