/*
 * Holds a store row's views: the root LinearLayout, which also serves as itemContainer, and three
 * children looked up by id. inflate builds the root without attaching it, adds it to the parent
 * only when asked, then passes it to bind, which casts the root and finds the children.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwt.hardeesburger.fastfood.R;

/** View binding of store_item.xml, in the shape the view-binding compiler gives it. */
public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView pinIcon;

  private StoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceText,
      @NonNull LinearLayout itemContainer, @NonNull TextView nameText, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the view that parent's layout params without attaching
    // it yet.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    LinearLayout itemContainer = (LinearLayout) rootView;
    // findViewById searches the whole tree under the root, not only its direct children.
    return new StoreItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.distance_text), itemContainer,
        rootView.findViewById(R.id.name_text), rootView.findViewById(R.id.pin_icon));
  }
}
