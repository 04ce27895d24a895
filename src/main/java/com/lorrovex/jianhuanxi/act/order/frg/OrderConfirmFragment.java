/*
 * Shows the order confirmation screen for cart items passed in as a JSON string in the fragment
 * arguments, with a receiving address, a total price and a remark. onActivityCreated parses the
 * arguments, fills the list and sums the price. The first load then fetches the address details
 * (request type 26), and picking another address returns through onActivityResult. Confirming
 * posts the items, address and remark as request type 28. The reply's order id is handed to the
 * prepay screen and the host activity is finished. addressId is shared by all of these paths, and
 * -1 means no address.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.ShopCartAdapter;
import com.lorrovex.jianhuanxi.act.my.accountinfo.AddressFragment;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksPrePayFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpAddressDetailEntity;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpOrderConfirmEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Result code for the address picker opened from the address row; onActivityResult only
     * accepts results carrying this code.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 1244;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.imv_edit)
    ImageView imvEdit;
    @BindView(R.id.imv_more)
    ImageView imvMore;

    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.txv_count)
    TextView txvCount;
    @BindView(R.id.txv_price_total)
    TextView txvPriceTotal;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    @BindView(R.id.txv_price)
    TextView txvPrice;

    Unbinder unbinder;

    private ShopCartAdapter shopCartAdapter;

    /**
     * When true, items that reach their minimum wholesale quantity are priced at the SKU wholesale
     * price instead of retail.
     */
    private boolean isXxz;

    /**
     * Not read here; only forwarded to the prepay screen once the order is created.
     */
    private boolean isTemp;

    /**
     * -1 means no address is chosen yet; confirming is blocked while it is negative.
     */
    private int addressId;

    private String shopName;

    /**
     * Added to for each item in onActivityCreated, unless a positive "price" argument replaces it;
     * it is also sent on to the prepay screen.
     */
    private double totalPrice;

    /**
     * Parsed from the "orderProduct" argument; it feeds both the adapter and the item array of the
     * confirm request.
     */
    List<RpCartsEntity.ResultBean.ListBean> listBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_confirm, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("订单设定");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopCartAdapter = new ShopCartAdapter(getContext(), 1, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        DividerLinearItemDecoration itemDecoration = new DividerLinearItemDecoration(2,
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(shopCartAdapter);
        imvEdit.setVisibility(View.GONE);
        imvMore.setVisibility(View.VISIBLE);
        // Without arguments, the list, count, shop name and prices all stay empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isXxz = bundle.getBoolean("isXxz");
            isTemp = bundle.getBoolean("isTemp");
            addressId = bundle.getInt("addressId", -1);
            shopName = bundle.getString("shopName");
            txvShopName.setText(shopName);
            String orderProduct = bundle.getString("orderProduct");
            // The TypeToken keeps the generic element type so Gson can build ListBean objects
            // rather than plain maps.
            listBeans = GsonHelper.getGsonHelper().fromJson(orderProduct, new TypeToken<List<RpCartsEntity.ResultBean.ListBean>>() {
            }.getType());
            shopCartAdapter.addItems(listBeans);
            int totalCount = 0;
            // Example with isXxz true, minimum 3, quantity 5 and wholesale price 8.0: adds 40.0.
            // At quantity 2, or with a minimum of 0, the retail price is used instead.
            for (RpCartsEntity.ResultBean.ListBean bean : listBeans) {
                // wholesale price applies once the minimum wholesale quantity is reached
                if (isXxz && bean.getMerchandise().getMinWholesaleQuantity() > 0 && bean.getQuantity() >= bean.getMerchandise().getMinWholesaleQuantity())
                    totalPrice = totalPrice + bean.getMerchandiseSku().getWholesalePrice() * bean.getQuantity();
                else
                    totalPrice = totalPrice + bean.getMerchandiseSku().getRetailPrice() * bean.getQuantity();
                totalCount = totalCount + bean.getQuantity();

                // Only a single-item order with no shop name gets a name filled in: the passed
                // shop name, or a fixed default when that is empty.
                if (listBeans.size() == 1 && TextUtils.isEmpty(bean.getShopOrMallName())) {
                    if (TextUtils.isEmpty(shopName))
                        shopName = "消销赚";
                    bean.setShopOrMallName(shopName);
                }
            }
            txvShopName.setText(shopName);
            txvCount.setText("共" + totalCount + "件商品");
            // A positive "price" argument overrides the computed sum; a missing argument reads as
            // 0, so the sum is kept.
            double price = bundle.getDouble("price");
            if (price > 0)
                totalPrice = price;
            // The price label and the total label show the same formatted value.
            txvPrice.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice, 2, 4)));
            txvPriceTotal.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice, 2, 4)));
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Loads the address once, on the first load only; onNoFirstLoad does not refetch.
        requestAddressDetail();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests queued with this fragment before the views are unbound, since both
        // response branches write to bound views.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the current address unchanged; a result
        // without "addressId" sets it to -1.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            addressId = data.getIntExtra("addressId", -1);
            txvName.setText(data.getStringExtra("name"));
            txvPhone.setText(data.getStringExtra("phone"));
            txvAddress.setText(data.getStringExtra("address"));
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.ll_choose_address, R.id.txv_order_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.ll_choose_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Opens the address list in OtherActivity with type 1, expecting a result under
                // REQUEST_CODE_CHOOSE_ADDRESS.
                onSwitchActivityToOtherFragmentForResult(OtherActivity.class,
                        REQUEST_CODE_CHOOSE_ADDRESS, AddressFragment.class.getName(), bundle);
                break;
            case R.id.txv_order_confirm:
                if (addressId < 0) {
                    ToastUtil.showShort(getContext(), "请选收货择地址");
                    return;
                }
                requestOrderConfirm();
                break;
        }
    }

    private void requestAddressDetail() {
        // An address from the arguments or the picker takes priority; the saved default is only a
        // fallback.
        if (addressId < 0)
            addressId = UserHelper.getDefaultAddress(getContext());
        // With no address at all, no request is sent and the address fields stay blank until the
        // user picks one.
        if (addressId < 0)
            return;
        // The address id is appended as a path segment; the reply comes back as type 26 in
        // responseSuccess.
        String url = HttpUrlHelper.getUrl(26) + "/" + addressId;
        VolleyHelper.getVolleyHelper(getContext())
                .getJsonObjectRequest(this, 26, url, this);
    }

    private void requestOrderConfirm() {
        String url = HttpUrlHelper.getUrl(28);
        JSONArray jsonArray = new JSONArray();
        // Each item becomes an object with merchandise_id, merchandise_sku_id and quantity, in
        // list order.
        for (RpCartsEntity.ResultBean.ListBean bean : listBeans) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("merchandise_id", bean.getMerchandiseId());
                jsonObject.put("merchandise_sku_id", bean.getMerchandiseSkuId());
                jsonObject.put("quantity", bean.getQuantity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        String remarks = edtRemark.getText().toString();
        // The address id and the remark text (possibly empty) are wrapped with the item array into
        // the request body.
        JSONObject jsonObject = HttpJSonHelper.getOrderConfirm(addressId, remarks, jsonArray);
        VolleyHelper.getVolleyHelper(getContext())
                .postJsonObjectRequest(this, 28, url, jsonObject, this);
    }

    @Override
    public void responseFail(int type, String data) {
        super.responseFail(type, data);
    }

    @Override
    public void responseSuccess(int type, String data) {
        super.responseSuccess(type, data);
        switch (type) {
            case 26:
                RpAddressDetailEntity rpAddressDetailEntity = GsonHelper.getGsonHelper().fromJson(data, RpAddressDetailEntity.class);
                if (rpAddressDetailEntity != null && rpAddressDetailEntity.getResult() != null) {
                    RpAddressDetailEntity.ResultBean resultBean = rpAddressDetailEntity.getResult();
                    // The id from the server replaces the local one, so a later confirm uses the
                    // address that was actually loaded.
                    addressId = resultBean.getId();
                    txvName.setText(resultBean.getName());
                    txvPhone.setText(resultBean.getPhone());
                    // The address and detail strings are joined without a separator.
                    txvAddress.setText(resultBean.getAddress() + resultBean.getDetail());
                }
                break;
            case 28:
                RpOrderConfirmEntity rpOrderConfirmEntity = GsonHelper.getGsonHelper().fromJson(data, RpOrderConfirmEntity.class);
                if (rpOrderConfirmEntity != null) {
                    // The new order id, the total and isTemp are passed to the prepay screen.
                    int id = rpOrderConfirmEntity.getResult().getId();
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putInt("orderId",id);
                    bundle.putDouble("totalPrice",totalPrice);
                    bundle.putBoolean("isTemp",isTemp);
                    onSwitchActivityToOtherFragment(OtherActivity.class,ShopStocksPrePayFragment.class.getName(),bundle);
                    // Finishing the host activity takes this screen off the back stack, so going
                    // back cannot confirm the same items again.
                    getActivity().finish();
                }
                break;
        }
    }
}
