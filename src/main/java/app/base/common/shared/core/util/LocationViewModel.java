package app.base.common.shared.core.util;

import androidx.lifecycle.ViewModel;

/** The view model of the location screens; the lucky draw only declares one. */
public class LocationViewModel extends ViewModel {
}
