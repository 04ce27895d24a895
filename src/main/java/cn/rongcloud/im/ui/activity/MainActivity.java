package cn.rongcloud.im.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.rongcloud.im.im.IMManager;

import com.lorrovex.jianhuanxi.R;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * @Description 会话界面：显示未读消息数
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txvUnreadCount;
    private IUnReadMessageObserver unReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (count > 0) {
                txvUnreadCount.setText("未读消息 " + count + " 条");
            } else {
                txvUnreadCount.setText("暂无未读消息");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        ((TextView) findViewById(R.id.txv_inc_head_center_title)).setText("消息");
        findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        txvUnreadCount = findViewById(R.id.txv_chat_unread_count);
        IMManager.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        IMManager.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        super.onDestroy();
    }
}
