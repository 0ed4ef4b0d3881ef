package com.welmevik.devicediscovery;

/**
 * The binding variable ids of the device discovery module, as its mapper (InnerBrLookup) names them;
 * the data binding compiler generates this class.
 */
public class BR {
    public static final int _all = 0;
    public static final int addressViewModel = 1;
    public static final int groupManager = 2;
    public static final int listener = 3;
    public static final int props = 4;
    public static final int title = 5;
    public static final int userManager = 6;
    public static final int validityDate = 7;
    public static final int viewModel = 8;
}
