package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackBoolean : HaystackValue()
