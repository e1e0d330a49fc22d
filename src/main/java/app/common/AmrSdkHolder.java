package app.common;

import com.solmeno.domain.SolmeNoSDKManager;

/**
 * Holds the loyalty sign-on SDK the sign-in hands its settings to (AmrSdkHolder.INSTANCE.amrSdk).
 */
public final class AmrSdkHolder {

    public static final AmrSdkHolder INSTANCE = new AmrSdkHolder();

    public final SolmeNoSDKManager amrSdk = SolmeNoSDKManager.INSTANCE;

    private AmrSdkHolder() {
    }
}
