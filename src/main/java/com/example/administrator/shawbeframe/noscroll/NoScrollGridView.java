/*
 * GridView that, with haveScrollbar set to false, measures tall enough to show every row, so a
 * scrolling parent does the scrolling instead. With the default true, it measures like a plain
 * GridView.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义控件
 * 作用：不让GridView滚动  适用于 listview  嵌套conrolleView下
 */
public class NoScrollGridView extends GridView {

    //有的会有滚动条，有的部分会没有，非特殊需要请不要自定义【做到有就写不写就取消】
    private boolean haveScrollbar = true;

    /**
     * The setter doesn't request a layout itself, so the value applies at the next measure pass.
     */
    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)//设置系统api级别为21，21版本后此属性才生效
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!haveScrollbar) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
            // bits carry the mode. With AT_MOST, the grid sizes its height to its content up to
            // that bound instead of the parent's limit.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
