/*
 * Fills a list with one row per MineOrderResult: merchant name, goods count, paid amount and
 * status text, plus a nested goods list. Each order's nested list uses its own
 * MineOrderAdapterTwo, kept at the same index in adapters. The order_tag code decides which action
 * buttons show. Each button opens RefundUI, calls gotoPay and opens the returned page, or sends an
 * orderOperation request for the order's sn; requests show the shared LoadingDialog until the
 * callback and call mContext.loadOrders() when the reply status is "1". The selection image
 * toggles isChecked, updates counters on MineOrderUI and posts a ChangeEvent.
 */
package cdv.jiulongpo.mobilestation.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.AbsObject;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.MineOrderResult;
import cdv.jiulongpo.mobilestation.data.PayModel;
import cdv.jiulongpo.mobilestation.ui.MineOrderUI;
import cdv.jiulongpo.mobilestation.ui.RefundUI;
import cdv.jiulongpo.mobilestation.ui.WebActivity;
import cdv.jiulongpo.mobilestation.util.Preference;
import cdv.jiulongpo.mobilestation.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的订单单个商户适配器
 */
public class MineOrderAdapterOne extends BaseAdapter {

	/**
	 * Holds the caller's list object itself, since the constructor and refresh assign it directly
	 * without copying. The empty ArrayList created here is replaced before any row is drawn.
	 */
	private List<MineOrderResult> ordersList = new ArrayList<MineOrderResult>();

	/**
	 * Parallel to ordersList: entry i serves the goods of order i, and getView reads
	 * adapters.get(position). The two lists must therefore have the same size and order, which is
	 * why only the constructor and refresh build this one.
	 */
	private List<MineOrderAdapterTwo> adapters = new ArrayList<MineOrderAdapterTwo>();

	/**
	 * Typed as MineOrderUI rather than a plain Context because the click handlers call loadOrders
	 * and write isDeleteFlag, selectedMerchantCount and CheckedStatus on it.
	 */
	private MineOrderUI mContext;
	/**
	 * One dialog is shared by every row; each request shows it and each callback branch dismisses
	 * it.
	 */
	private LoadingDialog mDialog;
	/**
	 * Stays null until getPreference first creates it.
	 */
	private Preference mPreference;

	/**
	 * Builds one MineOrderAdapterTwo per order in list order, so adapters.get(i) matches
	 * results.get(i) from the start. An empty list yields no rows and no nested adapters.
	 */
	public MineOrderAdapterOne(MineOrderUI context,
			List<MineOrderResult> results) {
		this.mContext = context;
		this.ordersList = results;

		mDialog = new LoadingDialog(mContext);

		for (MineOrderResult r : results) {
			MineOrderAdapterTwo adapterTwo = new MineOrderAdapterTwo(context,
					r, r.getGoods());
			adapters.add(adapterTwo);
		}

	}

