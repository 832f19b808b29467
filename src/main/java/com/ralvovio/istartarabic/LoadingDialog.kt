/*
 * Shows a small dialog whose content depends on the RequestStatus passed in its arguments. A
 * running status shows only the card, and any other status shows the body with a message and a
 * footer that dismisses the dialog.
 */
package com.ralvovio.istartarabic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralvovio.kgarabic.R
import app.databinding.CardRowBinding

class LoadingDialog : DialogFragment() {
    private var status: RequestStatus? = null
    private var binding: CardRowBinding? = null

    companion object {
        @JvmField var instance: LoadingDialog? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getParcelable<RequestStatus>("RequestStatus")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored in a field because onViewCreated reads it after this method
        // returns.
        val viewRoot = layoutInflater.inflate(R.layout.fragment_loading_dialog, container, false)
        binding = CardRowBinding.bind(viewRoot)
        if (dialog?.window != null) {
            // A fully transparent color replaces the default window background, so only the
            // layout's own views are visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The match uses data class equality, so only a RUNNING state with a null message takes
        // the first branch; a RUNNING status that carries a message falls to the else branch and
        // shows that message.
        when (status) {
            RequestStatus.RUNNING -> {
                binding!!.body.visibility = View.GONE
                binding!!.card.visibility = View.VISIBLE
            }
            else -> {
                binding!!.body.visibility = View.VISIBLE
                binding!!.card.visibility = View.GONE
                // A null status or a null message falls back to the success string.
                val message = status?.message ?: resources.getString(R.string.success)
                binding!!.subtitle.text = message
                binding!!.footer.setOnClickListener {
                    dismiss()
                }
            }
        }
    }
}
