// View binding of layout/store_offline_sheet.xml, written in the shape the generator gives.
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kwt.hardeesburger.fastfood.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the store-offline sheet's root LinearLayout and seven required child views; bind either
 * finds all seven or throws, so no field is left empty.
 */
public final class StoreOfflineSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTime;

  private StoreOfflineSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCross,
      @NonNull RecyclerView rvSlots, @NonNull TextView tvDayLabel, @NonNull TextView tvHeader,
      @NonNull TextView tvMessage, @NonNull TextView tvProceed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.rvSlots = rvSlots;
    this.tvDayLabel = tvDayLabel;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvProceed = tvProceed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOfflineSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOfflineSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params but left unattached, then
    // added only on request, so bind always gets this root.
    View root = inflater.inflate(R.layout.store_offline_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOfflineSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a failed lookup breaks out with id naming the
    // missing view, and the code after the block reports it.
    missingId: {
      // Views are checked in this order, so when several are missing only the first one here is
      // named.
      id = R.id.iv_cross;
      // findChildViewById searches the views below the root, and null means none of them has this
      // id.
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rv_slots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; the cast requires the layout's top
      // view to be a LinearLayout.
      return new StoreOfflineSheetBinding((LinearLayout) rootView, ivCross, rvSlots, tvDayLabel,
          tvHeader, tvMessage, tvProceed, tvTime);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its resource
    // name, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, before any caller can touch a field of the sheet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
