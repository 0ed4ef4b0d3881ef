/*
 * Declares the binding for one chart-parameter row, storing only its label view.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChartParameterBinding extends ViewDataBinding {
  public final TextView parameterLabel;

  /**
   * imageArrow and parameterColor are accepted but kept in no field, so parameterLabel is the only
   * view reachable through this class.
   */
  public ItemChartParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, ImageView parameterColor, TextView parameterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterLabel = parameterLabel;
  }
}
