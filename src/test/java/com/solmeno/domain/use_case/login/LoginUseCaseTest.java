package com.solmeno.domain.use_case.login;

import static com.solmeno.LoyaltyStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.common.base_response.Result;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.domain.model.request.DeleteRequest;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.request.OTPValidationRequest;
import com.solmeno.domain.model.response.ConfigResponse;
import com.solmeno.domain.model.response.DeleteResponse;
import com.solmeno.domain.model.response.Login;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.model.response.OtpResponse;
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LoyaltyApi;

/** The loyalty sign-on calls the app makes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginUseCaseTest {

    @Test
    public void phoneLoginOtpAndTheAccountCallsWorkEndToEnd() throws Exception {
        LoyaltyApi api = LoyaltyStandIn.start();
        LoginUseCase useCase = LoyaltyStandIn.loginUseCase();
        SolmeNoLoginViewModel viewModel = new SolmeNoLoginViewModel(useCase);

        Result<LoginResponse> login = await(viewModel.callLoginAPi(new LoginRequest("965", "51234567", false)));
        assertTrue(login.isSuccessful());
        assertEquals("96551234567", login.getData().getFullPhnNo());
        String otpId = login.getData().getOtpId();

        Result<OtpResponse> wrong = await(viewModel.otpValidate(new OTPValidationRequest("x", otpId)));
        assertFalse(wrong.isSuccessful());
        assertEquals("The code is not correct", wrong.getPelroliaFailureResponse().getMessage());

        Result<OtpResponse> otp = await(viewModel.otpValidate(new OTPValidationRequest(api.otpFor(otpId), otpId)));
        assertTrue(otp.isSuccessful());
        assertEquals(211, otp.getStatusCode());
        // the tokens came in the answer's headers and are kept for the next calls
        assertFalse(SolmeNoPrefManager.INSTANCE.getAccessToken().isEmpty());
        assertFalse(SolmeNoPrefManager.INSTANCE.getRefreshToken().isEmpty());

        assertEquals("51234567", await(useCase.callVerifyRedirectionApi()).getPhnNo());
        assertFalse(await(useCase.getClientIdApi()).getClientId().isEmpty());
        ConfigResponse config = await(useCase.getconfigDataApi());
        assertEquals(Integer.valueOf(4), config.getOtpDigits());
        assertTrue(config.getPartnerBrandUrl().startsWith("http://127.0.0.1:"));
        assertTrue(loginsOnThisDevice(useCase).contains("96551234567"));

        Result<DeleteResponse> deleted = await(viewModel.deleteAmrAccountApi(new DeleteRequest("HRD")));
        assertTrue(deleted.isSuccessful());
        assertEquals("51234567", deleted.getData().getData().getPhnNo());
        assertFalse(loginsOnThisDevice(useCase).contains("96551234567"));
    }

    private static List<String> loginsOnThisDevice(LoginUseCase useCase) {
        List<String> phones = new ArrayList<>();
        for (Login login : await(useCase.getSSOInfo()).getLogins()) {
            phones.add(login.getFullPhnNo());
        }
        return phones;
    }
}
