/*
 * Adapter for one sort option shown in a Spinner. The closed Spinner's label takes the highlight
 * colour only while the owner marks this sort as active through setSelected. Tapping the label
 * first runs the owner's listener and then opens the option list.
 */
package com.lorrovex.jianhuanxi.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorrovex.jianhuanxi.R;

/**
 * @Description 排序下拉框的适配器：下拉框当前显示的文字（android.R.id.text1）在本排序生效时显示为选中色；
 * 点击该文字时回调点击监听（使本排序生效）并展开下拉选项
 */
public class TestArrayAdapter extends ArrayAdapter<String> {

    private final Spinner spinner;
    private final View.OnClickListener onClickListener;
    /**
     * 本排序是否生效（选中）
     */
    private boolean selected = false;

    /**
     * @param context         上下文
     * @param spinner         所属的下拉框
     * @param onClickListener 点击下拉框文字时的监听（view id 为 android.R.id.text1）
     * @param items           选项
     */
    public TestArrayAdapter(Context context, Spinner spinner, View.OnClickListener onClickListener, String[] items) {
        // simple_spinner_item holds the android.R.id.text1 TextView that getView recolours.
        // Drop-down rows use their own layout and are left as ArrayAdapter draws them, so only the
        // closed label changes colour.
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner = spinner;
        this.onClickListener = onClickListener;
    }

    /**
     * 设置本排序是否生效，刷新下拉框显示的文字颜色
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Rebinding makes the Spinner call getView again, which is the only place the colour is
        // applied.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        // Guarded because a layout without text1 would give null here; the click handling below is
        // still attached.
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_EFB10A : R.color.white));
        }
        // The view now handles its own clicks, so performClick is called explicitly to still open
        // the list. The owner's listener runs first, so the sort is active before the options
        // show.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                if (spinner != null) {
                    spinner.performClick();
                }
            }
        });
        return view;
    }
}
