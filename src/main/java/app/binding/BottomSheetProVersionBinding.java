/*
 * Wraps an inflated bottom-sheet layout and exposes its views as typed fields, so callers avoid
 * repeated lookups. inflate turns the layout resource into a view tree, optionally adds it to a
 * parent, and hands the root to bind. bind finds each required child by ID and builds the binding
 * through the private constructor only when every one is present. The first missing view aborts
 * with a NullPointerException that names the absent resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.jalterex.sazae.ishq.urdu.novel.R;

public final class BottomSheetProVersionBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the supplied view to
   * CoordinatorLayout, so that root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView PremiumView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRemoveAd;

  @NonNull
  public final View draggableHandle;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvProVersion;

  @NonNull
  public final TextView tvProVersionDetail;

  private BottomSheetProVersionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView PremiumView, @NonNull Guideline bottomGuideline,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnRemoveAd,
      @NonNull View draggableHandle, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvProVersion, @NonNull TextView tvProVersionDetail) {
    this.rootView = rootView;
    this.PremiumView = PremiumView;
    this.bottomGuideline = bottomGuideline;
    this.btnCancel = btnCancel;
    this.btnRemoveAd = btnRemoveAd;
    this.draggableHandle = draggableHandle;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.tvProVersion = tvProVersion;
    this.tvProVersionDetail = tvProVersionDetail;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere. The caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static BottomSheetProVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_pro_version, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProVersionBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. After a break it still names the one
    // that was missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null result. Reaching the return
    // means all ten views were found, and falling past the block means one was absent.
    missingId: {
      id = R.id.PremiumView;
      // The result type is taken from the variable, so a view of another class under this ID fails
      // with a ClassCastException here.
      CardView PremiumView = ViewBindings.findChildViewById(rootView, id);
      if (PremiumView == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemoveAd;
      AppCompatButton btnRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAd == null) {
        break missingId;
      }

      id = R.id.draggableHandle;
      View draggableHandle = ViewBindings.findChildViewById(rootView, id);
      if (draggableHandle == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvProVersion;
      TextView tvProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersion == null) {
        break missingId;
      }

      id = R.id.tvProVersionDetail;
      TextView tvProVersionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersionDetail == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the supplied root is not a CoordinatorLayout.
      return new BottomSheetProVersionBinding((CoordinatorLayout) rootView, PremiumView,
          bottomGuideline, btnCancel, btnRemoveAd, draggableHandle, leftGuideline, rightGuideline,
          topGuideline, tvProVersion, tvProVersionDetail);
    }
    // Turns the remembered ID into its full resource name for the message. For example, if
    // btnCancel is absent, the lookup stops at the third check and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
