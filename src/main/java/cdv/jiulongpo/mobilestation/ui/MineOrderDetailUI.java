/*
 * Shows one order's details for the logged-in user and offers the follow-up actions that fit that
 * order. The order number arrives in the launching intent, and loadDetailOrder requests the detail
 * from GbApi with this activity as the callback. On success the model is stored and setView fills
 * the text fields, sizes the goods list and chooses the visible buttons from the order's tag. Each
 * button handler sends an orderOperation or payment request with the shared oderSn and the user's
 * uid, showing mDialog while it runs; most handlers first ask for confirmation in a dialog.
 * Successful order operations close the screen, while paying and refunding open another screen
 * instead.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.adapter.MineOrderDetailAdapter;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.AbsObject;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.MineOrderDetailedModel;
import cdv.jiulongpo.mobilestation.data.PayModel;
import cdv.jiulongpo.mobilestation.view.LoadingDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineOrderDetailUI extends AbsActionUI implements Callback<AbsObject<MineOrderDetailedModel>> {
	/**
	 * Intent extra key under which callers pass the order number. It is read once in onCreate, and
	 * the value is stored in oderSn, not in an id field.
	 */
	public static final String ORDER_Id = "key:order_id";
	@Bind(R.id.textview_order_status)
	TextView mOrderStatus;
	@Bind(R.id.del_order)
	Button mDeletView;	
	/**
	 * Container of the action buttons. setView hides it as a whole for some tags and for any tag
	 * it does not list.
	 */
	@Bind(R.id.bottom_layout)
	LinearLayout mBottomLayout;
	@Bind(R.id.cancel_price)
	Button mCancelPriceView;
	@Bind(R.id.mine_order_detailed_pay_total_price)
	TextView mDetailedPayTotalPriceView;
	@Bind(R.id.confirm_cancel_price)
	Button mConfirmCancelPriceView;
	@Bind(R.id.mine_order_express_code_tip)
	TextView mExpresscodetipView;
	@Bind(R.id.mine_order_detailed_order_time)
	TextView mDetailedOrderTimeView;
	@Bind(R.id.mine_order_detailed_seller)
	TextView mDetailedSellerView;
	@Bind(R.id.yituihuo)
	Button mYituihuoView;
	@Bind(R.id.mine_order_detailed_order_code)
	TextView mDetailedOrderCodeView;
	@Bind(R.id.mine_order_detailed_express_code)
	TextView mDetailedExpressCodeView;
	@Bind(R.id.mine_order_detailed_express_company)
	TextView mDetailedExpressOrgView;
	@Bind(R.id.delay_receive)
	Button mDelayReceiveView;
	@Bind(R.id.cancel_product)
	Button mCancelProductView;
	@Bind(R.id.pay_now)
	Button mPayNowView;
	@Bind(R.id.mine_order_detailed_product_total_price)
	TextView mDetailedProductTotalPriceView;
	@Bind(R.id.listview_goods)
	ListView mGoodsList;
	@Bind(R.id.mine_order_detailed_seller_phone)
	TextView mDetailedSellerPhoneView;
	@Bind(R.id.mine_order_detailed_express_time)
	TextView mDetailedExpressTimeView;
	@Bind(R.id.mine_order_detailed_consignee)
	TextView mDetailedConsigneeView;
	@Bind(R.id.mine_order_detailed_phone)
	TextView mDetailedPhoneView;
	@Bind(R.id.cancel_order)
	Button mCancelOrderView;
	@Bind(R.id.mine_order_detailed_consignee_address)
	TextView mDetailedConsigneeAddressView;
	@Bind(R.id.mine_order_express_company_tip)
	TextView mExpresscompanytipView;	
	@Bind(R.id.confirm_receive)
	Button mConfirmReceiveView;

	@Bind(R.id.remind_fahuo)
	Button mRemindfahuoView;
	@Bind(R.id.mine_order_express_time_tip)
	TextView mExpresstimetipView;
	
	/**
	 * Built anew on every successful load, so the goods rows follow a reload. setView runs again
	 * on every resume.
	 */
	private MineOrderDetailAdapter adapter;
	/**
	 * The latest detail from the server. It is replaced on each successful load and read only by
	 * setView.
	 */
	private MineOrderDetailedModel  mMineOrderDetailedModel;
	/**
	 * A single progress dialog shared by all action handlers. Each one shows it before its request
	 * and dismisses it in both the success and failure callbacks; the detail load itself does not
	 * show it.
	 */
	private LoadingDialog mDialog;
	/**
	 * The order tag from the last loaded detail, used as the key of the switch in setView.
	 */
	private String statu;
	/**
	 * The order number sent with every request. It is first taken from the intent and then
	 * overwritten with the server's order_sn after each successful load.
	 */
	private String oderSn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// Binding must follow setContentView, because the views it looks up exist only once the
		// layout is inflated.
		ButterKnife.bind(this);
		setTitle("订单详情");
		// Created before any click can happen, so every handler finds it ready to show.
		mDialog = new LoadingDialog(this);
		if (getIntent() != null) {
			// If the extra is absent, getStringExtra returns null and oderSn stays null for the
			// first request.
			oderSn = getIntent().getStringExtra(ORDER_Id);
		}		
		loadDetailOrder();
	}
	
	/**
	 * The uid comes from the logged-in user, so MyApplication.getLoginUser() must be set before this
	 * screen opens. The result arrives in success/failure of this activity.
	 */
	private void loadDetailOrder() {		
		// The request is asynchronous, and the response later reaches success or failure of this
		// activity.
		GbApi.getGbApi().getOrderDetail(MyApplication.getLoginUser().getUid(), oderSn, this);
	}
	
	/**
	 * Rebuilds the screen from mMineOrderDetailedModel. It is called only from success, right
	 * after the model is assigned, so main_msg comes from the response just received.
	 */
	private void setView() {
		adapter = new MineOrderDetailAdapter(this, mMineOrderDetailedModel);
		mGoodsList.setAdapter(adapter);
        // Must follow setAdapter, because the height is summed from the rows of the adapter now
        // set on the list.
        setListViewHeightBasedOnChildren(mGoodsList);
        
        mDetailedConsigneeView.setText(mMineOrderDetailedModel.main_msg.buyer_name);
        mDetailedPhoneView.setText(mMineOrderDetailedModel.main_msg.buyer_tel);
        mDetailedConsigneeAddressView.setText(mMineOrderDetailedModel.main_msg.buyer_address);
        
        mDetailedSellerView.setText(mMineOrderDetailedModel.main_msg.business_name);
        mDetailedSellerPhoneView.setText(mMineOrderDetailedModel.main_msg.business_tel);
        mOrderStatus.setText(mMineOrderDetailedModel.main_msg.order_des);
        mDetailedOrderCodeView.setText(mMineOrderDetailedModel.main_msg.order_sn);
        mDetailedOrderTimeView.setText(mMineOrderDetailedModel.main_msg.add_time);
        // The product total and the pay total both show money_paid, prefixed with a currency sign
        // and a colon.
        mDetailedProductTotalPriceView.setText("￥:"+mMineOrderDetailedModel.main_msg.money_paid);
        mDetailedPayTotalPriceView.setText("￥:"+mMineOrderDetailedModel.main_msg.money_paid);
        // The captions of the express rows come from the server (des_name, des_content,
        // delivery_str) rather than fixed strings, and each sits above its value.
        mExpresscompanytipView.setText(mMineOrderDetailedModel.main_msg.des_name);
        mDetailedExpressOrgView.setText(mMineOrderDetailedModel.main_msg.shipping_name);
        mExpresscodetipView.setText(mMineOrderDetailedModel.main_msg.des_content);
        mDetailedExpressCodeView.setText(mMineOrderDetailedModel.main_msg.invoice_number);
        mExpresstimetipView.setText(mMineOrderDetailedModel.main_msg.delivery_str);
        mDetailedExpressTimeView.setText(mMineOrderDetailedModel.main_msg.delivery_time);
        // order_tag selects the buttons below. Switching on a null String throws a
        // NullPointerException, so the tag must be present.
        statu = mMineOrderDetailedModel.main_msg.order_tag;
        // Replaces the number from the intent with the server's order_sn, which every later
        // operation then uses.
        oderSn = mMineOrderDetailedModel.main_msg.order_sn;
        // show only the action buttons that fit the order's tag
        switch (statu) {
		// Each listed case sets the container and all ten buttons explicitly. A reload that
		// changes to a listed tag therefore leaves nothing visible from the previous tag. This
		// case shows pay now and cancel order.
		case "0001":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.VISIBLE);
			mCancelOrderView.setVisibility(View.VISIBLE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// 0002, 0005 and 0009 share this layout, in which only the delete button is visible.
		case "0002":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// Only the reminder button is visible, and it sends "remind".
		case "0003":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.VISIBLE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// Two buttons are visible: cancel_product, which opens the refund screen with the return
		// message, and confirm receive.
		case "0004":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.VISIBLE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.VISIBLE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0005":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// 0006, 0007, 0011 and 0012 hide the whole bar, so the button settings inside it have no
		// visible effect.
		case "0006":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0007":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// Only the confirm-cancel-price button is visible; it sends "refundok" without asking
		// first.
		case "0008":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.VISIBLE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0009":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// Only the yituihuo button is visible; it sends "return".
		case "0010":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.VISIBLE);
			break;
			
		case "0011":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0012": //同0011
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		// 0013 and 0014 both show only cancel_price, which opens the refund screen with the refund
		// message.
		case "0013":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.VISIBLE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0014":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.VISIBLE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);			
			break;
		// For a tag not listed, the bar is hidden but each button keeps the visibility set by the
		// previous load.
		default:
			mBottomLayout.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
     * 动态设置ListView的高度
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // Works from the adapter already on the list and returns without change if there is none.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
                
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // Each row is inflated afresh, with no recycled view, so it can be measured. This
            // costs one getView per row on every load.
            View listItem = listAdapter.getView(i, null, listView);
            // 0 for both specs means an UNSPECIFIED measure spec, so each row reports its natural
            // height with no width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the rows plus one divider between each pair. For example, rows of 100, 120
        // and 100 px with a 2 px divider give 320 + 2×2 = 324. With no rows, the divider term
        // becomes minus one divider height.
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount()-1));
        // Passing the changed params back makes the list request a new layout at the summed
        // height.
        listView.setLayoutParams(params);
    }


	@Override
	public void success(AbsObject<MineOrderDetailedModel> result, Response response) {
		// Only status "1" updates the screen. Any other status leaves the previous content in
		// place and shows no message.
		if (result.status.equals("1")) {
			mMineOrderDetailedModel = result.data;
			setView();
		}
		
	}


	@Override
	public void failure(RetrofitError error) {
		System.out.println("1");		
		makeToast("网络异常");
	}

	@OnClick(R.id.delay_receive)
	void delayReceiveClick(View v){
		// Asks for confirmation first, and only the positive button sends the "delay" operation.
		new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确定延迟收货吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	// The operation name selects the action on the server, and the fourth argument is
            	// empty for this one. The callback runs after the confirmation dialog has already
            	// closed.
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "delay", "", new Callback<Abs>() {
                	
            		@Override
            		public void failure(RetrofitError error) {
            			mDialog.dismiss();
            			makeToast("网络异常");
            		}
            		
            		@Override
            		public void success(Abs arg0, Response arg1) {
            			// On status "1" the activity finishes after a toast; otherwise the
            			// server's msg is shown and the screen stays.
            			if (arg0 .status.equals("1")) {
            				makeToast("申请延迟收货成功");
            				finish();
            			}else {
            				makeToast(arg0.msg);
            			}
            			// Dismissed on both branches, including after finish has been called.
            			mDialog.dismiss();
            		}
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();		
	}
	
	
	
	@OnClick(R.id.confirm_cancel_price)
	void confirmCancelPriceClick(View v){
		// Unlike the confirmed operations, this one sends at once on click. It passes a fixed
		// Chinese note as the fourth argument.
		mDialog.show();
		GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "refundok", "确认已收款", new Callback<Abs>() {
			
		@Override
		public void failure(RetrofitError arg0) {
			mDialog.dismiss();
			makeToast("网络异常");
		}
		
		@Override
		public void success(Abs arg0, Response arg1) {
			if (arg0 .status.equals("1")) {
				makeToast("操作完成");
				finish();
			}else {
				makeToast(arg0.msg);
			}
			mDialog.dismiss();

			}
		});
	}
	
	
	@OnClick({R.id.cancel_price, R.id.cancel_product})
	void cancelProductClick(View v){
		// The id of the clicked view picks the text: cancel_price gives the refund message and
		// cancel_product the return message.
		boolean isPrice = v.getId() == R.id.cancel_price;
		String msg = isPrice ? "确认退款" : "确认退货";
		Intent it = new Intent(this, RefundUI.class);
		// Extra keys are plain strings, so the receiving activity must read exactly "orlder_id"
		// and "msg" as spelled here.
		it.putExtra("orlder_id", oderSn);
		it.putExtra("msg", msg);
		// The screen stays open, so onResume reloads the detail when the user comes back from
		// RefundUI.
		startActivity(it);
	}

	
	@OnClick(R.id.cancel_order)
	void cancelOrderClick(View v){
		// Confirms first, then sends "cancel"; on success it shows a toast and closes the screen.
		new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确定撤销订单吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "cancel", "", new Callback<Abs>() {
                	
            		@Override
            		public void failure(RetrofitError error) {
            			mDialog.dismiss();
            			makeToast("网络异常");
            		}
            		
            		@Override
            		public void success(Abs arg0, Response arg1) {
            			if (arg0 .status.equals("1")) {
            				makeToast("撤销订单成功");
            				finish();
            			}else {
            				makeToast(arg0.msg);
            			}
            			mDialog.dismiss();
            		}
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
	
	}
	
	@OnClick(R.id.del_order)
	void delet_order(View v) {
		// The same confirm-then-request pattern, with the operation "del".
		new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确定删除订单吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "del", "", new Callback<Abs>() {
                	
            		@Override
            		public void failure(RetrofitError arg0) {
            			mDialog.dismiss();
            			makeToast("网络异常");
            			
            		}
            		
            		@Override
            		public void success(Abs arg0, Response arg1) {
            			if (arg0 .status.equals("1")) {
            				makeToast("删除订单成功");
            				finish();
            			}else {
            				makeToast(arg0.msg);
            			}
            			mDialog.dismiss();
            		}
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
	}
	
	@OnClick(R.id.confirm_receive)
	void confirmReceiveClick(View v){
		// Confirms, then sends "confirm"; on success it shows a completion toast and finishes.
		new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确定收货吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "confirm", "", new Callback<Abs>() {
                	
            		@Override
            		public void failure(RetrofitError arg0) {
            			mDialog.dismiss();
            			makeToast("网络异常");
            		}
            		
            		@Override
            		public void success(Abs arg0, Response arg1) {
            			if (arg0 .status.equals("1")) {
            				makeToast("确认收货成功，该笔订单交易完成。");
            				finish();
            			}else {
            				makeToast(arg0.msg);
            			}
            			mDialog.dismiss();

            			}
                });
            	
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
	}
	
	@OnClick(R.id.yituihuo)
	void yituihuo_order(View v){
		// Sends "return" after confirmation. On success it finishes without a toast, unlike the
		// other operations.
		new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("确定已经退货了吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "return", "", new Callback<Abs>() {
                	
					@Override
					public void failure(RetrofitError arg0) {
						mDialog.dismiss();
						makeToast("网络异常");
						
					}
					
					@Override
					public void success(Abs arg0, Response arg1) {
						if (arg0 .status.equals("1")) {
		    				finish();
		    			}else {
		    				makeToast(arg0.msg);
		    			}
		    			mDialog.dismiss();						
					}
                });

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
	}
	
	
	@OnClick(R.id.remind_fahuo)
	void remind_fahuo(View v) {
		// The title and message of this dialog are fixed texts; the positive button sends
		// "remind".
		new AlertDialog.Builder(this)
        .setTitle("催货")
        .setMessage("快点发货啊！")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	mDialog.show();
            	GbApi.getGbApi().orderOperation(MyApplication.getLoginUser().uid, oderSn, "remind", "", new Callback<Abs>() {
                	
            		@Override
            		public void failure(RetrofitError error) {
            			mDialog.dismiss();
            			makeToast("网络异常");
            		}
            		
            		@Override
            		public void success(Abs arg0, Response arg1) {
            			if (arg0 .status.equals("1")) {
            				makeToast("催货成功，静等发货");
            				finish();
            			}else {
            				makeToast(arg0.msg);
            			}
            			mDialog.dismiss();
            		}
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
		
		
	}
	
	
	@OnClick(R.id.pay_now)
	void payNowClick(View v) {
		// No confirmation is asked. The server is asked for payment data for oderSn.
		mDialog.show();
		GbApi.getGbApi().gotoPay(MyApplication.getLoginUser().uid, oderSn, new Callback<AbsObject<PayModel>>() {
			
			@Override
			public void failure(RetrofitError arg0) {
				System.out.println("1");	
				mDialog.dismiss();
				makeToast("网络异常");
			}
			
			@Override
			public void success(AbsObject<PayModel> result, Response arg1) {
				if (result.status.equals("1")) {
					Intent it = new Intent(MineOrderDetailUI.this, WebActivity.class);
					it.putExtra("key:cntent_name", "支付宝");
					// The address is getUrl() with getParam() appended directly, with no separator
					// added, so the two server values must already fit together.
					it.putExtra("key:load_url", result.data.getUrl()+result.data.getParam());
					// Unlike the order operations, the activity does not finish, so onResume
					// refreshes the order after the payment page returns.
					startActivity(it);
				} else {
					makeToast(result.msg);
				}
				mDialog.dismiss();
			}
		});
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate as well as on each return from another screen. Each run
		// fetches the detail again and, on success, redraws everything through setView.
		loadDetailOrder();
	}
}
