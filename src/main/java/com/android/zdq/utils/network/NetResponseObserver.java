/*
 * Observes a network call's result for a presenter: it registers the subscription with the
 * presenter, acts on the response code, and reports failures either through the presenter's
 * responsibility-chain handler or as a message chosen by the kind of error.
 */
package com.android.zdq.utils.network;

import com.android.zdq.base.BasePresenter;
import com.android.zdq.mvp.model.dto.BaseDto;
import com.android.zdq.utils.AppManager;
import com.android.zdq.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * @Description: 网络接结果处理器
 */
public class NetResponseObserver<T extends BaseDto> implements Observer<T> {
    /**
     * May be null; each use below is guarded by a null check or by an instanceof test, which is
     * false for null.
     */
    BasePresenter mPresenter;

    public NetResponseObserver(BasePresenter presenter) {
        mPresenter = presenter;
    }

    public boolean isShowProgress() {
        return true;
    }

    public boolean isCancelProgress() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mPresenter != null) {
            mPresenter.addDisposable(d);
        }
    }

    @Override
    public void onNext(T value) {
        // Code -2 invalidates the login; any other non-200 code forwards its msg as
        // TYPE_OTHER_ERROR only to a ResponsibilityChain presenter and is otherwise dropped; 200
        // needs no action here.
        if (value.getCode() == -2) {
            // 登录失效，退出登录
            AppManager.getAppManager().TokenInvalidate();
        } else if (value.getCode() != 200) {
            if (mPresenter instanceof ResponsibilityChain) {
                ResponsibilityChain.Request request = new ResponsibilityChain.Request(ResponsibilityChain.Request.TYPE_OTHER_ERROR, value.getMsg());
                ((ResponsibilityChain) mPresenter).getHandler().handle(request);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (mPresenter != null) {
            // Chain presenters receive a TYPE_ENT_WORK_ERROR request with no message; others get a
            // message chosen in order: HTTP error, then no network, then the exception's own
            // message. loadDataFailed runs in both branches.
            if (mPresenter instanceof ResponsibilityChain) {
                ResponsibilityChain.Request request = new ResponsibilityChain.Request(ResponsibilityChain.Request.TYPE_ENT_WORK_ERROR);
                ((ResponsibilityChain) mPresenter).getHandler().handle(request);
            } else {
                //统一异常处理
                if (e instanceof HttpException) {     //HTTP错误
                    mPresenter.showError("网络异常");
                } else if (!SystemUtil.isNetworkAvailable(mPresenter.getContext())) {  //连接错误
                    mPresenter.showError("请检查您的手机网络是否正常");
                } else {    //未知错误
                    mPresenter.showError(e.getMessage());
                }
            }
            mPresenter.loadDataFailed();
        }
    }

    @Override
    public void onComplete() {
        if (mPresenter == null) {
        }
    }

}
