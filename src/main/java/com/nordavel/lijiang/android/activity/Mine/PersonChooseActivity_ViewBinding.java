/*
 * Wires PersonChooseActivity's seven annotated view fields to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any given root. personAdapter has no annotation, so it is not
 * touched here.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class PersonChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonChooseActivity target;

  @UiThread
  public PersonChooseActivity_ViewBinding(PersonChooseActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonChooseActivity_ViewBinding(PersonChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.cyxx_havemsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_havemsg_layout, "field 'cyxx_havemsg_layout'", RelativeLayout.class);
    target.cyxx_nomsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_nomsg_layout, "field 'cyxx_nomsg_layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.cyxx_addperson_btn = Utils.findRequiredViewAsType(source, R.id.cyxx_addperson_btn, "field 'cyxx_addperson_btn'", Button.class);
    target.sadd_person_btn = Utils.findRequiredViewAsType(source, R.id.sadd_person_btn, "field 'sadd_person_btn'", Button.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonChooseActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleView = null;
    target.cyxx_havemsg_layout = null;
    target.cyxx_nomsg_layout = null;
    target.recyclerView = null;
    target.cyxx_addperson_btn = null;
    target.sadd_person_btn = null;
    target.refresh_layout = null;
  }
}
