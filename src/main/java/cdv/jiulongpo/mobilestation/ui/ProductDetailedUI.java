/*
 * Shows one product's detail screen and reloads it in place when a recommended item is tapped.
 * init fetches the product for productId and fills the name, prices, properties, provider, an
 * image pager with a page counter, and a grid of recommended goods. The add-to-cart and buy
 * buttons open the login screen when no user is logged in; otherwise both open the same quantity
 * popup, whose submit either posts the quantity to the cart or packs the product into a merchant
 * list for ConfirmOrderUI. goodsDetail keeps the last loaded product and is read by the popup,
 * addCart and gotoConfirm, so these need one successful load first. A successful order
 * confirmation closes this screen with RESULT_OK.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.AbsObject;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.Merchandise;
import cdv.jiulongpo.mobilestation.data.Merchant;
import cdv.jiulongpo.mobilestation.data.ProductDetailModel;
import cdv.jiulongpo.mobilestation.data.SellerDetailModel;
import cdv.jiulongpo.mobilestation.util.Preference;
import cdv.jiulongpo.mobilestation.util.Utils;
import cdv.jiulongpo.mobilestation.view.LoadingDialog;
import cdv.jiulongpo.mobilestation.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductDetailedUI extends AbsActionUI implements ViewPager.OnPageChangeListener {
    /**
     * Request code for the login screen; onActivityResult acts only on the confirm code, so
     * results under this code pass through without action.
     */
    private int FROM_LOGIN = 1000;
    @Bind(R.id.product_flag)
    ImageView mProductFlagView;
    @Bind(R.id.ll_01)
    LinearLayout ll_01;
    @Bind(R.id.sl_01)
    ScrollView sl_01;
    @Bind(R.id.divider_line)
    View mDividerLineView;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_deposit)
    TextView mProductDepositView;
    @Bind(R.id.product_price_old)
    TextView mProductPriceOld;
    @Bind(R.id.product_company)
    TextView mProductCompanyView;
    @Bind(R.id.product_name)
    TextView mProductNameView;
    @Bind(R.id.impor_car)
    Button bt_impor_car;
    @Bind(R.id.buy_product)
    Button bt_buy_product;
    @Bind(R.id.property)
    TextView mProductPropertyView;
    /**
     * Recommended goods from the last load that had any; the grid adapter holds this same list.
     */
    private ArrayList<ProductDetailModel.goods> data;
    /**
     * Image entries for the pager. Each successful load replaces the list, and ImagePagerAdapter
     * and onPageScrolled read the field at call time.
     */
    private ArrayList<SellerDetailModel.Media> objects;
    /**
     * Null until the first load with status "1"; the popup, addCart and gotoConfirm all
     * dereference it.
     */
    private ProductDetailModel goodsDetail;
    /**
     * The popup that is open, or null. The dismiss listener clears it, and onActivityResult checks
     * it before closing.
     */
    private PopupWindow window;
    private String productId;
    private LoadingDialog dialog;
    private String companyId;
    private Preference mPreference;
    /**
     * Quantity shared by all popup openings: it starts at 1, is never reset, and survives both
     * closing the popup and loading another product.
     */
    int productCount = 1;
    private ImagePagerAdapter mAdapter;

    @Bind(R.id.ll_company)
    LinearLayout mLLCompany;
    @Bind(R.id.pager_size)
    TextView mPagerSize;
    @Bind(R.id.shop)
    NoScrollGridView shop;
    private Goods_GirdAdpter madpter;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detailed);
        ButterKnife.bind(this);
        setViewWH(mViewPager, -1, 662);
        setActionViewVisibility(View.GONE);
        // The id comes from the launching intent and is passed to the API as it is, so a missing
        // extra sends null.
        productId = getIntent().getStringExtra("productId");
        dialog = new LoadingDialog(this);
        dialog.setTxt("正在加载...");
        // Shown before the first load only; both callbacks in init dismiss it.
        dialog.show();
        init();

        // A tapped recommendation replaces productId and reloads this same activity instead of
        // opening a new one; these reloads show no loading dialog.
        shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ProductDetailModel.goods model = (ProductDetailModel.goods) parent.getAdapter().getItem(position);
                productId = model.contentid;
                init();
            }
        });
    }

    /**
     * Loads productId asynchronously and fills the screen in the callback. A status other than "1"
     * only shows the message and leaves the previous product's views and goodsDetail as they were.
     */
    public void init() {
        GbApi.getGbApi().goodsDetail(productId, new retrofit.Callback<AbsObject<ProductDetailModel>>() {

            @Override
            public void success(AbsObject<ProductDetailModel> result, Response response) {
                if (result.status.equals("1")) {
                    ProductDetailModel item = result.data;
                    goodsDetail = item;

                    // is_show equal to 2 shows both purchase buttons; any other value hides both,
                    // so no popup can open for that product.
                    if (item.is_show == 2) {
                        bt_buy_product.setVisibility(View.VISIBLE);
                        bt_impor_car.setVisibility(View.VISIBLE);
                    } else {
                        bt_buy_product.setVisibility(View.GONE);
                        bt_impor_car.setVisibility(View.GONE);
                    }

                    mProductNameView.setText(item.goods_name);

                    mProductPrice.setText("￥" + item.shop_price);
                    // The strike-through is added to the paint's flags, keeping antialiasing.
                    mProductPriceOld.getPaint().setFlags(mProductPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mProductPriceOld.setText("￥" + item.market_price);
                    // A missing or empty property list hides the divider and the text. Otherwise
                    // each property becomes one line, e.g. properties (Color, Red) and (Size, L)
                    // give "Color：Red\nSize：L\n".
                    if (item.nature == null || item.nature.data.size() <= 0) {
                        mDividerLineView.setVisibility(View.GONE);
                        mProductPropertyView.setVisibility(View.GONE);
                    } else {
                        String text = "";
                        for (ProductDetailModel.Property pr : item.nature.data) {
                            text += pr.name + "：" + pr.desc + "\n";
                        }
                        mProductPropertyView.setText(text);
                    }
                    // provider_thumb is a path appended to the server_url string resource; the
                    // same pattern is used for every image on this screen.
                    MyApplication.mbitmapUtils.display(mProductFlagView, getString(R.string.server_url) + item.provider_thumb);
                    mProductCompanyView.setText(item.provider_name);
                    mProductDepositView.setText(item.goods_desc);
                    companyId = item.provider_id;


                    // A fresh list is built on each load. ImagePagerAdapter reads this field
                    // directly, so an existing adapter sees the new list too. With no images the
                    // list stays empty: an existing adapter is told so, and the counter is cleared.
                    objects = new ArrayList<SellerDetailModel.Media>();
                    if (item.goods_images != null && item.goods_images.data.size() > 0) {
                        objects.clear();
                        for (String img : item.goods_images.data) {
                            SellerDetailModel.Media media = new SellerDetailModel.Media();
                            media.MEDIA_TYPE = "1";
                            media.IMG_URL = img;
                            objects.add(media);
                        }
                    }
                    // A fresh adapter starts the pager at page 0, so the counter starts at "1/N",
                    // e.g. three images give "1/3".
                    if (objects.size() > 0) {
                        mViewPager.setAdapter(mAdapter = new ImagePagerAdapter());
                        mPagerSize.setText("1/" + objects.size());
                        mViewPager.setOnPageChangeListener(ProductDetailedUI.this);
                    } else if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        mPagerSize.setText("");
                    }
                    // The grid is replaced only when there are recommendations; otherwise the
                    // previous product's grid stays. Either way the scroll view is then moved
                    // through scrollToTop.
                    if(item.recommend.data.size() >0){
                        data = item.recommend.data;
                        madpter = new Goods_GirdAdpter(ProductDetailedUI.this, data);
                        shop.setAdapter(madpter);

                        scrollToTop(sl_01,ll_01);
                    }

                } else {
                    makeToast(result.msg);
                }
                // Reached for every status, so the dialog closes even when the server reports an
                // error.
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives all five click ids routed by the view binder; the cart and buy actions first
     * require getLoginUser() to be non-null.
     */
    @OnClick({R.id.impor_car, R.id.buy_product, R.id.iv_car, R.id.iv_home, R.id.action_bar_back_sp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_car:
                // 跳转到购物车
                if (getLoginUser() != null) {
                    startActivity(new Intent(ProductDetailedUI.this, ShopCartUI.class));
                } else {
                    Intent intent = new Intent(ProductDetailedUI.this, MemberLoginActivity.class);
                    startActivityForResult(intent, FROM_LOGIN);
                }
                break;
            // Finishing after starting the home screen removes this screen from the back stack.
            case R.id.iv_home:
                // 跳转到主頁面
                Intent intent_s = new Intent(ProductDetailedUI.this, StoreMainActivty.class);
                startActivity(intent_s);
                finish();
                break;
            case R.id.action_bar_back_sp:
                // 返回
                finish();
                break;
            // Unlike buy_product, this case also requires Utils.isFastClick() to return false, on
            // top of the binder's debouncing.
            case R.id.impor_car://加入购物车
                if (Utils.isFastClick() == false) {
                    // 加入购物车
                    if (getLoginUser() != null) {
                        showPopwindow(v);
                    } else {
                        Intent intent_i = new Intent(ProductDetailedUI.this, MemberLoginActivity.class);
                        startActivityForResult(intent_i, FROM_LOGIN);
                    }
                }
                break;
            case R.id.buy_product:///立即购买
                //判断登录
                if (getLoginUser() != null) {
                    showPopwindow(v);
                } else {
                    Intent intent_bp = new Intent(ProductDetailedUI.this, MemberLoginActivity.class);
                    startActivityForResult(intent_bp, FROM_LOGIN);
                }

                break;
        }
    }

    /**
     * Builds a new popup on each call and stores it in window. fromview only decides what submit
     * does, since the popup is always shown at the bottom of the window holding the impor_car
     * view. The activity window is dimmed to alpha 0.5 until the dismiss listener restores it. All
     * labels are filled from goodsDetail, so this must run after a successful load.
     */
    private void showPopwindow(final View fromview) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_buynow, null);

        // The popup spans the full width and is as tall as its content.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //指定这个窗口是可以获取焦点的。
        window.setFocusable(true);
        //点击窗口外，弹出窗口消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);

        //指定动画。
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //当当前窗口被遮挡半透明  后面黑色的那一块
        android.view.WindowManager.LayoutParams params = ProductDetailedUI.this.getWindow().getAttributes();
        params.alpha = 0.5f;
        ProductDetailedUI.this.getWindow().setAttributes(params);
        //设置显示的位置
        window.showAtLocation((View) this.findViewById(R.id.impor_car), Gravity.BOTTOM, 0, 0);
        //弹窗子控件的逻辑
        //1.有数量减少或者增加
        //2.获取价格 goodsDetail.shop_price
        TextView textview_goods_price = view.findViewById(R.id.textview_goods_price);
        textview_goods_price.setText(goodsDetail.shop_price);
        //3.获取产品名称
        TextView textview_goods_name = view.findViewById(R.id.textview_goods_name);
        textview_goods_name.setText(goodsDetail.goods_name);
        //4.获取商户名称
        TextView textview_goods_merchant = view.findViewById(R.id.textview_goods_merchant);
        textview_goods_merchant.setText(goodsDetail.provider_name);
        //5.图片数据填充
        ImageView imgview_goods = view.findViewById(R.id.imgview_goods);
        MyApplication.mbitmapUtils.display(imgview_goods, getString(R.string.server_url) + goodsDetail.goods_thumb);
        //6.关闭点击事件
        ImageView btn_close = view.findViewById(R.id.btn_close);
        if (btn_close != null) {
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }
        //7.数量增加减少
        final TextView product_count = view.findViewById(R.id.product_count);
        // Shows the stored quantity, so reopening the popup shows the last chosen number rather
        // than 1.
        product_count.setText("" + productCount);
        final ImageView product_plus = view.findViewById(R.id.product_plus);
        final ImageView product_minus = view.findViewById(R.id.product_minus);

        // Has no upper bound. Going from 1 to 2 switches the minus icon to its selected drawable.
        product_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                product_plus.setSelected(true);
                productCount++;
                product_count.setText("" + productCount);
                if (productCount >= 2) {
                    product_minus.setBackgroundResource(R.drawable.icon_product_minus_selected);
                }
            }
        });
        // Never goes below 1. At 1 nothing changes; at 2 the count drops to 1, the icon returns to
        // normal and it is unselected; at 3 it drops to 2 and stays selected, since 3 != 2.
        product_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productCount < 2) {
                    product_minus.setSelected(false);
                } else {
                    product_minus.setSelected(productCount != 2);
                    productCount--;
                    if (productCount < 2) {
                        product_minus.setBackgroundResource(R.drawable.icon_product_minus_normal);
                    }
                    product_count.setText("" + productCount);
                }
            }
        });

        //8.提交按钮
        Button submit = view.findViewById(R.id.btn_submit);
        // The buy path does not close the popup here; onActivityResult closes it once the order is
        // confirmed.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromview.getId() == R.id.impor_car) {
                    //加入购物车操作
                    addCart(window);
                } else if (fromview.getId() == R.id.buy_product) {
                    //跳转至提交订单界面
                    gotoConfirm();
                }
            }
        });
        // Restores full opacity and clears window, so onActivityResult and the next opening see no
        // popup.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                if (window != null) {
                    window.dismiss();
                    window = null;
                    android.view.WindowManager.LayoutParams params = ProductDetailedUI.this.getWindow().getAttributes();
                    params.alpha = 1.0f;
                    ProductDetailedUI.this.getWindow().setAttributes(params);
                }
            }
        });


    }


    /**
     * The window parameter is the popup captured when submit was set up, so a successful add
     * closes that popup even if the field has changed since. Here, unlike onClick, a logged-out
     * user gets a toast and a login screen opened without a request code.
     */
    private void addCart(final PopupWindow window) {
        if (getLoginUser() == null) {
            Toast.makeText(ProductDetailedUI.this, "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(ProductDetailedUI.this, MemberLoginActivity.class));
        } else {
            // Sends the quantity chosen in the popup. The popup closes only on status "1"; on a
            // network failure it stays open and a toast says so.
            GbApi.getGbApi().addShopCart(getLoginUser().getUid(), goodsDetail.contentid, productCount, new retrofit.Callback<Abs<String>>() {
                @Override
                public void success(Abs<String> result, Response response) {
                    if (result.status.equals("1")) {
                        Toast.makeText(ProductDetailedUI.this, "添加成功，商品在购物车等您", Toast.LENGTH_SHORT).show();
                        window.dismiss();
                    } else {
                        Toast.makeText(ProductDetailedUI.this, result.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    System.out.println("1");
                    Toast.makeText(ProductDetailedUI.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 跳转至确认填写订单界面
     */
    public void gotoConfirm() {
        // Packs the single product into one merchant holding one merchandise entry, with the paid
        // price equal to the shop price and the quantity as a string, e.g. 2 becomes "2".
        List<Merchant> merchantList = new ArrayList<Merchant>();
        ArrayList<Merchandise> list = new ArrayList<Merchandise>();
        Merchandise merchandise = new Merchandise();
        // contentid and provider_id are parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException before the confirm screen opens.
        merchandise.setId(Integer.valueOf(goodsDetail.contentid));//商品id
        merchandise.setImgUrl(goodsDetail.goods_thumb);
        merchandise.setName(goodsDetail.goods_name);
        merchandise.setNumber(String.valueOf(productCount));
        merchandise.setShopPrice(goodsDetail.shop_price);
        merchandise.setPaidPrice(goodsDetail.shop_price);
        list.add(merchandise);

        Merchant merchant = new Merchant();
        merchant.setId(Integer.valueOf(goodsDetail.provider_id));//商户id
        merchant.setName(goodsDetail.provider_name);
        merchant.setMerchandises(list);
        merchantList.add(merchant);
        Intent intent = new Intent(ProductDetailedUI.this, ConfirmOrderUI.class);
        intent.putExtra("merchantList", (Serializable) merchantList);
        intent.putExtra("key:catid", false);
        startActivityForResult(intent, FROM_Confirm_RequesCode);
    }


    /**
     * Field initializers run at construction, before any click, so the value is set by the time
     * gotoConfirm reads it.
     */
    private int FROM_Confirm_RequesCode = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed order is handled: the popup is closed and RESULT_OK goes back to
        // whatever started this screen for a result.
        if (requestCode == FROM_Confirm_RequesCode && resultCode == RESULT_OK) {
            //提交订单成功
            if (window != null) {
                window.dismiss();
            }
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Posts to a Handler on the calling thread's looper, so the scroll runs after the work already
     * queued, such as pending layout passes.
     */
    public static void scrollToTop(final View scroll, final View inner) {

        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {

            public void run() {

                if (scroll == null || inner == null) {

                    return;

                }

                // Any nonzero offset is replaced by 0, so the result is always scrollTo(0, 0);
                // e.g. a height of 800 with content 1500 gives -700, then 0.
                int offset = scroll.getHeight() - inner.getMeasuredHeight();

                if (offset < 0 || offset > 0) {

                    offset = 0;

                }

                scroll.scrollTo(0, offset);

            }

        });

    }

    /**
     * Grid adapter over the recommended goods. It keeps the caller's list reference, and item ids
     * are simply positions.
     */
    public class Goods_GirdAdpter extends BaseAdapter {
        private ArrayList<ProductDetailModel.goods> myList;
        private Context mContext;
        private LayoutInflater mInflater;

        public Goods_GirdAdpter(Context context, ArrayList<ProductDetailModel.goods> list) {
            myList = list;
            mContext = context;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return myList.size();
        }

        @Override
        public Object getItem(int position) {

            return myList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mviewHolder = null;
            // A row is inflated once and filled with this position's goods on every call, so a
            // recycled convertView shows the current item.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_shop, null);
                mviewHolder = new ViewHolder(convertView);

                mviewHolder.shop_image = convertView.findViewById(R.id.shop_image);
                mviewHolder.shop_name = convertView.findViewById(R.id.shop_name);
                mviewHolder.shop_price = convertView.findViewById(R.id.shop_price);

                convertView.setTag(mviewHolder);
            } else {
                mviewHolder = (ViewHolder) convertView.getTag();
            }
            // All four views are set on every call; OR-ing STRIKE_THRU_TEXT_FLAG into the paint
            // again changes nothing on a recycled row.
            MyApplication.mbitmapUtils.display(mviewHolder.shop_image, getString(R.string.server_url) + myList.get(position).goods_thumb);
            mviewHolder.shop_name.setText(myList.get(position).goods_name);
            mviewHolder.shop_price.setText("￥" + myList.get(position).shop_price);
            mviewHolder.shop_price_old.getPaint().setFlags(mviewHolder.shop_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mviewHolder.shop_price_old.setText("￥" + myList.get(position).market_price);
            return convertView;
        }


        class ViewHolder {
            @Bind(R.id.shop_image)
            ImageView shop_image;
            @Bind(R.id.shop_name)
            TextView shop_name;
            @Bind(R.id.shop_price)
            TextView shop_price;
            @Bind(R.id.shop_price_old)
            TextView shop_price_old;

            /**
             * Multiplying before dividing keeps integer precision; a 1080-pixel screen gives 297
             * and a 720-pixel one gives 198. The height always equals the width, so the image is
             * square.
             */
            int width = getScreenWidth() * 297 / 1080;
            int height = width * 297 / 297;

            public ViewHolder(View rootView) {
                ButterKnife.bind(this, rootView);
                // The cast needs shop_image's parent in list_item_shop to be a RelativeLayout; any
                // other parent throws ClassCastException here.
                RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) shop_image.getLayoutParams();
                pa.width = width;
                pa.height = height;
                shop_image.setLayoutParams(pa);
            }
        }
    }

    /**
     * During a drag, position is the leftmost visible page, so the counter changes as soon as that
     * page changes; e.g. position 1 of 3 shows "2/3".
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPagerSize.setText((position + 1) + "/" + objects.size());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter over the objects field, read at each call rather than copied. Pages are built
     * fresh in instantiateItem and removed in destroyItem.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return objects == null ? 0 : objects.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.pager_item_video, container, false);
            ImageView imageview = view.findViewById(R.id.video_image_view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageview.setLayoutParams(params);
            MyApplication.mbitmapUtils.display(imageview, getString(R.string.server_url) + objects.get(position).IMG_URL);
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which is how a
            // reload with no images empties an existing pager.
            return POSITION_NONE;
        }
    }


}
