/*
 * A Spinner that also reports a reselection of the current item to its OnItemSelectedListener;
 * plain Spinner calls it only when the position changes.
 */
package com.lorrovex.jianhuanxi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * @Description 可重复选择的 Spinner：再次选中当前项时也回调 OnItemSelectedListener
 */
public class ReSpinner extends Spinner {

    public ReSpinner(Context context) {
        super(context);
    }

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        // Compared before super runs, because super updates the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        // Only the same-position case is forwarded here. A real change already gets the normal
        // callback through super, so listeners are not told twice.
        if (sameSelected) {
            notifyReselected(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            notifyReselected(position);
        }
    }

    private void notifyReselected(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            // Passes the current selected view and item id, matching the arguments of the usual
            // selection callback.
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