	/**
	 * Replaces the data and rebuilds every nested adapter before notifying the list. Assigning
	 * ordersList without rebuilding adapters would make getView pair orders with stale goods
	 * adapters, or index past the end when the new list is longer.
	 */
	public void refresh(List<MineOrderResult> results) {
		this.ordersList = results;
		adapters.clear();
		for (MineOrderResult r : results) {
			MineOrderAdapterTwo adapterTwo = new MineOrderAdapterTwo(mContext,
					r, r.getGoods());
			adapters.add(adapterTwo);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Row count follows ordersList, so a refresh with a shorter list removes rows on the next
		// layout.
		return ordersList.size();
	}

	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot, not a particular order, and
		// changes meaning after refresh.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_mine_order_one, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// order_tag must not be null, because switching on a null String throws
		// NullPointerException.
		final String statu = ordersList.get(position).getOrder_tag();

		holder.mMerChantName.setText(ordersList.get(position)
				.getBusiness_name());
		// For a goods amount of 3 the text reads 当前合计商品3件; the price line below wraps money_paid
		// the same way, as 商品总价￥:…元.
		holder.mMerchantNumber.setText("当前合计商品"
				+ ordersList.get(position).getGoods_amount() + "件");
		holder.mMerchantPrice.setText("商品总价￥:"
				+ ordersList.get(position).getMoney_paid() + "元");
		holder.morder_statu.setText(ordersList.get(position)
				.getOrder_des());
		// The adapter is set before measuring because setListViewHeightBasedOnChildren reads it
		// back with getAdapter. Measuring first would size a recycled row from the previous
		// order's goods.
		holder.mMerChantList.setAdapter(adapters.get(position));
		setListViewHeightBasedOnChildren(holder.mMerChantList);

		// With the nested list disabled, its goods rows do not respond to taps.
		holder.mMerChantList.setEnabled(false);
		// A recycled row shows this order's own selection, not the previous order's.
		holder.mChooseImg.setBackgroundResource(ordersList.get(position).isChecked
				? R.drawable.cart_select : R.drawable.cart_normal);

		// Each named case sets all eleven action views, the bottom bar and ten buttons, so a
		// recycled row keeps no buttons from its previous order. Codes map as follows: 0001 pay
		// and cancel order; 0002, 0005 and 0009 delete; 0003 remind; 0004 return goods and confirm
		// receipt; 0008 confirm refund received; 0010 yituihuo; 0013 and 0014 refund. 0006, 0007,
		// 0011 and 0012 hide the whole bar.
		switch (statu) {
		case "0001":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.VISIBLE);
			holder.mCancelOrderView.setVisibility(View.VISIBLE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0002":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0003":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.VISIBLE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0004":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.VISIBLE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.VISIBLE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0005":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0006":
		case "0007":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0008":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0009":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0010":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.VISIBLE);
			break;
		case "0011":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0012":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0013":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		case "0014":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;
		// An unknown code only hides the bottom bar; the buttons keep whatever visibility the
		// recycled row last had.
		default:
			holder.mBottomLayout.setVisibility(View.GONE);

			break;

		}

		// Listeners are set again on every getView so a recycled row's buttons act on this
		// position's order. Each listener captures position and reads ordersList.get(position)
		// only when tapped. This one asks for confirmation, then sends the "delay" operation with
		// an empty remark.
		holder.mDelayReceiveView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(mContext)
						.setTitle("提示")
						.setMessage("确定延迟收货吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										// The request starts only after the user confirms; the
										// prompt's cancel button just closes it and sends nothing.
										mDialog.show();
										GbApi.getGbApi()
												.orderOperation(
														MyApplication.getLoginUser().uid,
														ordersList
																.get(position)
																.getOrder_sn(),
														"delay", "",
														new Callback<Abs>() {

															@Override
															public void failure(
																	RetrofitError arg0) {
																mDialog.dismiss();
																Toast.makeText(
																		mContext,
																		"网络异常",
																		Toast.LENGTH_LONG)
																		.show();

															}

															@SuppressWarnings("deprecation")
															@Override
															public void success(
																	Abs abs,
																	Response arg1) {

																// Status "1" is the only success value. Any other
																// status shows the server's msg and leaves the list
																// unchanged. The loading dialog is dismissed in both
																// branches, and failure dismisses it as well.
																if (abs.status
																		.equals("1"))
																{
																	Toast.makeText(
																			mContext,
																			"申请延迟收货成功。",
																			Toast.LENGTH_LONG)
																			.show();
																	mContext.loadOrders();

																} else {
																	Toast.makeText(
																			mContext,
																			abs.msg,
																			Toast.LENGTH_LONG)
																			.show();
																}
																mDialog.dismiss();

															}
														});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();
			}
		});
		// Unlike the other request buttons, this one sends at once without a confirmation prompt.
		// It uses the "refundok" operation with 确认已收款 as the remark.
		holder.mConfirmCancelPriceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.show();
				GbApi.getGbApi().orderOperation(
						MyApplication.getLoginUser().uid,
						ordersList.get(position).getOrder_sn(), "refundok",
						"确认已收款", new Callback<Abs>() {

							@Override
							public void failure(RetrofitError arg0) {
								mDialog.dismiss();
								Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();

							}

							@Override
							public void success(Abs abs, Response arg1) {
								if (abs.status.equals("1")) {
									Toast.makeText(mContext, "操作完成", Toast.LENGTH_LONG).show();
									mContext.loadOrders();
								} else {
									Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show();
								}
								mDialog.dismiss();

							}
						});

			}
		});

		// Opens RefundUI for this order under the extra key "orlder_id". The msg extra is the only
		// difference from the return-goods button below: 确认退款 here, 确认退货 there.
		holder.mCancelPriceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent it = new Intent(mContext, RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", "确认退款");
				mContext.startActivity(it);

			}
		});

		holder.mCancelProductView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent it = new Intent(mContext, RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", "确认退货");
				mContext.startActivity(it);

			}
		});

		// After confirmation, sends the "cancel" operation for this order; on status "1" the
		// orders are reloaded.
		holder.mCancelOrderView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				new AlertDialog.Builder(mContext)
						.setTitle("提示")
						.setMessage("确定撤销订单吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										mDialog.show();
										GbApi.getGbApi()
												.orderOperation(
														MyApplication.getLoginUser().uid,
														ordersList
																.get(position)
																.getOrder_sn(),
														"cancel", "",
														new Callback<Abs>() {

															@Override
															public void failure(
																	RetrofitError arg0) {
																mDialog.dismiss();
																Toast.makeText(
																		mContext,
																		"网络异常",
																		Toast.LENGTH_LONG)
																		.show();

															}

															@SuppressWarnings("deprecation")
															@Override
															public void success(
																	Abs abs,
																	Response arg1) {

																if (abs.status
																		.equals("1")) {
																	Toast.makeText(
																			mContext,
																			"撤销订单成功",
																			Toast.LENGTH_LONG)
																			.show();
																	mContext.loadOrders();

																} else {
																	Toast.makeText(
																			mContext,
																			abs.msg,
																			Toast.LENGTH_LONG)
																			.show();
																}
																mDialog.dismiss();

															}
														});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();

			}
		});

		// Deletion asks for confirmation first, then sends the "del" operation.
		holder.mDeletView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext)
						.setTitle("提示")
						.setMessage("确定删除订单吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										mDialog.show();
										GbApi.getGbApi()
												.orderOperation(
														MyApplication.getLoginUser().uid,
														ordersList
																.get(position)
																.getOrder_sn(),
														"del", "",
														new Callback<Abs>() {

															@Override
															public void failure(
																	RetrofitError arg0) {
																mDialog.dismiss();
																Toast.makeText(
																		mContext,
																		"网络异常",
																		Toast.LENGTH_LONG)
																		.show();

															}

															@Override
															public void success(
																	Abs abs,
																	Response arg1) {

																if (abs.status
																		.equals("1")) {
																	Toast.makeText(
																			mContext,
																			"删除订单成功",
																			Toast.LENGTH_LONG)
																			.show();
																	// isDeleteFlag is set before loadOrders is called,
																	// so the flag is already true when the reload
																	// starts.
																	mContext.isDeleteFlag = true;
																	mContext.loadOrders();

																} else {
																	Toast.makeText(
																			mContext,
																			abs.msg,
																			Toast.LENGTH_LONG)
																			.show();
																}
																mDialog.dismiss();

															}
														});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();

			}
		});

		// Sends the "confirm" operation after the prompt; success and failure both dismiss the
		// loading dialog.
		holder.mConfirmReceiveView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				new AlertDialog.Builder(mContext)
						.setTitle("提示")
						.setMessage("确定收货吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										mDialog.show();
										GbApi.getGbApi().orderOperation(
												MyApplication.getLoginUser().uid,
												ordersList.get(position)
														.getOrder_sn(),
												"confirm", "",
												new Callback<Abs>() {

													@Override
													public void success(Abs abs,
															Response arg1) {
														if (abs.status
																.equals("1")) {

															Toast.makeText(
																	mContext,
																	"确认收货成功，该笔订单交易完成。",
																	Toast.LENGTH_LONG).show();

															mContext.loadOrders();
														} else {
															Toast.makeText(
																	mContext,
																	abs.msg,
																	Toast.LENGTH_LONG).show();
														}
														mDialog.dismiss();
													}

													@Override
													public void failure(
															RetrofitError arg0) {
														mDialog.dismiss();
														Toast.makeText(mContext,
																"网络异常", Toast.LENGTH_LONG)
																.show();

													}
												});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();

			}
		});

		// Sends "return" after the prompt. Unlike the other operations, a success here shows no
		// message and only reloads the orders.
		holder.mYituihuoView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext)
						.setTitle("提示")
						.setMessage("确定已经退货了吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										mDialog.show();
										GbApi.getGbApi()
												.orderOperation(
														MyApplication.getLoginUser().uid,
														ordersList
																.get(position)
																.getOrder_sn(),
														"return", "",
														new Callback<Abs>() {

															@Override
															public void failure(
																	RetrofitError arg0) {
																mDialog.dismiss();
																Toast.makeText(
																		mContext,
																		"网络异常",
																		Toast.LENGTH_LONG)
																		.show();

															}

															@Override
															public void success(
																	Abs abs,
																	Response arg1) {

																if (abs.status
																		.equals("1")) {
																	mContext.loadOrders();

																} else {
																	Toast.makeText(
																			mContext,
																			abs.msg,
																			Toast.LENGTH_LONG)
																			.show();
																}
																mDialog.dismiss();

															}
														});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();

			}
		});

		// Sends the "remind" operation after the prompt titled 催货.
		holder.mRemindfahuoView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext)
						.setTitle("催货")
						.setMessage("快点发货啊！")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										mDialog.show();
										GbApi.getGbApi()
												.orderOperation(
														MyApplication.getLoginUser().uid,
														ordersList
																.get(position)
																.getOrder_sn(),
														"remind", "",
														new Callback<Abs>() {

															@Override
															public void failure(
																	RetrofitError arg0) {
																mDialog.dismiss();
																Toast.makeText(
																		mContext,
																		"网络异常",
																		Toast.LENGTH_LONG)
																		.show();

															}

															@Override
															public void success(
																	Abs abs,
																	Response arg1) {

																if (abs.status
																		.equals("1")) {
																	Toast.makeText(
																			mContext,
																			"催货成功，静等发货",
																			Toast.LENGTH_LONG)
																			.show();
																	mContext.loadOrders();

																} else {
																	Toast.makeText(
																			mContext,
																			abs.msg,
																			Toast.LENGTH_LONG)
																			.show();
																}
																mDialog.dismiss();

															}
														});
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();
									}
								}).show();

			}
		});

		holder.mPayNowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.show();
				// Payment goes through gotoPay rather than orderOperation and opens the returned
				// page in WebActivity. A refusal or a network failure closes the dialog with a
				// message.
				GbApi.getGbApi().gotoPay(
						MyApplication.getLoginUser().uid,
						ordersList.get(position).getOrder_sn(),
						new Callback<AbsObject<PayModel>>() {

							@Override
							public void success(AbsObject<PayModel> result,
									Response arg1) {

								// The payment page opens only when status is "1"; otherwise
								// result.msg is shown. The loading dialog closes on every path.
								if (result.status.equals("1")) {
									Intent intent = new Intent(mContext,
											WebActivity.class);
									intent.putExtra("key:cntent_name", "支付宝");
									// The address is the plain concatenation of the two returned
									// parts, with no separator added: a url "U" and a param "P"
									// load as "UP". Any delimiter must therefore already be in one
									// of them.
									intent.putExtra("key:load_url", result.data
											.getUrl() + result.data.getParam());
									mContext.startActivity(intent);

								} else {
									Toast.makeText(mContext, result.msg, Toast.LENGTH_LONG).show();
								}
								mDialog.dismiss();
							}

							@Override
							public void failure(RetrofitError arg0) {
								System.out.println("1");
								mDialog.dismiss();
								Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
							}
						});
			}
		});

		// Toggles selection and keeps three things in step: the order's isChecked flag,
		// selectedMerchantCount (changed by exactly one) and CheckedStatus (order sn added or
		// removed). getView sets the image background from isChecked, and a tap here changes it.
		holder.mChooseImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A tap flips the state by one step. With two orders selected, selecting a third
				// raises selectedMerchantCount to 3 and adds its sn to CheckedStatus; tapping it
				// again restores 2 and removes the sn.
				if (ordersList.get(position).isChecked) {
					ordersList.get(position).isChecked = false;
					mContext.selectedMerchantCount--;
					mContext.CheckedStatus.remove(ordersList.get(position)
							.getOrder_sn());
					holder.mChooseImg
							.setBackgroundResource(R.drawable.cart_normal);
				} else {
					ordersList.get(position).isChecked = true;
					mContext.selectedMerchantCount++;
					mContext.CheckedStatus.add(ordersList.get(position)
							.getOrder_sn());
					holder.mChooseImg
							.setBackgroundResource(R.drawable.cart_select);
				}

				// Posted after the flag, count and set have changed, so subscribers see the
				// updated selection. The event carries the tag mineorderUIchanged.
				EventBus.getDefault().post(
						new Preference.ChangeEvent("mineorderUIchanged"));

			}

		});
		return convertView;
	}

	/**
	 * 传递进入listview对象 动态计算listview的高度
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter the list's height is left unchanged.
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Each row is built fresh with a null convertView, so every getView of the outer list
			// inflates every goods row once more just to measure it.
			View listItem = listAdapter.getView(i, null, listView);
			// Passing 0 for both specs means UNSPECIFIED, so each row reports its own desired
			// size, not one limited by the list's width.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For an empty adapter the loop adds nothing and count − 1 is −1, so the height becomes
		// minus the divider height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Creates the Preference on the first call and returns the same instance on later calls.
	 */
	public Preference getPreference() {
		if (mPreference == null) {
			mPreference = Preference.newInstance(mContext);
		}
		return mPreference;
	}

	/**
	 * One holder exists per inflated row and is kept in the row's tag. Its fields stay null until
	 * ButterKnife.bind in the constructor fills them.
	 */
	class ViewHolder {
		@Bind(R.id.remind_fahuo)
		Button mRemindfahuoView;
		@Bind(R.id.confirm_receive)
		Button mConfirmReceiveView;
		@Bind(R.id.del_order)
		Button mDeletView;
		@Bind(R.id.delay_receive)
		Button mDelayReceiveView;
		@Bind(R.id.confirm_cancel_price)
		Button mConfirmCancelPriceView;
		@Bind(R.id.cancel_price)
		Button mCancelPriceView;
		@Bind(R.id.yituihuo)
		Button mYituihuoView;
		@Bind(R.id.textview_merchant_name)
		TextView mMerChantName;
		@Bind(R.id.imgview_merchant)
		ImageView mMerChantImg;
		@Bind(R.id.textview_goods_number)
		TextView mMerchantNumber;
		@Bind(R.id.textview_goods_price)
		TextView mMerchantPrice;
		@Bind(R.id.order_statu)
		TextView morder_statu;
		@Bind(R.id.imgview_merchant_choose)
		ImageView mChooseImg;
		@Bind(R.id.pay_now)
		Button mPayNowView;
		@Bind(R.id.cancel_product)
		Button mCancelProductView;
		@Bind(R.id.cancel_order)
		Button mCancelOrderView;
		@Bind(R.id.listview_goods)
		ListView mMerChantList;
		@Bind(R.id.bottom_layout)
		LinearLayout mBottomLayout;

		ViewHolder(View view) {
			// Fills every @Bind field from the row view. A missing or mistyped id fails here, when
			// the row is first inflated.
			ButterKnife.bind(this, view);

		}
	}
}
