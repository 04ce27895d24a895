package cn.rongcloud.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.im.IMManager;

/**
 * @Description 判断聊天是否处于登录状态，已登录时自动连接聊天服务器
 */
public class SplashViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> autoLoginResult = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 自动登录结果：true 为聊天已登录，false 为需要登录
     */
    public LiveData<Boolean> getAutoLoginResult() {
        Boolean result = IMManager.getInstance().autoLogin(getApplication());
        if (!result.equals(autoLoginResult.getValue())) {
            autoLoginResult.setValue(result);
        }
        return autoLoginResult;
    }
}
