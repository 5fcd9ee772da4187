/*
 * Binds rv_department from the inflated view into the fragment's rvDepartment field when
 * constructed, and unbind clears it. unbind works once: target is set to null first, so a second
 * call throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangsu.muf.plugin.ModuleAnnotation;
import com.xsrm.news.neihuang.R;

@ModuleAnnotation("APP")
public class PoliticsDepartmentFragment_ViewBinding implements Unbinder {
  private PoliticsDepartmentFragment target;

  @UiThread
  public PoliticsDepartmentFragment_ViewBinding(PoliticsDepartmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type.
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartment = null;
  }
}
