/*
 * Drives the last screen of account deletion, where the user picks feedback areas from a
 * three-column grid, may type free text, and then submits or skips before the account is deleted.
 * onViewCreated wires the toolbar, observers, listeners and text watcher, then asks the view model
 * for key areas, and each emitted list rebuilds the grid. Grid selections and text edits both
 * re-run applySubmitButtonState. Proceed and Skip each send a feedback event and then call
 * deleteAccount, which picks one of two delete paths. On success, either path sends
 * "AccountDeletedSuccessfully" and tells the LoginHost taken in onAttach.
 */
package com.sydevan.me.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.BaseFragment
import app.common.ViewModelFactory
import app.common.DeleteAccountFeedbackBinding
import app.common.FeedbackAdapter
import app.common.LoginHost
import app.common.LocaleStrings
import app.common.ServiceLocator
import app.common.StringUtils
import com.sydevan.me.data.preference.PrefManager
import com.solmeno.data.remote.AMRApiManager
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.use_case.login.LoginUseCase
import com.solmeno.presentation.viewModel.SolmeNoLoginViewModel
import com.kwt.hardeesburger.fastfood.R
import com.pelrolia.sdk.R as SdkR
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea
import unnamed.DeleteAccountViewModel

class DeleteAccountFeedbackFragment : BaseFragment(), View.OnClickListener, FeedbackAdapter.Listener {

    private var deleteViewModel: DeleteAccountViewModel? = null
    private var amrLoginViewModel: SolmeNoLoginViewModel? = null
    private var feedbackAdapter: FeedbackAdapter? = null
    private var loginHost: LoginHost? = null
    private var binding: DeleteAccountFeedbackBinding? = null
    /**
     * Holds the list handed to the adapter, so getSelectedKeyAreas reads isSelected on the same
     * objects the grid shows; it is replaced on every key-area emission.
     */
    private var feedbackKeyAreas: List<FeedbackKeyArea> = emptyList()


    /**
     * Select and enable the submit button when a feedback area is chosen
     * or feedback text is entered, and set its text color.
     */
    private fun applySubmitButtonState() {
        val safeBinding = binding ?: return
        val button = safeBinding.btnProceed ?: return

        // True when at least one area is selected or the trimmed feedback text is non-empty, so
        // typing only spaces does not count.
        val hasSelection = !StringUtils.isNullOrEmpty(getSelectedKeyAreas()) || StringUtils.isNullOrEmpty(
            safeBinding.content
                ?.etFeedback?.text.toString().trim()
        ).not()
        // Simplifies as: true if there is selectionOR non-empty feedback text

        button.isSelected = hasSelection

        if (button.isSelected) {
            button.isEnabled = true
            button.setTextColor(LocaleStrings.getInstance(requireContext()).getColor(R.color.white))
        } else {
            button.isEnabled = false
            button.setTextColor(LocaleStrings.getInstance(requireContext()).getColor(R.color.c_697077))
        }
    }

    /**
     * Set up the RecyclerView for feedback options (grid with 3 columns).
     */
    private fun setupFeedbackRecycler() {
        val context = binding?.root?.context
        // A new layout manager and adapter are built on every key-area emission, so the grid
        // always binds to the newest list.
        val layoutManager = GridLayoutManager(context, 3)
        binding?.content?.rvFeedback?.layoutManager = layoutManager

        feedbackAdapter = FeedbackAdapter(feedbackKeyAreas, this)
        binding?.content?.rvFeedback?.adapter = feedbackAdapter
    }

    /**
     * Click listeners for: Proceed, Skip&Delete, root tap, back.
     */
    private fun setupClickListeners() {
        binding?.btnProceed?.setOnClickListener(this)
        binding?.tvSkipAndDelete?.setOnClickListener(this)
        binding?.consMain?.setOnClickListener(this)
        binding?.toolbar?.ivBack?.setOnClickListener(this)

    }

    /**
     * Wire ViewModel and attach observers.
     */
    private fun setupViewModelAndObservers() {
        val factory: ViewModelFactory = ServiceLocator.getInstance().provideDeleteAccountFactory()
        deleteViewModel = ViewModelProvider(this, factory).get(
            DeleteAccountViewModel::class.java
        )

        // Observe failures
        deleteViewModel?.failureResponseLiveData?.observe(viewLifecycleOwner) { event ->
            loginHost?.showLoading(false)
            // The loading indicator is hidden for every failure event, but handleFailure runs only
            // once per event, so a re-delivered event is not shown twice.
            if (!event.isAlreadyHandled) {
                handleFailure(event.data)
            }
        }

        // Observe delete API result
        deleteViewModel?.deleteResult?.observe(viewLifecycleOwner) { event ->
            loginHost?.showLoading(false)
            if (event.isAlreadyHandled) return@observe
            val status = event.data
            // Only status 200 counts as success; any other status hides loading and leaves the
            // user on this screen.
            if (status == 200) {
                deleteViewModel?.submitFeedback("AccountDeletedSuccessfully", null, null, null)
                loginHost?.onAccountDeleted()
            }
        }

        // Observe feedback data
        deleteViewModel?.feedbackKeyAreas?.observe(viewLifecycleOwner) { event ->
            if (event == null || event.isAlreadyHandled) return@observe
            // A null data payload stops here, so the previous list and grid stay in place.
            val areas: List<FeedbackKeyArea> = event.data ?: return@observe
            feedbackKeyAreas = areas
            setupFeedbackRecycler()
        }

        // Trigger load
        deleteViewModel?.loadFeedbackKeyAreas()

        // This view model is built directly instead of through ViewModelProvider, so a fresh one
        // is made each time the view is created; the !! throws if the service is null.
        var amrPelroliaService = AMRApiManager.getAMRPelroliaService()
        var loginRepository = SolmeNoLoginFlowRepositoryImpl(amrPelroliaService!!)
        val loginUseCase = LoginUseCase(loginRepository)
        amrLoginViewModel = SolmeNoLoginViewModel(loginUseCase)
    }
    /**
     * Set final title within toolbar.
     */
    private fun setFinalStepTitle() {
        binding?.toolbar?.tvTitle?.text =
            LocaleStrings.getInstance(requireContext()).getString(R.string.s_final_step)
    }

