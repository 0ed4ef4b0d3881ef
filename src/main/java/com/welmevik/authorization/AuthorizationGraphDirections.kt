/*
 * Describes the global navigation action to the FAQ graph and the flag it passes.
 */
package com.welmevik.authorization

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthorizationGraphDirections private constructor() {
  data class ActionGlobalFaqGraph(
    public val isInLoginFlow: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_faqGraph

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the argument name the destination reads.
        result.putBoolean("isInLoginFlow", this.isInLoginFlow)
        return result
      }
  }
}
