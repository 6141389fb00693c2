/*
 * Binds one home grid cell, whose layout root is itself a CardView holding an ImageView and a
 * TextView. bind casts the root, finds the two children in order and throws a NullPointerException
 * naming the first missing one. The inflate overloads inflate adapter_home and pass the result to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterHomeBinding {

    private final CardView rootView;

    /**
     * The same object as rootView: bind passes the cast root for both, so there is no separate
     * nested card.
     */
    public final CardView cardView;

    public final ImageView imgHome;

    public final TextView tvTitle;

    private AdapterHomeBinding(CardView rootView, CardView cardView, ImageView imgHome, TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgHome = imgHome;
        this.tvTitle = tvTitle;
    }

    public static AdapterHomeBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a CardView fails with a
        // ClassCastException before a missing child is reported.
        CardView cardView = (CardView) view;
        int id = R.id.imgHome;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgHome);
        if (imageView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView != null) {
                return new AdapterHomeBinding(cardView, cardView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AdapterHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static AdapterHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
