package com.welmevik.network.model.menu

// No code reads a member of Data; it is only built as Data() and carried by Row, Option and MenuItemResponse.
class Data
