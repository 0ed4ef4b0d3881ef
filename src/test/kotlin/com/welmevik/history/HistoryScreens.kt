package com.welmevik.history

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.systemprofile.SystemProfileScreens

/** Test helper: History as a user reaches it, from sign-in and the menu sheet's History row, against the stand-in. */
object HistoryScreens {

    /** Opens History from the menu sheet of the main screen (signed in as Home's owner if none given), once it lists the parameters. */
    fun openHistory(main: MainActivity = SystemProfileScreens.signIn("anna.berg@example.com", "Heat-Pump-2024")): HistoryFragment {
        SystemProfileScreens.openFromMenu(main, R.string.history, R.id.historyFragment)
        val history = SystemProfileScreens.shown(main) as HistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        SettingsScreens.await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return history
    }
}
