/* Stand-in for the options picker (com.bigkoo.pickerview), not served here: a bottom Dialog with a "取消 / title /
 * 确定" bar and one NumberPicker per level (linked: a new level-1 choice refills level 2 and 3); "确定" reports the
 * chosen indices to the OnOptionsSelectListener and closes. Item text is the item's getPickerViewText() when it has
 * one, else toString(). */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * @Description 条件选择器（最多三级联动）
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker pickerOptions1;
    private final NumberPicker pickerOptions2;
    private final NumberPicker pickerOptions3;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items = Collections.emptyList();
    private List<List<List<T>>> options3Items = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout linContent = new LinearLayout(context);
        linContent.setOrientation(LinearLayout.VERTICAL);
        linContent.setBackgroundColor(0xFFFFFFFF);

        LinearLayout linTitleBar = new LinearLayout(context);
        linTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView txvCancel = createBarText(context, "取消");
        TextView txvTitle = createBarText(context, titleText);
        TextView txvConfirm = createBarText(context, "确定");
        linTitleBar.addView(txvCancel);
        linTitleBar.addView(txvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        linTitleBar.addView(txvConfirm);
        txvTitle.setGravity(Gravity.CENTER);
        linContent.addView(linTitleBar);
        View vDivider = new View(context);
        vDivider.setBackgroundColor(dividerColor);
        linContent.addView(vDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout linPickers = new LinearLayout(context);
        pickerOptions1 = createPicker(context, linPickers, textColorCenter, contentTextSize);
        pickerOptions2 = createPicker(context, linPickers, textColorCenter, contentTextSize);
        pickerOptions3 = createPicker(context, linPickers, textColorCenter, contentTextSize);
        linContent.addView(linPickers);
        dialog.setContentView(linContent);

        pickerOptions1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillPicker(pickerOptions2, itemAt(options2Items, newVal));
                fillPicker(pickerOptions3, itemAt(itemAt(options3Items, newVal), 0));
            }
        });
        pickerOptions2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillPicker(pickerOptions3, itemAt(itemAt(options3Items, pickerOptions1.getValue()), newVal));
            }
        });
        txvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置三级选项数据
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : Collections.<T>emptyList();
        this.options2Items = options2Items != null ? options2Items : Collections.<List<T>>emptyList();
        this.options3Items = options3Items != null ? options3Items : Collections.<List<List<T>>>emptyList();
        fillPicker(pickerOptions1, this.options1Items);
        fillPicker(pickerOptions2, itemAt(this.options2Items, 0));
        fillPicker(pickerOptions3, itemAt(itemAt(this.options3Items, 0), 0));
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 把当前选中的位置（限定在各级数据范围内）回调给监听
     */
    private void returnData() {
        int options1 = clamp(pickerOptions1.getValue(), options1Items);
        List<T> level2 = itemAt(options2Items, options1);
        int options2 = clamp(pickerOptions2.getValue(), level2);
        List<T> level3 = itemAt(itemAt(options3Items, options1), options2);
        int options3 = clamp(pickerOptions3.getValue(), level3);
        if (listener != null) {
            // The fourth argument, the clicked View in the library's listener, is always null in
            // this stub.
            listener.onOptionsSelect(options1, options2, options3, null);
        }
    }

    private static int clamp(int value, List<?> items) {
        return Math.max(0, Math.min(value, items.size() - 1));
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int position) {
        if (lists == null || position < 0 || position >= lists.size() || lists.get(position) == null) {
            return Collections.emptyList();
        }
        return lists.get(position);
    }

    private void fillPicker(NumberPicker picker, List<?> items) {
        String[] values = new String[Math.max(1, items.size())];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = itemText(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private static String itemText(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private static TextView createBarText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private static NumberPicker createPicker(Context context, LinearLayout parent, int textColor, int textSize) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Colour and text size are applied only from Android 10 up, because NumberPicker has those
        // setters only from that version. The library's own wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
