/*
 * Binding for the question heading at the top of an answer. It has no view fields at all: the
 * layout takes everything it shows from the bindable QuestionProps. ApplicationHelpAdapter hands
 * over the props through setProps each time the row is bound. inflate builds a row from
 * item_faq_question, and bind wraps one that already exists.
 */
package com.welmevik.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.consumer.R;

/**
 * Base binding of item_faq_question, in the form the data binding compiler generates it.
 */
public abstract class ItemFaqQuestionBinding extends ViewDataBinding {
    /**
     * Null until setProps runs. A row that has never been bound shows only what the layout
     * displays without props.
     */
    @Bindable
    protected com.welmevik.faq.props.QuestionProps mProps;

    protected ItemFaqQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Called on every bind, so a recycled heading row takes on the new question.
     */
    public abstract void setProps(@Nullable com.welmevik.faq.props.QuestionProps props);

    @Nullable
    public com.welmevik.faq.props.QuestionProps getProps() {
        return mProps;
    }

    @NonNull
    public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFaqQuestionBinding>inflateInternal(inflater, R.layout.item_faq_question, root, attachToRoot, null);
    }

    public static ItemFaqQuestionBinding bind(@NonNull View view) {
        return (ItemFaqQuestionBinding) ViewDataBinding.bind(null, view, R.layout.item_faq_question);
    }
}
