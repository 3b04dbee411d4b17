/*
 * Connects the views of the order detail screen to the fields of a MineOrderDetailUI and sends
 * clicks on its action buttons to that activity's handler methods. bind looks up each view by
 * resource id in the given source, casts it to the type of its field and stores it in the target.
 * For the clickable views it also installs a listener that calls back into the target. unbind then
 * drops each field reference again. Every lookup and cast carries a text naming the field or
 * method, which the finder puts into its error if the view is missing or has the wrong type.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.view.View;

import cdv.jiulongpo.mobilestation.R;

/**
 * Generic over the activity type, so a subclass of MineOrderDetailUI can be bound with the same
 * code. The fields written here must stay non-private in the activity, because this class assigns
 * them directly from the same package.
 */
public class MineOrderDetailUI$$ViewBinder<T extends cdv.jiulongpo.mobilestation.ui.MineOrderDetailUI> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up, and source is the root to search. When the activity
   * calls ButterKnife.bind(this) after setContentView, source is the activity itself. All 28
   * fields are assigned here and ten click listeners are attached, which lead to nine handler
   * methods.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error containing the description if the inflated layout has
    // no view with this id. Every id listed in this method must therefore exist in the layout the
    // target uses.
    view = finder.findRequiredView(source, R.id.textview_order_status, "field 'mOrderStatus'");
    // castView casts to the declared type of mOrderStatus. If the layout's view is of another
    // class, it fails with the same field description instead of a bare ClassCastException.
    target.mOrderStatus = finder.castView(view, R.id.textview_order_status, "field 'mOrderStatus'");
    // This view serves both a field and a click handler, and the description names both uses so a
    // missing view reports each of them.
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDeletView' and method 'delet_order'");
    target.mDeletView = finder.castView(view, R.id.del_order, "field 'mDeletView'");
    // The listener goes on the same View object just stored in the field. The debouncing base
    // class swallows rapid repeat clicks, so a quick double tap reaches the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through unchanged, so a handler shared by several buttons
          // can tell them apart by id.
          target.delet_order(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    // cancel_price and cancel_product both lead to cancelProductClick. That handler compares the
    // clicked view's id with cancel_price to choose the message it passes on.
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'mCancelPriceView' and method 'cancelProductClick'");
    target.mCancelPriceView = finder.castView(view, R.id.cancel_price, "field 'mCancelPriceView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    target.mDetailedPayTotalPriceView = finder.castView(view, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    // The view for confirmCancelPriceClick, whose handler sends its request immediately with no
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView' and method 'confirmCancelPriceClick'");
    target.mConfirmCancelPriceView = finder.castView(view, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirmCancelPriceClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    target.mExpresscodetipView = finder.castView(view, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    target.mDetailedOrderTimeView = finder.castView(view, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    target.mDetailedSellerView = finder.castView(view, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    view = finder.findRequiredView(source, R.id.yituihuo, "field 'mYituihuoView' and method 'yituihuo_order'");
    target.mYituihuoView = finder.castView(view, R.id.yituihuo, "field 'mYituihuoView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.yituihuo_order(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    target.mDetailedOrderCodeView = finder.castView(view, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    target.mDetailedExpressCodeView = finder.castView(view, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    target.mDetailedExpressOrgView = finder.castView(view, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    view = finder.findRequiredView(source, R.id.delay_receive, "field 'mDelayReceiveView' and method 'delayReceiveClick'");
    target.mDelayReceiveView = finder.castView(view, R.id.delay_receive, "field 'mDelayReceiveView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.delayReceiveClick(p0);
        }
      });
    // The second listener for cancelProductClick. This one is on cancel_product, so the handler
    // takes its non-price branch.
    view = finder.findRequiredView(source, R.id.cancel_product, "field 'mCancelProductView' and method 'cancelProductClick'");
    target.mCancelProductView = finder.castView(view, R.id.cancel_product, "field 'mCancelProductView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNowView' and method 'payNowClick'");
    target.mPayNowView = finder.castView(view, R.id.pay_now, "field 'mPayNowView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.payNowClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    target.mDetailedProductTotalPriceView = finder.castView(view, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    // Cast to ListView. After each load the activity sets its adapter and then its height from the
    // rows.
    view = finder.findRequiredView(source, R.id.listview_goods, "field 'mGoodsList'");
    target.mGoodsList = finder.castView(view, R.id.listview_goods, "field 'mGoodsList'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    target.mDetailedSellerPhoneView = finder.castView(view, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    target.mDetailedExpressTimeView = finder.castView(view, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    target.mDetailedConsigneeView = finder.castView(view, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    target.mDetailedPhoneView = finder.castView(view, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrderView' and method 'cancelOrderClick'");
    target.mCancelOrderView = finder.castView(view, R.id.cancel_order, "field 'mCancelOrderView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelOrderClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    target.mDetailedConsigneeAddressView = finder.castView(view, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    view = finder.findRequiredView(source, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    target.mExpresscompanytipView = finder.castView(view, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveView' and method 'confirmReceiveClick'");
    target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirmReceiveClick(p0);
        }
      });
    // remind_fahuo is both the id and the handler name; the handler takes the clicked view like
    // the others.
    view = finder.findRequiredView(source, R.id.remind_fahuo, "field 'mRemindfahuoView' and method 'remind_fahuo'");
    target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.remind_fahuo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_express_time_tip, "field 'mExpresstimetipView'");
    target.mExpresstimetipView = finder.castView(view, R.id.mine_order_express_time_tip, "field 'mExpresstimetipView'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer refers to the views. Only the
   * fields are reset; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mOrderStatus = null;
    target.mDeletView = null;
    target.mBottomLayout = null;
    target.mCancelPriceView = null;
    target.mDetailedPayTotalPriceView = null;
    target.mConfirmCancelPriceView = null;
    target.mExpresscodetipView = null;
    target.mDetailedOrderTimeView = null;
    target.mDetailedSellerView = null;
    target.mYituihuoView = null;
    target.mDetailedOrderCodeView = null;
    target.mDetailedExpressCodeView = null;
    target.mDetailedExpressOrgView = null;
    target.mDelayReceiveView = null;
    target.mCancelProductView = null;
    target.mPayNowView = null;
    target.mDetailedProductTotalPriceView = null;
    target.mGoodsList = null;
    target.mDetailedSellerPhoneView = null;
    target.mDetailedExpressTimeView = null;
    target.mDetailedConsigneeView = null;
    target.mDetailedPhoneView = null;
    target.mCancelOrderView = null;
    target.mDetailedConsigneeAddressView = null;
    target.mExpresscompanytipView = null;
    target.mConfirmReceiveView = null;
    target.mRemindfahuoView = null;
    target.mExpresstimetipView = null;
  }
}
