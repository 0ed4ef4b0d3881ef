/*
 * Declares the views of the charts screen layout and two bindable variables, and leaves to the
 * concrete binding how a new listener is applied, through the abstract setListener. The
 * constructor stores thirteen of the views it is given. The progress bar, the state image and the
 * toolbar are accepted but kept in no field.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.welmevik.history.chart.ChartViewModel;
import com.welmevik.history.util.IChartListener;

public abstract class ActivityChartsBinding extends ViewDataBinding {
  public final ListView chartTimeListView;

  public final FrameLayout frameLayout;

  public final GridView gridView;

  public final LineChart lineChart;

  public final ImageView timeExpandButton;

  public final RelativeLayout timeLableBar;

  public final ImageView timePeriodNext;

  public final ImageView timePeriodPrev;

  public final TextView timePeriodTextView;

  public final ImageView toolbarTimePeriodNext;

  public final ImageView toolbarTimePeriodPrev;

  public final TextView toolbarTimePeriodTextView;

  public final TextView tvTimeView;

  /**
   * Receives the chart screen's button taps; the concrete binding reads it when each tap arrives,
   * so it may still be null then.
   */
  @Bindable
  public IChartListener mListener;

  public ActivityChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView chartTimeListView, FrameLayout frameLayout, GridView gridView, LineChart lineChart,
      ProgressBar leftPadding, ImageView stateImageView,
      ImageView timeExpandButton, RelativeLayout timeLableBar, ImageView timePeriodNext,
      ImageView timePeriodPrev, TextView timePeriodTextView, Toolbar toolbar,
      ImageView toolbarTimePeriodNext, ImageView toolbarTimePeriodPrev,
      TextView toolbarTimePeriodTextView, TextView tvTimeView) {
    // _localFieldCount is the number of observable values the binding watches; the concrete charts
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTimeListView = chartTimeListView;
    this.frameLayout = frameLayout;
    this.gridView = gridView;
    this.lineChart = lineChart;
    this.timeExpandButton = timeExpandButton;
    this.timeLableBar = timeLableBar;
    this.timePeriodNext = timePeriodNext;
    this.timePeriodPrev = timePeriodPrev;
    this.timePeriodTextView = timePeriodTextView;
    this.toolbarTimePeriodNext = toolbarTimePeriodNext;
    this.toolbarTimePeriodPrev = toolbarTimePeriodPrev;
    this.toolbarTimePeriodTextView = toolbarTimePeriodTextView;
    this.tvTimeView = tvTimeView;
  }

  /** The chart's view model, which the layout binds nothing of. */
  @Bindable
  public ChartViewModel mChartViewModel;

  /**
   * The implementation also raises a dirty flag, notifies property observers and requests a
   * rebind.
   */
  public abstract void setListener(IChartListener Listener);

  /**
   * Returns null until a listener has been set.
   */
  public IChartListener getListener() {
    return mListener;
  }

  /**
   * Only assigns the field: unlike setListener, it neither notifies observers nor requests a
   * rebind.
   */
  public void setChartViewModel(ChartViewModel chartViewModel) {
    mChartViewModel = chartViewModel;
  }

  public ChartViewModel getChartViewModel() {
    return mChartViewModel;
  }
}
