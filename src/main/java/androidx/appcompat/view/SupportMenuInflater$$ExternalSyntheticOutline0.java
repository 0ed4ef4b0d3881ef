package androidx.appcompat.view;

/**
 * Code that the bindings share, as R8 outlined it (the app's build, not the appcompat library): a
 * value and its unit joined by a space, what android:text="@{props.display + ' ' + props.unit}"
 * compiles to in the mode setting bindings.
 */
public final class SupportMenuInflater$$ExternalSyntheticOutline0 {
    private SupportMenuInflater$$ExternalSyntheticOutline0() {
    }

    public static String m(String value, String unit) {
        return value + " " + unit;
    }
}
