package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @Description 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ClearHelper(this);
    }
}
