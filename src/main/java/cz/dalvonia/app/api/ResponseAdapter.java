/*
 * Lets a caller supply only the RequestExecutor callbacks it needs, through chained setters that
 * each store one listener and return this. The four callback methods are final and forward to the
 * stored listener. When no listener was set, that outcome is silently ignored. Setting the same
 * handler twice keeps only the last one.
 */
package cz.dalvonia.app.api;

import app.util.RequestExecutor;

public class ResponseAdapter<CLS> implements RequestExecutor.ResponseCallback<CLS> {

    public interface OnErrorListener {
        void onApiError(int errorCode, int code, String name);
    }

    public interface OnExceptionListener {
        void onException(Throwable exception);
    }

    public interface OnFinnalyListener {
        void onFinnaly();
    }

    public interface OnOkListener<RESPONSE_CLASS> {
        void onOk(RESPONSE_CLASS response);
    }

    /**
     * These fields are read only when a callback fires, so a listener set after that point misses
     * it.
     */
    OnErrorListener onErrorListener;
    OnExceptionListener onExceptionListener;
    OnFinnalyListener onFinnalyListener;
    OnOkListener<CLS> onOkListener;

    public ResponseAdapter<CLS> onApiError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public ResponseAdapter<CLS> onException(OnExceptionListener onExceptionListener) {
        this.onExceptionListener = onExceptionListener;
        return this;
    }

    public ResponseAdapter<CLS> onFinnaly(OnFinnalyListener onFinnalyListener) {
        this.onFinnalyListener = onFinnalyListener;
        return this;
    }

    public ResponseAdapter<CLS> onOk(OnOkListener<CLS> onOkListener) {
        this.onOkListener = onOkListener;
        return this;
    }

    @Override
    public final void onApiError(int httpCode, int code, String name) {
        if (onErrorListener != null) {
            onErrorListener.onApiError(httpCode, code, name);
        }
    }

    @Override
    public final void onException(Throwable exception) {
        if (onExceptionListener != null) {
            onExceptionListener.onException(exception);
        }
    }


    @Override
    public final void onFinnaly() {
        if (onFinnalyListener != null) {
            onFinnalyListener.onFinnaly();
        }
    }


    @Override
    public final void onOk(CLS response) {
        if (onOkListener != null) {
            onOkListener.onOk(response);
        }
    }

}
