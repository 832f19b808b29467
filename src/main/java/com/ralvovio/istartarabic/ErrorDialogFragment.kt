/*
 * Shows an error message in a dialog. onCreate picks the text, onCreateView inflates
 * fragment_error_dialog on a transparent window and returns binding.progressBar as the view, and
 * onViewCreated shows the text in sublevelIdText and dismisses on a tap of rootView.
 */
package com.ralvovio.istartarabic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import app.databinding.LevelProgressBinding

import com.ralvovio.kgarabic.R

class ErrorDialogFragment : DialogFragment() {
    private var errorMessage: String = ""
    companion object {
        private const val defaultCode: Int=R.string.general_error
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments bundle the message stays empty. A bundle without "message" falls
            // back to the general_error string.
            errorMessage = it.getString("message") ?: resources.getString(defaultCode)

        }
    }

    private lateinit var binding: LevelProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= LevelProgressBinding.bindCard(layoutInflater.inflate(R.layout.fragment_error_dialog, container, false))

        // Clears the window's default background so only the inflated layout is drawn.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.progressBar
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val errorMessage = errorMessage
        binding.sublevelIdText.visibility= View.VISIBLE
        (binding.sublevelIdText as AppCompatTextView).setText(errorMessage)
        binding.rootView.setOnClickListener {
               dismiss()


        }
    }


}
