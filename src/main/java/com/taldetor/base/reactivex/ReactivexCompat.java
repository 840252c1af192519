/*
 * Shapes RxJava streams for network calls. singleTransform and its variant unwrap an ApiResult
 * into its data, fill paging metadata by reflection, record the server time, and turn failed
 * results into typed exceptions through parseException. The thread helpers subscribe upstream work
 * on the io scheduler and deliver on the Android main thread, and changeMainThread and
 * delayChangeMainThread use the Observable one to run a Runnable there. serverTime is static state
 * shared by every stream that succeeds.
 */
package com.taldetor.base.reactivex;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.taldetor.base.exception.AccessTokenException;
import com.taldetor.base.exception.BadRequestException;
import com.taldetor.base.exception.BusinessException;
import com.taldetor.base.exception.ResourceNotFoundException;
import com.taldetor.base.exception.ResultFailException;
import com.taldetor.base.exception.ServiceHintException;
import com.taldetor.base.exception.UnknownException;
import com.taldetor.base.model.ApiResult;
import com.taldetor.base.model.Meta;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class ReactivexCompat {
  //最近一次返回的服务器时间
  public static String serverTime;

  /**
   * 处理网络请求返回数据，统一错误返回格式
   */
  public static <T> SingleTransformer<ApiResult<T>, T> singleTransform() {
    // Thread switching is composed first, so the null check, flatMap and paging reflection run on
    // the main thread after observeOn; an empty Maybe from the filter becomes a
    // NetworkErrorException before toSingle.
    return upstream ->
        upstream
            .compose(singleThreadSchedule())
            .filter(apiResult -> !ObjectsCompat.equals(apiResult, null))
            .switchIfEmpty(
                (MaybeObserver<? super ApiResult<T>> observer) ->
                    observer.onError(new NetworkErrorException()))
            .flatMap(
                (Function<ApiResult<T>, MaybeSource<T>>)
                    result -> {
                      // parseException repeats this same success test, so the two must be changed
                      // together.
                      if (result.getErrCode() == 200
                              || (result.getSTATUS() == 1
                              && result.getErrCode() == 0)) {
                        // Null data on a success code fails the stream with a plain Exception,
                        // since Maybe.just cannot take null.
                        if (result.getData() == null) {
                          return Maybe.error(new Exception("数据格式出错"));
                        }
                        //处理分页数据
                        pagingDispose(result);

                        //记录最后更新数据时间
                        if (!TextUtils.isEmpty(result.getServerTime())) {
                          // Only a non-empty server time overwrites the shared field, so an empty
                          // one keeps the previous reply's value.
                          serverTime = result.getServerTime();
                        }
                        return Maybe.just(result.getData());
                      } else {
                        return Maybe.error(parseException(result));
                      }
                    })
            .toSingle();
  }

  /**
   * Same unwrapping without the thread switch, so it runs on whatever scheduler the caller chose.
   * Only errCode 200 counts as success here; a STATUS 1 with errCode 0 reply reaches
   * parseException and becomes the plain format-error Exception.
   */
  public static <T> SingleTransformer<ApiResult<T>, T> singleTransformNoThreadSchedule() {
  return upstream ->
      upstream
          .filter(apiResult -> !ObjectsCompat.equals(apiResult, null))
          .switchIfEmpty(
              (MaybeObserver<? super ApiResult<T>> observer) ->
                  observer.onError(new NetworkErrorException()))
          .flatMap(
              (Function<ApiResult<T>, MaybeSource<T>>)
                  result -> {
                    if (result.getErrCode() == 200) {
                      if (result.getData() == null) {
                        return Maybe.error(new Exception("数据格式出错"));
                      }
                      //处理分页数据
                      pagingDispose(result);

                      //记录最后更新数据时间
                      if (!TextUtils.isEmpty(result.getServerTime())) {
                        serverTime = result.getServerTime();
                      }
                      return Maybe.just(result.getData());
                    } else {
                      return Maybe.error(parseException(result));
                    }
                  })
          .toSingle();
}

    /** 错误信息 */
    public static Exception parseException(ApiResult<?> result) {


        // For a success-coded result, for example one with null data, this returns the generic
        // format error rather than a typed one.
        if (result.getErrCode() == 200
                || (result.getSTATUS() == 1
                && result.getErrCode() == 0)) {
            return new Exception("数据格式出错");
        } else {
            // The nested error object, when present, supplies code, title and ext; otherwise
            // errCode and errMsg are used and ext is a new empty Ext.
            int httpCode =
                    result.getError() != null ? result.getError().getCode() : result.getErrCode();

            String message =
                    result.getError() != null ? result.getError().getTitle() : result.getErrMsg();

            ApiResult.Ext ext =
                    result.getError() != null ? result.getError().getExt() : new ApiResult.Ext();
            // Any negative code becomes a BusinessException carrying ext: errCode -2 with no error
            // object yields code -2 and an empty Ext.
            if (httpCode < 0) {
                return new BusinessException(message, httpCode, ext);
            }

            // Any code not listed, such as 403 or 0, becomes an UnknownException and its message
            // is dropped.
            switch (httpCode) {
                case 400:
                    return new AccessTokenException(message);
                case 404:
                    return new ResourceNotFoundException(message);
                case 401:
                    return new BadRequestException();
                case 500:
                    return new ResultFailException(message);
                case 300:
                    return new ServiceHintException(message);
                default:
                    return new UnknownException();
            }
        }
    }

  //分页
  private static <T> void pagingDispose(ApiResult<T> result) throws IllegalAccessException {
    // Paging runs unless both pageOffset and pageRows are 0; offset 20 with rows 0 still builds a
    // Meta.
    if (!(result.getPageOffset() == 0 && result.getPageRows() == 0)) {
      Meta meta;
      Field[] fields = result.getData().getClass().getDeclaredFields();
      for (Field field : fields) {
        // Only fields declared directly on the data's class are scanned. The test matches any
        // field that can hold a Meta, meaning Meta itself or a supertype such as Object, and only
        // the first match is filled.
        if (field.getType().isAssignableFrom(Meta.class)) {
          // Without this, writing a private field throws IllegalAccessException, which the flatMap
          // turns into a stream error.
          field.setAccessible(true);
          meta =
              new Meta(
                  result.getTotal(),
                  result.getPageOffset(),
                  result.getPageRows(),
                  result.getTotalPage());
          field.set(result.getData(), meta);
          break;
        }
      }
    }
  }

  /**
   * Maybe线程调节器
   */
  public static <T> MaybeTransformer<T, T> maybeThreadSchedule() {
    return upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Single线程调节器
   */
  public static <T> SingleTransformer<T, T> singleThreadSchedule() {
    return upstream ->
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Observable线程调节器
   */
  public static <T> ObservableTransformer<T, T> observableThreadSchedule() {
    return upstream ->
        upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Flowable线程调节器
   */
  public static <T> FlowableTransformer<T, T> flowableThreadSchedule() {
    return upstream ->
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Completable线程调节器
   */
  public static CompletableTransformer completableThreadSchedule() {
    return upstream ->
        upstream
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
  }

  //切换主线程工具类
  public static Disposable changeMainThread(Runnable runnable) {
    // just emits when subscribed on io, and observeOn hands the Runnable to the main thread, so it
    // runs later even when called from the main thread. Disposing before delivery skips the run.
    return Observable.just(runnable)
        .compose(observableThreadSchedule())
        .subscribe(Runnable::run);
  }

  public static Disposable delayChangeMainThread(Runnable runnable, long milliSecond) {
    // delay emits on the computation scheduler by default, and observeOn then moves the call to
    // the main thread; disposing before milliSecond elapses cancels it.
    return Observable.just(runnable)
        .delay(milliSecond, TimeUnit.MILLISECONDS)
        .compose(observableThreadSchedule())
        .subscribe(Runnable::run);
  }

}
