/*
 * Edits a shop profile: it fills the form and four image rows from a JSON shop record passed in
 * the arguments, lets the user replace a logo, up to three banners and two payment-code images,
 * sets the address in another screen or from a device location fix, and sends everything in one
 * PUT request. Image changes run as a chain. A tile click records its row in clickFrom, and the
 * photo dialog calls takePicture or ablum. The TakePhoto result triggers a token request, and the
 * token reply starts the upload, whose callback writes the new URL into the matching field and
 * redraws that row. Network replies come back through responseSuccess, keyed by the task id given
 * at request time. The TakePhoto instance must exist, from onActivityCreated, before any pick
 * method runs.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.helper.PathHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpMyShopEntity;
import com.lorrovex.jianhuanxi.entity.RpQiNiuTokenEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, location, photo-dialog, photo-result and permission-invoke listener, so
 * all of these callbacks read and write the same fields.
 */
public class ShopEditFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, TakePhotoDialog.TakePhotoDialogListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    /**
     * Set in onCreateView and released last in onDestroyView; after unbind the bound view fields
     * are null, which the upload callback checks.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_shop_name)
    EditText edtShopName;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.edt_shop_phone)
    EditText edtShopPhone;
    @BindView(R.id.edt_shop_service_time)
    EditText edtShopServiceTime;
    @BindView(R.id.edt_address)
    ClearEditText edtAddress;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.txv_latlng)
    TextView txvLatlng;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_logo_img)
    LinearLayout llLogoImg;
    @BindView(R.id.ll_banner_img)
    LinearLayout llBannerImg;
    @BindView(R.id.ll_pay_wx_img)
    LinearLayout llPayWxImg;
    @BindView(R.id.ll_pay_zfb_img)
    LinearLayout llPayZfbImg;


    /**
     * Raw JSON of the shop record from the arguments; it is used only to build rpMyShopEntity.
     */
    private String result;


    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;

    /**
     * Created lazily by getTakePhoto. takePicture and ablum read this field directly, so it must
     * already exist, which the call in onActivityCreated ensures.
     */
    private TakePhoto takePhoto;
    /**
     * Compressed path of the last picked image, set in takeSuccess and read by uploadQiNiu.
     */
    private String imgPath;

    /**
     * Token and domain from the task 35 reply; domain prefixes the uploaded key to form the stored
     * image URL.
     */
    private String qiniuToken;
    private String domain;
    /**
     * Tile clicks and delete clicks both write this, and the upload callback reads it only when
     * the upload finishes, so it names the row of the last such click.
     */
    private int clickFrom; //0: logo点击  1:banner点击  2:微信收款码点击  3:支付宝收款码点击
    private static final int FROM_LOGO = 0;
    private static final int FROM_BANNER = 1;
    private static final int FROM_PAY_WX = 2;
    private static final int FROM_PAY_ZFB = 3;

    /**
     * An empty string means no image, and the row then shows an add tile instead of a picture.
     */
    private String imgLogoUrl = "";
    private String imgPayWxUrl = "";
    private String imgPayZfbUrl = "";
    /**
     * Banner URLs in display and upload order; the row shows an add tile only while fewer than
     * three exist.
     */
    private List<String> imgBannerUrls = new ArrayList<>();
    /**
     * Tile sizes in pixels, computed in onActivityCreated. width is for banner tiles; height is
     * used for both sides of the square logo and payment tiles.
     */
    private int width;
    private int height;
    private int spacing;
    private int leftAddRight;

    /**
     * Created on the first startLocation call and destroyed in onDestroyView.
     */
    protected AMapLocationClient mLocationClient;
    private double longitude;
    private double latitude;
    /**
     * Region code sent with the address; it is loaded from the record and replaced only by a
     * location fix that carries a code.
     */
    private int adCode;

    /**
     * Request code for the address editor; onActivityResult matches on it.
     */
    private static final int REQUEST_EDIT_ADDRESS = 335;
    private RpMyShopEntity rpMyShopEntity;
    /**
     * Held while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Hands the bundle to TakePhoto so its in-progress pick state survives recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_edit,
                container, false);
        // Binds the @BindView fields to this view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches the status bar to dark icons; the header then gets top padding so it sits below
        // the status bar.
        StatusBarUtil.darkMode(getActivity(), true);
        // 添加Padding
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("店铺编辑");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // 必须添加 照相框架要使用
        getTakePhoto().onCreate(savedInstanceState);

        super.onActivityCreated(savedInstanceState);

        // The arguments carry the shop record as JSON under "result"; without them the form stays
        // empty and the coordinates stay at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            result = bundle.getString("result");
            rpMyShopEntity = GsonHelper.getGsonHelper().fromJson
                    (result, RpMyShopEntity.class);
            if (rpMyShopEntity != null) {
                RpMyShopEntity.ResultBean resultBean = rpMyShopEntity.getResult();
                if (resultBean != null) {
                    edtShopName.setText(resultBean.getName());
                    txvAddress.setText(resultBean.getAddress());
                    edtRemark.setText(resultBean.getDescription());
                    edtShopPhone.setText(resultBean.getContract());
                    edtShopServiceTime.setText(resultBean.getServiceTime());

                    // Image URLs come from the record so existing pictures show and are sent back
                    // unchanged unless the user replaces or deletes them.
                    imgLogoUrl = resultBean.getLogo();
                    imgPayWxUrl = resultBean.getWechatpayQrcode();
                    imgPayZfbUrl = resultBean.getAlipayQrcode();
                    imgBannerUrls = resultBean.getBanners();

                    // The same address goes to the display text and the editable field;
                    // requestMyShopPut reads the editable field.
                    edtAddress.setText(resultBean.getAddress());
                    adCode = resultBean.getAdCode();
                    longitude = resultBean.getLongitude();
                    latitude = resultBean.getLatitude();
                    // Shows the loaded coordinates; updateLatLngView also shows its 已定位 toast
                    // here.
                    updateLatLngView();
                    // A record with editable 0 leaves the form usable but disables the confirm
                    // button, so no PUT can be sent.
                    if (resultBean.getEditable() == 0) {
                        btnConfirm.setEnabled(false);
                    }
                }
            }
        }

        // Banner tile width is the screen minus the 12dp padding on both sides minus six 10dp
        // spacings, split three ways. With a 1080 px screen, 36 px padding and 30 px spacing:
        // (1080 - 72 - 180) / 3 = 828 / 3 = 276 px.
        int screenWidth = WindowManagerUtil.getScreenResolutionWidth(getContext());
        leftAddRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        spacing = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        width = (screenWidth - leftAddRight * 2 - spacing * 3 * 2) / 3;
        // Fixed 75dp tile height; logo and payment tiles use it for their width as well.
        height = (int) getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_75dp);

        // Draws each row only after the sizes are known, since addImgView needs width, height and
        // spacing.
        addLogoImgView();
        addBannerImgView();
        addPayWxImgView();
        addPayZfbView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets every result first, so camera, gallery and crop returns reach its
        // listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the address editor. The new address and coordinates go into both
        // the record and the fields that requestMyShopPut reads, and a missing lat or lng extra
        // becomes 0.
        if (requestCode == REQUEST_EDIT_ADDRESS) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String address = data.getStringExtra("address");
                rpMyShopEntity.getResult().setAddress(address);
                rpMyShopEntity.getResult().setLatitude(data.getDoubleExtra("lat",
                        0));
                rpMyShopEntity.getResult().setLongitude(data.getDoubleExtra("lng",
                        0));
                txvAddress.setText(address);
                edtAddress.setText(address);
                latitude = rpMyShopEntity.getResult().getLatitude();
                longitude = rpMyShopEntity.getResult().getLongitude();
            }
        }
    }

    /**
     * Wraps TakePhotoImpl in the library's invocation proxy, so each TakePhoto call is first
     * checked through invoke for runtime permissions.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending Volley requests tagged with this fragment, so responseSuccess does not
        // run against unbound views.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        if (null != mLocationClient) {
            // Releases the location client, which may still be polling every 2000 ms if no reply
            // arrived.
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestMyShopPut() {
        String url = HttpUrlHelper.getUrl(59);
        // Banner URLs go into a JSON array in list order; an empty list sends an empty array.
        JSONArray bannerJsonArray = new JSONArray();
        for (String bannerUrl:imgBannerUrls){
            bannerJsonArray.put(bannerUrl);
        }
        // The address object bundles the region code, the edited address text and the current
        // coordinates.
        JSONObject addressJsonObject = HttpJSonHelper.getMyShopAddressPut(adCode, edtAddress.getText().toString()
                , longitude,latitude);
        JSONObject jsonObject = HttpJSonHelper.getMyShopPut(edtShopName.getText().toString(),imgLogoUrl,edtRemark.getText().toString(),
                imgPayZfbUrl,imgPayWxUrl,bannerJsonArray,addressJsonObject,edtShopPhone.getText().toString(),edtShopServiceTime.getText().toString());
        // Sends a PUT with task id 59, so the reply is handled by the 59 case of responseSuccess.
        VolleyHelper.getVolleyHelper(getContext()).putJsonObjectRequest(this,
                59, url, jsonObject, this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_confirm,R.id.ll_address,R.id.txv_get_latlng})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left: {
                onFallBack();
                break;
            }
            // Passes the whole record as JSON to ShopEditAddressFragment inside OtherActivity; its
            // result returns with REQUEST_EDIT_ADDRESS.
            case R.id.ll_address: {
                Bundle bundle = new Bundle();
                bundle.putString("result", GsonHelper.getGsonHelper().toJson(rpMyShopEntity));
                onSwitchActivityToOtherFragmentForResult(OtherActivity.class,
                        REQUEST_EDIT_ADDRESS, ShopEditAddressFragment.class.getName(),
                        bundle);
                break;
            }
            // Starts a fresh device fix; onLocationChanged writes it into latitude, longitude and
            // adCode.
            case R.id.txv_get_latlng:{
                startLocation();
                break;
            }
            case R.id.btn_confirm:
                requestMyShopPut();
                break;
            default:
                break;
        }
    }

    private void getQiNiuToken() {
        // The progress bar stays up through the token request and the upload; the upload callback
        // dismisses it.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(35);
        // Uses task id 35 with no body; the reply lands in the 35 case of responseSuccess, which
        // starts the upload.
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 35,
                url, null, this);
    }

    private void uploadQiNiu() {
        // Builds a new UploadManager for each upload, with the zone from HttpUrlHelper.
        Configuration config = new Configuration.Builder().zone(HttpUrlHelper.getUploadZone()).build();

        UploadManager uploadManager = new UploadManager(config);
        // No key is passed, so the stored name is read back from the key field of the response.
        uploadManager.put(imgPath, null, qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // ButterKnife's unbind sets bound views to null, so a null row means the view is
                // gone and the callback returns before redrawing.
                if (llLogoImg == null) {
                    return;
                }
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String name = res.getString("key");
                        String url = "http://" + domain + "/" + name;
                        // clickFrom picks which field and row receive the new URL; a banner is
                        // appended, while the other three are replaced.
                        if (clickFrom == FROM_LOGO) {
                            imgLogoUrl = url;
                            addLogoImgView();
                        } else if (clickFrom == FROM_BANNER) {
                            imgBannerUrls.add(url);
                            addBannerImgView();
                        }else if (clickFrom == FROM_PAY_WX) {
                            imgPayWxUrl = url;
                            addPayWxImgView();
                        } else if (clickFrom == FROM_PAY_ZFB) {
                            imgPayZfbUrl = url;
                            addPayZfbView();
                        } 
                        Log.i("qiniu", "Upload Success: " + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.i("qiniu", "Upload Fail");
                    // On failure the fields keep their old values and a toast is shown.
                    ToastUtil.showShort(getContext(), "上传失败");
                }
                dismissProgressBar();
            }
        }, null);
    }

    @Override
    public void responseFail(int taskid, String response) {
        super.responseFail(taskid, response);
    }

    @Override
    public void responseSuccess(int taskid, String response) {
        super.responseSuccess(taskid, response);
        switch (taskid) {
            case 35:
                // Only a non-null parse stores the token and domain and starts the upload.
                RpQiNiuTokenEntity rpQiNiuTokenEntity = GsonHelper.getGsonHelper().fromJson(response, RpQiNiuTokenEntity.class);
                if (rpQiNiuTokenEntity != null) {
                    qiniuToken = rpQiNiuTokenEntity.getResult().getToken();
                    domain = rpQiNiuTokenEntity.getResult().getDomain();
                    uploadQiNiu();
                }
                break;
            case 59: {
                // Handles the save reply: it shows the server message, then returns RESULT_OK and
                // closes the host activity.
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each row builder clears its layout and rebuilds from its field, so tile positions match the
     * current data.
     */
    private void addLogoImgView() {
        llLogoImg.removeAllViews();
        if (!TextUtils.isEmpty(imgLogoUrl)) {
            addImgView(0, imgLogoUrl, null, llLogoImg, FROM_LOGO);
        } else {
            addImgView(0, null, R.mipmap.j_9_add_logo, llLogoImg, FROM_LOGO);
        }
    }

    private void addBannerImgView() {
        llBannerImg.removeAllViews();
        int size = imgBannerUrls.size();
        for (int i = 0; i < size; i++) {
            // Loaded banners get positions 0 to size-1, which delete clicks use as list indexes.
            addImgView(i, imgBannerUrls.get(i), null, llBannerImg, FROM_BANNER, width);
        }
        // The add tile appears only while fewer than three banners exist; its position is never
        // read, since add tiles carry no delete tag.
        if (size < 3) {
            addImgView(0, null, R.mipmap.j_9_banner_add, llBannerImg, FROM_BANNER, width);
        }
    }

    private void addPayWxImgView() {
        llPayWxImg.removeAllViews();
        if (!TextUtils.isEmpty(imgPayWxUrl)) {
            addImgView(0, imgPayWxUrl, null, llPayWxImg, FROM_PAY_WX);
        } else {
            addImgView(0, null, R.mipmap.j_9_add_logo, llPayWxImg, FROM_PAY_WX);
        }
    }

    private void addPayZfbView() {
        llPayZfbImg.removeAllViews();
        if (!TextUtils.isEmpty(imgPayZfbUrl)) {
            addImgView(0, imgPayZfbUrl, null, llPayZfbImg, FROM_PAY_ZFB);
        } else {
            addImgView(0, null, R.mipmap.j_9_add_logo, llPayZfbImg, FROM_PAY_ZFB);
        }
    }

    /**
     * Makes a square tile by passing height as the width.
     */
    private void addImgView(int position, String imgUrl, Integer drawableId, ViewGroup viewGroup, int from) {
        addImgView(position, imgUrl, drawableId, viewGroup, from, height);
    }

    /**
     * Builds one tile: a RelativeLayout 10dp larger than the image in each direction, with the
     * image at its bottom. For a real image it also adds a delete icon at the top right, over the
     * image's corner area.
     */
    private void addImgView(final int position, String imgUrl, Integer drawableId, ViewGroup viewGroup, final int from, int width) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        viewGroup.addView(relativeLayout);
        // Layout params are read after addView, because only then does the parent supply
        // LinearLayout params to cast and edit.
        LinearLayout.LayoutParams linearLayoutParmas = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        linearLayoutParmas.width = width + (int) getResources().getDimension(R.dimen.dimen_10dp);
        linearLayoutParmas.height = height + (int) getResources().getDimension(R.dimen.dimen_10dp);
        linearLayoutParmas.leftMargin = spacing;
        relativeLayout.setLayoutParams(linearLayoutParmas);

        ImageView imageView = new ImageView(getContext());
        relativeLayout.addView(imageView);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        relativeLayoutParams.width = width;
        relativeLayoutParams.height = height;
        relativeLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(relativeLayoutParams);

        // An add tile (drawableId set) stores its row in the tag and opens the photo dialog on
        // click; the dialog's choice arrives in takePicture or ablum.
        if (drawableId != null) {
            imageView.setTag(from);
            imageView.setImageResource(drawableId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFrom = (int) v.getTag();
                    TakePhotoDialog.showTakePhotoDialog(getContext(), getFragmentManager(), ShopEditFragment.this,
                            isResumed());
                }
            });
        } else {
            // Loads the URL with a plain color shown while loading or on error, caching on disk.
            GlideApp.with(getContext()).load(imgUrl).placeholder(R.color.color_efefef).
                    error(R.color.color_efefef).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            ImageView deleteImageView = new ImageView(getContext());
            deleteImageView.setImageResource(R.mipmap.upload_delete);
            relativeLayout.addView(deleteImageView);
            RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) deleteImageView.getLayoutParams();
            deleteParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
            deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            deleteImageView.setLayoutParams(deleteParams);
            // The delete tag carries both the row and the list index, so one listener handles all
            // four rows.
            deleteImageView.setTag(new Object[]{from, position});
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    clickFrom = (int) objects[0];
                    int deletePosition = (int) objects[1];
                    if (clickFrom == FROM_LOGO) {
                        imgLogoUrl = "";
                        addLogoImgView();
                    } else if (clickFrom == FROM_BANNER) {

                        // Removes by index and redraws, which renumbers the remaining banners so
                        // later deletes use fresh indexes.
                        imgBannerUrls.remove(deletePosition);
                        addBannerImgView();
                    }else if (clickFrom == FROM_PAY_WX) {
                        imgPayWxUrl = "";
                        addPayWxImgView();
                    } else if (clickFrom == FROM_PAY_ZFB) {
                        imgPayZfbUrl = "";
                        addPayZfbView();
                    }
                }
            });
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file path, since compression is enabled before every pick.
        imgPath = result.getImage().getCompressPath();
        // Starts the upload chain by fetching a fresh token.
        getQiNiuToken();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and lets TakePhoto resume the call saved in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the proxy before each TakePhoto call; on WAIT the call is held until the
        // permission reply arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private Uri getTakePhotoUri() {
        // Each capture gets its own file, named by the current millisecond time, in a temp folder
        // under the PathHelper path; missing parent folders are created.
        File file = new File(PathHelper.getPath(getActivity(), 0),
                File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private CompressConfig getCompressConfig() {
        // Sets the compression size cap to 100 * 1024 = 102400.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .create();
    }

    private CropOptions getCropOptions() {
        // Square 1:1 crop using TakePhoto's own crop screen.
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)
                .create();
    }

    /**
     * A 100:54 crop ratio, also using TakePhoto's own crop screen.
     */
    private CropOptions getCropOptionsBanner() {
        return new CropOptions.Builder()
                .setAspectX(100)
                .setAspectY(54)
                .setWithOwnCrop(true)
                .create();
    }

    @Override
    public void takePicture() {
        // Turns compression on, with its progress shown, before each pick, so takeSuccess finds a
        // compressed path.
        takePhoto.onEnableCompress(getCompressConfig(), true);
        // Banners are taken uncropped; logo and payment images get the square crop.
        if (clickFrom == FROM_BANNER) {
            takePhoto.onPickFromCapture(getTakePhotoUri());
        } else {
            takePhoto.onPickFromCaptureWithCrop(getTakePhotoUri(), getCropOptions());
        }
    }

    @Override
    public void ablum() {
        takePhoto.onEnableCompress(getCompressConfig(), true);
        if (clickFrom == FROM_BANNER) {
            takePhoto.onPickFromGallery();
        } else {
            takePhoto.onPickFromGalleryWithCrop(getTakePhotoUri(), getCropOptions());
        }
    }

    private void updateLatLngView() {
        // Shows latitude after X and longitude after Y, each passed through
        // RealUtil.decimalReplace with 4 and 4; every call also shows the 已定位 toast.
        txvLatlng.setText("X:" + RealUtil.decimalReplace(latitude, 4, 4) + "   Y:" + RealUtil.decimalReplace(longitude, 4, 4));
        ToastUtil.showShort(getContext(), "已定位");
    }

    protected void startLocation() {
        // The client and its options are made once and reused by later taps.
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(getContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this); //设置为高精度定位模式
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            // Polls every 2000 ms in continuous mode; onLocationChanged stops it after the first
            // reply, good or bad.
            mLocationOption.setInterval(2000);
            // 设置是否需要显示地址信息
            mLocationOption.setNeedAddress(true);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a valid fix.
            if (aMapLocation.getErrorCode() == 0) {
                mLocationClient.stopLocation();// 停止定位
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                    // The region code arrives as text and is parsed to int; an empty code keeps
                    // the previous adCode.
                    adCode = Integer.valueOf(aMapLocation.getAdCode());
                }
                updateLatLngView();
                // The fix is also stored as the app's current position, and the city name is set
                // only if none is stored yet.
                ConfigManager configManager = ConfigManager.getConfigManager();
                configManager.setCurrentLat(aMapLocation.getLatitude());
                configManager.setCurrentLng(aMapLocation.getLongitude());
                if (BooleanUtil.isNull(configManager.getCityName())) {
                    configManager.setCityName(aMapLocation.getCity());
                }
            } else {
                mLocationClient.stopLocation();// 停止定位
                // 显示错误信息ErrCode是错误码，errInfo是错误信息
                if (aMapLocation.getErrorCode() == 12) {
                    // Code 12 gets a toast; every error is logged with its code and info.
                    ToastUtil.show(getContext(), "位置信息功能未开启");
                }
                LogHelper.getLogHelper().Logdebug(getClass().getName(), "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