    /**
     * FeedbackAdapter.Listener callback - selection changed by user.
     */
    override fun onFeedbackSelectionChanged() {
        applySubmitButtonState()
    }

    /**
     * Set ADJUST_RESIZE soft input mode for this window.
     */
    fun adjustSoftInputMode() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Trigger the delete call.
     */
    fun deleteAccount() {
        // The SolmeNo path is used only when the view model reports it enabled and the user logged
        // in with Amr; otherwise bindDeleteResult is called and its outcome arrives through the
        // deleteResult observer.
        if (deleteViewModel?.isSolmeNoEnable() == true && PrefManager.getInstance().isLoggedInWithAmr()) {
            deleteAmrAccount(DeleteRequest("HRD"))
        } else {
            deleteViewModel?.bindDeleteResult()
        }
    }

    fun deleteAmrAccount(deleteRequest: DeleteRequest) {

        // Each call observes a newly returned LiveData tied to the view lifecycle; success here
        // mirrors the status-200 branch of the deleteResult observer.
        amrLoginViewModel?.deleteAmrAccountApi(deleteRequest)?.observe(viewLifecycleOwner) {
            loginHost?.showLoading(false)
            if (it.isSuccessful()) {
                deleteViewModel?.submitFeedback("AccountDeletedSuccessfully", null, null, null)
                loginHost?.onAccountDeleted()
            }
        }

    }

    /**
     * Build comma-separated selected key area values from feedbackKeyAreas list.
     */
    fun getSelectedKeyAreas(): String? {
        // Joins the keyArea of each selected area in list order, for example A selected, B not, C
        // selected gives "A,C"; with nothing selected it returns null, which
        // applySubmitButtonState treats as no selection.
        var result: String? = null
        feedbackKeyAreas?.let { areas ->
            for (area in areas) {
                if (area.isSelected) {
                    result = if (StringUtils.isNullOrEmpty(result))
                        area.keyArea
                    else
                        "$result,${area.keyArea}"
                }
            }
        }
        return result
    }

    fun setupTextWatcher() {
        binding?.content?.etFeedback?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // After each edit, the counter and the submit button state are refreshed together, so
            // clearing the text can disable the button again.
            override fun afterTextChanged(s: Editable) {
                updateCharCount()
                applySubmitButtonState()
            }
        })
    }

    /**
     * Updates the character count label under the feedback field.
     */
    fun updateCharCount() {
        binding?.content?.tvCharCount?.let { tv ->
            val count = binding?.content?.etFeedback?.text?.length
            // The current length is joined directly to the localized suffix string, with no
            // separator added.
            tv.text = "$count" + LocaleStrings.getInstance(requireContext()).getString(R.string.s_max_char)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement LoginHost; otherwise attaching fails at once with a
        // localized message.
        if (context is LoginHost) {
            loginHost = context
        } else {
            throw IllegalStateException(
                context.getResources().getString(SdkR.string.host_must_implement_iloginhost)
            )
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Clicks on the main container are consumed on purpose, so taps there do nothing.
        if (id != null && id == R.id.cons_main) {
            // Taps on the main container need no action.
        } else if (id != null && id == R.id.btn_proceed) {
            // The selected areas and the raw feedback text are sent before deletion starts;
            // loading is shown here and hidden by whichever delete observer answers.
            deleteViewModel?.submitFeedback(
                "FeedBackForm", "SUBMIT&DELETE", getSelectedKeyAreas(),
                binding?.content?.etFeedback?.text.toString()
            )
            loginHost?.showLoading(true)
            deleteAccount()
        } else if (id != null && id == R.id.tv_skip_and_delete) {
            // Skip sends the same form event with no areas or text, then follows the same delete
            // path as Proceed.
            deleteViewModel?.submitFeedback("FeedBackForm", "SKIP&DELETE", null, null)
            loginHost?.showLoading(true)
            deleteAccount()
        } else if (id != null && id == SdkR.id.iv_back) {
            // Back sends a Cancel event and leaves without deleting.
            deleteViewModel?.submitFeedback("FeedBackForm", "Cancel", null, null)
            onBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteAccountFeedbackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host is released in onDestroy, so it stays set across view recreation while the
        // fragment lives.
        loginHost = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not kept; every later access goes
        // through safe calls and does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and observers are set up before the listeners, and the counter and button
        // state are applied once so the screen starts correct before any edit; with no areas
        // loaded and no text, the button starts disabled.
        adjustSoftInputMode()
        setFinalStepTitle()
        setupViewModelAndObservers()
        setupClickListeners()
        updateCharCount()
        setupTextWatcher()
        applySubmitButtonState()
    }

}
