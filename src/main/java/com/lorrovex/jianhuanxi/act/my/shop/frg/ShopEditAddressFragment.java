/*
 * Edits a shop's address and map coordinates, then saves them with a PUT request. The screen
 * starts from a shop JSON passed in the fragment arguments. Tapping the locate button starts AMap
 * positioning, and the first fix overwrites the stored latitude, longitude and area code. Tapping
 * confirm sends the current text and coordinates. A successful response hands the address and
 * coordinates back to the calling activity and closes it. Volley requests and the location client
 * are cancelled when the view is destroyed.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpMyShopEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;

import org.json.JSONObject;

/**
 * Implements both listener interfaces itself, so button presses and AMap location callbacks all
 * land in this fragment's own methods.
 */
public class ShopEditAddressFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    private final static int REFRESH_DATA = 234;
    private final static int LOAD_MORE_DATA = 235;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_latlng)
    TextView txvLatlng;
    @BindView(R.id.edt_address)
    ClearEditText edtAddress;

    Unbinder unbinder;

    /**
     * These three values are what confirm sends; they are seeded from the arguments, then replaced
     * by each successful location fix.
     */
    private int adCode;
    private double longitude;
    private double latitude;

    /**
     * Stays null until the locate button is first tapped; later taps reuse the same client.
     */
    protected AMapLocationClient mLocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_shop_edit_address, container, false);

        // Kept so onDestroyView can release the bindings, including the click listeners set up by
        // the generated binding class.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);

        txvIncHeadCenterTitle.setText("管理地址");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The argument under "result" is a whole shop response as JSON. If the bundle, entity or
        // result bean is missing, the fields keep their zero defaults and the coordinate text is
        // left unset.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("result");
            RpMyShopEntity entity = GsonHelper.getGsonHelper().fromJson(json, RpMyShopEntity.class);
            if (entity != null) {
                RpMyShopEntity.ResultBean bean = entity.getResult();
                if (bean != null) {

                    edtAddress.setText(bean.getAddress());
                    adCode = bean.getAdCode();
                    longitude = bean.getLongitude();
                    latitude = bean.getLatitude();

                    updateLatLngView();
                }
            }
        }
    }

    private void updateLatLngView() {
        // The label X shows latitude and Y shows longitude, each passed through RealUtil with the
        // arguments 4 and 4.
        txvLatlng.setText("X:" + RealUtil.decimalReplace(latitude, 4, 4) + "   Y:" + RealUtil.decimalReplace(longitude, 4, 4));
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment, so a late response cannot reach the handlers
        // after the views are unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);

        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }


        super.onDestroyView();

        // Unbinding happens last, after super, so the bound views stay valid for everything above.
        unbinder.unbind();
    }

    private void requestMyShopPut() {
        // The progress bar stays up until responseFail or responseSuccess dismisses it.
        showProgressBar();

        // The value 60 serves as both the URL key and the request tag, and responseSuccess matches
        // on the same tag.
        String url = HttpUrlHelper.getUrl(60);
        // Sends whatever is held when the user taps confirm. Without a new fix, that is the
        // argument values or zeros.
        JSONObject jsonObject = HttpJSonHelper.getMyShopAddressPut(adCode, edtAddress.getText().toString(), longitude, latitude);
        VolleyHelper.getVolleyHelper(getContext()).putJsonObjectRequest(this, Integer.valueOf(60), url, jsonObject, this);
    }

    @Override
    public void responseFail(int request, String getBackString) {
        dismissProgressBar();
        super.responseFail(request, getBackString);
    }

    @Override
    public void responseSuccess(int request, String getBackString) {
        dismissProgressBar();
        super.responseSuccess(request, getBackString);

        // Only the tag-60 save is handled here; the result intent carries the address, lat and
        // lng, but not adCode.
        if (request == 60) {
            BaseEntity entity = GsonHelper.getGsonHelper().fromJson(getBackString, BaseEntity.class);
            ToastUtil.showShort(getContext(), entity.getMessage());

            Intent intent = new Intent();
            intent.putExtra("address", edtAddress.getText().toString());
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }

    /**
     * Clicks reach this method through the generated binding's debouncing listeners, not through
     * setOnClickListener(this).
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_get_latlng, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_get_latlng:
                startLocation();
                break;
            case R.id.txv_confirm:
                requestMyShopPut();
                break;
        }
    }

    protected void startLocation() {
        // Builds and configures the client only once. Its high-accuracy repeating mode polls every
        // 2000 ms and also asks for address details.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            option.setOnceLocation(false);

            option.setInterval(2000);

            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
        }
        // Each tap restarts the client. It keeps polling until a callback stops it.
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored, and the client keeps polling.
        if (null != aMapLocation) {
            // The success and failure branches both stop the client, so each tap yields at most
            // one handled result.
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果;
                mLocationClient.stopLocation();

                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // An empty area code keeps the previous adCode instead of resetting it.
                if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                    adCode = Integer.valueOf(aMapLocation.getAdCode());
                }

                updateLatLngView();

                // The fix is also written to the shared ConfigManager singleton, beyond this
                // screen's own fields.
                ConfigManager configManager = ConfigManager.getConfigManager();
                configManager.setCurrentLat(aMapLocation.getLatitude());
                configManager.setCurrentLng(aMapLocation.getLongitude());

                // The city name is stored only if none is saved yet, so an existing value is never
                // overwritten.
                if (BooleanUtil.isNull(configManager.getCityName())) {
                    configManager.setCityName(aMapLocation.getCity());
                }

            } else {
                mLocationClient.stopLocation();

                // Error code 12 also shows a toast. Every error, including 12, is logged with its
                // code and info.
                if (aMapLocation.getErrorCode() == 12) {
                    ToastUtil.show(getContext(), "位置信息功能未开启");
                }

                LogHelper.getLogHelper().Logdebug(getClass().getName(), "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
