/*
 * Concrete binding of the introduction screen. With no variables there is nothing to compute, so
 * it maps the three views by id and keeps the dirty-flag bookkeeping that ViewDataBinding calls
 * into.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.welmevik.consumer.R;

/**
 * The generated binding of activity_introduction_screen: no variables, three views found by id.
 */
public class ActivityIntroductionScreenBindingImpl extends ActivityIntroductionScreenBinding {
    /**
     * Gives the pager, indicator and button slots 1, 2 and 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.introductionViewPager, 1);
        sViewsWithIds.put(R.id.springDotsIndicator, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }

    /**
     * -1 has all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntroductionScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three views. No included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityIntroductionScreenBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed fields; onFieldChange below returns false for every call.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (Button) bindings[3]
            , (SpringDotsIndicator) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to its root view so a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
