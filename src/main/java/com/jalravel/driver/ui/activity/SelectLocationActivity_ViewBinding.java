/*
 * Fills the activity's six view fields from the view tree by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one searches a
 * given root, and a missing id or a view of the wrong type makes the lookup fail at once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalravel.driver.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Uses the decor view as the root so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.title_bar_right_btn, "field 'mConfirmBtn'", AppCompatButton.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.select_location_map_view, "field 'mMapView'", MapView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.select_location_search_et, "field 'mSearchEt'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_location_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the views along with the activity.
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mConfirmBtn = null;
    target.mMapView = null;
    target.mSearchEt = null;
    target.mRecyclerView = null;
  }
}
