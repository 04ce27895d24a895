package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * @Description 带清除按钮的自动补全输入框
 */
public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ClearHelper(this);
    }
}
