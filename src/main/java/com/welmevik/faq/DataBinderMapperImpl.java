/*
 * Resolves data-binding classes for six layouts. getDataBinder turns a layout resource id into a
 * local number from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root's tag
 * names the same layout and constructs the matching binding implementation. getLayoutId runs the
 * reverse lookup from tag string to resource id, and convertBrIdToString maps variable ids 0 to 8
 * to names. collectDependencies lists further mappers, and unknown ids come back as 0 or null.
 */
package com.welmevik.faq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.faq.databinding.FragmentApplicationHelpBindingImpl;
import com.welmevik.faq.databinding.FragmentCustomerSupportBindingImpl;
import com.welmevik.faq.databinding.ItemFaqImageBindingImpl;
import com.welmevik.faq.databinding.ItemFaqLinkBindingImpl;
import com.welmevik.faq.databinding.ItemFaqQuestionBindingImpl;
import com.welmevik.faq.databinding.ItemFaqTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Missing keys read as 0 from a SparseIntArray, so 0 means the layout does not belong to this
     * mapper and every real entry is numbered from 1.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    public static final class InnerBrLookup {
        /**
         * The index is the variable id and the value is its name, so convertBrIdToString(4)
         * returns "props".
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "listener");
            sKeys.put(4, "props");
            sKeys.put(5, "title");
            sKeys.put(6, "userManager");
            sKeys.put(7, "validityDate");
            sKeys.put(8, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Keys are the tag strings a layout's root view carries: the layout name with a "layout/"
         * prefix and a "_0" suffix.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/fragment_application_help_0", Integer.valueOf(R.layout.fragment_application_help));
            sKeys.put("layout/fragment_customer_support_0", Integer.valueOf(R.layout.fragment_customer_support));
            sKeys.put("layout/item_faq_image_0", Integer.valueOf(R.layout.item_faq_image));
            sKeys.put("layout/item_faq_link_0", Integer.valueOf(R.layout.item_faq_link));
            sKeys.put("layout/item_faq_question_0", Integer.valueOf(R.layout.item_faq_question));
            sKeys.put("layout/item_faq_text_0", Integer.valueOf(R.layout.item_faq_text));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_help, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_support, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_image, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_link, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_question, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_text, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        // Returned mappers are consulted for layouts this one does not know; here only the base
        // adapters mapper is listed.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new com.welmevik.menu.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new common.resources.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null) {
            // This multi-view overload builds no binding for any layout and returns null, but it
            // still fails fast when a known layout's first view has no tag.
            if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A 0 here means another mapper must handle the layout, so null is returned before the
        // view is touched.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Without a tag the layout cannot be confirmed, so a known layout id with an untagged view
        // is an error rather than a null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // Each case demands the exact "_0" tag. For example, the item_faq_link id maps to
                // 4, tag "layout/item_faq_link_0" passes and an ItemFaqLinkBindingImpl is built,
                // while any other tag throws with the received value.
                if ("layout/fragment_application_help_0".equals(tag)) {
                    return new FragmentApplicationHelpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_application_help is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_customer_support_0".equals(tag)) {
                    return new FragmentCustomerSupportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_support is invalid. Received: " + tag);
            case 3:
                if ("layout/item_faq_image_0".equals(tag)) {
                    return new ItemFaqImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_image is invalid. Received: " + tag);
            case 4:
                if ("layout/item_faq_link_0".equals(tag)) {
                    return new ItemFaqLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_link is invalid. Received: " + tag);
            case 5:
                if ("layout/item_faq_question_0".equals(tag)) {
                    return new ItemFaqQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_question is invalid. Received: " + tag);
            case 6:
                if ("layout/item_faq_text_0".equals(tag)) {
                    return new ItemFaqTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_text is invalid. Received: " + tag);
            // The lookup only holds the values 1 to 6, so it never produces a value that reaches
            // this branch.
            default:
                return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or one not in the table, gives 0, matching the not-found value of the layout
        // lookup.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids outside 0 to 8 are absent, so SparseArray.get returns null for them.
        return InnerBrLookup.sKeys.get(localId);
    }
}
