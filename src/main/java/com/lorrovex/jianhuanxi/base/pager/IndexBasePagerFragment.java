/*
 * Base for the home screen's tab pages. It holds the host as IndexActListener when the host
 * implements it, takes refresh requests through frgRefresh, and offers a one-shot location lookup.
 * requestLocation refreshes at once with the stored position, then starts the AMap client. The
 * listener writes the fix into the shared ConfigManager and refreshes again only if the
 * coordinates changed and the fragment is still added. The client is built on first use, reused
 * later and released in onDestroy.
 */
package com.lorrovex.jianhuanxi.base.pager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.listener.IndexActListener;
import com.lorrovex.jianhuanxi.listener.IndexFrgRefreshListener;
import com.lorrovex.jianhuanxi.manager.ConfigManager;

/**
 * @Description 首页各页签 Fragment 基类：与首页 Activity 交互（IndexActListener），
 * 接收首页的刷新指令（frgRefresh），定位后刷新当前内容
 */
public class IndexBasePagerFragment extends BasePagerFragment implements IndexFrgRefreshListener {

    /**
     * 首页 Activity 监听，宿主不是首页时为 null
     */
    protected IndexActListener indexActListener;

    /**
     * Null until the first requestLocation that has permission, and null again after onDestroy.
     * The listener checks it before stopping.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCurrentAttach(Context activity) {
        super.onCurrentAttach(activity);
        // Any other host leaves indexActListener null, so subclass use needs a null check.
        if (activity instanceof IndexActListener) {
            indexActListener = (IndexActListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to a finished host remains.
        indexActListener = null;
    }

    @Override
    public void onDestroy() {
        // Stopping and destroying here ends a lookup that is still running. Nulling the field
        // makes the listener skip its stop call.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 刷新页面数据（首页切换、首页选择分类等时调用）
     *
     * @param object 附带的数据，可为 null
     */
    @Override
    public void frgRefresh(Object object) {

    }

    /**
     * 刷新当前内容
     */
    public void curRefreshContent() {
        frgRefresh(null);
    }

    /**
     * 定位：先以当前位置刷新内容，定位到新位置后记录并再次刷新；未授予定位权限时不定位
     */
    public void requestLocation() {
        // Refreshes with the stored position first, even when there is no context or no location
        // permission.
        curRefreshContent();
        Context context = getContext();
        if (context == null || !hasLocationPermission(context)) {
            return;
        }
        try {
            if (locationClient == null) {
                // The application context is used so the client does not hold on to the activity.
                locationClient = new AMapLocationClient(context.getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Asks for one fix per startLocation. setNeedAddress requests address data so that
                // getCity can be filled in the listener.
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                locationClient.setLocationOption(option);
                locationClient.setLocationListener(locationListener);
            }
            locationClient.startLocation();
        } catch (Throwable e) {
            LogHelper.getLogHelper().LogError(getClass().getName(), "location start error: " + e);
        }
    }

    private boolean hasLocationPermission(Context context) {
        // Either fine or coarse location permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The client is stopped after the first callback, success or not, so one request gives
            // one result.
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            // Error code 0 means success. Failures are logged and leave the stored position and
            // city unchanged.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                if (aMapLocation != null) {
                    LogHelper.getLogHelper().Logdebug(getClass().getName(), "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
                return;
            }
            ConfigManager configManager = ConfigManager.getConfigManager();
            // Exact double comparison, so any difference counts as a move, for example 22.5400
            // against 22.5401.
            boolean changed = configManager.getCurrentLat() != aMapLocation.getLatitude()
                    || configManager.getCurrentLng() != aMapLocation.getLongitude();
            configManager.setCurrentLat(aMapLocation.getLatitude());
            configManager.setCurrentLng(aMapLocation.getLongitude());
            // Only an empty stored city is filled, so a city already set is kept even if the fix
            // lies elsewhere.
            if (BooleanUtil.isNull(configManager.getCityName())) {
                configManager.setCityName(aMapLocation.getCity());
            }
            // isAdded guards the second refresh against a fix that arrives after the fragment has
            // left its host.
            if (changed && isAdded()) {
                curRefreshContent();
            }
        }
    };
}
