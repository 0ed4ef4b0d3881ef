/*
 * Resolves the notifications module's layouts to their binding classes in two steps. A layout id
 * is first turned into a small internal number, which picks one binding constructor once the root
 * view's tag matches the expected string. A reverse table turns such a tag back into the layout
 * id, and another gives the names of the binding variable ids. A layout id outside the table
 * yields null, and collectDependencies names the base adapters mapper as the only dependency.
 */
package com.welmevik.notifications;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;
import com.welmevik.notifications.databinding.FragmentArchivedNotificationsBindingImpl;
import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.databinding.FragmentNotificationsBindingImpl;
import com.welmevik.notifications.databinding.ItemNotificationBindingImpl;
import com.welmevik.notifications.databinding.ItemNotificationHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the notifications module's layouts to their binding classes, by R.layout id or by root
 * view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTARCHIVEDNOTIFICATIONS = 1;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILS = 2;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 3;

  private static final int LAYOUT_ITEMNOTIFICATION = 4;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 5;

  /**
   * The initial capacity of 5 matches the five layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_notifications, LAYOUT_FRAGMENTARCHIVEDNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_details, LAYOUT_FRAGMENTNOTIFICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R.layout id from another module is not a key, so this is 0, the switch is
    // skipped, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged view fails with a RuntimeException
      // even when its layout is known.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTARCHIVEDNOTIFICATIONS: {
          // Calling equals on the constant accepts a tag of any type. A view whose tag differs
          // ends in the IllegalArgumentException below, which shows the tag received.
          if ("layout/fragment_archived_notifications_0".equals(tag)) {
            return new FragmentArchivedNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_notifications is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNOTIFICATIONDETAILS: {
          if ("layout/fragment_notification_details_0".equals(tag)) {
            return new FragmentNotificationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_details is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNOTIFICATIONHEADER: {
          if ("layout/item_notification_header_0".equals(tag)) {
            return new ItemNotificationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Always returns null, so this mapper builds no binding from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked before unboxing, because unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id: 44 gives "viewModel", and 2 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** The binding variable ids the notifications bindings use. */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(18, "item");
      sKeys.put(27, "props");
      sKeys.put(44, "viewModel");
    }
  }

  /**
   * Its keys must equal the tag strings tested in getDataBinder, or getLayoutId returns 0 for a
   * tag that would bind.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_archived_notifications_0", R.layout.fragment_archived_notifications);
      sKeys.put("layout/fragment_notification_details_0", R.layout.fragment_notification_details);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
    }
  }
}
