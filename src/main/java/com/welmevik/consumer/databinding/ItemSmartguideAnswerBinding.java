/*
 * Base binding for a smart-guide answer item. It exposes the answer button and two bindable
 * variables: the SmartguideAnswerProps to show and the ISmartguideOnClickListener to call. The
 * subclass implements setListener and setProps. getListener and getProps return the stored fields,
 * which are null until a setter runs. The button reference is assigned once in the constructor and
 * is final.
 */
package com.welmevik.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.representation.smartguide.props.SmartguideAnswerProps;
import com.welmevik.consumer.representation.smartguide.utils.ISmartguideOnClickListener;

public abstract class ItemSmartguideAnswerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSmartguideAnswer;
    @Bindable
    public ISmartguideOnClickListener mListener;
    @Bindable
    public SmartguideAnswerProps mProps;

    public ItemSmartguideAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSmartguideAnswer) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSmartguideAnswer = btnSmartguideAnswer;
    }

    public abstract void setListener(ISmartguideOnClickListener listener);

    public abstract void setProps(SmartguideAnswerProps props);

    @Nullable
    public ISmartguideOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public SmartguideAnswerProps getProps() {
        return mProps;
    }
}
