/*
 * Runs a form for entering a consignee address and submits it either as a new address or as an
 * edit of an existing one. When the launching intent carries an Address under "item", the fields
 * are prefilled and the update button replaces the add button. The values then shown are kept as a
 * snapshot to detect edits. The area field is filled from a result returned by MineProfileEditUI.
 * Each confirm handler validates the fields, throttles submits through the shared lastTime, and
 * calls GbApi behind a loading dialog; when the reply status is "1" it sets RESULT_OK and
 * finishes.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.Address;
import cdv.jiulongpo.mobilestation.util.Log;
import cdv.jiulongpo.mobilestation.util.Regex;
import cdv.jiulongpo.mobilestation.view.LoadingDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新增收货地址
 * Gb UI.
 */
public class AddConsigneeAddressUI extends AbsActionUI {
	
	@Bind(R.id.edit_name) EditText mEditNameView;
	@Bind(R.id.edit_phone) EditText mEditPhoneView;
	@Bind(R.id.edit_area) TextView mEditAreaView;
	@Bind(R.id.edit_street) EditText mEditStreetView;

	@Bind(R.id.checkbox_moren)
	CheckBox mCheckBoxDefault;

	@Bind(R.id.confirm_add_consignee) 
	Button mAddConsigneeBtn; //这个是新增地址
	
	@Bind(R.id.confirm_update_consignee) 
	Button mUpdateConsigneeBtn; //这个是修改地址
	
	/**
	 * Default flag of the loaded address, 1 when set and 0 otherwise; onUpdateClick compares it
	 * with the checkbox state.
	 */
	private int old_moren = 0;
	
    /**
     * Snapshot for change detection, assigned only in edit mode and otherwise left null.
     */
    private String old_deliName;
    private String old_deliTel;
    private String old_deliAreaAddr;
    private String old_deliAddr;
    
    private int model_id;

	/**
	 * Last area returned by the picker, sent back to it as the starting value; it stays null until
	 * a result arrives, even in edit mode.
	 */
	private String mChooseArea;

	private LoadingDialog dialog;

