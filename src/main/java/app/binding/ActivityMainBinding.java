/*
 * Binds the main screen's layout, which must hold four children under a ConstraintLayout root: the
 * btnAd button, the cardAppBar card, the gridHomeRcv RecyclerView and the tvTitle text. bind runs
 * the lookups in that order and throws a NullPointerException naming the first one absent. Both
 * inflate overloads inflate activity_main and pass the result straight to bind, so either entry
 * point yields a binding whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton btnAd;

    public final CardView cardAppBar;

    public final RecyclerView gridHomeRcv;

    public final TextView tvTitle;

    private ActivityMainBinding(ConstraintLayout rootView, AppCompatButton btnAd, CardView cardAppBar, RecyclerView gridHomeRcv, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAd = btnAd;
        this.cardAppBar = cardAppBar;
        this.gridHomeRcv = gridHomeRcv;
        this.tvTitle = tvTitle;
    }

    /**
     * Each step sets id before its lookup, so when the throw is reached id is the one that failed.
     * For example, with btnAd and cardAppBar present but gridHomeRcv absent, the message names
     * R.id.gridHomeRcv and tvTitle is never looked up.
     */
    public static ActivityMainBinding bind(View view) {
        int id = R.id.btnAd;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAd);
        if (appCompatButton != null) {
            id = R.id.cardAppBar;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardAppBar);
            if (cardView != null) {
                id = R.id.gridHomeRcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.gridHomeRcv);
                if (recyclerView != null) {
                    id = R.id.tvTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView != null) {
                        // The root must be a ConstraintLayout, or this cast throws a
                        // ClassCastException after all four lookups have succeeded.
                        return new ActivityMainBinding((ConstraintLayout) view, appCompatButton, cardView, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
