/*
 * Lets the user enter a return reason, attach photos and submit a return for the merchandise
 * passed in the fragment arguments. Tapping the add tile opens a dialog whose choice calls
 * takePicture or ablum; the TakePhoto library compresses the image and reports to takeSuccess,
 * which requests an upload token (tag 35), after which responseSuccess uploads the file to Qiniu
 * and appends the resulting URL to imgUrls. imgUrls is the shared state: upload completion adds to
 * it, delete icons remove from it, and addImgView rebuilds the thumbnail row from it each time.
 * The confirm button copies the reason and imgUrls into every merchandise entry and posts the
 * whole entity (tag 82), after which the activity finishes with RESULT_OK.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.PathHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.ExchangeOrdersEntity;
import com.lorrovex.jianhuanxi.entity.RpQiNiuTokenEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRefundFragment extends BaseFragment implements View.OnClickListener, TakePhotoDialog.TakePhotoDialogListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.lil_imgs)
    LinearLayout lilImgs;

    Unbinder unbinder;
    /**
     * Created lazily by getTakePhoto; takePicture and ablum use this field directly, so they rely
     * on onActivityCreated having called getTakePhoto first.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending (see invoke), so onRequestPermissionsResult
     * can hand it back to the library.
     */
    private InvokeParam invokeParam;
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    /**
     * Side length in pixels of one thumbnail, computed in onActivityCreated before the first
     * addImgView call.
     */
    private int width;
    private int orderId;
    private int leftAddRight;
    private int spacing;
    private ArrayList<String> imgUrls = new ArrayList<>();
    private String qiniuToken;
    private String domain;
    private String imgPath;
    private ExchangeOrdersEntity exchangeOrdersEntity;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets the library keep its in-progress capture state across recreation; getTakePhoto is
        // used because this can run before the field is set.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_refund, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("订单退货");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Restores what onSaveInstanceState stored and creates the TakePhoto instance before
        // anything else uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getInt("orderId");
            String exchangeOrdersStr = arguments.getString("exchangeOrdersStr");
            exchangeOrdersEntity = GsonHelper.getGsonHelper().fromJson(exchangeOrdersStr, ExchangeOrdersEntity.class);
            // A missing entity or merchandise list would make requestOrderRefund fail on confirm,
            // so the screen is left with a message instead.
            if (exchangeOrdersEntity == null || exchangeOrdersEntity.getMerchandises() == null) {
                onFallBack();
                ToastUtil.showShort(getContext(), "退货商品为空，请重新退货");
            }
        }

        int screenResolutionWidth = WindowManagerUtil.getScreenResolutionWidth(getContext());
        leftAddRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        spacing = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        // Fits four tiles in a row after both side paddings and four gaps; for example a
        // 1080-pixel screen with leftAddRight 36 and spacing 30 gives (1080 - 72 - 120) / 4 = 222.
        width = (screenResolutionWidth - leftAddRight * 2 - spacing * 4) / 4;
        addImgView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results so the library can deliver them to takeSuccess or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Drops pending requests for this fragment so responseSuccess does not run after its views
        // are gone.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // Sets the bound view fields to null; the upload callback checks lilImgs for this.
        unbinder.unbind();
    }

    private void requestOrderRefund() {
        String url = HttpUrlHelper.getUrl(82);
        // Every merchandise entry receives the same reason text and the same image URL list.
        for (ExchangeOrdersEntity.MerchandisesBean bean : exchangeOrdersEntity.getMerchandises()) {
            bean.setDescription(edtReason.getText().toString());
            bean.setImage(imgUrls);
        }
        JSONObject jsonObject = null;
        try {
            // Serialises with Gson and reparses as org.json because the post helper takes a
            // JSONObject; if parsing fails jsonObject stays null and is posted as is.
            jsonObject = new JSONObject(GsonHelper.getGsonHelper().toJson(exchangeOrdersEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 82, url, jsonObject, this);
    }

    private void getQiNiuToken() {
        // The progress bar stays up through the token request and the upload and is dismissed in
        // the upload callback.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(35);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 35, url, null, this);
    }


    private void uploadQiNiu() {
        Configuration config = new Configuration.Builder().zone(HttpUrlHelper.getUploadZone()).build();
        UploadManager uploadManager = new UploadManager(config);
        // A null key is passed, so the stored name comes back in res under "key", which builds the
        // public URL below.
        uploadManager.put(imgPath, null, qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The callback can arrive after onDestroyView has cleared the bound views;
                // returning here avoids touching them.
                if (lilImgs == null) {
                    return;
                }
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String imgUrl = "http://" + domain + "/" + res.getString("key");
                        imgUrls.add(imgUrl);
                        addImgView();
                        Log.i("qiniu", "Upload Success: " + imgUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.i("qiniu", "Upload Fail");
                    ToastUtil.showShort(getContext(), "上传失败");
                }
                // Runs after success, a JSON error and a failed upload alike, so the progress bar
                // closes in each of these cases.
                dismissProgressBar();
            }
        }, null);
    }

    @Override
    public void responseFail(int tag, String error) {
        super.responseFail(tag, error);
    }

    @Override
    public void responseSuccess(int tag, String msg) {
        super.responseSuccess(tag, msg);
        switch (tag) {
            case 35:
                RpQiNiuTokenEntity qiNiuTokenEntity = GsonHelper.getGsonHelper().fromJson(msg, RpQiNiuTokenEntity.class);
                if (qiNiuTokenEntity != null) {
                    // The token and domain must both be set before uploadQiNiu, which reads them
                    // from these fields.
                    qiniuToken = qiNiuTokenEntity.getResult().getToken();
                    domain = qiNiuTokenEntity.getResult().getDomain();
                    uploadQiNiu();
                }
                break;
            case 82:
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(msg, BaseEntity.class);
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                // RESULT_OK tells the calling activity the return was submitted.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the row from scratch so tile indexes always match imgUrls; for example two URLs
     * give tiles 0 and 1 plus the add tile, and three URLs give three tiles and no add tile.
     */
    private void addImgView() {
        lilImgs.removeAllViews();
        int size = imgUrls.size();
        for (int i = 0; i < size; i++) {
            addImgView(i, imgUrls.get(i), null);
        }
        // the add button is shown while fewer than three images are attached
        if (size < 3) {
            addImgView(0, null, R.mipmap.add_img);
        }
    }

    /**
     * A non-null drawable builds the add tile; otherwise a photo tile with a delete icon is built,
     * and position is used only as that icon's tag.
     */
    private void addImgView(int position, String image, Integer drawable) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        lilImgs.addView(relativeLayout);
        // The view is added first because the parent then assigns it LinearLayout params, which
        // makes this cast and the edits below possible.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The holder is 10dp larger than the image, which is pinned to the bottom, leaving room at
        // the top right for the delete icon.
        layoutParams.width = width + (int) getResources().getDimension(R.dimen.dimen_10dp);
        layoutParams.height = width + (int) getResources().getDimension(R.dimen.dimen_10dp);
        layoutParams.leftMargin = spacing;
        relativeLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(getContext());
        relativeLayout.addView(imageView);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = width;
        layoutParams2.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(layoutParams2);

        if (drawable != null) {
            imageView.setImageResource(drawable);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog reports the user's choice back through takePicture or ablum on
                    // this fragment.
                    TakePhotoDialog.showTakePhotoDialog(getContext(), getFragmentManager(), OrderRefundFragment.this, isResumed());
                }
            });
        } else {
            GlideApp
                    .with(getContext())
                    .load(image)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);

            ImageView imageView2 = new ImageView(getContext());
            imageView2.setImageResource(R.mipmap.upload_delete);
            relativeLayout.addView(imageView2);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
            layoutParams3.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView2.setLayoutParams(layoutParams3);
            // The index into imgUrls that this tile shows; rebuilding after each removal renumbers
            // the tags.
            imageView2.setTag(position);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unboxing to int makes remove pick the by-index overload; an Integer here
                    // would call remove(Object) and remove nothing.
                    int tag = (int) view.getTag();
                    imgUrls.remove(tag);
                    addImgView();
                }
            });
        }
    }

    /**
     * Bound through ButterKnife for the back icon and the confirm button.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.btn_confirm:
                requestOrderRefund();
                break;
            default:
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file, since compression is enabled before every capture or gallery
        // pick.
        imgPath = result.getImage().getCompressPath();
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved invokeParam back so the library can continue the action that waited on
        // the permission.
        PermissionManager.handlePermissionsResult(this.getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means permissions were just requested; the call is kept so it can run once they are
        // granted.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapped in a proxy so each library call first passes through invoke for a permission
            // check.
            takePhoto = (TakePhoto) (TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this)));
        }
        return takePhoto;
    }

    private Uri getTakePhotoUri() {
        // A timestamped name under a temp folder keeps each capture in its own file; the folder is
        // created if absent.
        File file = new File(PathHelper.getPath(getActivity(), 0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    private CompressConfig getCompressConfig() {
        // Limits the compressed image to 100 * 1024 = 102400.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).create();
        return config;
    }

    @Override
    public void takePicture() {
        takePhoto.onEnableCompress(getCompressConfig(), true);
        takePhoto.onPickFromCapture(getTakePhotoUri());
    }

    @Override
    public void ablum() {
        takePhoto.onEnableCompress(getCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }

}
