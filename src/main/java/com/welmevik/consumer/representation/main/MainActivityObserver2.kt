package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.list.security.view.SecurityAdapter
import com.welmevik.systemprofile.list.security.view.SecurityFragment

/**
 * classId picks the branch. 0 stores a MainActivity's language list, 1 invokes a function target,
 * and any other value fills a SecurityFragment's user list.
 */
class MainActivityObserver2(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            1 -> {
                val function = target as (Any?) -> Unit
                function.invoke(it)
            }

            else -> {
                val fragment = target as SecurityFragment
                val userList = it as ArrayList<ConnectedUser>
                // An empty list leaves the adapter's existing rows untouched.
                if (userList.isNotEmpty()) {
                    val userAdapter: SecurityAdapter = fragment.userAdapter
                    userAdapter.userList.clear()
                    // First row is a header entry
                    userAdapter.userList.add(Unit)
                    userAdapter.userList.addAll(userList)
                    userList.forEachIndexed { index, user ->
                        if (user.id == userAdapter.userManager.userId) {
                            // Offset by one for the header row; the matching user at index 2 sits
                            // at adapter row 3.
                            userAdapter.userPosition = index + 1
                        }
                    }
                    userAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
