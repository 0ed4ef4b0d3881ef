/*
 * Data binding adapters that turn bound values into view state: rounded tile numbers, the
 * swipe-refresh spinner, error styling for text inputs and spinner containers, a debug environment
 * label, and animated expand/collapse and back-icon effects. Each adapter is a stateless top-level
 * function that generated binding code calls with the view and the new value, so it runs again on
 * every change. The private constants give animation durations in milliseconds and translation
 * offsets in pixels.
 */
package com.welmevik.core.utils.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.consumer.R
import com.welmevik.network.model.EnvironmentType
import java.text.ParseException
import kotlin.math.roundToInt

/**
 * Provides binding adapters for data binding.
 */

private const val ANIMATION_DURATION = 200L
/**
 * The offsets are absolute translationX targets, so hiding and then showing the back icon moves it
 * from -20 to 20.
 */
private const val GONE_TRANSITION = -20f
private const val VISIBLE_TRANSITION = 20f
private const val SHORT_ENTRANCE_TRANSITION = 300L
private const val LONG_ENTRANCE_TRANSITION = 300L

@BindingAdapter("formatMainTileValue")
fun setFormatMainTileValue(textView: TextView, value: String?) {
    var formattedValue = value
    try {
        value?.let {
            val float = value.toDouble()
            val int = float.roundToInt()
            formattedValue = int.toString()
        }
    } catch (err: ParseException) {
    } catch (err: IllegalArgumentException) {

    }
    textView.text = formattedValue ?: ""
}

@BindingAdapter("refreshing")
fun setRefreshing(view: SwipeRefreshLayout, refreshing: Boolean) = run { view.isRefreshing = refreshing }

/**
 * A null or empty label clears and disables the error and sets the error text, icon, stroke and
 * hint to the normal stroke colour. Any other text is shown as the error, with all four in the
 * negative colour.
 */
@BindingAdapter("errorLabel")
fun setErrorLabel(view: TextInputLayout, label: String?) {
    val errorColor = if (label.isNullOrEmpty())
        ResourcesCompat.getColor(view.resources, R.color.colorTextInputLayoutStroke, null)
    else
        ResourcesCompat.getColor(view.resources, R.color.colorNegativeButton, null)
    with(view) {
        val colorString = ColorStateList.valueOf(errorColor)
        isErrorEnabled = !label.isNullOrEmpty()
        error = if (label.isNullOrEmpty()) null else label
        setErrorTextColor(colorString)
        boxStrokeErrorColor = colorString
        setErrorIconTintList(colorString)
        setHintTextColor(colorString)
    }
}

/**
 * Only the staging and development indexes show the view with that environment's name. Any other
 * index hides the view and leaves its text unchanged.
 */
@BindingAdapter("envTypeVisibility")
fun setEnvTypeVisibility(view: TextView, environmentType: Int) {
    when (environmentType) {
        EnvironmentType.STAGING.index -> {
            view.text = EnvironmentType.STAGING.environmentName
            view.visibility = View.VISIBLE
        }
        EnvironmentType.DEVELOPMENT.index -> {
            view.text = EnvironmentType.DEVELOPMENT.environmentName
            view.visibility = View.VISIBLE
        }
        else -> {
            view.visibility = View.GONE
        }
    }
}

/**
 * Swaps the container background between the normal and error stroke drawables. A null or empty
 * label means there is no error.
 */
@BindingAdapter("spinnerErrorLabel")
fun setSpinnerErrorLabel(view: RelativeLayout, label: String?) {
    if (label.isNullOrEmpty()) {
        val drawable =
            ResourcesCompat.getDrawable(view.resources, R.drawable.spinner_layout_stroke, null)
        view.background = drawable!!
    } else {
        val drawable =
            ResourcesCompat.getDrawable(
                view.resources,
                R.drawable.spinner_layout_error_stroke,
                null
            )
        view.background = drawable!!
    }

}

/**
 * A call that matches the current state does nothing: expanding only runs from a non-visible view,
 * and collapsing only from a visible one.
 */
@BindingAdapter("expandedVisibility")
fun setExpandedVisibility(view: ViewGroup, visible: Boolean) {
    visible.let {
        if (view.visibility == View.VISIBLE) {
            if (!it) {
                // Collapsing shrinks the height linearly from the measured height to zero over 200
                // ms, so 300 px is 150 px halfway through. The view is hidden on the last frame.
                val initialHeight = view.measuredHeight
                val collapseAnimation: Animation = object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation
                    ) {
                        if (interpolatedTime == 1f) {
                            view.visibility = View.GONE
                        } else {
                            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                            view.requestLayout()
                        }
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
                collapseAnimation.duration = ANIMATION_DURATION
                view.startAnimation(collapseAnimation)
            }
        } else {
            if (it) {
                // Measures at the parent's exact width with unbounded height, to get the full
                // wrapped height before the view is shown.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (view.parent as View).width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = view.measuredHeight
                // Start from a minimal height so the view grows from collapsed
                view.layoutParams.height = 1
                view.visibility = View.VISIBLE
                val animation = object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation
                    ) {
                        // On the last frame the height goes back to WRAP_CONTENT, so later content
                        // changes can resize the view instead of leaving it at the animated pixel
                        // height.
                        view.layoutParams.height =
                            if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
                animation.duration = ANIMATION_DURATION
                view.startAnimation(animation)
            }
        }
    }
}

/**
 * A null value is ignored. VISIBLE fades the icon in from transparent while sliding it; GONE or
 * any other value hides it.
 */
@BindingAdapter("toolbarBackIcon")
fun setToolbarBackIcon(view: ImageView, visibility: Int?) {
    visibility?.let {
        when (it) {
            View.GONE -> {
                view.animate().translationX(GONE_TRANSITION)
                    .setDuration(SHORT_ENTRANCE_TRANSITION)
                    .start()
                view.visibility = View.GONE
            }
            View.VISIBLE -> {
                view.visibility = View.VISIBLE
                view.alpha = 0f
                view.setImageResource(R.drawable.ic_previous)
                view.animate().alpha(1f)
                    .translationX(VISIBLE_TRANSITION).setDuration(LONG_ENTRANCE_TRANSITION)
                    .start()
            }
            else -> view.visibility = View.GONE
        }
    }
}
