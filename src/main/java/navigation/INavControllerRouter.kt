package navigation

/**
 * Back navigation only; callers pop one destination without holding a navigation controller.
 */
interface INavControllerRouter {
    /**
     * Navigate to the previous destination in the back stack.
     */
    fun navigateUp()
}
