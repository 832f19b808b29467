/*
 * When invoked, navigates the splash fragment's nav controller by one action picked by kind,
 * ignoring its argument: 0 goes to login, 1 goes to the dashboard, and any other value goes to
 * games, each with an empty Bundle.
 */
package app.splash

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.vvm.splash.SplashFragment
import com.ralvovio.kgarabic.R

internal class NavigationAction(private val fragment: SplashFragment, private val kind: Int) : (Unit) -> Unit {
    fun performNavigation() {
        when(this.kind){
            0 -> { NavHostFragment.findNavController(fragment).navigate(R.id.action_go_to_login, Bundle()) }
            1 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_to_dashboard, Bundle())
            }
            else -> {NavHostFragment.findNavController(fragment).navigate(R.id.action_to_games, Bundle())}
        }
    }

    override fun invoke(p1: Unit) {
        performNavigation()
    }
}
