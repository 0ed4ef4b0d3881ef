/*
 * Abstract binding base of the introduction screen, whose layout declares no variables. It keeps
 * the pager, the next button and the spring dots indicator found by id. inflate and bind here pass
 * DataBindingUtil's default component, so binding adapters from a component set as default there
 * apply to this layout.
 */
package com.welmevik.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.welmevik.consumer.R;

/**
 * Base binding of activity_introduction_screen, as the data binding compiler writes it; the layout
 * has no variables.
 */
public abstract class ActivityIntroductionScreenBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 introductionViewPager;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final SpringDotsIndicator springDotsIndicator;

    /**
     * The three views come already located by the subclass and are only stored here.
     */
    protected ActivityIntroductionScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ViewPager2 introductionViewPager, Button nextButton,
            SpringDotsIndicator springDotsIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introductionViewPager = introductionViewPager;
        this.nextButton = nextButton;
        this.springDotsIndicator = springDotsIndicator;
    }

    @NonNull
    public static ActivityIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves adding the view to the caller, while a given root still
        // supplies layout params.
        return ViewDataBinding.<ActivityIntroductionScreenBinding>inflateInternal(inflater,
                R.layout.activity_introduction_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroductionScreenBinding bind(@NonNull View view) {
        // The cast holds only for a root inflated from activity_introduction_screen.
        return (ActivityIntroductionScreenBinding) ViewDataBinding.bind(
                DataBindingUtil.getDefaultComponent(), view, R.layout.activity_introduction_screen);
    }
}
