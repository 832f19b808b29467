package mainmenu

import androidx.lifecycle.ViewModel

/**
 * View model of the side menu. The menu keeps its state (the open section) in the fragment, so it
 * holds nothing; it is the variable the menu layout binds.
 */
class MainMenuViewModel : ViewModel()
