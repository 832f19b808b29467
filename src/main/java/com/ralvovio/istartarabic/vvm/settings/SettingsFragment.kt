/*
 * Shows the settings menu, whose rows launch ClearStateSuspendLambda, open the profile editor,
 * open FAQ and contact pages through a VIEW intent, and toggle the language between Arabic and
 * English. onClick compares the clicked view with the five layouts wired in onViewCreated. The
 * language toggle writes the preference, updates the activity's resource configuration, copies the
 * language to the remote data source and asks the view model to refresh student info. profileData
 * and avatar are observed through SettingsObserver with indexes 0 and 1.
 */
package com.ralvovio.istartarabic.vvm.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvents
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractMenuBinding
import app.audio.LocaleContextWrapper
import org.json.JSONObject
import app.settings.ClearStateSuspendLambda
import app.settings.RequestDefaults
import app.settings.SettingsObserver
import app.settings.StudentProfileViewModel
import app.student.StudentRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SettingsFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_settings), View.OnClickListener {
    private val viewModelLazy = viewModel<StudentProfileViewModel>()

    override fun getViewModel(): ViewModel {
        return this.viewModelLazy.value as StudentProfileViewModel
    }

    override fun observeViewModel(viewModel: ViewModel) {
        val profileViewModel = viewModel as StudentProfileViewModel
        profileViewModel.profileData.observe(
            viewLifecycleOwner,
            SettingsObserver(this, 0)
        )
        profileViewModel.avatar.observe(
            viewLifecycleOwner,
            SettingsObserver(this, 1)
        )
    }

    override fun onClick(view: View) {
        if (view === (binding as AbstractMenuBinding).sideLayout) {
            val profileViewModel = viewModelLazy.value as StudentProfileViewModel
            // Runs in GlobalScope, so the coroutine is not tied to this fragment's lifecycle and
            // keeps running after the fragment is destroyed.
            GlobalScope.launch(block = ClearStateSuspendLambda(profileViewModel, null) as suspend CoroutineScope.() -> Unit)
        } else if (view === (binding as AbstractMenuBinding).footerLayout) {
            NavHostFragment.findNavController(this).navigate(
                R.id.action_to_studentProfile,
                Bundle()
            )
        } else if (view === (binding as AbstractMenuBinding).topLayout) {
            // Opens the page in whatever app handles ACTION_VIEW, then logs the click event.
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.learningapp.example/en/Faq/")
                )
            )
            AnalyticsEvents.logEvent("Settings_FAQ_Clicked")
        } else if (view === (binding as AbstractMenuBinding).middleLayout) {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.learningapp.example/en/Pages/contactus")
                )
            )
            AnalyticsEvents.logEvent("Settings_ContactUs_Clicked")
        } else if (view === (binding as AbstractMenuBinding).bottomLayout) {
            val profileViewModel = viewModelLazy.value as StudentProfileViewModel
            val requireActivity = requireActivity()
            val preferences = profileViewModel.preferences
            // Toggle between Arabic and English
            if (preferences.getString("language") == "ar") {
                preferences.putString("language", "en")
            } else {
                // Any stored value other than "ar", including none, switches the language to "ar";
                // "ar" itself switches to "en".
                preferences.putString("language", "ar")
            }
            // The value is re-read after the write, and it falls back to "en" if the store returns
            // null.
            val language = preferences.getString("language") ?: "en"
            val localizedContext = LocaleContextWrapper.createLocalizedContext(requireActivity, Locale(language))
            // Applies the new locale to the activity's current resources, so strings looked up
            // after this use the chosen language.
            requireActivity.resources.updateConfiguration(
                localizedContext.resources.configuration,
                requireActivity.resources.displayMetrics
            )
            val repository = profileViewModel.studentRepository as StudentRepositoryImpl
            // The remote data source keeps its own copy of the language, which the API calls in
            // these fragments pass as their first argument.
            repository.remoteLocalDataSource.language = language
            preferences.putString("language", language)
            profileViewModel.refreshStudentInfo(language)
            if (language == "en") {
                val properties = JSONObject()
                properties.put("Language Selected", "English")
                AnalyticsEvents.logEventWithParams(
                    "Settings_Language_Changed",
                    properties
                )
            } else {
                val properties = JSONObject()
                properties.put("Language Selected", "Arabic")
                AnalyticsEvents.logEventWithParams(
                    "Settings_Language_Changed",
                    properties
                )
            }
            (binding as AbstractMenuBinding).titleText.text =
                (viewModelLazy.value as StudentProfileViewModel).getLanguageName()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Keeps the default, so the fragment is recreated along with its activity rather than
        // being retained.
        setRetainInstance(false)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Home navigates to the target returned by RequestDefaults.get(8) instead of going
            // back.
            NavHostFragment.findNavController(this).navigate(RequestDefaults.get(8))
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        val activity = activity as AppActivity
        // This screen uses the menu icon where the profile and password screens use the back icon.
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity, R.drawable.ic_menu),
            8,
            true,
            0,
            0,
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (binding as AbstractMenuBinding).sideLayout.setOnClickListener(this)
        (binding as AbstractMenuBinding).footerLayout.setOnClickListener(this)
        (binding as AbstractMenuBinding).middleLayout.setOnClickListener(this)
        (binding as AbstractMenuBinding).topLayout.setOnClickListener(this)
        (binding as AbstractMenuBinding).bottomLayout.setOnClickListener(this)
    }
}
