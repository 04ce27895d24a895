package com.example.administrator.shawbeframe.controls;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * @Description 输入框的清除图标：有内容且获得焦点时显示，点击图标清空内容
 */
class ClearHelper implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {
    private final EditText editText;
    private final Drawable clearDrawable;

    ClearHelper(EditText editText) {
        this.editText = editText;
        Drawable right = editText.getCompoundDrawables()[2];
        clearDrawable = right != null ? right
                : editText.getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setOnTouchListener(this);
        setClearVisible(false);
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = editText.getCompoundDrawables();
        editText.setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null
                && event.getX() > editText.getWidth() - editText.getTotalPaddingRight()) {
            editText.setText("");
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearVisible(hasFocus && editText.length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        setClearVisible(editText.hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
