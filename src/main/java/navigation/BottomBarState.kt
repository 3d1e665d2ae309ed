package navigation

/**
 * The bottom bar of a compose screen: which tab (1 Home, 2 Services, 3 loyalty, 4 Map,
 * 5 Account) is selected and whether the bar shows.
 */
data class BottomBarState(
    val selectedItem: Int = 0,
    val isVisible: Boolean = false
)
