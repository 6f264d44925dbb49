/*
 * Chains error handlers behind a presenter: a Request carrying an error type and an optional
 * message goes to the first Handler, and a handler can call next to forward it.
 */
package com.android.zdq.utils.network;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 网络处理责任链
 */
public interface ResponsibilityChain {
    Handler getHandler();

    /**
     * Interface fields are implicitly public static final, so this is a constant null, separate
     * from each Handler's nextHandlerNode.
     */
    Handler next = null;

    abstract class Handler {
        public Handler nextHandlerNode = null;

        public Handler(Handler handler) {
            nextHandlerNode = handler;
        }

        /**
         * 给nextHandlerNode赋值
         *
         * @param handler
         */
        public void setNextHandlerNode(Handler handler) {
            nextHandlerNode = handler;
        }

        public abstract void handle(Request request);

        //如果下个节点不为空，则传递
        public void next(Request request) {
            // Stops silently at the end of the chain, so a request that no handler consumes is
            // simply lost.
            if (nextHandlerNode != null) {
                nextHandlerNode.handle(request);
            }
        }
    }

    class Request {
        int mType;
        public String msg;

        public static final int TYPE_ENT_WORK_ERROR = 1000;
        public static final int TYPE_OTHER_ERROR = 2000;

        /**
         * Leaves msg null; NetResponseObserver uses this form for network failures.
         */
        public Request(@ErrorType int type) {
            this.mType = type;
        }

        public Request(@ErrorType int type, String msg) {
            this.mType = type;
            setMsg(msg);
        }

        public int getType() {
            return mType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        @IntDef({TYPE_ENT_WORK_ERROR, TYPE_OTHER_ERROR})
        @Retention(RetentionPolicy.SOURCE)
        @interface ErrorType {

        }
    }
}
