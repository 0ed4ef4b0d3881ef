/*
 * Integer ids, one per binding variable of the consumer module, numbered from 0 in alphabetical
 * order. A binding's setVariable and notifyPropertyChanged compare against these values to know
 * which variable changed.
 */
package com.welmevik.consumer;

/**
 * The binding variable ids of the consumer module, as its mapper (InnerBrLookup) names them; the data
 * binding compiler generates this class.
 */
public class BR {
    /**
     * Calling notifyPropertyChanged with id 0 tells observers that every property of the object
     * changed.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int addressViewModel = 2;
    public static final int authorizationViewModel = 3;
    public static final int buttonText = 4;
    public static final int cancelButtonText = 5;
    public static final int connectedUser = 6;
    public static final int deviceMenuViewModel = 7;
    public static final int disableButtonText = 8;
    public static final int displayText = 9;
    public static final int displayValue = 10;
    public static final int groupManager = 11;
    public static final int headerText = 12;
    public static final int isEditMode = 13;
    public static final int isEnableVacation = 14;
    public static final int isInEditMode = 15;
    public static final int isNamedVacation = 16;
    public static final int isVisibility = 17;
    public static final int item = 18;
    /**
     * ItemSmartguideAnswerBindingImpl compares against the literal 19 rather than this field, so
     * the value must stay 19 for its listener to be set.
     */
    public static final int listener = 19;
    public static final int negativeButtonText = 20;
    public static final int negativeButtonVisibility = 21;
    public static final int nextButtonText = 22;
    public static final int pageChangeListener = 23;
    public static final int positiveButtonEnable = 24;
    public static final int positiveButtonText = 25;
    public static final int positiveButtonVisibility = 26;
    /**
     * Both binding classes in this module test for the literal 27 as props, so this id and those
     * literals have to agree.
     */
    public static final int props = 27;
    public static final int rotation = 28;
    public static final int seekValue = 29;
    public static final int selectedFormat = 30;
    public static final int selectedValue = 31;
    public static final int settingVisibility = 32;
    public static final int sharedViewModel = 33;
    public static final int text = 34;
    public static final int tile = 35;
    public static final int tileDetailsVisibility = 36;
    public static final int timeProps = 37;
    public static final int title = 38;
    public static final int titleProps = 39;
    public static final int toggleValue = 40;
    public static final int userManager = 41;
    public static final int validityDate = 42;
    public static final int value = 43;
    /**
     * viewModel (44) and addressViewModel (2) are separate ids even when one object is passed to
     * both, as in the create-system form.
     */
    public static final int viewModel = 44;
    public static final int viewState = 45;
    public static final int visibility = 46;
    public static final int warningText = 47;
}
