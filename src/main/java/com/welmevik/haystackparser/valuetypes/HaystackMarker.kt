/*
 * Declares no members of its own, so it behaves exactly as HaystackValue does.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackMarker : HaystackValue()
