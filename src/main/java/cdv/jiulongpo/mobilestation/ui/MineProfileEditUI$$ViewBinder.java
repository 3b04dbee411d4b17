/*
 * Connects the inflated layout to MineProfileEditUI. bind looks up each view by resource id, casts
 * it into the matching target field, and attaches listeners. Those listeners forward clicks on
 * done, ll_girl and ll_boy, and item clicks on list, to the target's methods. unbind sets every
 * field assigned in bind back to null, while the listeners stay on the views. bind has to run
 * before the activity touches any of these fields, because they are null until then.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.view.ClearEditText;

public class MineProfileEditUI$$ViewBinder<T extends MineProfileEditUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every view here must exist in each layout this binder is used with.
    view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.ll_one = finder.castView(view, R.id.ll_one, "field 'll_one'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'mAddressEdit'");
    target.mAddressEdit = finder.castView(view, R.id.address_edit, "field 'mAddressEdit'");
    view = finder.findRequiredView(source, R.id.item_value, "field 'item_value'");
    target.item_value = finder.castView(view, R.id.item_value, "field 'item_value'");
    view = finder.findRequiredView(source, R.id.item_selected, "field 'item_selected'");
    target.item_selected = finder.castView(view, R.id.item_selected, "field 'item_selected'");
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.done, "field 'mDone' and method 'done'");
    target.mDone = finder.castView(view, R.id.done, "field 'mDone'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its next
    // queued task, so a quick double tap calls done() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.done();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'mList' and method 'itemClick'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the position is forwarded; itemClick uses it either as the returned value or as an
        // index into the district list.
        target.itemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.item_value1, "field 'item_value1'");
    target.item_value1 = finder.castView(view, R.id.item_value1, "field 'item_value1'");
    view = finder.findRequiredView(source, R.id.address_done, "field 'maddressDone'");
    target.maddressDone = finder.castView(view, R.id.address_done, "field 'maddressDone'");
    view = finder.findRequiredView(source, R.id.item_selected1, "field 'item_selected1'");
    target.item_selected1 = finder.castView(view, R.id.item_selected1, "field 'item_selected1'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'll_sex'");
    target.ll_sex = finder.castView(view, R.id.ll_sex, "field 'll_sex'");
    // ll_girl and ll_boy get click handlers only; no field keeps them.
    view = finder.findRequiredView(source, R.id.ll_girl, "method 'ongirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.ongirl();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_boy, "method 'onboy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onboy();
      }
    });
  }

  /**
   * Clears the view references so the activity holds none after unbinding; a later access to these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.ll_one = null;
    target.mAddressEdit = null;
    target.item_value = null;
    target.item_selected = null;
    target.mEdit = null;
    target.mDate = null;
    target.mDone = null;
    target.mList = null;
    target.item_value1 = null;
    target.maddressDone = null;
    target.item_selected1 = null;
    target.ll_sex = null;
  }
}
