/*
 * Shows one shop's header (name, address, rating, logo) above a category column and a ViewPager of
 * product pages, with a complaint entry and pull-to-refresh. onActivityCreated reads shopId and
 * wires both adapters, then onFirstLoad starts the shop-detail request (code 20) and the category
 * request (code 12), whose answers come back through responseSuccess or responseFail keyed by
 * those codes. initClassify feeds one list to the category adapter and the pager adapter, so a
 * list position and a page index name the same category, and taps and swipes keep each other in
 * step. A refresh ends when the current page posts ClassifyListRefreshFinishEvent, or at once when
 * no page can refresh.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.shop.merchandises.ShopMerchandisesListListener;
import com.lorrovex.jianhuanxi.act.shop.merchandises.adapter.ClassifyAdapter;
import com.lorrovex.jianhuanxi.act.shop.merchandises.adapter.ClassifyFrgAdapter;
import com.lorrovex.jianhuanxi.act.shop.merchandises.event.ClassifyListRefreshFinishEvent;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;
import com.lorrovex.jianhuanxi.entity.RpShopDetailEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：店铺详情：店铺信息、商家投诉入口，左侧商品分类，右侧按分类分页的商品列表（第一页为全部商品）
 */
public class ShopDetailFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        ClassifyAdapter.ShopMerchandisesClassifyAdapterListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_shop_logo)
    ImageView imvShopLogo;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.txv_shop_address)
    TextView txvShopAddress;
    @BindView(R.id.start_grade_view)
    StarGradeView startGradeView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;

    /**
     * Read from the "shopId" argument and stays 0 when the fragment has no arguments; it goes into
     * the detail URL and to the pager adapter.
     */
    private int shopId;
    private ClassifyAdapter classifyAdapter;
    private ClassifyFrgAdapter classifyFrgAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("店铺详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getInt("shopId");
        }
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered on this layout; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);

        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setShopMerchandisesClassifyAdapterListener(this);
        recyclerViewClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewClassify.setAdapter(classifyAdapter);

        // Built after shopId is read, so the pager adapter gets the real shop id rather than 0.
        classifyFrgAdapter = new ClassifyFrgAdapter(getChildFragmentManager(), shopId);
        viewPager.setAdapter(classifyFrgAdapter);
        viewPager.addOnPageChangeListener(this);

        // Registered here and unregistered in onDestroyView, so refresh-finish events reach this
        // fragment only while its views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Both requests are started back to back and answer independently; pages appear only when
        // the code 12 answer, success or failure, reaches initClassify.
        requestShopDetail();
        requestCategories();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling this fragment's requests come before unbind, because a late
        // event or response would otherwise touch view fields that unbind has just set to null.
        EventBus.getDefault().unregister(this);
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 店铺详情
     */
    private void requestShopDetail() {
        // Request code 20 picks the base URL and also tags the response; the shop id is appended
        // as a path segment, e.g. base + "/" + 15.
        String url = HttpUrlHelper.getUrl(20) + "/" + shopId;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 20, url, this);
    }

    /**
     * 商品分类
     */
    private void requestCategories() {
        String url = HttpUrlHelper.getUrl(12);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 12, url, this);
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
        switch (requestCode) {
            // A failed detail request ends any pull-down refresh in progress; on success the
            // spinner is left for the product page's event to stop.
            case 20:
                refreshLayout.finishRefresh();
                break;
            case 12:
                //分类获取失败时只显示全部商品
                initClassify(null);
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case 20:
                RpShopDetailEntity shopDetailEntity = GsonHelper.getGsonHelper().fromJson(result, RpShopDetailEntity.class);
                // Views are filled only when the body parsed into a non-null result; otherwise the
                // header keeps what it showed before.
                if (shopDetailEntity != null && shopDetailEntity.getResult() != null) {
                    RpShopDetailEntity.ResultBean bean = shopDetailEntity.getResult();
                    // Replaces the "店铺详情" title set in onViewCreated with the shop name.
                    txvIncHeadCenterTitle.setText(bean.getName());
                    txvShopName.setText(bean.getName());
                    txvShopAddress.setText(bean.getAddress());
                    startGradeView.setStarProgress(bean.getRating());
                    GlideApp.with(this)
                            .load(bean.getLogo())
                            .placeholder(R.mipmap.seize_a_seat)
                            .error(R.mipmap.load_fail)
                            .centerCrop()
                            .into(imvShopLogo);
                }
                break;
            case 12:
                RpCategoriesEntity categoriesEntity = GsonHelper.getGsonHelper().fromJson(result, RpCategoriesEntity.class);
                // A body that fails to parse is handled like a failed request, so only the "全部"
                // page is built.
                initClassify(categoriesEntity != null ? categoriesEntity.getResult() : null);
                break;
        }
    }

    /**
     * 初始化分类，第一项为全部商品
     */
    private void initClassify(List<RpCategoriesEntity.ResultBean> categories) {
        // Index 0 is a made-up "全部" bean with only its name set, and the server categories follow
        // in their given order: three categories give four entries and four pages, page 0 being
        // all products.
        List<RpCategoriesEntity.ResultBean> classifyBeans = new ArrayList<>();
        RpCategoriesEntity.ResultBean all = new RpCategoriesEntity.ResultBean();
        all.setName("全部");
        classifyBeans.add(all);
        if (categories != null) {
            classifyBeans.addAll(categories);
        }
        // Both adapters get the same list, so position n in the category column matches page n in
        // the pager.
        classifyAdapter.addItems(classifyBeans);
        classifyFrgAdapter.addItems(classifyBeans);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * 商品列表加载完成，结束下拉刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyListRefreshFinishEvent(ClassifyListRefreshFinishEvent event) {
        // Null once the view has been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the header and asks only the visible page to reload; the other pages are left as
        // they are.
        requestShopDetail();
        // Pages are looked up by the current page index; a page not yet created, or one not
        // implementing ShopMerchandisesListListener, cannot report back, so the spinner is stopped
        // at once.
        Fragment fragment = classifyFrgAdapter.findFragmentByTag(viewPager.getCurrentItem());
        if (fragment instanceof ShopMerchandisesListListener) {
            ((ShopMerchandisesListListener) fragment).curNeedRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClickClassify(int position, int categoryId) {
        // Jumps without animation; when the page changes the pager calls onPageSelected, which
        // checks the same position in the list.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the category highlight in step when the user swipes pages instead of tapping.
        classifyAdapter.setCheck(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_complaint})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //商家投诉
            case R.id.txv_complaint:
                // Opens OtherActivity with ShopComplaintsFragment's class name and passes the shop
                // id under the same "shopId" key this fragment reads.
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopComplaintsFragment.class.getName(), bundle);
                break;
        }
    }
}
