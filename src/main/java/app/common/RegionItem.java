package app.common;

/** A region orders are delivered to, by name. */
public class RegionItem {

    private String regionName;

    public String getRegionName() {
        return regionName;
    }
}
