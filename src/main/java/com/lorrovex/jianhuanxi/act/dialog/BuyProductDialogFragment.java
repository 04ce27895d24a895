/*
 * Lets the user pick a product's SKU and quantity in a bottom sheet, then reports a purchase or an
 * add-to-cart through BuyOrAddCartListener. The product arrives as a JSON string, which
 * onActivityCreated parses into RpProductDetail.ResultBean. addSku builds one row of selectable
 * values per category attribute. changePrice matches the chosen values against the product's SKUs,
 * keeps the match in merchandiseSkusBeanSelect and shows its price. The quantity lives in
 * xxzCartNum, kept in step with the text box by a TextWatcher and by the plus and minus buttons.
 * All inputs must be set through a showHintDialog variant before the view is created, since they
 * are only read in onActivityCreated.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.CategoryAttributeValuesBean;
import com.lorrovex.jianhuanxi.entity.CategoryAttributesBean;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpProductDetail;
import com.lorrovex.jianhuanxi.view.WordWrapView;

import java.util.Collections;
import java.util.List;

public class BuyProductDialogFragment extends ModuleDialogFragment implements View.OnClickListener {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.imv_item_index_picture)
    ImageView imvItemIndexPicture;
    @BindView(R.id.txv_item_index_title)
    TextView txvItemIndexTitle;
    @BindView(R.id.txv_item_index_present_price)
    TextView txvItemIndexPresentPrice;
    @BindView(R.id.edt_product_num)
    EditText edtProductNum;
    @BindView(R.id.imb_less)
    ImageButton imbLess;
    @BindView(R.id.imb_add)
    ImageButton imbAdd;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.ll_sku_content)
    LinearLayout ll_sku_content;
    @BindView(R.id.ll_more_less_parent)
    LinearLayout ll_more_less_parent;
    Unbinder unbinder;

    public void setHintDialogListener() {

    }

    /**
     * When true the quantity buttons are hidden and the tiered wholesale price is kept; when false
     * changePrice shows the SKU's retail price instead.
     */
    private boolean isXxz;
    /**
     * JSON of an RpProductDetail.ResultBean, parsed once in onActivityCreated.
     */
    private String result;
    private List<CategoryAttributesBean> categoryAttributes;
    private List<MerchandiseSkusBean> merchandiseSkus;
    /**
     * Decides which listener method confirm calls: toBuy when true, joinShoppingCart when false.
     */
    private boolean isBuy;
    private int productId;
    BuyOrAddCartListener buyOrAddCartListener;
    /**
     * Current quantity; 1 on a fresh instance and 0 while the text box is empty.
     */
    private int xxzCartNum = 1;
    /**
     * Lower bound for the quantity, applied by the TextWatcher, the minus button and the confirm
     * toast.
     */
    private int minWholesaleQuantity = 1;
    /**
     * On entry the SKU to preselect; once changePrice runs it holds the SKU matching the current
     * selection, or null when none matches.
     */
    private MerchandiseSkusBean merchandiseSkusBeanSelect = null;
    /**
     * Last price computed by changePrice, exposed through getSkuPrice.
     */
    private double skuPrice = 0;

    public void setResult(String result) {
        this.result = result;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setBuyOrAddCartListener(BuyOrAddCartListener buyOrAddCartListener) {
        this.buyOrAddCartListener = buyOrAddCartListener;
    }

    public void setMerchandiseSkusBeanSelect(MerchandiseSkusBean merchandiseSkusBeanSelect) {
        this.merchandiseSkusBeanSelect = merchandiseSkusBeanSelect;
    }

    public MerchandiseSkusBean getMerchandiseSkusBeanSelect() {
        return merchandiseSkusBeanSelect;
    }

    public void setXxzCartNum(int xxzCartNum) {
        this.xxzCartNum = xxzCartNum;
    }

    public void setIsXxz(boolean isXxz) {
        this.isXxz = isXxz;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public BuyProductDialogFragment() {
    }

    /**
     * getInstance may return an existing fragment, so any field not set here keeps its earlier
     * value; isXxz, for one, is not reset by either showHintDialog overload.
     */
    public static BuyProductDialogFragment showHintDialog(Context context, FragmentManager fragmentManager, boolean cancelable,
                                                          String result, boolean buy, int cartNum, MerchandiseSkusBean merchandiseSkusBeanSelect, BuyOrAddCartListener listener) {
        BuyProductDialogFragment hintDialogFragment = getInstance(context, fragmentManager);
        hintDialogFragment.setResult(result);
        hintDialogFragment.setBuy(buy);
        hintDialogFragment.setBuyOrAddCartListener(listener);
        hintDialogFragment.setXxzCartNum(cartNum);
        hintDialogFragment.setMerchandiseSkusBeanSelect(merchandiseSkusBeanSelect);
        hintDialogFragment.show(fragmentManager, BuyProductDialogFragment.class.getName(), cancelable);
        return hintDialogFragment;
    }

    /**
     * Leaves the quantity and preselected SKU untouched, which on a fresh instance means 1 and
     * none.
     */
    public static BuyProductDialogFragment showHintDialog(Context context, FragmentManager fragmentManager, boolean cancelable,
                                                          String result, boolean buy, BuyOrAddCartListener listener) {
        BuyProductDialogFragment hintDialogFragment = getInstance(context, fragmentManager);
        hintDialogFragment.setResult(result);
        hintDialogFragment.setBuy(buy);
        hintDialogFragment.setBuyOrAddCartListener(listener);
        hintDialogFragment.show(fragmentManager, BuyProductDialogFragment.class.getName(), cancelable);
        return hintDialogFragment;
    }

    /**
     * Always a purchase: buy is forced true, and isXxz hides the quantity buttons and keeps the
     * wholesale tier price.
     */
    public static BuyProductDialogFragment showHintDialogXxz(Context context, FragmentManager fragmentManager, boolean cancelable,
                                                             String result, int cartNum, MerchandiseSkusBean merchandiseSkusBeanSelect, BuyOrAddCartListener listener) {
        BuyProductDialogFragment hintDialogFragment = getInstance(context, fragmentManager);
        hintDialogFragment.setResult(result);
        hintDialogFragment.setBuy(true);
        hintDialogFragment.setIsXxz(true);
        hintDialogFragment.setXxzCartNum(cartNum);
        hintDialogFragment.setMerchandiseSkusBeanSelect(merchandiseSkusBeanSelect);
        hintDialogFragment.setBuyOrAddCartListener(listener);
        hintDialogFragment.show(fragmentManager, BuyProductDialogFragment.class.getName(), cancelable);
        return hintDialogFragment;
    }

    /**
     * Returns the fragment already registered under the class-name tag if there is one; only a
     * newly instantiated fragment gets the no-title style and outside-touch cancel set here.
     */
    public static BuyProductDialogFragment getInstance(Context context, FragmentManager fragmentManager) {
        String tag = BuyProductDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            BuyProductDialogFragment hintDialogFragment = (BuyProductDialogFragment) BuyProductDialogFragment.instantiate(context, tag);
            hintDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            hintDialogFragment.setCanceledOnTouchOutside(true);  // 点击外部可以消失
            return hintDialogFragment;
        } else {
            return (BuyProductDialogFragment) fragment;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; it yields a full-width sheet
        // pinned to the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置窗口的显示宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置窗口的位置（目前是底部显示）
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;    // 设置背景灰度
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 动画样式
        window.setWindowAnimations(R.style.dialog_order);   // 动画样式
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_product_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If parsing yields null, the header, quantity box and SKU rows stay empty, since
        // everything after the null check depends on the parsed bean.
        RpProductDetail.ResultBean resultBean = GsonHelper.getGsonHelper().fromJson(result, RpProductDetail.ResultBean.class);
        dismissProgressBar();
        if (isXxz) {
            ll_more_less_parent.setVisibility(View.GONE);
        }
        if (resultBean != null) {
            productId = resultBean.getId();
            categoryAttributes = resultBean.getCategoryAttributes();
            merchandiseSkus = resultBean.getMerchandiseSkus();
            // Shows the product's retail price first; the changePrice call at the end of addSku
            // replaces it once a SKU matches.
            txvItemIndexPresentPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getRetail_price(), 2, 4)));
            txvItemIndexTitle.setText(resultBean.getName());
            // 商品头像
            GlideApp.with(getContext())
                    .load(resultBean.getCover())
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imvItemIndexPicture);
            // The text is set before the watcher is attached, so this first value skips the
            // minimum check.
            edtProductNum.setText(xxzCartNum + "");
            edtProductNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With the minimum of 1, typing "0" becomes 1 and is written back, which runs
                    // this watcher again with "1"; clearing the box sets the quantity to 0 without
                    // rewriting the text.
                    int num = minWholesaleQuantity;
                    if (TextUtils.isEmpty(s.toString())) {
                        num = 0;
                    } else {
                        num = Integer.valueOf(s.toString());
                        if (num < minWholesaleQuantity) {
                            num = minWholesaleQuantity;
                            edtProductNum.setText(String.valueOf(num));
                        }
                    }
                    xxzCartNum = num;
                }
            });
            addSku();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each attribute row gets the id 20000 plus the attribute id, and each value view gets 70000
     * plus the value id. changePrice can then find a row by attribute id and recover the value id
     * by subtracting 70000. Attribute 3 with value 12 gives row 20003 and child 70012.
     */
    private void addSku() {
        for (CategoryAttributesBean bean : categoryAttributes) {
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_sku_content, null);
            final WordWrapView wwv;
            v.setId(20000 + bean.getIdX());
            ((TextView) v.findViewById(R.id.txv_sku_name)).setText(
                    "选择" + bean.getNameX() + "：");
            wwv = v.findViewById(R.id.wwv_sku);

            // This attribute's value in the preselected SKU, or null when no SKU was preselected
            // or it has none for this attribute.
            CategoryAttributeValuesBean categoryAttributeValuesBeanSelect = getSelectCategoryAttributeValuesBean(bean.getIdX());

            for (CategoryAttributeValuesBean v2 : bean.getCategoryAttributeValues()) {
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_sku_child, null);
                tv.setText(v2.getNameX());
                tv.setId(70000 + v2.getIdX());
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        wwv.selectChild(v.getId());

                        // Every tap resolves the SKU and price again from the new combination.
                        changePrice();
                    }
                });
                wwv.addView(tv);

                if (merchandiseSkusBeanSelect == null) {
                    // 没有传sku进来的时候默认选中第一个
                    if (wwv.getSelectChildId() == 0) {
                        wwv.selectChild(tv.getId());
                    }
                }

                // 选中之前选中的规格
                if (categoryAttributeValuesBeanSelect != null && categoryAttributeValuesBeanSelect.getIdX() == v2.getIdX()) {
                    wwv.selectChild(tv.getId());
                }
            }
            ll_sku_content.addView(v);
        }
        // Runs once after every row is added, because changePrice looks rows up inside
        // ll_sku_content.
        changePrice();

    }

    /**
     * Scans the preselected SKU's values in order and returns the first one belonging to the given
     * attribute; null if no SKU was preselected or none matches.
     */
    private CategoryAttributeValuesBean getSelectCategoryAttributeValuesBean(int categoryAttributeId) {
        if (merchandiseSkusBeanSelect != null) {
            for (CategoryAttributeValuesBean bean : merchandiseSkusBeanSelect.getCategoryAttributeValues()) {
                if (bean.getCategoryAttributeId() == categoryAttributeId) {
                    return bean;
                }
            }
        }

        return null;
    }

    private void changePrice() {
        // Cleared first, so a combination that matches no SKU leaves it null and confirm then
        // refuses with a toast.
        merchandiseSkusBeanSelect = null;
        for (MerchandiseSkusBean bean : merchandiseSkus) {
            boolean equal = false;
            // A SKU matches when each of its values whose attribute row exists equals that row's
            // selection; values without a row are skipped, and the first mismatch ends the check
            // for this SKU.
            for (CategoryAttributeValuesBean cava : bean.getCategoryAttributeValues()) {
                View v = ll_sku_content.findViewById(cava
                        .getCategoryAttributeId() + 20000);

                if (v == null) {
                    continue;
                }

                WordWrapView wwv = v.findViewById(R.id.wwv_sku);

                // Subtracting 70000 turns the selected child's view id back into the value id
                // assigned in addSku.
                if ((wwv.getSelectChildId() - 70000) == cava.getIdX()) {
                    equal = true;
                } else {
                    equal = false;
                    break;
                }
            }
            // The first matching SKU in list order wins and is reported through skuSelected.
            if (equal) {
                merchandiseSkusBeanSelect = bean;
                buyOrAddCartListener.skuSelected(merchandiseSkusBeanSelect);
                break;
            }
        }

        if (merchandiseSkusBeanSelect != null) {
            // The wholesale price stays in force when no price tier applies.
            skuPrice = merchandiseSkusBeanSelect.getWholesalePrice();
            if (merchandiseSkusBeanSelect.getPrices() != null && merchandiseSkusBeanSelect.getPrices().size() > 0) {
                // 要先排序一下
                Collections.sort(merchandiseSkusBeanSelect.getPrices(), (o1, o2) -> {
                    // 升序
                    return o1.getQuantityX() - o2.getQuantityX();
                });
                // After the ascending sort the last tier with quantity no greater than xxzCartNum
                // wins: tiers of 10, 20 and 50 with a quantity of 25 give the 20-unit price, while
                // a quantity under 10 keeps the wholesale price.
                for (MerchandiseSkusBean.PricesBean priceBean : merchandiseSkusBeanSelect.getPrices()) {
                    if (xxzCartNum >= priceBean.getQuantityX()) {
                        skuPrice = priceBean.getPrice();
                    }
                }
            }
            // Outside the isXxz flow the tier result is replaced by the retail price.
            if (!isXxz) {
                skuPrice = merchandiseSkusBeanSelect.getRetailPrice();
            }
            txvItemIndexPresentPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(skuPrice, 2, 4)));
        }
    }

    private void changeXxzCartNum(boolean isAdd) {
        // Reads the box again rather than relying on xxzCartNum, treating an empty box as 0.
        xxzCartNum = TextUtils.isEmpty(edtProductNum.getText().toString()) ? 0 : Integer.valueOf(edtProductNum.getText().toString());
        if (isAdd) {
            xxzCartNum++;
        } else {
            // At or below the minimum the minus button only shows a toast: with the minimum of 1,
            // a quantity of 1 stays 1 and an empty box (0) stays empty.
            if (xxzCartNum <= minWholesaleQuantity) {
                ToastUtil.showShort(getContext(), "商品数量不少于" + minWholesaleQuantity + "件");
                return;
            }
            xxzCartNum--;
        }
        // Setting the text also runs the TextWatcher, which stores the same value in xxzCartNum.
        edtProductNum.setText(xxzCartNum + "");
    }

    @Override
    @OnClick({R.id.imv_back, R.id.txv_confirm, R.id.imb_less, R.id.imb_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                dismiss();
                break;
            case R.id.txv_confirm:
                // Confirm needs a matched SKU and a non-empty box; the watcher already raises any
                // typed value below the minimum, so an empty box is the only too-small case left
                // here.
                if (merchandiseSkusBeanSelect == null) {
                    ToastUtil.showShort(getContext(), "请先选择商品属性");
                    return;
                }
                if (TextUtils.isEmpty(edtProductNum.getText().toString())) {
                    ToastUtil.showShort(getContext(), "商品数量不少于" + minWholesaleQuantity + "件");
                    return;
                }
                // The dialog is dismissed before the listener runs, and the quantity passed on is
                // parsed from the box again rather than taken from xxzCartNum.
                dismiss();
                if (isBuy) {
                    buyOrAddCartListener.toBuy(productId, merchandiseSkusBeanSelect.getIdX(), Integer.valueOf(edtProductNum.getText().toString()));
                } else {
                    buyOrAddCartListener.joinShoppingCart(productId, merchandiseSkusBeanSelect.getIdX(), Integer.valueOf(edtProductNum.getText().toString()));
                }
                break;
            case R.id.imb_less:
                changeXxzCartNum(false);
                break;
            case R.id.imb_add:
                changeXxzCartNum(true);
                break;
        }
    }


    /**
     * skuSelected fires from changePrice whenever the selection matches a SKU, including the first
     * match made by addSku; toBuy or joinShoppingCart fires once on confirm with the product id,
     * SKU id and quantity.
     */
    public interface BuyOrAddCartListener {
        void skuSelected(MerchandiseSkusBean merchandiseSkusBean);
        void toBuy(int productId, int merchandiseSkusId, int num);

        void joinShoppingCart(int productId, int merchandiseSkusId, int num);
    }
}
