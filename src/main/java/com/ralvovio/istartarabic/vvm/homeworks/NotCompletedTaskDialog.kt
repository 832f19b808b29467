/*
 * Shows a full-screen dialog on a transparent background with a single message and an OK button
 * that dismisses it. newDialog stores the text in the arguments bundle, onCreate reads it back,
 * and onViewCreated puts it into the view. Because the text travels through the arguments, it is
 * still there if the system recreates the fragment.
 */
package com.ralvovio.istartarabic.vvm.homeworks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import r2.EmptyStateBinding

class NotCompletedTaskDialog : DialogFragment(), View.OnClickListener {

    private var message: String? = null

    /**
     * Set in onCreateView; the !! uses in onClick and onViewCreated depend on that having run
     * first.
     */
    private var binding: EmptyStateBinding? = null

    companion object {
        /**
         * Holds the latest dialog created by newDialog; nothing in this class ever clears it.
         */
        @JvmField
        var instance: NotCompletedTaskDialog? = null

        /**
         * A dialog showing [message] (argument "message"); it becomes the current instance.
         */
        @JvmStatic
        fun newDialog(message: String): NotCompletedTaskDialog {
            val dialog = NotCompletedTaskDialog()
            dialog.arguments = Bundle().apply { putString("message", message) }
            instance = dialog
            return dialog
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding!!.okBtn -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString("message")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyStateBinding.inflate(layoutInflater, container, false)
        // The window is changed before the view is returned, so the no-title request comes before
        // any content is set.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.messageTv.text = message
        binding!!.okBtn.setOnClickListener(this)
    }
}
