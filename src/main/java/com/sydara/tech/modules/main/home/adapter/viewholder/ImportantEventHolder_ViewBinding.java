/*
 * Looks up ImportantEventHolder's six text views and makes the whole row view forward debounced
 * clicks to onViewClicked. unbind nulls those fields and removes the row listener. The constructor
 * must run on the UI thread, and a second unbind throws.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class ImportantEventHolder_ViewBinding implements Unbinder {
  private ImportantEventHolder target;

  private View viewSource;

  @UiThread
  public ImportantEventHolder_ViewBinding(final ImportantEventHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // description string names the field in that error.
    target.tvTimeOfPublication = Utils.findRequiredViewAsType(source, R.id.tv_time_of_publication, "field 'tvTimeOfPublication'", TextView.class);
    target.tvImportantTitle = Utils.findRequiredViewAsType(source, R.id.tv_important_title, "field 'tvImportantTitle'", TextView.class);
    target.tvPreviousValue = Utils.findRequiredViewAsType(source, R.id.previous_value_tv, "field 'tvPreviousValue'", TextView.class);
    target.tvPredictiveValue = Utils.findRequiredViewAsType(source, R.id.predictive_value_tv, "field 'tvPredictiveValue'", TextView.class);
    target.tvActualValue = Utils.findRequiredViewAsType(source, R.id.actual_value_tv, "field 'tvActualValue'", TextView.class);
    target.tvExplanationFormula = Utils.findRequiredViewAsType(source, R.id.tv_explanation_formula, "field 'tvExplanationFormula'", TextView.class);
    // The row view is kept so that unbind can take its listener off after the holder's fields are
    // cleared.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantEventHolder target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeOfPublication = null;
    target.tvImportantTitle = null;
    target.tvPreviousValue = null;
    target.tvPredictiveValue = null;
    target.tvActualValue = null;
    target.tvExplanationFormula = null;

    // Detaching the listener releases the reference to the holder held by the anonymous listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
