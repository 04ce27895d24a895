/*
 * Lets the user pick a place from a list of points of interest. onActivityCreated builds the list
 * adapter and then starts one high-accuracy location fix. The fix's latitude, longitude and city
 * code are kept in fields that each later search reads. A successful fix sets the adapter's
 * located region text and area code and runs a nearby search, while a keyword search first clears
 * those two adapter values. Both searches report asynchronously to onPoiSearched, and the
 * callbacks check a bound view for null because they can arrive after onDestroyView has unbound
 * the views.
 */
package com.lorrovex.jianhuanxi.act.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.accountinfo.adapter.AddressMapAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.manager.ConfigManager;

/**
 * @Description 地图选址：先用高德定位取得当前位置并搜索周边地点，也可输入关键字在当前城市搜索；
 * 点选某一地点后由 {@link AddressMapAdapter} 把 address、ad_code、lat、lng 通过 setResult 回传给打开本页的页面（如编辑地址）。
 */
public class ChooseAddressFragment extends BaseFragment implements View.OnClickListener,
        AMapLocationListener, PoiSearch.OnPoiSearchListener, TextView.OnEditorActionListener {

    /**
     * 周边搜索半径（米）
     */
    private static final int SEARCH_RADIUS = 1000;
    /**
     * 每页地点数
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 周边搜索的地点类型
     */
    private static final String NEARBY_TYPES = "商务住宅|公司企业|政府机构及社会团体|地名地址信息|生活服务|餐饮服务|购物服务";

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.txv_location)
    TextView txvLocation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bind builds
     * ChooseAddressFragment_ViewBinding, which also routes the three clickable views to onClick.
     */
    Unbinder unbinder;

    private AddressMapAdapter addressMapAdapter;
    /**
     * Created on the first startLocation and reused by retries; stopped, destroyed and nulled in
     * onDestroyView.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Centre and city of the last successful fix; they stay 0, 0 and null until one arrives, and
     * searchNearby and searchKeyword both read them.
     */
    private double latitude;
    private double longitude;
    private String cityCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("选择地址");
        edtSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before startLocation, because onLocationChanged and onPoiSearched
        // write into it.
        addressMapAdapter = new AddressMapAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(addressMapAdapter);
        startLocation();
    }

    @Override
    public void onDestroyView() {
        // The client is released before unbind clears the views; nulling it makes a later
        // startLocation build a fresh client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 开始定位（单次）
     */
    private void startLocation() {
        txvLocation.setText("正在定位...");
        // Configured only once: high accuracy, a single fix per startLocation call, and address
        // fields, which onLocationChanged reads for the label and the adapter.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix can arrive after unbind has nulled txvLocation, so the callback returns without
        // touching any view.
        if (aMapLocation == null || txvLocation == null) {
            return;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        // Error code 0 is success: the coordinates and city code are stored for the searches and
        // also published to ConfigManager as the current position.
        if (aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            cityCode = aMapLocation.getCityCode();
            ConfigManager.getConfigManager().setCurrentLat(latitude);
            ConfigManager.getConfigManager().setCurrentLng(longitude);

            txvLocation.setText(aMapLocation.getAddress());
            //周边地点使用当前定位的省市区与区划代码
            addressMapAdapter.setAddress(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            addressMapAdapter.setAdCode(aMapLocation.getAdCode());
            searchNearby();
        } else {
            // Error code 12 adds a toast; every failure sets the retry label, since tapping
            // txvLocation calls startLocation again, and passes null to the adapter instead of a
            // list.
            if (aMapLocation.getErrorCode() == 12) {
                ToastUtil.show(getContext(), "位置信息功能未开启");
            }
            txvLocation.setText("定位失败，点击重新定位");
            addressMapAdapter.addItems(null);
            LogHelper.getLogHelper().Logdebug(getClass().getName(), "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }

    /**
     * 搜索当前位置周边的地点
     */
    private void searchNearby() {
        // Empty keyword with the type filter, limited to the city code and to a circle of
        // SEARCH_RADIUS metres (1000) around the fix; only page 1 of PAGE_SIZE (20) places is
        // requested.
        PoiSearch.Query query = new PoiSearch.Query("", NEARBY_TYPES, cityCode);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 按关键字在当前城市搜索地点
     */
    private void searchKeyword(String keyword) {
        //关键字搜索的地点带有各自的省市区，不再使用定位的省市区
        addressMapAdapter.setAddress(null);
        addressMapAdapter.setAdCode(null);
        // The list is emptied before the asynchronous query so old results are not shown while it
        // runs.
        addressMapAdapter.clear();
        // Keyword with no type filter, the located city code and page 1 of 20; no search bound is
        // set, so distance from the fix plays no part.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (recyclerView == null) {
            return;
        }
        // Nearby and keyword searches share this callback; a success code with a result feeds its
        // places to the adapter, anything else passes null, shows a toast and logs the code.
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            addressMapAdapter.addItems(poiResult.getPois());
        } else {
            addressMapAdapter.addItems(null);
            ToastUtil.showShort(getContext(), "搜索地点失败");
            LogHelper.getLogHelper().Logdebug(getClass().getName(), "poi search Error, ErrCode:" + code);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * 关键字为空时搜索周边，否则按关键字搜索
     */
    private void search() {
        // Trimmed first, so input of only spaces counts as empty; an empty keyword only shows a
        // toast and leaves the list unchanged, and nearby results come back only through a new
        // location fix.
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort(getContext(), "请输入关键字");
        } else {
            searchKeyword(keyword);
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_search, R.id.txv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //搜索
            case R.id.txv_search:
                search();
                break;
            //重新定位
            case R.id.txv_location:
                startLocation();
                break;
        }
    }
}
