package com.ralvovio.istartarabic.vvm.splash

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.ralvovio.kgarabic.R
import app.splash.NavigationAction
import app.splash.StudentViewModel
import core.BindingAdapters
import logging.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Wrapper fragment that shows the splash view and subscribes to appropriate changes from the
 * [StudentViewModel]
 */
internal class SplashFragment :
    BindingAdapters<ViewDataBinding, StudentViewModel>(R.layout.fragment_splash) {

    /**
     * Created by Koin on first access instead of at construction, when the fragment is not yet
     * attached.
     */
    private val splashViewModel: StudentViewModel by viewModel()

    override fun onStop() {
        super.onStop()
        DebugLog.log()

        // Clears the pending notification destination
        val sharedPreferences = requireContext()
                .getSharedPreferences("KG_PERFERENCES",
                                      Context.MODE_PRIVATE)
        DebugLog.log("")
        // commit() writes synchronously before onStop returns, so the cleared destination is on
        // disk even if the process ends right after the splash stops.
        sharedPreferences
                .edit()
                .putString("NOTIFICATION_DESTINATION", "")
                .commit()
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DebugLog.log()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }
    /**
     * {@inheritDoc}
     *
     * @return the [StudentViewModel]
     */
    override fun getViewModel(): StudentViewModel = splashViewModel

    /**
     * {@inheritDoc}
     */
    override fun observeViewModel(viewModel: StudentViewModel): Unit = with(viewModel) {
        DebugLog.log()

        // All three observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed. Each NavigationAction index selects the handling for its own stream.
        state.observe(viewLifecycleOwner, Observer(NavigationAction(this@SplashFragment, 0)))

        events.observe(viewLifecycleOwner, Observer(NavigationAction(this@SplashFragment, 1)))


        status.observe(viewLifecycleOwner, Observer(NavigationAction(this@SplashFragment, 2)))
    }

}
