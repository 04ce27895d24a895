/*
 * Shows a stock order for confirmation and submits it. The chosen SKUs arrive as a JSON string in
 * the "orderProduct" argument. They are parsed into listBeans, handed to the adapter, and summed
 * into an item count and a wholesale total. Confirming posts request 69, built from the same
 * listBeans plus the remark text. On success, the returned order id and the stored totalPrice go
 * to the pre-pay screen and the host activity finishes. listBeans and totalPrice are only set when
 * arguments are present, and later calls read them as they were left then.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpOrderConfirmEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-进货-进货订单确认
 */
public class ShopStocksConfirmFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it after the
     * view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_count)
    TextView txvCount;
    @BindView(R.id.txv_price_total)
    TextView txvPriceTotal;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    /**
     * Filled once in onActivityCreated from the parsed argument list.
     */
    private ShopStocksAdapter shopCartAdapter;
    /**
     * Parsed SKUs from the arguments. The list feeds both the adapter and the body of the confirm
     * request.
     */
    List<MerchandiseSkusBean> listBeans;
    /**
     * Sum of wholesale price times quantity over positive quantities. It is kept so the success
     * response can pass it to the pre-pay screen.
     */
    private double totalPrice;

    /**
     * ButterKnife wires both the back icon and the confirm button to this method through a
     * debouncing listener.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_order_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left://回退
                onFallBack();
                break;

            case R.id.txv_order_confirm://提交订单
                requestStocksConfirm();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_stocks_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
//Head
        txvIncHeadCenterTitle.setText("进货订单");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

//Adapter
        shopCartAdapter = new ShopStocksAdapter(getContext());
//List
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2,
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerView.setAdapter(shopCartAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String orderProducts = bundle.getString("orderProduct");
            // The anonymous TypeToken subclass keeps the generic type List<MerchandiseSkusBean>,
            // so Gson builds a typed list instead of raw maps.
            listBeans = GsonHelper.getGsonHelper().fromJson(orderProducts, new TypeToken<List<MerchandiseSkusBean>>() {
            }.getType());
            shopCartAdapter.addItems(listBeans);
            int totalCount = 0;
            totalPrice = 0;
            // Only positive quantities are counted. For items (quantity 2, price 10.5) and
            // (quantity 0, price 8), the count is 2 and totalPrice is 21.0. The zero item is still
            // shown.
            for (MerchandiseSkusBean bean : listBeans) {
                if (bean.getQuantity() > 0) {
                    totalCount += bean.getQuantity();
                    totalPrice += bean.getWholesalePrice() * bean.getQuantity();
                }
            }
            txvCount.setText("共" + totalCount + "件商品");
            // The same formatted total is written to both price views.
            txvPrice.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice, 2, 4)));
            txvPriceTotal.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice, 2, 4)));
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();

    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();

    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the view goes away, so
        // no response arrives after unbind clears the bound views.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 进货订单
     */
    private void requestStocksConfirm() {
        // Both the URL index and the request code are 69, matching the case handled in
        // responseSuccess.
        String url = HttpUrlHelper.getUrl(69);
        JSONArray jsonArray = new JSONArray();
        // Every parsed bean is sent, including any with quantity 0.
        for (MerchandiseSkusBean bean : listBeans) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("merchandise_id", bean.getMerchandiseId());
                jsonObject.put("merchandise_sku_id", bean.getIdX());
                jsonObject.put("quantity", bean.getQuantity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // The remark text and the item array are combined into one request body.
        JSONObject jsonObject = HttpJSonHelper.getStocksConfirm(edtRemark.getText().toString(), jsonArray);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 69, url, jsonObject, this);
    }

    @Override
    public void responseFail(int what, String json) {
        super.responseFail(what, json);
    }

    @Override
    public void responseSuccess(int what, String json) {
        super.responseSuccess(what, json);
        switch (what) {
            case 69:
                // A null entity is skipped without feedback, and the screen stays open.
                RpOrderConfirmEntity entity = GsonHelper.getGsonHelper().fromJson(json, RpOrderConfirmEntity.class);
                if (entity != null) {
                    int id = entity.getResult().getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", id);
                    bundle.putDouble("totalPrice", totalPrice);
                    onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksPrePayFragment.class.getName(), bundle);
                    // Finishing the host activity takes this confirmation off the back stack, so
                    // going back from the pre-pay screen does not return to an order already
                    // submitted.
                    getActivity().finish();
                }
                break;
        }
    }
}
