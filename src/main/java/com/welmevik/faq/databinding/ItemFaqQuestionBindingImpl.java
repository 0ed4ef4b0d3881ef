/*
 * Shows one FAQ question's text in a list item, taken from a QuestionProps variable. setProps
 * stores the props, sets bit 0x1 and schedules a rebind; executeBindings then copies
 * props.getQuestionText() into the TextView. Nothing inside the props is observed, so an edited
 * question text appears only after setProps or invalidateAll runs again.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemFaqQuestionBindingImpl extends ItemFaqQuestionBinding {

    @NonNull
    public final TextView mboundView1;
    public  long mDirtyFlags = -1L;

    public ItemFaqQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so both slots, the root at 0 and the TextView at 1, are located
        // without one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemFaqQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: props is read directly and never registered as observable.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a new props object; the 0x3 mask in
                // executeBindings accepts either one.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id handled; any other id returns false and nothing is stored.
        if (27 == variableId) {
            setProps((com.welmevik.faq.props.QuestionProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(@Nullable com.welmevik.faq.props.QuestionProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setProps call during the pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsQuestionText = null;
        com.welmevik.faq.props.QuestionProps props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null props give null text, which blanks the question view.
                if (props != null) {
                    // read props.questionText
                    propsQuestionText = props.getQuestionText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsQuestionText);
        }
    }
}
