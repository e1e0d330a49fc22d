package app.common;

/**
 * The brand the app is built for; reached through BrandConfig.Holder.INSTANCE.
 */
public final class BrandConfig {

    private static final String BRAND_CODE = "HRD";

    private BrandConfig() {
    }

    /**
     * The brand's code, as the API headers send it.
     */
    public String getBrandCode() {
        return BRAND_CODE;
    }

    public static final class Holder {

        public static final BrandConfig INSTANCE = new BrandConfig();

        private Holder() {
        }
    }
}
