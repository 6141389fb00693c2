/*
 * Binds a layout whose root is a ConstraintLayout holding a Toolbar, and exposes the toolbar as a
 * field once its presence is checked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalterex.sazae.ishq.urdu.novel.R;

public final class ToolbarLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks the toolbar, and the exception message then carries
    // that ID's resource name. The later cast requires a ConstraintLayout root.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }

    return new ToolbarLayoutBinding((ConstraintLayout) rootView, toolbar);
  }
}
