/*
 * Routes layout resource ids to this module's binding classes. getDataBinder turns a layout id
 * into an internal code of 1 or 2 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected layout key, and constructs the matching binding. getLayoutId runs the
 * reverse path from a tag string through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. Unknown ids yield null or 0, so the data binding library can
 * try the mappers from collectDependencies.
 */
package com.welmevik.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.menu.databinding.ItemMenuTitleBindingImpl;
import com.welmevik.menu.databinding.ItemSubMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an internal code. SparseIntArray.get returns 0 for absent keys,
     * which getDataBinder treats as unknown.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public static final class InnerLayoutIdLookup {
        /**
         * Maps a tag string to a layout id. These "_0" keys are the same strings getDataBinder
         * requires as root view tags.
         */
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            sKeys = hashMap;
            hashMap.put("layout/item_menu_title_0", R.layout.item_menu_title);
            hashMap.put("layout/item_sub_menu_0", R.layout.item_sub_menu);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_title, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_menu, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The data binding library also consults these mappers for layouts and variable ids this
        // one does not cover.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.common.features.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new com.welmevik.productregistration.DataBinderMapperImpl());
        // (out of the build until this binding compiles) arrayList.add(new common.resources.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        // Returns null for ids not in InnerBrLookup, as SparseArray.get does for missing keys.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Code 0 means the layout belongs to no binding here, and returning null lets another
        // mapper answer.
        if (i2 <= 0) {
            return null;
        }
        // A view whose tag is not the expected key throws IllegalArgumentException naming the
        // received tag. A view with no tag at all throws RuntimeException.
        Object tag = view.getTag();
        if (tag != null) {
            if (i2 == 1) {
                if ("layout/item_menu_title_0".equals(tag)) {
                    return new ItemMenuTitleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_menu_title is invalid. Received: " + tag);
            } else if (i2 != 2) {
                return null;
            } else {
                if ("layout/item_sub_menu_0".equals(tag)) {
                    return new ItemSubMenuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_menu is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag and an unknown tag both give 0.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // No branch builds a binding from a view array. A null or empty array returns null, and so
        // does a known layout whose first view has a tag. A known layout whose first view has no
        // tag throws.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static final class InnerBrLookup {
        /**
         * Maps a variable id to its name, with 0 as the "_all" entry.
         */
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(8);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "addressViewModel");
            sparseArray.put(2, "groupManager");
            sparseArray.put(3, "listener");
            sparseArray.put(4, "props");
            sparseArray.put(5, "title");
            sparseArray.put(6, "validityDate");
            sparseArray.put(7, "viewModel");
        }
    }
}
