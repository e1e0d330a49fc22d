package t.tc.mtm.slky.cegcp.wstuiw;

import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;
import java.util.List;

/** An address as one line of text: its parts that are filled, joined by commas. */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    /** Without a street: the description, area and city. */
    public static String formatShort(Address address) {
        return join(address.description, address.area, address.city);
    }

    /** Flat, building (or villa), street, area and city. */
    public static String formatFull(Address address) {
        return join(address.flat, address.building != null ? address.building : address.villa, address.street, address.area, address.city);
    }

    private static String join(String... parts) {
        List<String> filled = new ArrayList<>();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                filled.add(part.trim());
            }
        }
        return String.join(", ", filled);
    }
}
