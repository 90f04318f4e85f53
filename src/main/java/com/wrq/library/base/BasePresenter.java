/*
 * Runs a GET on a new thread and parses the JSON envelope of code, msg and data with Gson. It
 * posts the outcome to the main thread, where it hides the view's loading indicator. A code of 0
 * calls success with data converted to the requested type; any other code calls failure with the
 * code and message.
 */
package com.wrq.library.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;

public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public interface Success<T> {
        void onSuccess(T data);
    }

    public interface Failure {
        void onFailed(int flag, String msg);
    }

    private static class Answer {
        /**
         * Defaults to -1 so that a reply without a code, or a failed request, counts as a failure.
         */
        int code = -1;
        String msg;
        JsonElement data;
    }

    protected <T> void get(String url, Type type, Success<T> success, Failure failure) {
        new Thread(() -> {
            Answer answer;
            try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                answer = new Gson().fromJson(reader, Answer.class);
            } catch (Exception e) {
                // A network or parse error becomes code -1, with the exception's text as the
                // message.
                answer = new Answer();
                answer.msg = e.toString();
            }
            // Copied into an effectively final local, because the lambda below cannot capture
            // answer, which is assigned in two branches.
            Answer result = answer;
            // Callbacks run on the main looper so that they may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.hideLoading();
                if (result.code == 0) {
                    // data stays a JsonElement until here, so one envelope class serves any result
                    // type.
                    success.onSuccess(new Gson().fromJson(result.data, type));
                } else {
                    failure.onFailed(result.code, result.msg);
                }
            });
        }).start();
    }
}
