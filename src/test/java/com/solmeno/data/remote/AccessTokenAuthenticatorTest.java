/*
 * Both tests sign a number in against the shared loyalty server and then have the server treat
 * every issued access token as expired, so the delete-account call of SolmeNoLoginViewModel gets a
 * 401 and the client's token refresh runs. The refresh counter is read before tokens are expired
 * because the server is shared across tests and earlier sign-ins may already have refreshed, so
 * each assertion compares against that baseline rather than an absolute count.
 */
package com.solmeno.data.remote;

import static com.solmeno.LoyaltyStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.solmeno.common.base_response.Result;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.domain.model.request.DeleteRequest;
import com.solmeno.domain.model.response.DeleteResponse;
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LoyaltyApi;

/**
 * An expired access token is refreshed through auth-service/v1/auth/refresh and the call retried,
 * on the call of the delete-account screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenAuthenticatorTest {

    @Test
    public void anExpiredTokenIsRefreshedSavedAndTheCallRetried() throws Exception {
        LoyaltyApi api = LoyaltyStandIn.start();
        LoyaltyStandIn.signIn(api, "52000001");
        // Kept so the last assertion can prove the refresh stored a different token in the
        // preferences.
        String expired = SolmeNoPrefManager.INSTANCE.getAccessToken();
        int refreshes = api.refreshCalls();
        api.expireAccessTokens();

        // A new view model over a newly built use case, as the screens build it; await idles the
        // main looper until the LiveData gets its first value.
        Result<DeleteResponse> result = await(new SolmeNoLoginViewModel(LoyaltyStandIn.loginUseCase())
                .deleteAmrAccountApi(new DeleteRequest("HRD")));
        assertEquals("52000001", result.getData().getData().getPhnNo());
        // Exactly one refresh: the retried call succeeds with the new token, so no second refresh
        // happens.
        assertEquals(refreshes + 1, api.refreshCalls());
        assertNotEquals(expired, SolmeNoPrefManager.INSTANCE.getAccessToken());
    }

    @Test
    public void aRefusedRefreshEndsInSessionExpiredAfterTwoRetries() throws Exception {
        LoyaltyApi api = LoyaltyStandIn.start();
        LoyaltyStandIn.signIn(api, "52000002");
        int refreshes = api.refreshCalls();
        api.expireAccessTokens();
        // With refresh tokens revoked as well, the refresh itself is refused, so every retry of
        // the delete still gets 401.
        api.revokeRefreshTokens();

        Result<DeleteResponse> result = await(new SolmeNoLoginViewModel(LoyaltyStandIn.loginUseCase())
                .deleteAmrAccountApi(new DeleteRequest("HRD")));
        assertFalse(result.isSuccessful());
        // The final 401 reaches the caller as a failure with status SESSION_EXPIRED and the HTTP
        // code, not as data.
        assertEquals(AMRPelroliaFailureResponse.Status.SESSION_EXPIRED, result.getPelroliaFailureResponse().getStatus());
        assertEquals(Integer.valueOf(401), result.getPelroliaFailureResponse().getCode());
        // one refresh per retry of the call; the refresh call itself is never retried
        assertEquals(refreshes + 2, api.refreshCalls());
    }
}
