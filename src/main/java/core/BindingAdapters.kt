package core

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.BR
import com.ralvovio.kgarabic.R

/**
 * Base of the app's screens: inflates the data-binding layout given in the constructor, hands
 * the view model to the binding as its "viewModel" variable, lets the screen observe it, and
 * sets up the activity's action bar.
 */
abstract class BindingAdapters<B : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    lateinit var binding: B

    /** Analytics module of the content shown (from the "module" argument). */
    var module: String? = null

    /** The content item the screen shows (from the "unit" argument). */
    var unitDetailsItem: UnitDetailsItem? = null

    var screenName: String = ""

    /** Icon shown at the end of a text field whose input is wrong. */
    val errorIcon: Drawable?
        get() = ContextCompat.getDrawable(requireContext(), com.google.android.material.R.drawable.mtrl_ic_error)

    /** Icon shown at the end of a text field whose input is valid. */
    val validIcon: Drawable?
        get() = ContextCompat.getDrawable(requireContext(), com.google.android.material.R.drawable.mtrl_ic_check_mark)

    abstract fun getViewModel(): VM

    /** Called once the view exists: observe the view model here, with viewLifecycleOwner. */
    abstract fun observeViewModel(viewModel: VM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is kept while the screen is on the back stack (its lists and adapters are set up once).
        if (!::binding.isInitialized) binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        observeViewModel(viewModel)
    }

    /**
     * Shows or hides the action bar and sets its up icon, its background colour and its title
     * (none when titleRes is 0); homeIconVisibility applies to the toolbar's home icon.
     */
    fun setupToolbar(
        show: Boolean,
        icon: Drawable?,
        homeIconVisibility: Int,
        showHomeAsUp: Boolean,
        color: Int,
        titleRes: Int = 0
    ) {
        val activity = requireActivity() as AppCompatActivity
        activity.findViewById<View>(R.id.homeIcon)?.visibility = homeIconVisibility
        val actionBar = activity.supportActionBar ?: return
        if (show) actionBar.show() else actionBar.hide()
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp)
        actionBar.setHomeAsUpIndicator(icon)
        actionBar.setBackgroundDrawable(ColorDrawable(color))
        actionBar.title = if (titleRes != 0) getString(titleRes) else ""
    }

    /** Colour of a level: "1" beginner, "2" intermediate, "3" advanced, anything else black. */
    fun levelColor(levelId: String?): Int = ContextCompat.getColor(
        requireContext(), when (levelId) {
            "1" -> R.color.beginner
            "2" -> R.color.intermediate
            "3" -> R.color.advanced
            else -> R.color.app_black
        }
    )

    /** Name of a level, or null for an unknown level id. */
    fun levelLabel(levelId: String?): String? = when (levelId) {
        "1" -> getString(R.string.beginner)
        "2" -> getString(R.string.intermediate)
        "3" -> getString(R.string.advanced)
        else -> null
    }

    fun Drawable.applyTint(color: Int) = DrawableCompat.setTint(this, color)

    fun getMicroPhonePermission() =
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST)

    fun writeStoragePermission() =
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_STORAGE_REQUEST)

    private companion object {
        const val RECORD_AUDIO_REQUEST = 1
        const val WRITE_STORAGE_REQUEST = 2
    }
}
