/*
 * Logs a user in and saves the session. Login posts userName and password through LoginDto.login
 * on the io scheduler and handles the reply on the main thread. A code-200 reply with a non-empty
 * userCode stores the token, the typed user name, an MD5 digest of the password, the role and the
 * user code through SpUtil, then calls LoginSuccess. An empty userCode or any other code goes to
 * loginFail. loadDataFailed reports network failure and closes the dialog itself.
 */
package com.android.zdq.mvp.presenter;

import android.text.TextUtils;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.LoginContract;
import com.android.zdq.mvp.model.dto.LoginDto;
import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.bitmapCache.Md5Utils;
import com.android.zdq.utils.network.NetResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View loginView) {
        super(loginView);
    }

    @Override
    public void start() {
    }

    @Override
    public void Login(String username, String password) {
        getView().setProgressDialogMsg("正在登录...");
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("password", password);
        Observable<LoginDto> observable = LoginDto.login(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<LoginDto>(this) {

                    @Override
                    public void onNext(LoginDto value) {
                        super.onNext(value);

                        if (!isViewAttached()) {
                            return;
                        }

                        // A 200 reply is expected to carry a data object. TextUtils.isEmpty treats
                        // a null userCode and an empty userCode the same way, so both fail the
                        // login.
                        if (value.getCode() == 200) {
                            if (TextUtils.isEmpty(value.getData().getUserCode())) {
                                getView().loginFail("服务端返回userCode是空的，请联系技术人员");
                            } else {
                                // The session values are written before LoginSuccess, so they
                                // exist when the next screen opens. The stored pwd is the Md5Utils
                                // digest of the typed password, and any pwd_plain entry is
                                // removed.
                                SpUtil.putString("token", value.getData().getToken());
                                SpUtil.putString("user_name", username);
                                SpUtil.putString("pwd", Md5Utils.encode(password));
                                SpUtil.remove("pwd_plain");
                                SpUtil.putString("role_name", value.getData().getRole_name());
                                SpUtil.putString("user_code", value.getData().getUserCode());
                                getView().LoginSuccess();
                            }
                        } else {
                            getView().loginFail(value.getMsg());
                        }
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This runs only after a normal completion. RxJava skips onComplete after
                        // an error, which is why loadDataFailed closes the progress dialog on its
                        // own.
                        cancelProgress();
                    }
                });
    }

    @Override
    public void loadDataFailed() {
        // Calls the base handling, then both reports the failure and closes the dialog, because
        // onComplete will not follow on that path.
        super.loadDataFailed();
        if (isViewAttached()) {
            getView().loginFail("网络请求失败，请稍后重试");
            getView().closeProgressDialog();
        }
    }
}
