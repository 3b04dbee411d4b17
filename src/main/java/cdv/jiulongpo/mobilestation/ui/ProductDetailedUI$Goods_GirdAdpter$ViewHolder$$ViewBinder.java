/*
 * Fills the four view fields of a Goods_GirdAdpter.ViewHolder from one grid row view, failing if
 * any of the ids is missing from the row, and nulls them again in unbind.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;

import cdv.jiulongpo.mobilestation.R;

public class ProductDetailedUI$Goods_GirdAdpter$ViewHolder$$ViewBinder<T extends ProductDetailedUI.Goods_GirdAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // shop_price_old gets its value only here, since getView looks up the other three views itself
    // but relies on this binding for the old price.
    view = finder.findRequiredView(source, R.id.shop_price_old, "field 'shop_price_old'");
    target.shop_price_old = finder.castView(view, R.id.shop_price_old, "field 'shop_price_old'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shop_price'");
    target.shop_price = finder.castView(view, R.id.shop_price, "field 'shop_price'");
    view = finder.findRequiredView(source, R.id.shop_image, "field 'shop_image'");
    target.shop_image = finder.castView(view, R.id.shop_image, "field 'shop_image'");
  }

  @Override public void unbind(T target) {
    target.shop_price_old = null;
    target.shop_name = null;
    target.shop_price = null;
    target.shop_image = null;
  }
}
