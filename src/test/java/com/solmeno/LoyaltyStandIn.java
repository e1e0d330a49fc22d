package com.solmeno;

import androidx.lifecycle.LiveData;

import com.solmeno.common.base_response.Result;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.remote.NetworkManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.request.OTPValidationRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel;
import com.sydevan.me.Waits;
import com.sydevan.me.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.LoyaltyApi;
import standin.LoyaltyHomeApi;
import standin.Order;
import standin.RiderApi;
import standin.StandInServer;

/**
 * The loyalty stand-in the tests share. NetworkManager keeps the base URL it first reads for the
 * rest of the run, so one server on a loopback port serves every test.
 */
public final class LoyaltyStandIn {
    private static StandInServer server;

    private LoyaltyStandIn() {
    }

    /**
     * Starts the stand-in once, points the app's loyalty base-URL setting at it and hands the
     * header map to the client again, as App.onCreate does, now that the setting is there.
     */
    public static synchronized LoyaltyApi start() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
        }
        SolmeNoPrefManager.INSTANCE.saveBaseUrl(server.baseUrl());
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(AppUtils.buildSsoHeaders());
        return LoyaltyApi.of(server);
    }

    /** The loyalty home's part of the stand-in (its client shares the sign-on's base URL). */
    public static LoyaltyHomeApi home() {
        return LoyaltyHomeApi.of(server);
    }

    /**
     * An order of the member (the full number, "+97455100001") that the app's back end keeps, a
     * Classic Burger delivered an hour ago, which earned the member points expiring after the days given.
     */
    public static Order earn(StandInServer backEnd, String member, int points, int expiresInDays) {
        Order order = new Order("Q" + (1001 + RiderApi.of(backEnd).orders().size()), "DELIVERY", "DELIVERED", 101, "Salmiya",
                System.currentTimeMillis() - 3_600_000L, 15).item(11, 1, "Classic Burger", 5001, 1, 2.0);
        order.user = member;
        RiderApi.of(backEnd).addOrder(order);
        home().earn(order, points, expiresInDays);
        return order;
    }

    /** The use case over the client, built the way the screens build it. */
    public static LoginUseCase loginUseCase() {
        return new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService()));
    }

    /** Signs a phone number in as the OTP screen does: log-in, then the code the stand-in sent. */
    public static void signIn(LoyaltyApi api, String phnNo) {
        SolmeNoLoginViewModel viewModel = new SolmeNoLoginViewModel(loginUseCase());
        Result<LoginResponse> login = await(viewModel.callLoginAPi(new LoginRequest("965", phnNo, false)));
        String otpId = login.getData().getOtpId();
        if (!await(viewModel.otpValidate(new OTPValidationRequest(api.otpFor(otpId), otpId))).isSuccessful()) {
            throw new AssertionError("sign-in failed for " + phnNo);
        }
    }

    /** The first value the live data gets (null included), once the answer has arrived. */
    public static <T> T await(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        Waits.until(() -> !values.isEmpty(), 10000);
        return values.get(0);
    }
}
