/*
 * Shows one refund record, which is passed in as JSON under the "result" argument and parsed into
 * a ResultBean. It fills in the status, date, reason, total and shop name. It then adds one
 * product row and a row of image thumbnails that open a larger view when tapped. Everything is
 * built once in onActivityCreated, after the thumbnail width is derived from the screen width. The
 * back button, bound through ButterKnife, calls onFallBack.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.ImageDialogFragment;
import com.lorrovex.jianhuanxi.act.order.adapter.OrderListAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpExchangeOrderListEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import java.util.List;

public class OrderRefundDetailFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_status_name)
    TextView txvStatusName;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.lil_product)
    LinearLayout lilProduct;
    @BindView(R.id.txv_reason)
    TextView txvReason;
    @BindView(R.id.lil_imgs)
    LinearLayout lilImgs;
    /**
     * orderId and fromShop come from the arguments and are used only to build the refund request
     * URL.
     */
    private int orderId;
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    /**
     * Parsed from the "result" argument; stays null when there are no arguments, and initView then
     * leaves the screen unfilled.
     */
    private RpExchangeOrderListEntity.ResultBean resultBean;
    private boolean fromShop;
    /**
     * Thumbnail side length, gap between thumbnails and horizontal margin, all in pixels; they are
     * set in onActivityCreated before initView uses them.
     */
    private int width, spacing, leftAddRight;

    public OrderRefundDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_refund_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is restyled to a white title and white back icon on a colored background, and
        // darkMode(false) is used to match it.
        StatusBarUtil.darkMode(getActivity(), false);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        txvIncHeadCenterTitle.setText("退货详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
            fromShop = bundle.getBoolean("fromShop");
            String jsonString = bundle.getString("result");
            // An empty or missing "result" closes the screen and returns before the width
            // calculation and initView, so nothing is drawn.
            if (TextUtils.isEmpty(jsonString)) {
                onFallBack();
                return;
            }
            // Gson parses a single ResultBean, so the argument holds one result object rather than
            // a whole list response.
            resultBean = GsonHelper.getGsonHelper().fromJson(jsonString, RpExchangeOrderListEntity.ResultBean.class);
        }
        int px = WindowManagerUtil.getScreenResolutionWidth(getContext());
        leftAddRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        spacing = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        // Fits four thumbnails across: the width left after two side margins and four left gaps,
        // divided by four. Example: a 1080 px screen with a 36 px margin and a 30 px gap gives
        // (1080 - 72 - 120) / 4 = 222 px each.
        width = (px - leftAddRight * 2 - spacing * 4) / 4;
        initView();
    }

    @Override
    public void onDestroyView() {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
    }

    private void initView() {
        if (resultBean != null) {
            txvDate.setText(resultBean.getUpdatedAt());
            txvStatusName.setText(resultBean.getStatusName());
            txvReason.setText(resultBean.getDescription());
            txvTotalPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(), 2, 4)));
            String shopName = resultBean.getShopName();
            // Uses the mall name when the shop name is empty or null.
            shopName = TextUtils.isEmpty(shopName) ? resultBean.getMallName() : shopName;
            txvShopName.setText(shopName);
            //添加商品
            addProductView(1, lilProduct, resultBean);
            // Runs only when the image list is present; an empty list just clears lilImgs.
            if (resultBean.getImage() != null) {
                addImgView(resultBean.getImage());
            }
        }
    }

    private void requestOrderRefundDetail() {
        int code = 0;
        // fromShop picks both the URL key and the request code; both branches then append
        // "/<orderId>/refund".
        if (fromShop) {
            code = 66;
        } else {
            code = 37;
        }
        String url = HttpUrlHelper.getUrl(code) + "/" + orderId + "/refund";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, code, url, this);
    }

    @Override
    public void responseFail(int requestCode, String errorResponse) {
        super.responseFail(requestCode, errorResponse);
    }

    @Override
    public void responseSuccess(int requestCode, String successString) {
        super.responseSuccess(requestCode, successString);
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
        }
    }

    private void addProductView(int orderStatus, LinearLayout linearLayout, RpExchangeOrderListEntity.ResultBean resultBean) {
        if (resultBean != null) {
            // Inflating with attachToRoot false returns the row itself, so it can be styled and
            // then added explicitly.
            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_shop_cart_list, linearLayout, false);
            view.setBackgroundResource(R.color.color_f5f5f5);
            linearLayout.addView(view);
            View colorView = new View(linearLayout.getContext());
            colorView.setBackgroundResource(R.color.color_E6E6E7);
            // A 1dp divider line is added after the product row.
            linearLayout.addView(colorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1dp)));
            // childCount - 1 is taken after both the row and the divider have been added, so on an
            // empty lilProduct it is 1, the divider's index.
            OrderListAdapter.ProductViewHolder productViewHolder = new OrderListAdapter.ProductViewHolder(view, orderStatus, linearLayout.getChildCount() - 1);
            GlideApp.with(this)
                    .load(resultBean.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(productViewHolder.imvProductImg);
            productViewHolder.txvProductTitle.setText(resultBean.getMerchandise().getName());
            productViewHolder.txvProductNumConfirm.setText("x" + String.valueOf(resultBean.getQuantity()));
            productViewHolder.txvSellPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getUnitPrice(), 2, 4)));
            // The format line is left empty when the record has no SKU.
            productViewHolder.txvProductFormat.setText(
                    resultBean.getMerchandiseSku() != null ?
                            resultBean.getMerchandiseSku().getSkuName() :
                            ""
            );
        }
    }

    private void addImgView(List<String> img) {
        // Clearing first stops repeated calls from stacking duplicate thumbnails.
        lilImgs.removeAllViews();
        for (int i = 0, count = img.size(); i < count; i++) {
            addImgView(img.get(i));
        }
    }

    private void addImgView(String img) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // The container is added to lilImgs before its LayoutParams are read, because
        // LinearLayout.addView assigns LinearLayout.LayoutParams; before that getLayoutParams
        // returns null and the cast and writes below would fail.
        lilImgs.addView(relativeLayout);
        LinearLayout.LayoutParams relativeLayoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        relativeLayoutParams.width = width;
        relativeLayoutParams.height = width;
        // Every thumbnail, the first included, gets a left gap, which is why the width formula
        // reserves four gaps.
        relativeLayoutParams.leftMargin = spacing;
        relativeLayout.setLayoutParams(relativeLayoutParams);
        ImageView imageView = new ImageView(getContext());
        // Same order as above: adding the image to the RelativeLayout first gives it
        // RelativeLayout.LayoutParams to adjust.
        relativeLayout.addView(imageView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
        // Pins the image to the container's bottom edge; both are width by width, so the image
        // fills the container.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(layoutParams);
        GlideApp.with(getContext())
                .load(img)
                .placeholder(R.color.color_efefef)
                .error(R.color.color_efefef)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        // Each thumbnail's listener captures its own img, so a tap opens the dialog with that
        // image's URL.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialogFragment.showHintDialog(getContext(), getFragmentManager(), isResumed(), img);
            }
        });
    }
}
