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

    public interface Callback<T> {
        void onAnswer(int code, String msg, T data);
    }

    private static class Answer {
        int code = -1;
        String msg;
        JsonElement data;
    }

    /** Gets {code, msg, data} off the main thread and answers on it: code 0 is success, -1 a failed call. */
    protected <T> void get(String url, Type type, Callback<T> callback) {
        new Thread(() -> {
            Answer answer = new Answer();
            T data = null;
            try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                Answer read = new Gson().fromJson(reader, Answer.class);
                data = new Gson().fromJson(read.data, type);
                answer = read;
            } catch (Exception e) {
                answer.msg = e.toString();
            }
            Answer result = answer;
            T resultData = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                view.hideLoading();
                callback.onAnswer(result.code, result.msg, resultData);
            });
        }).start();
    }
}
