/*
 * Edits one profile attribute, with the integer TYPE extra picking the editor: 0 a single-line
 * name, 1 a two-row gender choice, 3 a district list plus an address field, 4 free text, 5 a bare
 * list, and anything else a date picker. Name and gender edits change the user record read from
 * "key:user" and send it through changeuser. Every other type hands its value straight back under
 * VALUE. The field value carries the choice from done() into the network callback.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.adapter.AbsAdapter;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.User;
import cdv.jiulongpo.mobilestation.util.Holder;
import cdv.jiulongpo.mobilestation.util.Preference;
import cdv.jiulongpo.mobilestation.view.ClearEditText;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineProfileEditUI extends AbsActionUI {
	/**
	 * Extra keys for both the launching intent and the result, which reuses that same intent with
	 * VALUE overwritten.
	 */
	public static final String TITLE = "key:title";
	public static final String TYPE = "key:type";
	public static final String VALUE = "key:value";
	@Bind(R.id.ll_one)
	LinearLayout ll_one;
	@Bind(R.id.address_edit)
	ClearEditText mAddressEdit;
	@Bind(R.id.item_value)
	TextView item_value;
	@Bind(R.id.item_selected)
	ImageView item_selected;
	@Bind(R.id.edit)
	ClearEditText mEdit;
	@Bind(R.id.date)
	DatePicker mDate;
	@Bind(R.id.done)
	TextView mDone;
	@Bind(R.id.list)
	ListView mList;
	@Bind(R.id.item_value1)
	TextView item_value1;
	@Bind(R.id.address_done)
	TextView maddressDone;
	@Bind(R.id.item_selected1)
	ImageView item_selected1;
	@Bind(R.id.ll_sex)
	LinearLayout ll_sex;
	private int mType;
	private String mValue;
	private String mTitle;
	private User mUser;
	private List<String> mArea;
	private List<String> mGender;
	private Preference mPreference;
	private String sex_value;
	private int sex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_profile_edit);
		ButterKnife.bind(this);
		// mUser is changed by done() for types 0 and 1 and rewritten to this key from this object
		// in changeuser.
		mUser = new Gson().fromJson(getPreference().getString("key:user"),User.class);
		mType = getIntent().getIntExtra(TYPE, 0);
		mValue = getIntent().getStringExtra(VALUE);
		mTitle = getIntent().getStringExtra(TITLE);
		setTitle(mTitle);
		initData();
		if(mType==1){
		// Type 1 needs VALUE set; "1" maps to 男 and "2" to 女, and any other value leaves sex_value
		// null so neither check mark is changed below.
		if(mValue.equals("1")){
			sex_value = "男";
		}else if(mValue.equals("2")){
			sex_value = "女";
		}
		}
		switch (mType) {
		// Case 0 has no break and falls into case 4, so both prefill the text; only the name is
		// forced to one line.
		case 0:
			mEdit.setSingleLine();
		case 4:
			mEdit.setText(mValue);
			// Puts the cursor after the last character; skipped for null or empty text.
			if (!TextUtils.isEmpty(mValue))
				mEdit.setSelection(mValue.length());
			break;
		case 1:
			mEdit.setVisibility(View.GONE);
			if(item_value.getText().toString().equals(sex_value)){
				item_selected.setVisibility(View.VISIBLE);
				item_selected1.setVisibility(View.GONE);
			}else if(item_value1.getText().toString().equals(sex_value)){
				item_selected1.setVisibility(View.VISIBLE);
				item_selected.setVisibility(View.GONE);
			}
			ll_sex.setVisibility(View.VISIBLE);
			break;
		// Done is hidden here: a district is returned by tapping the list, a typed address by
		// address_done.
		case 3:
			mEdit.setVisibility(View.GONE);
			mDone.setVisibility(View.GONE);
			ll_one.setVisibility(View.VISIBLE);
			mList.setVisibility(View.VISIBLE);
			mList.setAdapter(new ItemAdapter(this, mArea));
			maddressDone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String string = mAddressEdit.getText().toString();
					if(string.isEmpty()){
						makeToast("请输入地址");
						return;
					}else{
						getIntent().putExtra(VALUE,string );
						setResult(RESULT_OK, getIntent());
						finish();
					}
				}
			});
			break;
		case 5:
			mEdit.setVisibility(View.GONE);
			mDone.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
			break;
		default:
			mEdit.setVisibility(View.GONE);
			mDate.setVisibility(View.VISIBLE);
			break;
		}
	}
	/**
	 * onboy and ongirl keep one mark visible; done() reads only item_selected, so the first row
	 * yields "1" and the second "2".
	 */
	@OnClick(R.id.ll_boy)
	void onboy(){
		item_selected.setVisibility(View.VISIBLE);
		item_selected1.setVisibility(View.GONE);
		
	}
	@OnClick(R.id.ll_girl)
	void ongirl(){
		item_selected1.setVisibility(View.VISIBLE);
		item_selected.setVisibility(View.GONE);
	}
	/**
	 * Set by done() and read later by the changeuser callback as the result value.
	 */
	String value;
	@OnClick(R.id.done)
	void done(){
		// Type 0 edits the name and type 1 the gender, with 1 for the first row and 2 for the
		// second; type 4 and the date types hand their value back without a save.
		if(mType==0){
			value = mEdit.getText()+"";
			if (TextUtils.isEmpty(value)) {
				mEdit.anim();
				Toast.makeText(this, "请输入"+mTitle, Toast.LENGTH_LONG).show();
				return;
			}else{
				mUser.name = value;
			}
		}else if(mType==1){
			// If item_selected is hidden, including when neither mark was shown, the gender
			// becomes 2.
			if(item_selected.getVisibility()==View.VISIBLE){
				value = "1";
			}else{
				value = "2";
			}
			mUser.sex = Integer.parseInt(value);
		}else{
			// DatePicker months are zero-based, hence +1; %02d pads, so month index 2 and day 7
			// give "03" and "07".
			value = mType==4 ? mEdit.getText()+"" : String.format("%d-%02d-%02d",
					mDate.getYear(), mDate.getMonth()+1, mDate.getDayOfMonth());
			getIntent().putExtra(VALUE, value);
			setResult(RESULT_OK, getIntent());
			finish();
			return;
		}
		// Only types 0 and 1 get here; the activity finishes from the callback, not here.
		changeuser(mUser.uid,mUser.name,mUser.sex,mUser.head_picture);
	}

	@OnItemClick(R.id.list)
	void itemClick(int position) {
		// Type 1 returns the zero-based row position as text, so the first row gives "0"; type 5
		// adds nothing, leaving whatever VALUE the launching intent carried.
		if(mType == 1){
			getIntent().putExtra(VALUE, position+"");
		}else if(mType == 5){
			
		}else{
			getIntent().putExtra(VALUE, mArea.get(position));
		}
		setResult(RESULT_OK, getIntent());
		finish();
	}

	/**
	 * Fills the 38 district names in list order, so positions from itemClick index into this list.
	 */
	public void initData() {
		mArea = new ArrayList<String>();
		mArea.add("渝中区");
		mArea.add("渝北区");
		mArea.add("江北区");
		mArea.add("沙坪坝区");
		mArea.add("九龙坡区");
		mArea.add("大渡口区");
		mArea.add("巴南区");
		mArea.add("南岸区");
		mArea.add("万州区");
		mArea.add("涪陵区");
		mArea.add("北碚区");
		mArea.add("綦江区");
		mArea.add("大足区");
		mArea.add("黔江区");
		mArea.add("长寿区");
		mArea.add("江津区");
		mArea.add("合川区");
		mArea.add("永川区");
		mArea.add("南川区");
		mArea.add("潼南县");
		mArea.add("铜梁县");
		mArea.add("荣昌县");
		mArea.add("璧山县");
		mArea.add("梁平县");
		mArea.add("城口县");
		mArea.add("丰都县");
		mArea.add("垫江县");
		mArea.add("武隆县");
		mArea.add("忠县");
		mArea.add("开县");
		mArea.add("云阳县");
		mArea.add("奉节县");
		mArea.add("巫山县");
		mArea.add("巫溪县");
		mArea.add("石柱土家族自治县");
		mArea.add("秀山土家族苗族自治县");
		mArea.add("酉阳土家族苗族自治县");
		mArea.add("彭水苗族土家族自治县");
		
		mGender = new ArrayList<String>();
		mGender.add("男");
		mGender.add("女");
	}
	public class ItemAdapter extends AbsAdapter<String> {
		public ItemAdapter(Context context) {
			super(context);
		}

		public ItemAdapter(Context context, List<String> data) {
			super(context, data);
		}

		public int newView(int position) {
			return R.layout.list_item_edit;
		}

		@Override
		public void bindView(Holder holder, String item) {
			holder.setText(R.id.item_value, item);
			int position = holder.getPosition();
			// Type 1 marks the row whose position text equals mValue; other types mark the row
			// whose text equals mValue, and INVISIBLE keeps row height unchanged.
			if(mType == 1){
				String position_str = String.valueOf(position);
				if(position_str.equals(mValue)){
					holder.setVisibility(R.id.item_selected, View.VISIBLE);
				}else{
					holder.setVisibility(R.id.item_selected, View.INVISIBLE);
				}
			}else{
				if(item.equals(mValue)){
				holder.setVisibility(R.id.item_selected, View.VISIBLE);
			}else{
				holder.setVisibility(R.id.item_selected, View.INVISIBLE);
			}
			}
			
		}
	}
	/**
	 * On a status of "true" it saves mUser as JSON under "key:user" before returning value, so
	 * later reads of that key see the edit.
	 */
	public void changeuser(int uid,String name,int sex,String head_pic){
		GbApi.getGbApi().userprofile(uid, name, sex, head_pic, new Callback<Abs>() {
			
			@Override
			public void success(Abs arg0, Response arg1) {
				if(arg0.status.equals("true")){
					//将数据存放到preference里面.
					//保证数据的一致性
					Toast.makeText(MineProfileEditUI.this, "修改成功", Toast.LENGTH_LONG).show();
					getPreference().put("key:user", new Gson().toJson(mUser));
					getIntent().putExtra(VALUE, value);
					setResult(RESULT_OK, getIntent());
					finish();
				}else{
					// A rejected update or network error only shows a toast; the screen stays open
					// and mUser keeps the local change.
					Toast.makeText(MineProfileEditUI.this, "修改失败", Toast.LENGTH_LONG).show();
				}
			}
			
			@Override
			public void failure(RetrofitError arg0) {
				Toast.makeText(MineProfileEditUI.this, "网络异常", Toast.LENGTH_LONG).show();
			}
		});
	}
}
