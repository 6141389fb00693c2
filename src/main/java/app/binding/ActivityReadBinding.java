/*
 * Binds the reading screen layout, whose ConstraintLayout root must hold ten children: a
 * FrameLayout, two ImageButtons, three AppCompatButtons, a LinearLayout, a PDFView from the
 * barteksc PDF viewer library, a ProgressBar and a TextView. bind looks them up one at a time in
 * field order and throws a NullPointerException naming the first one absent, so a returned binding
 * has every field set. The inflate overloads inflate activity_read and defer to bind, and getRoot
 * hands back that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalterex.sazae.ishq.urdu.novel.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReadBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, so the layout entry for R.id.adView must be a FrameLayout or a
     * subclass of it, or the cast in bind throws.
     */
    public final FrameLayout adView;

    public final ImageButton bookmark;

    public final AppCompatButton btnDropdown;

    /**
     * The Java names differ from the layout IDs: iconLeft is bound from R.id.icon_left and
     * iconRight from R.id.icon_right.
     */
    public final AppCompatButton iconLeft;
    public final AppCompatButton iconRight;

    public final LinearLayout navigationBar;

    public final ImageButton nightMode;

    public final PDFView pdfView;

    public final ProgressBar progressBar;

    /**
     * Typed as a plain TextView and bound from R.id.text_spinner.
     */
    public final TextView textSpinner;

    /**
     * Arguments are positional and several share a type, three AppCompatButtons and two
     * ImageButtons, so swapping two of them at a call site still compiles but wires the wrong view
     * to a field.
     */
    private ActivityReadBinding(ConstraintLayout rootView, FrameLayout adView, ImageButton bookmark, AppCompatButton btnDropdown, AppCompatButton iconLeft, AppCompatButton iconRight, LinearLayout navigationBar, ImageButton nightMode, PDFView pdfView, ProgressBar progressBar, TextView textSpinner) {
        this.rootView = rootView;
        this.adView = adView;
        this.bookmark = bookmark;
        this.btnDropdown = btnDropdown;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.navigationBar = navigationBar;
        this.nightMode = nightMode;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.textSpinner = textSpinner;
    }

    /**
     * Ten lookups nest one inside the next, each setting id first. If, say, the first seven are
     * found but pdfView is missing, id is R.id.pdfView at the throw and the last two are never
     * searched.
     */
    public static ActivityReadBinding bind(View view) {
        int id = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adView);
        if (frameLayout != null) {
            id = R.id.bookmark;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.bookmark);
            if (imageButton != null) {
                id = R.id.btnDropdown;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnDropdown);
                if (appCompatButton != null) {
                    id = R.id.icon_left;
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.icon_left);
                    if (appCompatButton2 != null) {
                        id = R.id.icon_right;
                        AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.icon_right);
                        if (appCompatButton3 != null) {
                            id = R.id.navigationBar;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navigationBar);
                            if (linearLayout != null) {
                                id = R.id.nightMode;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.nightMode);
                                if (imageButton2 != null) {
                                    id = R.id.pdfView;
                                    PDFView pdfView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdfView);
                                    if (pdfView != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            id = R.id.text_spinner;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_spinner);
                                            if (textView != null) {
                                                // Argument order here must follow the constructor's:
                                                // appCompatButton2 is icon_left, appCompatButton3 is
                                                // icon_right, imageButton is bookmark and
                                                // imageButton2 is nightMode.
                                                return new ActivityReadBinding((ConstraintLayout) view, frameLayout, imageButton, appCompatButton, appCompatButton2, appCompatButton3, linearLayout, imageButton2, pdfView, progressBar, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityReadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view only when attachToParent is true.
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityReadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_read, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
