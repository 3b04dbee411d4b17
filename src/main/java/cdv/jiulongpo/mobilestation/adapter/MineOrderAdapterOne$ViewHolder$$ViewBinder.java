/*
 * Wires each child view of one order row to the matching field of MineOrderAdapterOne.ViewHolder,
 * and releases those views again. bind looks up every view by its resource id with
 * findRequiredView, casts it to the field's declared type with castView and stores it on the
 * holder. unbind sets the same eighteen fields back to null. bind is reached through the
 * ButterKnife.bind call in the ViewHolder constructor, so a row's fields can be used only after
 * that constructor returns.
 */
package cdv.jiulongpo.mobilestation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdv.jiulongpo.mobilestation.R;

/**
 * The type parameter is bounded by ViewHolder so the stores below compile against the holder's
 * package-private fields. That access is why this class sits in the same package as the adapter.
 */
public class MineOrderAdapterOne$ViewHolder$$ViewBinder<T extends MineOrderAdapterOne.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed to ButterKnife.bind. A required lookup throws an
   * exception naming the quoted field when the layout lacks that id. castView fails the same way
   * when the found view is not of the field's type. So if a layout change drops or retypes one of
   * these ids, the row fails to bind at all rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each view is stored on the target before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    target.mConfirmCancelPriceView = finder.castView(view, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNowView'");
    target.mPayNowView = finder.castView(view, R.id.pay_now, "field 'mPayNowView'");
    view = finder.findRequiredView(source, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    view = finder.findRequiredView(source, R.id.textview_merchant_name, "field 'mMerChantName'");
    target.mMerChantName = finder.castView(view, R.id.textview_merchant_name, "field 'mMerChantName'");
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    view = finder.findRequiredView(source, R.id.textview_goods_number, "field 'mMerchantNumber'");
    target.mMerchantNumber = finder.castView(view, R.id.textview_goods_number, "field 'mMerchantNumber'");
    view = finder.findRequiredView(source, R.id.imgview_merchant, "field 'mMerChantImg'");
    target.mMerChantImg = finder.castView(view, R.id.imgview_merchant, "field 'mMerChantImg'");
    view = finder.findRequiredView(source, R.id.cancel_product, "field 'mCancelProductView'");
    target.mCancelProductView = finder.castView(view, R.id.cancel_product, "field 'mCancelProductView'");
    view = finder.findRequiredView(source, R.id.order_statu, "field 'morder_statu'");
    target.morder_statu = finder.castView(view, R.id.order_statu, "field 'morder_statu'");
    view = finder.findRequiredView(source, R.id.yituihuo, "field 'mYituihuoView'");
    target.mYituihuoView = finder.castView(view, R.id.yituihuo, "field 'mYituihuoView'");
    view = finder.findRequiredView(source, R.id.imgview_merchant_choose, "field 'mChooseImg'");
    target.mChooseImg = finder.castView(view, R.id.imgview_merchant_choose, "field 'mChooseImg'");
    view = finder.findRequiredView(source, R.id.listview_goods, "field 'mMerChantList'");
    target.mMerChantList = finder.castView(view, R.id.listview_goods, "field 'mMerChantList'");
    view = finder.findRequiredView(source, R.id.textview_goods_price, "field 'mMerchantPrice'");
    target.mMerchantPrice = finder.castView(view, R.id.textview_goods_price, "field 'mMerchantPrice'");
    view = finder.findRequiredView(source, R.id.delay_receive, "field 'mDelayReceiveView'");
    target.mDelayReceiveView = finder.castView(view, R.id.delay_receive, "field 'mDelayReceiveView'");
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'mCancelPriceView'");
    target.mCancelPriceView = finder.castView(view, R.id.cancel_price, "field 'mCancelPriceView'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrderView'");
    target.mCancelOrderView = finder.castView(view, R.id.cancel_order, "field 'mCancelOrderView'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDeletView'");
    target.mDeletView = finder.castView(view, R.id.del_order, "field 'mDeletView'");
  }

  /**
   * Nulling every reference lets the holder drop its views; any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mBottomLayout = null;
    target.mConfirmCancelPriceView = null;
    target.mPayNowView = null;
    target.mRemindfahuoView = null;
    target.mMerChantName = null;
    target.mConfirmReceiveView = null;
    target.mMerchantNumber = null;
    target.mMerChantImg = null;
    target.mCancelProductView = null;
    target.morder_statu = null;
    target.mYituihuoView = null;
    target.mChooseImg = null;
    target.mMerChantList = null;
    target.mMerchantPrice = null;
    target.mDelayReceiveView = null;
    target.mCancelPriceView = null;
    target.mCancelOrderView = null;
    target.mDeletView = null;
  }
}
