/*
 * Screen for creating or editing one delivery address. onActivityCreated chooses add or edit mode
 * from the "data" argument, fills the form when editing, and always requests the city list. Every
 * network reply comes back through responseSuccess or responseFail and is told apart by request
 * code: 113 builds the three-level province, city and district lists for the picker, while 23, 24
 * and 25 show a toast and close the hosting activity. The address text, adCode and coordinates
 * come from the picker, from the map screen through onActivityResult, or from the edited record.
 * Name, phone and detail are read from the inputs only when confirm is pressed, and then all
 * fields go into the same JSON body for either the add or the update request.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.map.ChooseAddressFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;
import com.lorrovex.jianhuanxi.entity.RpCityEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * 编辑地址
 * </p>
 *
 */

public class EditAddressFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the map screen; onActivityResult applies a result only when this code
     * returns with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE_MAP = 234;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.txv_choose_map)
    TextView txvChooseMap;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.edt_detail)
    ClearEditText edtDetail;
    @BindView(R.id.imv_default)
    ImageView imvDefault;
    @BindView(R.id.edt_address)
    ClearEditText edtAddress;
    @BindView(R.id.txv_choose_address)
    TextView txvChooseAddress;
    /**
     * True unless a non-empty "data" argument was supplied; on confirm it chooses between the add
     * request and the update request.
     */
    private boolean isAdd;

    /**
     * Set only in edit mode, from the parsed record, and appended to the update and delete URLs.
     */
    private int id;
    private boolean isDefault;
    private String name;
    private String phone;
    private String address;
    private String detail;
    /**
     * Comes from the parsed record, from the picker's selected city or district code, or from the
     * map result's "ad_code" extra, whichever was set last.
     */
    private int adCode;
    private double longitude;
    private double latitude;

    private RpCityEntity rpCityEntity;
    /**
     * The three lists run in parallel: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in province i. They stay empty
     * until the city response has been handled.
     */
    private List<RpCityEntity.ResultBean> options1Items = new ArrayList<>();//省份
    private ArrayList<List<RpCityEntity.ResultBean.CitiesBean>> options2Items = new ArrayList<>();//城市
    private ArrayList<List<List<RpCityEntity.ResultBean.CitiesBean.DistrictsBean>>> options3Items = new ArrayList<>();//县（区）

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_address, container, false);
        // Kept so onDestroyView can release the view bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Edit mode needs a non-empty "data" string; a missing bundle and an empty string both
        // fall back to add mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("data");
            if (!TextUtils.isEmpty(data)) {
                isAdd = false;
                txvIncHeadCenterTitle.setText("编辑地址");
                initAddress(data);
            } else {
                isAdd = true;
                txvIncHeadCenterTitle.setText("新增收货地址");
            }
        } else {
            isAdd = true;
            txvIncHeadCenterTitle.setText("新增收货地址");
        }
        // Runs in both modes; showCityPicker refuses to open until this response has filled the
        // option lists.
        requestCity();
    }

    /**
     * 初始化地址数据
     */
    private void initAddress(String value) {
        // value must be JSON for one RpAddressEntity.ResultBean. Copying every field means that
        // saving without touching the picker or the map sends the record's old address, adCode and
        // coordinates unchanged.
        RpAddressEntity.ResultBean result = GsonHelper.getGsonHelper().fromJson(value, RpAddressEntity.ResultBean.class);
        this.id = result.getId();
        this.name = result.getName();
        this.phone = result.getPhone();
        this.address = result.getAddress();
        this.detail = result.getDetail();
        this.adCode = result.getAdCode();
        this.longitude = result.getLongitude();
        this.latitude = result.getLatitude();
        this.isDefault = result.isIsDefault();

        edtName.setText(this.name);
        edtPhone.setText(this.phone + "");
        edtAddress.setText(this.address);
        txvChooseAddress.setText(this.address);
        edtDetail.setText(this.detail);
        // The delete action is set up only in edit mode, because deleting needs the id taken from
        // the record.
        txvRight.setText("删除");
        txvRight.setVisibility(View.VISIBLE);
        imvDefault.setSelected(this.isDefault);
    }

    @Override
    public void onDestroyView() {
        // Every request in this class passes this fragment as its first argument; cancelling by
        // the same object is done before the views are unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Description: 添加收货地址
     * MethodName: requestAddAddress
     */
    private void requestAddAddress() {
        // 23 serves both as the key for the URL and as the request code that responseSuccess
        // matches to report "added".
        String url = HttpUrlHelper.getUrl(23);
        // The body holds the current field values, including isDefault as toggled by the user.
        JSONObject params = HttpJSonHelper.getAddress(this.name, this.phone, this.address, this.detail, this.adCode, this.longitude, this.latitude, this.isDefault);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 23, url, params, this);
    }

    /**
     * Description: 获取城市数据
     * MethodName: requestCity
     */
    private void requestCity() {
        // Only the city request shows the progress bar, but both responseSuccess and responseFail
        // dismiss it for every request code.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(113);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 113, url, this);
    }

    /**
     * Description: 修改收货地址
     * MethodName: requestUpdateAddress
     */
    private void requestUpdateAddress() {
        // The record id is added as a path segment; for example, id 7 gives the update URL
        // followed by "/7".
        String url = HttpUrlHelper.getUrl(24) + "/" + this.id;
        JSONObject params = HttpJSonHelper.getAddress(this.name, this.phone, this.address, this.detail, this.adCode, this.longitude, this.latitude, this.isDefault);
        VolleyHelper.getVolleyHelper(getContext()).putJsonObjectRequest(this, 24, url, params, this);
    }

    /**
     * Description: 删除地址
     * MethodName: requestDelAddress
     */
    private void requestDelAddress() {
        String url = HttpUrlHelper.getUrl(25) + "/" + this.id;
        // Delete sends no body; the id in the path identifies the record.
        VolleyHelper.getVolleyHelper(getContext()).deleteJsonObjectRequest(this, 25, url, null, this);
    }

    @Override
    public void responseFail(int requestCode, String value) {
        super.responseFail(requestCode, value);
        dismissProgressBar();
        switch (requestCode) {
            case 23:

                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String value) {
        super.responseSuccess(requestCode, value);
        dismissProgressBar();
        switch (requestCode) {
            case 113:
                // The raw JSON is parsed into rpCityEntity first, because initOptionPicker reads
                // it from that field.
                this.rpCityEntity = GsonHelper.getGsonHelper().fromJson(value, RpCityEntity.class);
                initOptionPicker();
                break;
            case 23:
                ToastUtil.show(getContext(), "添加成功");
                // Each successful write closes the hosting activity, which also ends this screen.
                getActivity().finish();
                break;
            case 24:
                ToastUtil.show(getContext(), "修改成功");
                getActivity().finish();
                break;
            case 25:
                ToastUtil.show(getContext(), "删除成功");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_MAP:
                // Only a successful result that carries a data Intent changes any field.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    this.address = data.getStringExtra("address");
                    txvChooseMap.setVisibility(View.GONE);
                    // adCode keeps its earlier value when "ad_code" is missing or empty. A
                    // non-numeric value makes Integer.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(data.getStringExtra("ad_code"))) {
                        this.adCode = Integer.valueOf(data.getStringExtra("ad_code"));
                    }
                    // A missing coordinate extra becomes 0.
                    this.latitude = data.getDoubleExtra("lat", 0);
                    this.longitude = data.getDoubleExtra("lng", 0);
                }
                break;
        }
    }

    /**
     * Description: 弹出地址选择器
     * MethodName: showCityPicker
     */
    private void showCityPicker() {
        // Without loaded city data the user gets a toast and no picker appears.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            ToastUtil.showShort(getContext(), "无法获取城市数据，请返回重新添加。");
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = "";
                // The size checks let a level with no entries return "" rather than failing on
                // get.
                if (options1Items.size() > 0) {
                    tx1 = options1Items.get(options1).getPickerViewText();
                }
                String tx2 = "";
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    tx2 = options2Items.get(options1).get(options2).getPickerViewText();
                }
                String tx3 = "";
                if (options3Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    tx3 = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                }

                // The names are concatenated, but when all three are equal only one is kept; for
                // example, "X", "X", "X" gives "X" instead of "XXX".
                address = tx1 + tx2 + tx3;
                if (TextUtils.equals(tx1, tx2) && TextUtils.equals(tx2, tx3)) {
                    address = tx1;
                }
                txvChooseAddress.setText(address);
                // With an empty district name the city's code is used; otherwise the more specific
                // district code is used.
                if (TextUtils.isEmpty(tx3)) {
                    adCode = options2Items.get(options1).get(options2).getCode();
                } else {
                    adCode = options3Items.get(options1).get(options2).get(options3).getCode();
                }
            }
        })
                .setTitleText("选择城市")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker links its three wheels through the same parallel index structure that
        // initOptionPicker built.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initOptionPicker() {
        //地址数据
        if (rpCityEntity == null || rpCityEntity.getResult() == null) {
            return;
        }
        // options1Items is replaced by the parsed list, while the other two lists are appended to,
        // so their index i lines up with province i.
        options1Items = rpCityEntity.getResult();
        for (int i = 0; i < options1Items.size(); ++i) {
            options2Items.add(options1Items.get(i).getCities());

            ArrayList<List<RpCityEntity.ResultBean.CitiesBean.DistrictsBean>> districtCitiesList = new ArrayList<>();
            // Inner index j matches city j of province i, so options3Items.get(i).get(j) holds
            // that city's districts.
            for (int j = 0; j < options1Items.get(i).getCities().size(); j++) {
                List<RpCityEntity.ResultBean.CitiesBean.DistrictsBean> districtBeanList = options1Items.get(i).getCities().get(j).getDistricts();
                districtCitiesList.add(districtBeanList);
            }
            options3Items.add(districtCitiesList);
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_confirm, R.id.txv_choose_map, R.id.txv_address, R.id.imv_default, R.id.txv_choose_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //删除地址
            case R.id.txv_right:
                //显示弹出框
                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("msg", "删除地址后将无法恢复！");
                bundle.putString("cancel", "取消");
                bundle.putString("confirm", "确定");
                TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, new TextPromptDialog.TextPromptDialogListener() {
                    @Override
                    public void promptCancel(Integer value) {
                        //取消
                    }

                    @Override
                    public void promptConfirm(Integer value) {
                        //确认删除
                        requestDelAddress();
                    }
                }, isResumed());
                break;
            //保存地址
            case R.id.txv_confirm:
                // Checks run in order (name, phone, address, detail) and the first empty one shows
                // a toast and stops, so nothing is sent. Address is not read from an input here;
                // it must already be set by the picker, the map or the record.
                this.name = edtName.getText().toString().trim();
                if (TextUtils.isEmpty(this.name)) {
                    ToastUtil.showShort(getContext(), "联系人不为空");
                    return;
                }
                this.phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(this.phone)) {
                    ToastUtil.showShort(getContext(), "手机号不为空");
                    return;
                }
                if (TextUtils.isEmpty(this.address)) {
                    ToastUtil.showShort(getContext(), "收货地址不为空");
                    return;
                }
                this.detail = edtDetail.getText().toString().trim();
                if (TextUtils.isEmpty(this.detail)) {
                    ToastUtil.showShort(getContext(), "详细地址不为空");
                    return;
                }
                //添加地址
                if (isAdd) {
                    requestAddAddress();
                } else {
                    //修改地址
                    requestUpdateAddress();
                }
                break;
            //选择地图
            case R.id.txv_address:
            // Both views open the map chooser in OtherActivity, and its result comes back to
            // onActivityResult under REQUEST_CODE_CHOOSE_MAP.
            case R.id.txv_choose_map:
                onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_CODE_CHOOSE_MAP, ChooseAddressFragment.class.getName(), null);
                break;
            //选择地址
            case R.id.txv_choose_address:
                showCityPicker();
                break;
            //设为默认
            case R.id.imv_default:
                // The toggle only changes local state and the icon; the server sees it only when
                // the address is saved.
                isDefault = !isDefault;
                imvDefault.setSelected(isDefault);
                break;
        }
    }
}
