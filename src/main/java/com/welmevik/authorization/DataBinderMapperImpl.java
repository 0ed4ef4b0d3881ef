/*
 * Looks up the data binding class for each of nine layouts. A layout id is first turned into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the
 * expected "layout/<name>_0" string before the binding object is built. getLayoutId works the
 * other way, from such a tag back to the layout id, and convertBrIdToString turns a numeric
 * variable id into its name. The static blocks fill every table when its class loads, and after
 * that the tables are only read.
 */
package com.welmevik.authorization;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.authorization.databinding.ActivityAuthorizationBindingImpl;
import com.welmevik.authorization.databinding.ActivityIntroductionScreenBindingImpl;
import com.welmevik.authorization.databinding.FragmentMigrationBindingImpl;
import com.welmevik.authorization.databinding.FragmentRecoveryBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignInBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignUpFirstBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignUpSecondBindingImpl;
import com.welmevik.authorization.databinding.FragmentVerifyEmailBindingImpl;
import com.welmevik.authorization.databinding.ItemIntroductionBindingImpl;
import com.welmevik.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout outside this mapper; a new layout should take the next
     * free code, 10.
     */
    private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;
    private static final int LAYOUT_ACTIVITYINTRODUCTIONSCREEN = 2;
    private static final int LAYOUT_FRAGMENTMIGRATION = 3;
    private static final int LAYOUT_FRAGMENTRECOVERY = 4;
    private static final int LAYOUT_FRAGMENTSIGNIN = 5;
    private static final int LAYOUT_FRAGMENTSIGNUPFIRST = 6;
    private static final int LAYOUT_FRAGMENTSIGNUPSECOND = 7;
    private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 8;
    private static final int LAYOUT_ITEMINTRODUCTION = 9;
    /**
     * Holds nine entries, one per layout: the key is the layout id and the value is the local code
     * the switch in getDataBinder dispatches on.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction_screen, LAYOUT_ACTIVITYINTRODUCTIONSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_migration, LAYOUT_FRAGMENTMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_first, LAYOUT_FRAGMENTSIGNUPFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_second, LAYOUT_FRAGMENTSIGNUPSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_introduction, LAYOUT_ITEMINTRODUCTION);
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the fragment_sign_in layout id gives 5, which selects the
        // LAYOUT_FRAGMENTSIGNIN case; an id missing from the table gives 0, fails the check below
        // and ends at the final return of null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view has no tag fails here before the switch, so a missing
            // tag raises an exception instead of quietly returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTHORIZATION: {
                    // Calling equals on the literal means a null-safe comparison, and a tag of
                    // another type or suffix, such as "layout/activity_authorization_1", falls
                    // through to the exception below.
                    if("layout/activity_authorization_0".equals(tag)) {
                        return new ActivityAuthorizationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRODUCTIONSCREEN: {
                    if("layout/activity_introduction_screen_0".equals(tag)) {
                        return new ActivityIntroductionScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMIGRATION: {
                    if("layout/fragment_migration_0".equals(tag)) {
                        return new FragmentMigrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_migration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECOVERY: {
                    if("layout/fragment_recovery_0".equals(tag)) {
                        return new FragmentRecoveryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNIN: {
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        return new FragmentSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNUPFIRST: {
                    if("layout/fragment_sign_up_first_0".equals(tag)) {
                        return new FragmentSignUpFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_first is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNUPSECOND: {
                    if("layout/fragment_sign_up_second_0".equals(tag)) {
                        return new FragmentSignUpSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_second is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVERIFYEMAIL: {
                    if("layout/fragment_verify_email_0".equals(tag)) {
                        return new FragmentVerifyEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINTRODUCTION: {
                    if("layout/item_introduction_0".equals(tag)) {
                        return new ItemIntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_introduction is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids this mapper does not know, so a caller gets null rather than
        // an exception.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early for a null or empty array means views[0] below is never read out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a layout id found in the table.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_recovery_0" yields the fragment_recovery layout id; an
        // unknown tag yields null from the map, and the check below turns it into 0 instead of
        // failing on unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, so ids outside 0 to 12 come
        // back as null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call and holds one mapper, from the data binding base
        // adapters library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.faq.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        /**
         * Keys run densely from 0 to 12, with 0 reserved for "_all"; a new variable name would
         * take key 13.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "authorizationViewModel");
            sKeys.put(3, "buttonText");
            sKeys.put(4, "groupManager");
            sKeys.put(5, "isVisibility");
            sKeys.put(6, "listener");
            sKeys.put(7, "props");
            sKeys.put(8, "title");
            sKeys.put(9, "userManager");
            sKeys.put(10, "validityDate");
            sKeys.put(11, "viewModel");
            sKeys.put(12, "warningText");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * The tag strings here must match the literals compared in getDataBinder character for
         * character, or getLayoutId would resolve a tag that getDataBinder then rejects.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_authorization_0", R.layout.activity_authorization);
            sKeys.put("layout/activity_introduction_screen_0", R.layout.activity_introduction_screen);
            sKeys.put("layout/fragment_migration_0", R.layout.fragment_migration);
            sKeys.put("layout/fragment_recovery_0", R.layout.fragment_recovery);
            sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            sKeys.put("layout/fragment_sign_up_first_0", R.layout.fragment_sign_up_first);
            sKeys.put("layout/fragment_sign_up_second_0", R.layout.fragment_sign_up_second);
            sKeys.put("layout/fragment_verify_email_0", R.layout.fragment_verify_email);
            sKeys.put("layout/item_introduction_0", R.layout.item_introduction);
        }
    }
}
