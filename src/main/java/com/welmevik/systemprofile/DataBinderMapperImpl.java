/*
 * Resolves data-binding objects for this module's layouts. getDataBinder turns an inflated
 * layout's resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching generated
 * binding. getLayoutId runs the reverse path, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names bindable variable ids through InnerBrLookup, and
 * collectDependencies hands out the mappers of other modules so that layouts not listed here can
 * be resolved elsewhere. Every table is static and filled once in a static initializer, and the
 * methods here only read them afterwards.
 */
package com.welmevik.systemprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.systemprofile.databinding.FragmentDisconnectSystemBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentRedeemVoucherBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentSecurityBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentServicePartnerInfoBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentSystemNameBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentSystemProfileBindingImpl;
import com.welmevik.systemprofile.databinding.FragmentUpdateSystemAddressBindingImpl;
import com.welmevik.systemprofile.databinding.ItemConnectedUserBindingImpl;
import com.welmevik.systemprofile.databinding.ItemMessageBindingImpl;
import com.welmevik.systemprofile.databinding.ItemPremiumFeatureBindingImpl;
import com.welmevik.systemprofile.databinding.ItemSecurityInvitationBindingImpl;
import com.welmevik.systemprofile.databinding.ItemSystemProfileOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup answers null or 0 for a layout, tag or id it does not list, instead of throwing;
 * the exceptions are a known layout whose view has a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 12 and none is 0, because SparseIntArray.get returns 0 for an absent
     * key and getDataBinder reads 0 as "not a layout of this module".
     */
    private static final int LAYOUT_FRAGMENTDISCONNECTSYSTEM = 1;
    private static final int LAYOUT_FRAGMENTREDEEMVOUCHER = 2;
    private static final int LAYOUT_FRAGMENTSECURITY = 3;
    private static final int LAYOUT_FRAGMENTSERVICEPARTNERINFO = 4;
    private static final int LAYOUT_FRAGMENTSYSTEMNAME = 5;
    private static final int LAYOUT_FRAGMENTSYSTEMPROFILE = 6;
    private static final int LAYOUT_FRAGMENTUPDATESYSTEMADDRESS = 7;
    private static final int LAYOUT_ITEMCONNECTEDUSER = 8;
    private static final int LAYOUT_ITEMMESSAGE = 9;
    private static final int LAYOUT_ITEMPREMIUMFEATURE = 10;
    private static final int LAYOUT_ITEMSECURITYINVITATION = 11;
    private static final int LAYOUT_ITEMSYSTEMPROFILEOPTIONS = 12;

    /**
     * Keys are R.layout resource ids and values are the local ids above; it is sized for its 12
     * entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // There is one entry per layout; a layout missing here makes getDataBinder return null for
        // it even when InnerLayoutIdLookup knows its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disconnect_system, LAYOUT_FRAGMENTDISCONNECTSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_voucher, LAYOUT_FRAGMENTREDEEMVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_partner_info, LAYOUT_FRAGMENTSERVICEPARTNERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_name, LAYOUT_FRAGMENTSYSTEMNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_profile, LAYOUT_FRAGMENTSYSTEMPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_system_address, LAYOUT_FRAGMENTUPDATESYSTEMADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connected_user, LAYOUT_ITEMCONNECTEDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_feature, LAYOUT_ITEMPREMIUMFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_invitation, LAYOUT_ITEMSECURITYINVITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_profile_options, LAYOUT_ITEMSYSTEMPROFILEOPTIONS);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_message yields 9, which selects the item_message case; a layout
        // id from another module yields 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the only check that the view really came from the expected layout file,
            // so a null tag throws before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact "_0" tag string of its own layout; any other tag,
            // even one belonging to another layout of this module, throws IllegalArgumentException
            // naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTDISCONNECTSYSTEM: {
                    if("layout/fragment_disconnect_system_0".equals(tag)) {
                        return new FragmentDisconnectSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_disconnect_system is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREDEEMVOUCHER: {
                    if("layout/fragment_redeem_voucher_0".equals(tag)) {
                        return new FragmentRedeemVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_voucher is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSECURITY: {
                    if("layout/fragment_security_0".equals(tag)) {
                        return new FragmentSecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSERVICEPARTNERINFO: {
                    if("layout/fragment_service_partner_info_0".equals(tag)) {
                        return new FragmentServicePartnerInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service_partner_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMNAME: {
                    if("layout/fragment_system_name_0".equals(tag)) {
                        return new FragmentSystemNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_name is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMPROFILE: {
                    if("layout/fragment_system_profile_0".equals(tag)) {
                        return new FragmentSystemProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPDATESYSTEMADDRESS: {
                    if("layout/fragment_update_system_address_0".equals(tag)) {
                        return new FragmentUpdateSystemAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_system_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONNECTEDUSER: {
                    if("layout/item_connected_user_0".equals(tag)) {
                        return new ItemConnectedUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_connected_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGE: {
                    if("layout/item_message_0".equals(tag)) {
                        return new ItemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPREMIUMFEATURE: {
                    if("layout/item_premium_feature_0".equals(tag)) {
                        return new ItemPremiumFeatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_premium_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSECURITYINVITATION: {
                    if("layout/item_security_invitation_0".equals(tag)) {
                        return new ItemSecurityInvitationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_security_invitation is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSYSTEMPROFILEOPTIONS: {
                    if("layout/item_system_profile_options_0".equals(tag)) {
                        return new ItemSystemProfileOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_profile_options is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not own the layout id.
        return null;
    }

    /**
     * Handles the multi-root form: a null or empty array returns null, and for a known layout the
     * first view must carry a tag, but there are no cases, so every path that does not throw
     * returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverses the tag-to-layout relation: a root tag such as "layout/fragment_security_0" maps to
     * R.layout.fragment_security, and a null or unknown tag returns 0, the same not-found value
     * used by INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public final int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null check, because a missing key gives a null Integer.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Ids 0 through 19 come back as names from InnerBrLookup, and SparseArray.get returns null for
     * any other id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a fresh list of new mapper objects on every call: the base adapters mapper first,
     * then the appsettings module's mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.devicelist.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.menu.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.productregistration.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for bindable variable ids, in alphabetical order with "_all" at 0; id 0 is the value
     * the change handlers in FragmentDisconnectSystemBindingImpl test fieldId against when a whole
     * observed value changes.
     */
    public static final class InnerBrLookup {
        /**
         * Sized for the 20 entries put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(20);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "buttonText");
            sKeys.put(3, "connectedUser");
            sKeys.put(4, "groupManager");
            sKeys.put(5, "isVisibility");
            sKeys.put(6, "listener");
            sKeys.put(7, "negativeButtonText");
            sKeys.put(8, "negativeButtonVisibility");
            sKeys.put(9, "positiveButtonEnable");
            sKeys.put(10, "positiveButtonText");
            sKeys.put(11, "positiveButtonVisibility");
            sKeys.put(12, "props");
            sKeys.put(13, "title");
            sKeys.put(14, "userManager");
            sKeys.put(15, "validityDate");
            sKeys.put(16, "viewModel");
            sKeys.put(17, "viewState");
            sKeys.put(18, "visibility");
            sKeys.put(19, "warningText");
        }
    }

    /**
     * Tag-to-resource table read by getLayoutId. Its keys are the same strings that getDataBinder
     * compares, so a new layout must go into this table, into INTERNAL_LAYOUT_ID_LOOKUP and into a
     * switch case for lookups in both directions to agree.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/fragment_disconnect_system_0", R.layout.fragment_disconnect_system);
            sKeys.put("layout/fragment_redeem_voucher_0", R.layout.fragment_redeem_voucher);
            sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
            sKeys.put("layout/fragment_service_partner_info_0", R.layout.fragment_service_partner_info);
            sKeys.put("layout/fragment_system_name_0", R.layout.fragment_system_name);
            sKeys.put("layout/fragment_system_profile_0", R.layout.fragment_system_profile);
            sKeys.put("layout/fragment_update_system_address_0", R.layout.fragment_update_system_address);
            sKeys.put("layout/item_connected_user_0", R.layout.item_connected_user);
            sKeys.put("layout/item_message_0", R.layout.item_message);
            sKeys.put("layout/item_premium_feature_0", R.layout.item_premium_feature);
            sKeys.put("layout/item_security_invitation_0", R.layout.item_security_invitation);
            sKeys.put("layout/item_system_profile_options_0", R.layout.item_system_profile_options);
        }
    }
}
