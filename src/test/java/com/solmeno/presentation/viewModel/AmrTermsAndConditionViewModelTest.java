package com.solmeno.presentation.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.solmeno.LoyaltyStandIn;
import com.solmeno.common.base_response.Result;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.response.AmrStaticPageDataResponse;
import com.solmeno.domain.use_case.login.AmrTermsAndConditionUseCase;
import com.sydevan.me.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms and privacy pages the sign-in screens open, asked of the loyalty back end. */
@RunWith(RobolectricTestRunner.class)
public class AmrTermsAndConditionViewModelTest {
    private AmrTermsAndConditionViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        LoyaltyStandIn.start();
        // built as OnBoardingActivity.onCreate builds it
        viewModel = new AmrTermsAndConditionViewModel(new AmrTermsAndConditionUseCase(
                new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.INSTANCE.getAMRPelroliaService())));
    }

    @Test
    public void termsAndPrivacyComeWithTheirPageTypeAndAddress() {
        Result<AmrStaticPageDataResponse> terms = LoyaltyStandIn.await(viewModel.amrTermsAndConditionApi("TERMS"));
        assertTrue(terms.isSuccessful());
        assertEquals("HTML", terms.getData().getType());
        assertTrue(terms.getData().getUrl().matches("http://127\\.0\\.0\\.1:\\d+/content/terms\\.html\\?language=.*"));

        Result<AmrStaticPageDataResponse> privacy = LoyaltyStandIn.await(viewModel.amrTermsAndConditionApi("PRIVACY"));
        assertEquals("PDF", privacy.getData().getType());
    }

    @Test
    public void aPageTheBackEndDoesNotKnowPostsNothing() {
        LiveData<Result<AmrStaticPageDataResponse>> unknown = viewModel.amrTermsAndConditionApi("FAQ");
        LiveData<Result<AmrStaticPageDataResponse>> terms = viewModel.amrTermsAndConditionApi("TERMS");
        // both answers are in once the later request's answer is
        LoyaltyStandIn.await(terms);
        Waits.settle(200);
        assertNull(unknown.getValue());
    }
}
