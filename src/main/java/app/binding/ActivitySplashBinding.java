/*
 * Binds the splash layout, a ConstraintLayout root with five required children looked up in order:
 * two plain Views (bgBackground, viewBg), a ConstraintLayout Group, a ProgressBar and a TextView.
 * bind throws a NullPointerException naming the first one missing, and both inflate overloads
 * route through it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {

    private final ConstraintLayout rootView;

    /**
     * bgBackground and viewBg are typed as View, so bind applies no cast to them and any kind of
     * view in the layout is accepted under those IDs.
     */
    public final View bgBackground;

    /**
     * A Group is a ConstraintLayout helper that applies its visibility to every view it
     * references, so grpLoadingBar shows or hides those views together.
     */
    public final Group grpLoadingBar;

    public final ProgressBar pro;

    public final TextView te;
    public final View viewBg;

    private ActivitySplashBinding(ConstraintLayout rootView, View bgBackground, Group grpLoadingBar, ProgressBar pro, TextView te, View viewBg) {
        this.rootView = rootView;
        this.bgBackground = bgBackground;
        this.grpLoadingBar = grpLoadingBar;
        this.pro = pro;
        this.te = te;
        this.viewBg = viewBg;
    }

    /**
     * For example, if bgBackground, grpLoadingBar and pro resolve but R.id.te does not, id was set
     * to R.id.te just before that lookup, so the exception names it and viewBg is never searched.
     */
    public static ActivitySplashBinding bind(View view) {
        int id = R.id.bgBackground;
        View bgBackground = ViewBindings.findChildViewById(view, R.id.bgBackground);
        if (bgBackground != null) {
            id = R.id.grpLoadingBar;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.grpLoadingBar);
            if (group != null) {
                id = R.id.pro;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pro);
                if (progressBar != null) {
                    id = R.id.te;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.te);
                    if (textView != null) {
                        id = R.id.viewBg;
                        View viewBg = ViewBindings.findChildViewById(view, R.id.viewBg);
                        if (viewBg != null) {
                            return new ActivitySplashBinding((ConstraintLayout) view, bgBackground, group, progressBar, textView, viewBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
