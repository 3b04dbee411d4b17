/*
 * Connects the address screen's seven views to the target's fields by resource id. It also routes
 * clicks on the area field and on the two confirm buttons to the target's handlers. bind must run
 * before the target reads any of those fields, and unbind clears them again afterwards.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.jiulongpo.mobilestation.R;

public class AddConsigneeAddressUI$$ViewBinder<T extends AddConsigneeAddressUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast before its listener is attached, and the local view variable
   * is then reused for the next one. The listeners capture target, not view, so reassigning view
   * does not change which handler fires. The description strings only feed the error raised when a
   * required id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_street, "field 'mEditStreetView'");
    target.mEditStreetView = finder.castView(view, R.id.edit_street, "field 'mEditStreetView'");
    view = finder.findRequiredView(source, R.id.confirm_update_consignee, "field 'mUpdateConsigneeBtn' and method 'onUpdateClick'");
    target.mUpdateConsigneeBtn = finder.castView(view, R.id.confirm_update_consignee, "field 'mUpdateConsigneeBtn'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onUpdateClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onUpdateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditNameView'");
    target.mEditNameView = finder.castView(view, R.id.edit_name, "field 'mEditNameView'");
    view = finder.findRequiredView(source, R.id.confirm_add_consignee, "field 'mAddConsigneeBtn' and method 'onClick'");
    target.mAddConsigneeBtn = finder.castView(view, R.id.confirm_add_consignee, "field 'mAddConsigneeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhoneView'");
    target.mEditPhoneView = finder.castView(view, R.id.edit_phone, "field 'mEditPhoneView'");
    view = finder.findRequiredView(source, R.id.checkbox_moren, "field 'mCheckBoxDefault'");
    target.mCheckBoxDefault = finder.castView(view, R.id.checkbox_moren, "field 'mCheckBoxDefault'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'mEditAreaView' and method 'onAreaClick'");
    target.mEditAreaView = finder.castView(view, R.id.edit_area, "field 'mEditAreaView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAreaClick();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEditStreetView = null;
    target.mUpdateConsigneeBtn = null;
    target.mEditNameView = null;
    target.mAddConsigneeBtn = null;
    target.mEditPhoneView = null;
    target.mCheckBoxDefault = null;
    target.mEditAreaView = null;
  }
}
