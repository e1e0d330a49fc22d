/*
 * Shows a dialog built entirely from the arguments bundle that getInstance fills. onCreateView
 * copies title, description and note into text views, then lays out the question followed by each
 * answer as Content rows through LoyaltyDialogUtils. The continue button first closes the dialog,
 * then notifies the parent fragment if that parent implements LoyaltyActionListener.
 */
package com.pelrolia.sdk.presentation.solmeNo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pelrolia.sdk.R
import com.pelrolia.sdk.domain.model.config.Answer
import com.pelrolia.sdk.domain.model.config.Content
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils

/**
 * Explains the partner-points widget's offer (type "transfer", "exchnage" or "activate"): its
 * title, description, question with its answers and note; continue hands on to the widget's
 * action through the parent's LoyaltyActionListener.
 */
class SolmeNoHowItWorksDialogFragment : DialogFragment() {

    /**
     * Must be implemented by the parent fragment, not the activity, since the dialog looks only at
     * parentFragment.
     */
    interface LoyaltyActionListener {
        fun onAmrContinueClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalStateException when the fragment was created without an arguments bundle,
        // as happens when getInstance is bypassed.
        val args = requireArguments()
        val view = inflater.inflate(R.layout.loyalty_how_it_work, container, false)
        view.findViewById<TextView>(R.id.tv_sheet_title).text = args.getString("title")
        view.findViewById<TextView>(R.id.tv_sheet_desc).text = args.getString("description")
        view.findViewById<TextView>(R.id.tv_sheet_note).text = args.getString("note")
        // A missing answers entry becomes an empty list, so only the question row is shown.
        val answers = args.getParcelableArrayList<Answer>("answers").orEmpty()
        // The question row is a Content with its first two fields null; each Answer maps
        // description, icon, title in that order, so two answers give three rows.
        LoyaltyDialogUtils.addItems(view.findViewById(R.id.ll_sheet_items),
            listOf(Content(null, null, args.getString("question"))) + answers.map { Content(it.description, it.icon, it.title) })
        view.findViewById<View>(R.id.bt_sheet_continue).apply {
            // Forced visible here, whatever the layout's default for this button.
            visibility = View.VISIBLE
            setOnClickListener {
                // The as? cast yields null when there is no parent or it lacks the listener, and
                // then the tap only closes the dialog.
                dismiss()
                (parentFragment as? LoyaltyActionListener)?.onAmrContinueClicked()
            }
        }
        return view
    }

    companion object {
        fun getInstance(
            answers: ArrayList<Answer>, title: String, description: String, note: String, question: String, type: String
        ) = SolmeNoHowItWorksDialogFragment().apply {
            // These keys must match the ones onCreateView reads; a mismatched key leaves that text
            // blank or the answer list empty.
            arguments = bundleOf("answers" to answers, "title" to title, "description" to description,
                "note" to note, "question" to question, "type" to type)
        }
    }
}
