/*
 * Wires ProductDetailedUI's view fields to the views in source and sends clicks on five views to
 * target.onClick. bind looks up each id with findRequiredView, casts the result to the field's
 * type with castView and stores it on target. The add-to-cart and buy buttons get both a field and
 * a click listener, while the cart icon, home icon and back view get only a listener. bind must
 * run before the activity reads any bound field, and after unbind those fields read null.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.jiulongpo.mobilestation.R;

public class ProductDetailedUI$$ViewBinder<T extends ProductDetailedUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string is what the Finder puts into its error if the id is absent from
   * source, so a layout without any one of these ids fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_flag, "field 'mProductFlagView'");
    target.mProductFlagView = finder.castView(view, R.id.product_flag, "field 'mProductFlagView'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll_01'");
    target.ll_01 = finder.castView(view, R.id.ll_01, "field 'll_01'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.sl_01, "field 'sl_01'");
    target.sl_01 = finder.castView(view, R.id.sl_01, "field 'sl_01'");
    view = finder.findRequiredView(source, R.id.buy_product, "field 'bt_buy_product' and method 'onClick'");
    target.bt_buy_product = finder.castView(view, R.id.buy_product, "field 'bt_buy_product'");
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores further clicks
    // until it re-enables itself on a posted message, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLLCompany'");
    target.mLLCompany = finder.castView(view, R.id.ll_company, "field 'mLLCompany'");
    view = finder.findRequiredView(source, R.id.pager_size, "field 'mPagerSize'");
    target.mPagerSize = finder.castView(view, R.id.pager_size, "field 'mPagerSize'");
    view = finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLineView'");
    // The divider field is declared as a plain View, so the found view is stored without castView.
    target.mDividerLineView = view;
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_deposit, "field 'mProductDepositView'");
    target.mProductDepositView = finder.castView(view, R.id.product_deposit, "field 'mProductDepositView'");
    view = finder.findRequiredView(source, R.id.product_price_old, "field 'mProductPriceOld'");
    target.mProductPriceOld = finder.castView(view, R.id.product_price_old, "field 'mProductPriceOld'");
    view = finder.findRequiredView(source, R.id.product_company, "field 'mProductCompanyView'");
    target.mProductCompanyView = finder.castView(view, R.id.product_company, "field 'mProductCompanyView'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameView'");
    target.mProductNameView = finder.castView(view, R.id.product_name, "field 'mProductNameView'");
    view = finder.findRequiredView(source, R.id.impor_car, "field 'bt_impor_car' and method 'onClick'");
    target.bt_impor_car = finder.castView(view, R.id.impor_car, "field 'bt_impor_car'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
    target.shop = finder.castView(view, R.id.shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.property, "field 'mProductPropertyView'");
    target.mProductPropertyView = finder.castView(view, R.id.property, "field 'mProductPropertyView'");
    // This view and the two after it are bound only for clicks; they have no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar_back_sp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the sixteen fields set by bind; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mProductFlagView = null;
    target.ll_01 = null;
    target.mViewPager = null;
    target.sl_01 = null;
    target.bt_buy_product = null;
    target.mLLCompany = null;
    target.mPagerSize = null;
    target.mDividerLineView = null;
    target.mProductPrice = null;
    target.mProductDepositView = null;
    target.mProductPriceOld = null;
    target.mProductCompanyView = null;
    target.mProductNameView = null;
    target.bt_impor_car = null;
    target.shop = null;
    target.mProductPropertyView = null;
  }
}
