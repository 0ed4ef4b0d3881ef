/*
 * Binds the charts screen layout so that each of its seven clickable views forwards taps to the
 * IChartListener held in mListener. The constructor maps the layout's views into seventeen slots,
 * hands them to the base class, creates one OnClickListener per clickable view with its own source
 * id, and calls invalidateAll. executeBindings then attaches those callbacks, and
 * _internalCallbackOnClick dispatches each source id to a listener method. mListener is read only
 * when a tap arrives.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.welmevik.history.generated.callback.OnClickListener;
import com.welmevik.history.util.IChartListener;

public final class ActivityChartsBindingImpl extends ActivityChartsBinding implements OnClickListener.Listener {

    /**
     * Maps view resource ids to binding slots 9–16 for views located by id; slots 0–8 are the
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362955, 9);
        sViewsWithIds.put(2131362538, 10);
        sViewsWithIds.put(2131362986, 11);
        sViewsWithIds.put(2131362937, 12);
        sViewsWithIds.put(2131362421, 13);
        sViewsWithIds.put(2131362420, 14);
        sViewsWithIds.put(2131362328, 15);
        sViewsWithIds.put(2131362104, 16);
    }
    // listeners
    public final OnClickListener mCallback8;
    /**
     * Each field's number is one above its source id, for example mCallback6 carries id 5; the id,
     * not the field name, selects the case in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback3;

    public ActivityChartsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count, indices 0–16, where slot 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed values; this binding watches none, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ListView) bindings[16]
            , (FrameLayout) bindings[1]
            , (GridView) bindings[15]
            , (LineChart) bindings[14]
            , (ProgressBar) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (Toolbar) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        // Clears the binding tags that were read during mapping, so only the root tag set by
        // setRootTag remains.
        this.frameLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.timeExpandButton.setTag(null);
        this.timePeriodNext.setTag(null);
        this.timePeriodPrev.setTag(null);
        this.timePeriodTextView.setTag(null);
        this.toolbarTimePeriodNext.setTag(null);
        this.toolbarTimePeriodPrev.setTag(null);
        this.toolbarTimePeriodTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 7);
        // Ids follow the views they are attached to in executeBindings: 1 is the expand button,
        // 2–4 are the toolbar's next, previous and text, and 5–7 are the bar's text, previous and
        // next.
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Sets flag 0x2, so the first executeBindings attaches all seven click callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 is the only
                // flag that executeBindings tests.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the listener's variable id; any other id is left unset and reported with false.
        if (19 == variableId) {
            setListener((IChartListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(IChartListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings does not test flag 0x1, because the callbacks read mListener at tap
            // time, so a new listener needs no rebinding of views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // The flags are taken and cleared under the lock, so a change made during this pass
            // raises them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so a change of listener never reattaches the callbacks.
        if ((dirtyFlags & 0x2L) != 0) {
            this.timeExpandButton.setOnClickListener(mCallback2);
            this.timePeriodNext.setOnClickListener(mCallback8);
            this.timePeriodPrev.setOnClickListener(mCallback7);
            this.timePeriodTextView.setOnClickListener(mCallback6);
            this.toolbarTimePeriodNext.setOnClickListener(mCallback3);
            this.toolbarTimePeriodPrev.setOnClickListener(mCallback4);
            this.toolbarTimePeriodTextView.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        IChartListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        // Both bars share handlers. A tap on toolbarTimePeriodPrev arrives as id 3 and one on
        // timePeriodPrev as id 6, and both call onTimePeriodPrevButtonClick. A null listener or an
        // unknown id does nothing.
        switch(sourceId) {
            case 7: {
                if(listenerJavaLangObjectNull){
                    listener.onTimePeriodNextButtonClick();
                }
                break;
            }
            case 5: {
                if(listenerJavaLangObjectNull){
                    listener.onTimeTextClick();
                }
                break;
            }
            case 3: {
                if(listenerJavaLangObjectNull){
                    listener.onTimePeriodPrevButtonClick();
                }
                break;
            }
            case 1: {
                if(listenerJavaLangObjectNull){
                    listener.onTimeDropDownButtonClick();
                }
                break;
            }
            case 6: {
                if(listenerJavaLangObjectNull){
                    listener.onTimePeriodPrevButtonClick();
                }
                break;
            }
            case 4: {
                if(listenerJavaLangObjectNull){
                    listener.onTimeTextClick();
                }
                break;
            }
            case 2: {
                if(listenerJavaLangObjectNull){
                    listener.onTimePeriodNextButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
