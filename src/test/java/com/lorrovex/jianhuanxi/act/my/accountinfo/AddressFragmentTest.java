/*
 * Exercises the address screens against the local ApiServer, each hosted in OtherActivity and
 * reached by following the intent the previous screen started. add builds one address through the
 * real edit screen, using pickFirstRegion to confirm the region picker's first choice. The tests
 * compare rows and toasts with the server's stored addresses, read as a locked snapshot. The map
 * and the address-list screens return their choice by result, and receiveResult hands that result
 * back to the screen that asked for it. Location and search callbacks are invoked by hand with
 * objects built in the test.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.AddressDialogFragment;
import com.lorrovex.jianhuanxi.act.map.ChooseAddressFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import apiserver.State;

/**
 * Addresses: the list; adding with the region picker, editing, making one the default, deleting; a place chosen
 * on the map screen (AMap has no service here); the fields EditAddressFragment refuses; the address of an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Copies the list while holding the State's lock, so the caller reads a snapshot that later
     * server writes cannot change. The tests expect index 0 to be the address added first.
     */
    private static List<State.Address> addresses(long id) {
        synchronized (server.state()) {
            return new ArrayList<>(server.state().addresses((int) id));
        }
    }

    private static OtherActivity started(Activity from, Class<?> fragment) {
        return started(from, shadowOf(from).getNextStartedActivity(), fragment);
    }

    /**
     * Asserts that the extra names the expected fragment, then builds and settles the activity
     * from that same intent.
     */
    private static OtherActivity started(Activity from, Intent next, Class<?> fragment) {
        assertEquals(fragment.getName(), next.getStringExtra("keyFragmentName"));
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, next).setup().get();
        settle();
        return activity;
    }

    /** A click that needs no answer from the server (the idle lets ButterKnife take the next click). */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the address and waits until the edit screen closes. */
    private static void save(OtherActivity edit, String toast) {
        tap(edit.findViewById(R.id.fl_content), R.id.txv_confirm);
        // The edit screen closes only after the save has gone through; the toast is checked after
        // that.
        await("saved", edit::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the region picker and confirms its first choice (its bar: 取消, title, 确定). */
    private static void pickFirstRegion(View editAddress) {
        tap(editAddress, R.id.txv_choose_address);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Walks the dialog's views by position: the content's first child holds the bar as its own
        // first child, and index 2 of the bar is 确定. A change to the picker's layout breaks this.
        ViewGroup bar = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
    }

    /** From the list's "新增收货地址": a contact, a region from the picker, a detail; saved. */
    private static void add(OtherActivity list, String name, String detail, boolean makeDefault) {
        tap(list.findViewById(R.id.fl_content), R.id.txv_add);
        OtherActivity edit = started(list, EditAddressFragment.class);
        View root = edit.findViewById(R.id.fl_content);
        type(root, R.id.edt_name, name);
        type(root, R.id.edt_phone, "13800090000");
        pickFirstRegion(root);
        // The picker's first choice fills in this region text, which the list rows later repeat
        // before the detail.
        assertEquals("广东省深圳市福田区", ((TextView) root.findViewById(R.id.txv_choose_address)).getText().toString());
        type(root, R.id.edt_detail, detail);
        // The default switch is tapped only when asked, and an untapped address is saved as not
        // default.
        if (makeDefault) tap(root, R.id.imv_default);
        save(edit, "添加成功");
    }

    private static ActivityController<OtherActivity> addressList() {
        Intent intent = new Intent(context(), OtherActivity.class)
                .putExtra("keyFragmentName", AddressFragment.class.getName());
        ActivityController<OtherActivity> controller = Robolectric.buildActivity(OtherActivity.class, intent).setup();
        settle();
        return controller;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        long id = AppTestSupport.login(server, "13800090001", "abc12345");
        ActivityController<OtherActivity> controller = addressList();
        OtherActivity list = controller.get();
        assertTrue(texts(list.findViewById(R.id.fl_content)).contains("[暂无数据]"));

        add(list, "张三", "科技园1栋", false);
        add(list, "李四", "科技园2栋", true);
        List<State.Address> saved = addresses(id);
        // The first address has the area code of the picked region and is not the default.
        assertEquals(440304, saved.get(0).adCode);
        assertFalse(saved.get(0).isDefault);
        assertTrue(saved.get(1).isDefault);

        // Pausing and resuming refreshes the list from the server before the rows are read.
        controller.pause().resume();
        settle();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertEquals("[张三][13800090000][广东省深圳市福田区 科技园1栋]", texts(recycler.getChildAt(0)));
        // A row shows name and phone, a 默认 mark only on the default, then the region and the
        // detail joined by a space.
        assertEquals("[李四][13800090000][默认][广东省深圳市福田区 科技园2栋]", texts(recycler.getChildAt(1)));

        // edit the first: a new detail, made the default
        recycler.getChildAt(0).findViewById(R.id.imv_edit).performClick();
        OtherActivity edit = started(list, EditAddressFragment.class);
        View root = edit.findViewById(R.id.fl_content);
        type(root, R.id.edt_detail, "科技园3栋");
        tap(root, R.id.imv_default);
        save(edit, "修改成功");
        saved = addresses(id);
        assertEquals("科技园3栋", saved.get(0).detail);
        assertTrue(saved.get(0).isDefault);
        // Making the first address the default clears the flag on the second, so at most one is
        // default.
        assertFalse(saved.get(1).isDefault);

        // delete it after the prompt: the other becomes the default
        recycler.getChildAt(0).findViewById(R.id.imv_edit).performClick();
        edit = started(list, EditAddressFragment.class);
        click(edit.findViewById(R.id.fl_content), R.id.txv_right);
        DialogFragment prompt = (DialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(TextPromptDialog.class.getName());
        // The confirm button lives in the prompt's own window, so it is found from the dialog's
        // decor view.
        tap(prompt.getDialog().getWindow().getDecorView(), R.id.txv_confirm);
        await("deleted", edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        saved = addresses(id);
        assertEquals(1, saved.size());
        assertEquals("李四", saved.get(0).name);
        assertTrue(saved.get(0).isDefault);
    }

    @Test
    public void placeChosenOnTheMapIsSavedWithItsAreaCodeAndPosition() throws Exception {
        long id = AppTestSupport.login(server, "13800090002", "abc12345");
        // open returns the fragment; its host activity is kept so the map screen's result can be
        // delivered back to it.
        OtherActivity edit = (OtherActivity) AppTestSupport.open(EditAddressFragment.class, null).requireActivity();
        View root = edit.findViewById(R.id.fl_content);
        tap(root, R.id.txv_choose_map);
        Intent toMap = shadowOf(edit).getNextStartedActivity();
        OtherActivity map = started(edit, toMap, ChooseAddressFragment.class);
        ChooseAddressFragment choose = (ChooseAddressFragment) map.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        View mapRoot = choose.getView();
        // a failed location and a search result, as the SDK hands them back
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(12);
        choose.onLocationChanged(failed);
        settle();
        // For error code 12 the test expects this toast, and the list shows the retry hint over
        // the empty state.
        assertEquals("位置信息功能未开启", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(mapRoot).contains("[定位失败，点击重新定位][暂无数据]"));
        PoiItem place = new PoiItem("B0001", new LatLonPoint(22.54, 114.05), "市民中心", "福中路");
        place.setProvinceName("广东省");
        place.setCityName("深圳市");
        place.setAdName("福田区");
        place.setAdCode("440304");
        choose.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("市民中心", "", ""), null,
                null, null, 20, 1, new ArrayList<>(Collections.singletonList(place))), 1000);
        settle();
        RecyclerView recycler = mapRoot.findViewById(R.id.recycler_view);
        assertEquals("[市民中心][广东省深圳市福田区]", texts(recycler.getChildAt(0)));
        // Clicking the row closes the map screen with a result, and receiveResult passes its code
        // and intent to the edit screen.
        recycler.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(edit).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Once a map place is chosen, the map button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.txv_choose_map).getVisibility());

        type(root, R.id.edt_name, "王五");
        type(root, R.id.edt_phone, "13800090002");
        type(root, R.id.edt_detail, "3楼");
        save(edit, "添加成功");
        State.Address saved = addresses(id).get(0);
        // The address is province, city, district and place title run together (广东省 + 深圳市 + 福田区 +
        // 市民中心); the area code and coordinates come from the place unchanged.
        assertEquals("广东省深圳市福田区市民中心", saved.address);
        assertEquals(440304, saved.adCode);
        assertEquals(22.54, saved.latitude, 1e-9);
        assertEquals(114.05, saved.longitude, 1e-9);
    }

    @Test
    public void missingFieldsAreRefusedAndNothingIsSaved() throws Exception {
        long id = AppTestSupport.login(server, "13800090003", "abc12345");
        View root = AppTestSupport.open(EditAddressFragment.class, null).getView();
        // Fields are checked in order: name, phone, region, then detail. Each click shows the
        // toast for the first empty field, and in the end the server holds no address.
        tap(root, R.id.txv_confirm);
        assertEquals("联系人不为空", ShadowToast.getTextOfLatestToast());
        type(root, R.id.edt_name, "赵六");
        tap(root, R.id.txv_confirm);
        assertEquals("手机号不为空", ShadowToast.getTextOfLatestToast());
        type(root, R.id.edt_phone, "13800090003");
        tap(root, R.id.txv_confirm);
        assertEquals("收货地址不为空", ShadowToast.getTextOfLatestToast());
        pickFirstRegion(root);
        tap(root, R.id.txv_confirm);
        assertEquals("详细地址不为空", ShadowToast.getTextOfLatestToast());
        assertTrue(addresses(id).isEmpty());
    }

    /** The delivery address of an order on the product page: picked in the dialog or from the list it opens. */
    @Test
    public void addressForAnOrderIsChosenInTheDialogOrFromTheList() throws Exception {
        AppTestSupport.login(server, "13800090004", "abc12345");
        OtherActivity list = addressList().get();
        // Two addresses are added, neither of them the default.
        add(list, "张三", "科技园1栋", false);
        add(list, "张三", "科技园2栋", false);
        Bundle args = new Bundle();
        // The product page reads its id from the keyBundle extra.
        args.putInt("productId", 1);
        Intent intent = new Intent(context(), ProductDetailActivity.class).putExtra("keyBundle", args);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        settle();
        TextView chosen = product.findViewById(R.id.txv_address);
        // With no default address, the page starts with the first one saved.
        assertEquals("广东省深圳市福田区科技园1栋", chosen.getText().toString());

        RecyclerView choices = addressDialog(product).findViewById(R.id.recycler_view);
        assertEquals("[广东省深圳市福田区科技园1栋][广东省深圳市福田区科技园2栋]", texts(choices));
        // Picking a row both sets the page's address and closes the dialog.
        choices.getChildAt(1).performClick();
        settle();
        assertEquals("广东省深圳市福田区科技园2栋", chosen.getText().toString());
        assertNull(product.getSupportFragmentManager().findFragmentByTag(AddressDialogFragment.class.getName()));

        // The dialog's confirm opens the address list to choose from.
        tap(addressDialog(product), R.id.txv_confirm);
        Intent toList = shadowOf(product).getNextStartedActivity();
        OtherActivity choose = started(product, toList, AddressFragment.class);
        ((RecyclerView) choose.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // As with the map screen, the row picked in the list comes back through receiveResult.
        shadowOf(product).receiveResult(toList, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
        assertEquals("广东省深圳市福田区科技园1栋", chosen.getText().toString());
    }

    /**
     * Opens the address dialog from the product page and returns its window's root view, found
     * through the fragment tagged with the dialog's class name.
     */
    private static View addressDialog(ProductDetailActivity product) {
        product.findViewById(R.id.ll_choose_address).performClick();
        settle();
        return ((DialogFragment) product.getSupportFragmentManager()
                .findFragmentByTag(AddressDialogFragment.class.getName())).getDialog().getWindow().getDecorView();
    }
}
