/*
 * Maps the product-registration layouts to their binding classes. getDataBinder turns a resource
 * layout id into a local number 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId runs the reverse path, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All tables are static and filled
 * once, so the ten constants, both layout tables and the switch must be changed together when a
 * layout is added.
 */
package com.welmevik.productregistration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.productregistration.databinding.ActivityProductRegistrationBindingImpl;
import com.welmevik.productregistration.databinding.DialogDatePickerBindingImpl;
import com.welmevik.productregistration.databinding.FragmentManualBindingImpl;
import com.welmevik.productregistration.databinding.FragmentProductRegisterListBindingImpl;
import com.welmevik.productregistration.databinding.FragmentRegisterProductBindingImpl;
import com.welmevik.productregistration.databinding.ItemPendingRegistrationBindingImpl;
import com.welmevik.productregistration.databinding.ItemPendingRegistrationHeaderBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisterProductBtnBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisteredProductsBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisteredProductsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key and no local number is 0, so a layout
        // outside this table skips the switch and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked and is reported with a
            // RuntimeException instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.fragment_manual looks up to 3, which reaches the
            // LAYOUT_FRAGMENTMANUAL case; only the tag "layout/fragment_manual_0" builds a
            // FragmentManualBindingImpl, and any other tag throws IllegalArgumentException quoting
            // the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPRODUCTREGISTRATION: {
                    // The comparison is an exact equals on the whole tag, including the _0 suffix.
                    if ("layout/activity_product_registration_0".equals(tag)) {
                        return new ActivityProductRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDATEPICKER: {
                    if ("layout/dialog_date_picker_0".equals(tag)) {
                        return new DialogDatePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANUAL: {
                    if ("layout/fragment_manual_0".equals(tag)) {
                        return new FragmentManualBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTREGISTERLIST: {
                    if ("layout/fragment_product_register_list_0".equals(tag)) {
                        return new FragmentProductRegisterListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_register_list is invalid. Received: " + tag);
                }
                // fragment_register_product (5) and fragment_product_register_list (4) are
                // separate layouts whose tags differ only in word order, so their strings must not
                // be swapped.
                case  LAYOUT_FRAGMENTREGISTERPRODUCT: {
                    if ("layout/fragment_register_product_0".equals(tag)) {
                        return new FragmentRegisterProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPENDINGREGISTRATION: {
                    if ("layout/item_pending_registration_0".equals(tag)) {
                        return new ItemPendingRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_registration is invalid. Received: " + tag);
                }
                // The header layout has its own case; its tag never matches the
                // item_pending_registration case despite the shared prefix, because equals
                // compares whole strings.
                case  LAYOUT_ITEMPENDINGREGISTRATIONHEADER: {
                    if ("layout/item_pending_registration_header_0".equals(tag)) {
                        return new ItemPendingRegistrationHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_registration_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREGISTERPRODUCTBTN: {
                    if ("layout/item_register_product_btn_0".equals(tag)) {
                        return new ItemRegisterProductBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_register_product_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREGISTEREDPRODUCTS: {
                    if ("layout/item_registered_products_0".equals(tag)) {
                        return new ItemRegisteredProductsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_registered_products is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREGISTEREDPRODUCTSHEADER: {
                    if ("layout/item_registered_products_header_0".equals(tag)) {
                        return new ItemRegisteredProductsHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_registered_products_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the lookup; each known layout either returns a
        // binding or throws above.
        return null;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag on a known layout still
            // throws; every path that does not throw ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag, so 0 means no layout of this
        // mapper.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing happens only after the null check, so a miss returns 0 instead of throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 7.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Local numbers start at 1 so that 0, the SparseIntArray default for a missing key, stays free
     * to mean unknown.
     */
    private static final int LAYOUT_ACTIVITYPRODUCTREGISTRATION = 1;

    private static final int LAYOUT_DIALOGDATEPICKER = 2;

    private static final int LAYOUT_FRAGMENTMANUAL = 3;

    private static final int LAYOUT_FRAGMENTPRODUCTREGISTERLIST = 4;

    private static final int LAYOUT_FRAGMENTREGISTERPRODUCT = 5;

    private static final int LAYOUT_ITEMPENDINGREGISTRATION = 6;

    private static final int LAYOUT_ITEMPENDINGREGISTRATIONHEADER = 7;

    private static final int LAYOUT_ITEMREGISTERPRODUCTBTN = 8;

    private static final int LAYOUT_ITEMREGISTEREDPRODUCTS = 9;

    private static final int LAYOUT_ITEMREGISTEREDPRODUCTSHEADER = 10;

    /**
     * Keys are R.layout resource ids and values are the local numbers above; its capacity of 10
     * matches the ten entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each put pairs a resource id with the constant of the switch case that builds its
        // binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_registration, LAYOUT_ACTIVITYPRODUCTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_register_list, LAYOUT_FRAGMENTPRODUCTREGISTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_product, LAYOUT_FRAGMENTREGISTERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_registration, LAYOUT_ITEMPENDINGREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_registration_header, LAYOUT_ITEMPENDINGREGISTRATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_product_btn, LAYOUT_ITEMREGISTERPRODUCTBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_products, LAYOUT_ITEMREGISTEREDPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_products_header, LAYOUT_ITEMREGISTEREDPRODUCTSHEADER);
    }

    /**
     * As a nested class, its map is built only when getLayoutId first touches it, not when the
     * mapper class loads.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(10);

        static {
            // Each tag here must equal the one tested in getDataBinder for the same layout;
            // otherwise getLayoutId would return an id whose tag check then throws.
            sKeys.put("layout/activity_product_registration_0", R.layout.activity_product_registration);
            sKeys.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
            sKeys.put("layout/fragment_manual_0", R.layout.fragment_manual);
            sKeys.put("layout/fragment_product_register_list_0", R.layout.fragment_product_register_list);
            sKeys.put("layout/fragment_register_product_0", R.layout.fragment_register_product);
            sKeys.put("layout/item_pending_registration_0", R.layout.item_pending_registration);
            sKeys.put("layout/item_pending_registration_header_0", R.layout.item_pending_registration_header);
            sKeys.put("layout/item_register_product_btn_0", R.layout.item_register_product_btn);
            sKeys.put("layout/item_registered_products_0", R.layout.item_registered_products);
            sKeys.put("layout/item_registered_products_header_0", R.layout.item_registered_products_header);
        }
    }

    /**
     * Slot 0 holds "_all" and ids 1 to 7 name binding variables; for example,
     * convertBrIdToString(4) returns "props".
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "listener");
            sKeys.put(4, "props");
            sKeys.put(5, "title");
            sKeys.put(6, "validityDate");
            sKeys.put(7, "viewModel");
        }
    }

}
