/*
 * Sends a password change and reports the result to the view. ChangePwd fills a form map and runs
 * ChangePwdDto.changePwd on the io scheduler. It then handles the reply on the main thread: code
 * 200 calls ChangePwdSuccess, and any other code passes the server message to ChangePwdFail. When
 * loadDataFailed is invoked, it shows a fixed network-failure message instead.
 */
package com.android.zdq.mvp.presenter;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.contract.ChangePwdContract;
import com.android.zdq.mvp.model.dto.ChangePwdDto;
import com.android.zdq.utils.network.NetResponseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    public ChangePwdPresenter(ChangePwdContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void ChangePwd(String user_name, String origin_Pwd, String new_pwd) {
        // The progress text is set before the request starts. cancelProgress in onComplete
        // dismisses it after a normal finish.
        getView().setProgressDialogMsg("正在修改...");
        Map<String, String> params = new HashMap<>();
        params.put("userName", user_name);
        params.put("password", origin_Pwd);
        params.put("newPassword", new_pwd);
        Observable<ChangePwdDto> observable = ChangePwdDto.changePwd(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<ChangePwdDto>(this) {

                    @Override
                    public void onNext(ChangePwdDto value) {
                        super.onNext(value);

                        // A reply can arrive after the screen has gone, so the callback returns
                        // early instead of touching a detached view.
                        if (!isViewAttached()) {
                            return;
                        }

                        if (value.getCode() == 200) {
                            getView().ChangePwdSuccess();
                        } else {
                            getView().ChangePwdFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // RxJava never calls onComplete after onError, so this dismissal does not
                        // run on an error path.
                        cancelProgress();
                    }
                });
    }

    @Override
    public void loadDataFailed() {
        // Base handling runs first. The failure message is shown only while a view is still
        // attached.
        super.loadDataFailed();
        if (isViewAttached()) {
            getView().ChangePwdFail("网络请求失败，请稍后重试");
        }
    }
}
