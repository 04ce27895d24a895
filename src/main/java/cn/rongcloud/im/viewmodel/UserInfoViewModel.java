package cn.rongcloud.im.viewmodel;

import android.app.Application;
import android.icu.text.Transliterator;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.db.DbManager;
import cn.rongcloud.im.db.dao.UserDao;
import cn.rongcloud.im.db.model.UserInfo;
import cn.rongcloud.im.im.IMManager;
import cn.rongcloud.im.model.Resource;
import cn.rongcloud.im.model.Result;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.example.administrator.shawbevolley.listener.ResponseListener;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.json.JSONObject;

/**
 * @Description 用户信息：修改昵称、聊天登出
 */
public class UserInfoViewModel extends AndroidViewModel implements ResponseListener {
    private final MutableLiveData<Resource<Result>> setNameResult = new MutableLiveData<>();
    /**
     * 正在提交的昵称
     */
    private String newName;

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 修改昵称的结果
     */
    public LiveData<Resource<Result>> getSetNameResult() {
        return setNameResult;
    }

    /**
     * 修改昵称：提交到服务器，成功后保存到本地
     */
    public void setName(String name) {
        newName = name;
        String url = HttpUrlHelper.getUrl(HttpUrlHelper.USER_CENTER_INFO);
        JSONObject jsonObject = HttpJSonHelper.getModifyUserInfoJson(UserHelper.getUserId(getApplication()), "nickname", name);
        VolleyHelper.getVolleyHelper(getApplication()).putJsonObjectRequest(this, HttpUrlHelper.USER_CENTER_INFO, url, jsonObject, this);
    }

    /**
     * 聊天登出
     */
    public void logout() {
        IMManager.getInstance().logout(getApplication());
    }

    @Override
    public void responseSuccessJson(Object resultTag, JSONObject jsonObject) {
        Result result = new Result(jsonObject.optInt("code", -1), jsonObject.optString("message"));
        if (result.getCode() == 0) {
            saveName(newName);
            setNameResult.setValue(Resource.success(result));
        } else {
            setNameResult.setValue(Resource.error(result));
        }
    }

    @Override
    public void responseSuccessString(Object resultTag, String response) {
    }

    @Override
    public void responseError(Object resultTag, VolleyError volleyError) {
        setNameResult.setValue(Resource.error(new Result(-1, volleyError.getMessage())));
    }

    /**
     * 保存昵称：本地昵称与聊天模块的用户表
     */
    private void saveName(String name) {
        SharePreferenceUtil.setPrefString(getApplication(), KeyHelper.getKey(KeyHelper.KEY_USER_NICKNAME), name);
        String userId = IMManager.getInstance().getCurrentId(getApplication());
        if (userId == null) {
            return;
        }
        DbManager.getInstance(getApplication()).openDb(userId);
        UserDao userDao = DbManager.getInstance(getApplication()).getUserDao();
        String nameSpelling = getSpelling(name);
        if (userDao.updateName(userId, name, nameSpelling) == 0) {
            UserInfo userInfo = new UserInfo();
            userInfo.setId(userId);
            userInfo.setName(name);
            userInfo.setNameSpelling(nameSpelling);
            userDao.insertUser(userInfo);
        }
    }

    /**
     * 名称的拼音（小写、无空格），用于搜索与排序
     */
    private static String getSpelling(String name) {
        return Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower").transliterate(name).replaceAll("\\s", "");
    }

    @Override
    protected void onCleared() {
        VolleyHelper.getVolleyHelper(getApplication()).cancelAll(this);
        super.onCleared();
    }
}
