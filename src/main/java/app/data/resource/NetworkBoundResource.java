/*
 * Wraps a local-then-network load in one cold Observable of Resource values, built once in the
 * constructor and run again on each subscription. On subscribe it reads loadFromDb on the
 * subscribing thread and asks shouldFetch. It may emit a loading value, then either starts
 * createCall on the io scheduler or emits the local value as success. Each network response goes
 * through processResponse, is stored with saveCallResult and is emitted as success on the
 * computation scheduler. If the network fails, the stream falls back to local data when
 * shouldFetch no longer asks for a fetch; otherwise it ends with an error.
 */
package app.data.resource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 通过返回一个Observable包装所有数据处理，支持取消
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

  private Observable<Resource<ResultType>> result;

  public NetworkBoundResource() {
    this.result = Observable.create(new ObservableOnSubscribe<Resource<ResultType>>() {
      @Override
      public void subscribe(ObservableEmitter<Resource<ResultType>> emitter) {
        ResultType dbValue = loadFromDb();
        boolean fetch = shouldFetch(dbValue);
        // 不需要刷新且未屏蔽加载状态时，先发出本地数据的加载状态
        if (!fetch && !isLoadingSuppressed()) {
          // When isAlwaysRefresh() stays true, this local loading value is followed by a network
          // call anyway; with it false and no fetch, the local value is then emitted as success
          // and the stream completes.
          emitter.onNext(Resource.loading(dbValue));
        }
        // If neither condition holds, no disposable is set and the local value completes the stream.
        if (isAlwaysRefresh() || fetch) {
          // processResponse runs here in doOnNext and again in flatMap, so it is called twice per
          // response, with the same raw value both times.
          Disposable disposable = createCall()
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.computation())
              .doOnNext(new Consumer<RequestType>() {
                @Override
                public void accept(RequestType requestType) {
                  // 返回结果进行数据Save
                  saveCallResult(processResponse(requestType));
                }
              })
              .flatMap(new Function<RequestType, ObservableSource<Resource<ResultType>>>() {
                @Override
                public ObservableSource<Resource<ResultType>> apply(RequestType requestType) {
                  ResultType result = processResponse(requestType);
                  // RxJava 2 rejects null items, so a null result is wrapped in a success Resource
                  // instead of being passed to just.
                  if (result == null) {
                    // 结果为null时直接发出数据为null的成功状态
                    return Observable.just(Resource.success((ResultType) null));
                  } else {
                    return Observable.just(result)
                        .map(Resource::success);
                  }
                }
              })
              .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Resource<ResultType>>>() {
                @Override
                public ObservableSource<? extends Resource<ResultType>> apply(Throwable throwable) throws Exception {
                  ResultType dbValue = loadFromDb();
                  // The database is read again after the failure; if it still needs fetching, the
                  // wrapped exception reaches emitter.onError below and no local data is emitted.
                  if (shouldFetch(dbValue)) {
                    throw new Exception(throwable);
                  } else {
                    // 本地数据无需刷新时，带上本地数据发出错误状态
                    return Observable.just(Resource.error(throwable, dbValue));
                  }
                }
              })
              .subscribe(new Consumer<Resource<ResultType>>() {
                // 数据Emit处理
                @Override
                public void accept(Resource<ResultType> resource) {
                  emitter.onNext(resource);
                }
              }, new Consumer<Throwable>() {
                // 错误处理
                @Override
                public void accept(Throwable throwable) {
                  emitter.onError(throwable);
                }
              }, new Action() {
                // 完成处理
                @Override
                public void run() {
                  emitter.onComplete();
                }
              });
          // Disposing the outer subscription cancels the network chain; after the scheduler hops,
          // items reach the emitter from a worker thread.
          emitter.setDisposable(new Disposable() {
            @Override
            public void dispose() {
              disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
              return emitter.isDisposed();
            }
          });
        } else {
          emitter.onNext(Resource.success(dbValue));
          emitter.onComplete();
        }
      }
    });
  }

  public Observable<Resource<ResultType>> asObservable() {
    return result;
  }

  /**
   * The default true makes every subscription hit the network, even when shouldFetch returns
   * false.
   */
  public boolean isAlwaysRefresh() {
    return true;
  }

  public abstract ResultType processResponse(RequestType response);

  public abstract void saveCallResult(ResultType data);

  public abstract boolean shouldFetch(ResultType data);

  /**
   * Returning true skips the initial loading emission of local data.
   */
  public boolean isLoadingSuppressed() {
    return false;
  }

  public abstract Observable<RequestType> createCall();

  public abstract ResultType loadFromDb();

}
