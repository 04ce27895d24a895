/* Stand-in for q.rorbin.badgeview.QBadgeView, not served here: a small TextView badge; bindTarget wraps the
 * target in a FrameLayout (taking the target's place and layout params) and lays the badge over its corner. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * @Description 角标控件
 */
public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setCornerRadius(dp(10));
        background.setColor(0xFFE84E40);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setPadding(dp(4), dp(1), dp(4), dp(1));
        setVisibility(GONE);
    }

    /**
     * 把角标绑定到目标控件：用一个 FrameLayout 替换目标在父控件中的位置，目标与角标都放入其中
     */
    public Badge bindTarget(View target) {
        if (!(target.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("目标控件需要有父控件");
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updatePosition();
        return this;
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        if (badgeNumber == 0) {
            setText("");
            setVisibility(GONE);
            return;
        }
        setText(badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
        setMinWidth(badgeNumber < 0 ? dp(8) : 0);
        setMinHeight(badgeNumber < 0 ? dp(8) : 0);
        setVisibility(VISIBLE);
    }

    @Override
    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    @Override
    public void setBadgeTextColor(int color) {
        setTextColor(color);
    }

    @Override
    public void setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : (int) offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : (int) offsetY;
        updatePosition();
    }

    @Override
    public void setBadgeGravity(int gravity) {
        // Any gravity is kept and applied here; the real QBadgeView throws IllegalStateException
        // for a gravity outside the corner, edge-centre and centre combinations it supports.
        this.badgeGravity = gravity;
        updatePosition();
    }

    private void updatePosition() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = badgeGravity;
        params.setMargins(offsetX, offsetY, offsetX, offsetY);
        setLayoutParams(params);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
