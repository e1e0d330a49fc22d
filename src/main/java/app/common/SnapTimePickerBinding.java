// View binding of layout/snap_time_picker.xml, written in the shape the generator gives.
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import com.kwt.hardeesburger.fastfood.R;

/**
 * The layout's root is itself the number TextView, so rootView and tvNumber hold the same view.
 */
public final class SnapTimePickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNumber;

  private SnapTimePickerBinding(@NonNull TextView rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so bind gets the root
    // either way.
    View root = inflater.inflate(R.layout.snap_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapTimePickerBinding bind(@NonNull View rootView) {
    // A null view fails here, naming rootView, instead of in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout's root is not a TextView.
    TextView tvNumber = (TextView) rootView;

    return new SnapTimePickerBinding((TextView) rootView, tvNumber);
  }
}
