package com.solmeno.domain.use_case.login;

import static com.solmeno.LoyaltyStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.domain.model.response.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LoyaltyApi;

/**
 * The loyalty sign-on calls no screen of the app makes yet (the sign-in's calls are driven from
 * its screens in the onboarding tests): redirection check, client id and the sign-on's config.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUseCaseTest {

    @Test
    public void redirectionClientIdAndConfigOfASignedInMember() throws Exception {
        LoyaltyApi api = LoyaltyStandIn.start();
        LoyaltyStandIn.signIn(api, "51234567");
        LoginUseCase useCase = LoyaltyStandIn.loginUseCase();

        assertEquals("51234567", await(useCase.callVerifyRedirectionApi()).getPhnNo());
        assertFalse(await(useCase.getClientIdApi()).getClientId().isEmpty());
        ConfigResponse config = await(useCase.getconfigDataApi());
        assertEquals(Integer.valueOf(4), config.getOtpDigits());
        assertTrue(config.getPartnerBrandUrl().startsWith("http://127.0.0.1:"));
    }
}
