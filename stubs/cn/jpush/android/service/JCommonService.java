/* Stand-in for JPush (cn.jpush.android.service.JCommonService), not served here: the push service's host Service;
 * with no push service it does nothing and cannot be bound. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * @Description 推送服务（替身，无推送）
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
