/*
 * Wraps the inflated about-screen layout: a ConstraintLayout root holding a ListView and an
 * included toolbar, which is bound through ToolbarLayoutBinding. Callers either inflate the layout
 * here, which then calls bind, or pass an already inflated root to bind. Either way, bind throws a
 * NullPointerException naming the first required child it cannot find, so no binding is built
 * without its list view or toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding {

    private final ConstraintLayout rootView;

    public final ListView aboutListView;

    public final ToolbarLayoutBinding appBar;

    private ActivityAboutBinding(ConstraintLayout rootView, ListView aboutListView, ToolbarLayoutBinding appBar) {
        this.rootView = rootView;
        this.aboutListView = aboutListView;
        this.appBar = appBar;
    }

    /**
     * id always holds the ID being searched for, so the message names the first missing view. For
     * example, if the list view exists but appBar does not, id is R.id.appBar when the throw is
     * reached.
     */
    public static ActivityAboutBinding bind(View view) {
        int id = R.id.aboutListView;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.aboutListView);
        if (listView != null) {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(view, R.id.appBar);
            if (appBar != null) {
                // The root is cast to ConstraintLayout, so a root of another type fails here with
                // a ClassCastException.
                return new ActivityAboutBinding((ConstraintLayout) view, listView, ToolbarLayoutBinding.bind(appBar));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
