/*
 * Presents a fully expanded, non-draggable bottom sheet with a header, a message and a horizontal
 * list of time slots fetched through a CheckoutViewModel shared with the activity. onCreate reads
 * the arguments and builds the view model; onViewCreated binds the text, starts observing slots
 * and wires the close and proceed buttons. Picking a slot in SlotsAdapter records its time and
 * fills the day and time labels. Proceed hands that time, or null if none was picked, to the
 * Listener, while close reports a dismissal. Outside touches, dragging and the back key do not
 * close the sheet.
 */
package com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CheckoutRepository
import app.common.CheckoutViewModel
import app.common.CheckoutViewModelFactory
import app.common.DateConverter
import app.common.LocaleStrings
import app.common.ServiceLocator
import app.common.SlotsAdapter
import app.common.StoreOfflineSheetBinding
import com.sydevan.me.App
import com.sydevan.me.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kwt.hardeesburger.fastfood.R
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse

class NonDeliveryFutureOrderStoreOfflineBottomSheet(var listener: Listener?) : BottomSheetDialogFragment(), View.OnClickListener, SlotsAdapter.SlotSelectionListener {
    /**
     * Lets the framework recreate the sheet without arguments; the listener is then null until
     * onCreate looks it up on the parent fragment or activity.
     */
    constructor() : this(null)

    lateinit var binding: StoreOfflineSheetBinding
    lateinit var checkoutViewModel: CheckoutViewModel
    lateinit var slotsAdapter: SlotsAdapter
    var store: Store? = null
    private var selectedTimeSlot: String? = null
    private var header: String? = null
    private var message: String? = null
    /**
     * Called by SlotsAdapter when a slot is picked; the stored time is what onProceed later
     * receives.
     */
    override fun onSlotSelected(slotTime: String, slotDate: Long) {
        selectedTimeSlot = slotTime
        binding.tvDayLabel.text = AppUtils.getDayLabel(slotDate)
        val context: Context = App.getAppContext()
        val localeStrings: LocaleStrings = LocaleStrings.LocalizerBuilder.forContext(context)
        val around: String = localeStrings.getString(R.string.around)
        // Reformats from yyyy-MM-dd HH:mm to hh:mm a, so a time part of 18:30 becomes 06:30 PM and
        // tvTime reads a comma, the localized around string and that time.
        val dateNow: String =
            DateConverter.convert(
                slotTime,
                "yyyy-MM-dd HH:mm",
                "hh:mm a"
            )
        binding.tvTime.text = String.format(", %s %s", around, dateNow)
    }

    /**
     * onProceed gets the last selected slot time, or null when no slot was chosen.
     */
    interface Listener {
        fun onDismiss()
        fun onProceed(reservationTime:String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header and message were read from the arguments in onCreate, which always runs before
        // this.
        bindHeader()
        observeSlots()
        setClickListeners()
    }

    private fun observeSlots() {
        // The fragment itself is the lifecycle owner here. Null or empty results are ignored, so
        // the list keeps whatever it showed before.
        checkoutViewModel.timeSlotsLiveData().observe(this) { result ->
            val slots = result.data
            if (slots != null && slots.isNotEmpty()) {
                populateSlots(slots)
            }
        }
        checkoutViewModel.fetchTimeSlots()
    }

    /**
     * Runs on each non-empty emission and installs a fresh adapter and horizontal layout manager
     * every time; selectedTimeSlot is kept across emissions.
     */
    private fun populateSlots(slots: List<SlotResponse>?) {
        binding.rvSlots.visibility = View.VISIBLE
        slotsAdapter = SlotsAdapter(this)
        binding.rvSlots.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        binding.rvSlots.adapter = slotsAdapter

        if (!slots.isNullOrEmpty()) {
            slotsAdapter.submitSlots(slots,false)
        }
    }

    private fun bindHeader() {
        binding.tvMessage.text = message
        binding.tvHeader.text = header
    }

    private fun setClickListeners() {
        binding.ivCross.setOnClickListener(this)
        binding.tvProceed.setOnClickListener(this)
    }

    override fun onSlotsCleared() {
    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        // Looks up the sheet's frame by the Material design_bottom_sheet id; if it is absent,
        // nothing is changed.
        val bottomSheet = d?.findViewById<FrameLayout>(com.solmeno.R.id.design_bottom_sheet)
        val behavior = if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With dragging off, the sheet cannot be swiped closed, matching the blocked outside touch
        // and back key.
        behavior?.setDraggable(false)


    }

    /**
     * The sheet is dismissed before the listener is called. Taps on any other view do nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_cross) {
            dismiss()
            listener?.onDismiss()
        } else if (id == R.id.tv_proceed) {
            dismiss()
            listener?.onProceed(selectedTimeSlot)
        }
    }

    companion object Factory {
        fun newInstance(
            header: String,
            msg: String,
            store: Store?,
            orderType: String,
            listener: Listener
        ): NonDeliveryFutureOrderStoreOfflineBottomSheet {
            // The keys written below are read back in onCreate.
            val fragment = NonDeliveryFutureOrderStoreOfflineBottomSheet(listener)
            val args = Bundle()
            args.putParcelable("STORE", store)
            args.putString("ORDER_TYPE", orderType) /// pass key, value into bundle
            args.putString("HEADER", header) /// pass key, value into bundle
            args.putString("MESSAGE", msg)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps a destroyed sheet from holding on to, or calling, its parent
        // or activity.
        listener = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
        val serviceLocator: ServiceLocator = ServiceLocator.getInstance()
        val checkoutRepository: CheckoutRepository = CheckoutRepository(serviceLocator)
        val checkoutViewModelFactory: CheckoutViewModelFactory =
            CheckoutViewModelFactory(checkoutRepository)
        // Scoped to the activity, so slot data is shared with other users of that activity's
        // CheckoutViewModel.
        checkoutViewModel =
            ViewModelProvider(
                requireActivity(),
                checkoutViewModelFactory
            )[CheckoutViewModel::class.java]
        // Android 13 adds the typed getParcelable; older versions use the untyped form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            store = arguments?.getParcelable("STORE", Store::class.java)
        } else {
            store = arguments?.getParcelable("STORE")
        }
        message = arguments?.getString("MESSAGE")
        header = arguments?.getString("HEADER")
        // Null after recreation through the no-argument constructor. The parent fragment is tried
        // before the activity; if neither implements Listener, it stays null and the buttons only
        // dismiss.
        if (listener == null) {
            listener = (parentFragment as? Listener) ?: (activity as? Listener)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme comes from getTheme, which returns CustomDialog.
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior
            .setState(BottomSheetBehavior.STATE_EXPANDED)
        // Together with onDialogKey and the disabled drag in onStart, this leaves the close and
        // proceed buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent ->
            onDialogKey(
                dialog1,
                keyCode,
                event
            )
        }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    /**
     * Returning true for the back key's ACTION_UP stops the dialog's own back handling from
     * running for it. The down event and all other keys return false and are handled normally.
     */
    private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Consume the back key release
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before this point throws.
        binding =
            StoreOfflineSheetBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }
}