	/**
	 * The time of the last submit; none yet, so the first submit is always sent.
	 */
	private long lastTime = 0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_consignee_address);
		ButterKnife.bind(this);
		setTitle(R.string.add_consignee_address);
		dialog = new LoadingDialog(this);

		Address item = (Address) getIntent().getSerializableExtra("item");
		if (item != null){
			mEditNameView.setText(item.getUserName());
			mEditPhoneView.setText(item.getTel());
			mEditAreaView.setText(item.getArea());
			mEditStreetView.setText(item.getDetailContent());
			mAddConsigneeBtn.setVisibility(View.GONE);
			mUpdateConsigneeBtn.setVisibility(View.VISIBLE);
			if(item.getMoren()==1)
			{
				mCheckBoxDefault.setChecked(true);
				old_moren = 1;
			}
			else
			{
				old_moren = 0;
			}
			setTitle("收货地址详情");
			// The snapshot is read back from the views rather than from item, so an unedited field
			// compares equal to exactly what getText returns.
			old_deliName = mEditNameView.getText().toString();
			old_deliTel = mEditPhoneView.getText().toString();
			old_deliAreaAddr = mEditAreaView.getText().toString();
			old_deliAddr = mEditStreetView.getText().toString();
			model_id = item.getId();
		}
	}
    
    @OnClick(R.id.edit_area) 
    void onAreaClick(){
    	// The picked area comes back through onActivityResult under the same "key:value" extra.
    	Intent it = new Intent(this, MineProfileEditUI.class);
		it.putExtra("key:type", 3);
		it.putExtra("key:value", mChooseArea);
		it.putExtra("key:title", getResources().getString(R.string.profile_address));
		startActivityForResult(it, KEY_REQUEST_CODE);
    }
    
    private static final int KEY_REQUEST_CODE = 0x1000;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Cancelled results and other request codes leave the area unchanged.
    	if(requestCode == KEY_REQUEST_CODE && resultCode == RESULT_OK){
    		String value = data.getStringExtra("key:value");
    		mChooseArea = value;
    		mEditAreaView.setText(value);
    	}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Dismissing here keeps the dialog from outliving the screen if it closes while a request
    	// is pending.
    	dialog.dismiss();
    	
    }
    
    @OnClick(R.id.confirm_add_consignee) 
    void onClick(){
    	boolean validData = true;
    	View focusView = null;
    	String msg = "";
    	
    	String editName = mEditNameView.getText().toString();
    	if(TextUtils.isEmpty(editName)) {
    		validData = false;
    		focusView = mEditNameView;
    		msg = "姓名不能为空哦！";
    	}
    	String editPhone = mEditPhoneView.getText().toString();
    	if(validData) {
    		if(TextUtils.isEmpty(editPhone)) {
	    		validData = false;
	    		focusView = mEditPhoneView;
	    		msg = "电话不能为空哦！";
	    	}
    		// This runs only on a filled phone. A regex failure returns at once with its own
    		// toast and moves no focus.
    		else if (!Regex.isValidTelPhone(editPhone)) {
    			makeToast("请输入有效的电话号码！");
    			return;
    		}
    	}
    	
    	String editArea = mEditAreaView.getText().toString();
    	if (validData && TextUtils.isEmpty(editArea)) {
    		validData = false;
    		focusView = mEditAreaView;
    		msg = "地区不能为空哦！";
    	}

    	String editStreet = mEditStreetView.getText().toString();
    	if (validData && TextUtils.isEmpty(editStreet)) {
    		validData = false;
    		focusView = mEditStreetView;
    		msg = "街道不能为空哦！";
    	}

    	// focusView is set on every path that clears validData, so it is non-null here.
    	if(!validData) {
    		focusView.requestFocus();
			makeToast(msg);
    	}
    	else {
    		int moren;
    		moren = mCheckBoxDefault.isChecked() ? 1 : 0;
    		long currentTime = System.currentTimeMillis();

    		Log.e("currentTime - lastTime" + (currentTime - lastTime));
    		// Example: a submit at 10,000 ms sets lastTime. A tap at 10,600 ms gives 600, which is
    		// not above 1000, so it is dropped without a message; a tap at 11,001 ms is sent.
    		// lastTime is shared with onUpdateClick, so an add and an update also throttle each
    		// other.
    		if (currentTime - lastTime > 1000) {
    			//提交数据，同时记录当前的时间
    			addAddress(editName, editPhone, editArea, editStreet,moren );
    			// Only sent submits move lastTime, so dropped taps do not extend the window.
    			lastTime = currentTime;
    		}
    	}
    }
    
    @OnClick(R.id.confirm_update_consignee) 
    void onUpdateClick(){
    	boolean validData = true;
    	View focusView = null;
    	String msg = "";
    	
    	String editName = mEditNameView.getText().toString();
    	if(TextUtils.isEmpty(editName)) {
    		validData = false;
    		focusView = mEditNameView;
    		msg = "姓名不能为空哦！";
    	}
    	String editPhone = mEditPhoneView.getText().toString();
    	if(validData) {
    		if(TextUtils.isEmpty(editPhone)) {
	    		validData = false;
	    		focusView = mEditPhoneView;
	    		msg = "电话不能为空哦！";
	    	}
    	}
    	
    	String editArea = mEditAreaView.getText().toString();
    	if (validData && TextUtils.isEmpty(editArea)) {
    		validData = false;
    		focusView = mEditAreaView;
    		msg = "地区不能为空哦！";
    	}

    	String editStreet = mEditStreetView.getText().toString();
    	if (validData && TextUtils.isEmpty(editStreet)) {
    		validData = false;
    		focusView = mEditStreetView;
    		msg = "街道不能为空哦！";
    	}
    	
    	int moren = 0;
    	
    	moren = mCheckBoxDefault.isChecked() ? 1 : 0;

    	boolean isUnchanged = false;
    	// isUnchanged is true when every field and the default flag equal the snapshot, meaning
    	// nothing was edited, and the update is refused.
    	if(
    		    old_deliName.equals(editName) &&
    		    old_deliTel.equals(editPhone) &&
    		    old_deliAreaAddr.equals(editArea)&&
    		    old_deliAddr.equals(editStreet)&&
    		    old_moren == moren)
    		    	{isUnchanged = true;}
    	
    	// This runs after the empty-field checks and overwrites their focus and message whenever
    	// the form matches the snapshot.
    	if (isUnchanged) {
    		validData = false;
    		focusView = mEditNameView;
    		msg = "信息没有任何修改";
    	}

    	if(!validData) {
    		focusView.requestFocus();
			makeToast(msg);
    	}
    	else {
    		long currentTime = System.currentTimeMillis();
    		Log.e("currentTime - lastTime" + (currentTime - lastTime));
    		if (currentTime - lastTime > 1000) {
    			//提交数据，同时记录当前的时间

    			updateAddress(model_id, getLoginUser().getUid(), editName, editPhone, editArea, editStreet,moren);
    			lastTime = currentTime;
    		}
        	
    	}
    }

	private void addAddress(String addrName, String addrPhone, String addrArea, String addrStreet,int moren) {
		// The dialog is shown before the request and dismissed in both callbacks.
		dialog.show();
    	GbApi.getGbApi().AddAddress(MyApplication.getLoginUser().getUid(),addrName,addrPhone,addrArea,addrStreet , moren,
                    new Callback<Abs<String>>() {
						@Override
						public void success(Abs<String> abs, Response response) {
							AddConsigneeAddressUI.this.dialog.dismiss();
							// A status other than "1" closes the dialog but leaves the screen open
							// with no message.
							if (abs.status.equals("1")) {
								makeToast("收货地址添加成功");
								// RESULT_OK reaches the launching activity before the screen
								// closes.
								AddConsigneeAddressUI.this.setResult(RESULT_OK);
								AddConsigneeAddressUI.this.finish();
							}
						}



						// A network failure leaves the screen open, with a message, so the user
						// can retry.
						@Override
						public void failure(RetrofitError error) {
							dialog.dismiss();
							System.out.println("1");
							makeToast("收货地址添加失败");
						}
					}

			);

	}
    private void updateAddress(int addressId,int user_id,String user_name, String tel, String area,
                               String address_content,int moren){
    	dialog.show();

    	// GbApi receives the user id before the address id, the reverse of this method's own
    	// parameter order.
    	GbApi.getGbApi()
                .updateAddress(user_id,addressId,user_name, tel, area,
                        address_content,moren, new Callback<Abs<String>>() {
                    @Override
                    public void success(Abs<String> abs, Response response) {

						dialog.dismiss();
                        // As in addAddress, any other status only closes the dialog.
                        if (abs.status.equals("1")){
                            makeToast("收货地址修改成功");
                            AddConsigneeAddressUI.this.setResult(RESULT_OK);
                            AddConsigneeAddressUI.this.finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
						dialog.dismiss();
                    	makeToast("收货地址修改失败");
                        // Unlike a failed add, a failed update closes the screen after its
                        // message.
                        AddConsigneeAddressUI.this.finish();
                    }
                });
    	
    }
}
