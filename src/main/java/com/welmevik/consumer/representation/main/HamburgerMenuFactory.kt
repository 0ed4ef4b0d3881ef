package com.welmevik.consumer.representation.main

import com.welmevik.menu.view.MenuFragment

/**
 * Each invocation builds a new MenuFragment; no instance is kept between calls.
 */
internal object HamburgerMenuFactory : () -> MenuFragment {
    override fun invoke() = MenuFragment()
}
