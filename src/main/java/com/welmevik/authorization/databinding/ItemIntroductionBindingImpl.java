/*
 * Binds the introduction item layout, which declares no variables and no observable fields, so
 * binding only maps its views and clears the dirty flag.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ktx.R;

public final class ItemIntroductionBindingImpl extends ItemIntroductionBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // Slots 1 to 3 are found by view id; slot 0 is the root LinearLayout.
      sViewsWithIds.put(2131362377, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(2131362185, 3);
  }
  public long mDirtyFlags = -1L;

  public ItemIntroductionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemIntroductionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observable fields; the three views are taken from slots 3, 1 and 2 of
    // the mapped array.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A single bit meaning a full refresh is pending.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only clears the pending bit, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
