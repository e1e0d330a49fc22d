package app.core.common.shared.support.util;

import android.text.TextUtils;

import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;
import java.util.List;

/** An address as one line: the full one (building, street, area) or the short one (area). */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    public static String formatFull(Address address) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{address.building, address.street, address.area}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(", ", parts);
    }

    public static String formatShort(Address address) {
        return TextUtils.isEmpty(address.area) ? formatFull(address) : address.area;
    }
}
