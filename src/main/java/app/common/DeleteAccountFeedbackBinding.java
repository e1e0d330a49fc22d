// View binding of layout/delete_account_feedback.xml, written in the shape the generator gives
// (in the package the delete-account screen imports it from).
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kwt.hardeesburger.fastfood.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the delete-account feedback screen: the proceed button and the skip-and-delete text found
 * by id. The content and toolbar sections are included layouts, each wrapped by its own binding
 * class.
 */
public final class DeleteAccountFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * This is the root view itself, the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ContentDeleteAccountFeedbackBinding content;

  @NonNull
  public final ToolbarDeleteAccountBinding toolbar;

  @NonNull
  public final TextView tvSkipAndDelete;

  private DeleteAccountFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull ConstraintLayout consMain,
      @NonNull ContentDeleteAccountFeedbackBinding content,
      @NonNull ToolbarDeleteAccountBinding toolbar, @NonNull TextView tvSkipAndDelete) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.consMain = consMain;
    this.content = content;
    this.toolbar = toolbar;
    this.tvSkipAndDelete = tvSkipAndDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when asked; passing true for attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.delete_account_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it needs no lookup and can never cause a break.
      ConstraintLayout consMain = (ConstraintLayout) rootView;

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included view is bound by its own binding. A child missing inside it throws from
      // ContentDeleteAccountFeedbackBinding.bind with that child's id, before the toolbar is
      // looked up.
      ContentDeleteAccountFeedbackBinding binding_content = ContentDeleteAccountFeedbackBinding.bind(content);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view that was found is wrapped by ToolbarDeleteAccountBinding; only its
      // absence from this screen's root causes a break here.
      ToolbarDeleteAccountBinding binding_toolbar = ToolbarDeleteAccountBinding.bind(toolbar);

      id = R.id.tv_skip_and_delete;
      TextView tvSkipAndDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAndDelete == null) {
        break missingId;
      }

      return new DeleteAccountFeedbackBinding((ConstraintLayout) rootView, btnProceed, consMain,
          binding_content, binding_toolbar, tvSkipAndDelete);
    }
    // Reached only through a break. For example, a layout without tv_skip_and_delete yields
    // "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
