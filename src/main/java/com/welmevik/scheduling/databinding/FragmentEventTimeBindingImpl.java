/*
 * Binds the event-time screen to four variables: an edit-mode flag, title props, a button listener
 * and time props. The screen has an included title block, two time pickers, a button row and four
 * further views. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, pushes only the affected values into the
 * included bindings, and then runs their own bindings. Changes from observed objects arrive
 * through onFieldChange and set bits the same way, and invalidateAll sets the one bit that every
 * update mask contains.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.consumer.R;

public final class FragmentEventTimeBindingImpl extends FragmentEventTimeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0 is the root layout, slots 1 to 4 hold the four included
        // layouts registered on the next line, and slots 5 to 8 hold the views listed in
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_title_message", "item_time", "item_end_time", "item_buttons"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_title_message,
                R.layout.item_time, R.layout.item_end_time, R.layout.item_buttons});
        // Maps layout view ids to slots 5 to 8 of the bindings array; the constructor hands slots
        // 6, 8, 7 and 5, in that order, to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362425, 5);
        sViewsWithIds.put(2131362422, 6);
        sViewsWithIds.put(2131362424, 7);
        sViewsWithIds.put(2131362423, 8);
    }

    public FragmentEventTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-element array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot, so a layout that disagrees
        // with these tables fails at a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEventTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observed fields, matching local ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[4]
            , (com.welmevik.scheduling.databinding.ItemEndTimeBinding) bindings[3]
            , (com.welmevik.scheduling.databinding.ItemTimeBinding) bindings[2]
            , (com.welmevik.scheduling.databinding.ItemTitleMessageBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Links each included binding to this one, so that a child's rebind request is routed
        // through this binding rather than scheduled on its own.
        setContainedBinding(this.actionButtons);
        setContainedBinding(this.endTimePicker);
        setContainedBinding(this.eventTimePicker);
        setContainedBinding(this.layoutTitle);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first executeBindings call writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with flag 8 alone rather than ORing; because every
                // mask in executeBindings includes 0x100, this one bit refreshes every target.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so they also redraw fully when
        // executeBindingsOn runs them at the end of the next pass.
        layoutTitle.invalidateAll();
        eventTimePicker.invalidateAll();
        endTimePicker.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if any included binding has
        // pending bindings; the children are checked in a fixed order and the method returns at
        // the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (eventTimePicker.hasPendingBindings()) {
            return true;
        }
        if (endTimePicker.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids here are the same ones the setters pass to notifyPropertyChanged: 13 edit mode,
        // 39 title props, 19 listener, 37 time props. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setTitleProps((com.welmevik.scheduling.props.TitleMessageProps) variable);
        }
        else if (19 == variableId) {
            setListener((com.welmevik.scheduling.schedulemode.utils.IButtonListener) variable);
        }
        else if (37 == variableId) {
            setTimeProps((com.welmevik.scheduling.schedulemode.vacation.props.TimeProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each plain setter keeps the same order: store the value, set its bit under the lock, notify
     * on its id, then request a rebind. The view is written later by executeBindings, not here.
     */
    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitleProps(@Nullable com.welmevik.scheduling.props.TitleMessageProps TitleProps) {
        this.mTitleProps = TitleProps;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.welmevik.scheduling.schedulemode.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTimeProps(@Nullable com.welmevik.scheduling.schedulemode.vacation.props.TimeProps TimeProps) {
        // Unlike the other setters, this registers the new props as observed under local field 3.
        // A later change notification from the props then reaches onFieldChange case 3 and sets
        // the same 0x8 bit as this setter.
        updateRegistration(3, TimeProps);
        this.mTimeProps = TimeProps;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding as well, so the children observe with the
        // same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        eventTimePicker.setLifecycleOwner(lifecycleOwner);
        endTimePicker.setLifecycleOwner(lifecycleOwner);
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the matching handler. A handler returns true only when
        // it marked something dirty, which is what lets the base class request a rebind; ids
        // outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtons((com.welmevik.scheduling.databinding.ItemButtonsBinding) object, fieldId);
            case 1 :
                return onChangeEventTimePicker((com.welmevik.scheduling.databinding.ItemTimeBinding) object, fieldId);
            case 2 :
                return onChangeEndTimePicker((com.welmevik.scheduling.databinding.ItemEndTimeBinding) object, fieldId);
            case 3 :
                return onChangeTimeProps((com.welmevik.scheduling.schedulemode.vacation.props.TimeProps) object, fieldId);
            case 4 :
                return onChangeLayoutTitle((com.welmevik.scheduling.databinding.ItemTitleMessageBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeActionButtons(com.welmevik.scheduling.databinding.ItemButtonsBinding ActionButtons, int fieldId) {
        // Any field id other than 0 is ignored, so only whole-object changes of the button row set
        // flag 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEndTimePicker(com.welmevik.scheduling.databinding.ItemEndTimeBinding EndTimePicker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEventTimePicker(com.welmevik.scheduling.databinding.ItemTimeBinding EventTimePicker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the same bit as setTimeProps, so a change inside the props re-pushes them to both time
     * pickers on the next pass.
     */
    private boolean onChangeTimeProps(com.welmevik.scheduling.schedulemode.vacation.props.TimeProps TimeProps, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.welmevik.scheduling.databinding.ItemTitleMessageBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a bit set by a setter while this
        // pass runs survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable once into locals, so the whole pass works with one set of values
        // even if a setter runs meanwhile.
        java.lang.Boolean isEditMode = mIsEditMode;
        com.welmevik.scheduling.props.TitleMessageProps titleProps = mTitleProps;
        java.lang.String isEditModeViewBooleanTrueSave = null;
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;
        java.lang.String cancelText = null;
        com.welmevik.scheduling.schedulemode.vacation.props.TimeProps timeProps = mTimeProps;

        // 0x120 is flag 8 or flag 5: the positive button text is recomputed on a full invalidate
        // or after setIsEditMode. safeUnbox turns a null Boolean into false, so with no edit mode
        // set the text is @string/create, and with true it is @string/save.
        if ((dirtyFlags & 0x120L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isEditMode)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
            // Records which branch was taken in the local snapshot only, flag 10 for save and flag
            // 9 for create; mDirtyFlags stays as cleared above.
            if((dirtyFlags & 0x120L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEditMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnboxIsEditMode ? @string/save : @string/create
            isEditModeViewBooleanTrueSave = ((androidxDatabindingViewDataBindingSafeUnboxIsEditMode) ? (getRoot().getResources().getString(R.string.save)) : (getRoot().getResources().getString(R.string.create)));
        }
        // The cancel text depends on no variable, so it is read only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {



                // read @string/cancel
                cancelText = getRoot().getResources().getString(R.string.cancel);
        }
        // 0x180 is flag 8 or flag 7 (listener); a null listener is passed on as it is.
        if ((dirtyFlags & 0x180L) != 0) {

            this.actionButtons.setListener(listener);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButtons.setNegativeButtonText(cancelText);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.actionButtons.setPositiveButtonText(isEditModeViewBooleanTrueSave);
        }
        // 0x108 is flag 8 or flag 3, which is set by setTimeProps or by a change inside the
        // observed props; both pickers receive the same props object.
        if ((dirtyFlags & 0x108L) != 0) {

            this.endTimePicker.setProps(timeProps);
            this.eventTimePicker.setProps(timeProps);
        }
        // 0x140 is flag 8 or flag 6 (title props).
        if ((dirtyFlags & 0x140L) != 0) {

            this.layoutTitle.setProps(titleProps);
        }
        // Runs each included binding's own pending work only after this pass has handed them their
        // new values, in the order title, event time, end time, buttons.
        executeBindingsOn(layoutTitle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(eventTimePicker);
        androidx.databinding.ViewDataBinding.executeBindingsOn(endTimePicker);
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtons
        flag 1 (0x2L): eventTimePicker
        flag 2 (0x4L): endTimePicker
        flag 3 (0x8L): timeProps
        flag 4 (0x10L): layoutTitle
        flag 5 (0x20L): isEditMode
        flag 6 (0x40L): titleProps
        flag 7 (0x80L): listener
        flag 8 (0x100L): null
        flag 9 (0x200L): @string/create
        flag 10 (0x400L): @string/save
    flag mapping end*/
}
