/*
 * Presenter that sends profile-related requests through UserInfoCompleteRepository and reports
 * each result back to the view by filling in the same Message it was handed. Every public method
 * follows one pattern. It reads positional arguments from message.objs and builds an RxJava chain
 * that runs the request on the io scheduler. It registers the Disposable and shows loading on the
 * main thread. In onNext it sets message.what to a per-request success code or 0 and message.obj
 * to the response data. It delivers the message in doFinally. The profile-returning calls also
 * cache the user in shared preferences, and mErrorHandler is shared by all requests until
 * onDestroy clears it.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.UserInfoCompleteRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.GradeEntity;
import com.jalrarex.aimath.mvp.model.entity.MyBalance;
import com.jalrarex.aimath.mvp.model.entity.MyStatisticsEntity;
import com.jalrarex.aimath.mvp.model.entity.RegionEntity;
import com.jalrarex.aimath.mvp.model.entity.SchoolEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserInfoCompletePresenter extends BasePresenter<UserInfoCompleteRepository> {
    /**
     * Handler given to every ErrorHandleSubscriber below. A failed request is routed to it instead
     * of onNext, so on error message.what and message.obj keep whatever values the caller put in
     * before the call.
     */
    private RxErrorHandler mErrorHandler;

    public UserInfoCompletePresenter(AppComponent appComponent) {
        // The repository created here becomes mModel, the source of every request chain in this
        // presenter.
        super(appComponent.repositoryManager().createRepository(UserInfoCompleteRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 修改用户资料
     *
     * @param message
     */
    public void requestCompleteUserInfo(Message message) {
        IView target = message.getTarget();
        // Positional contract: objs[0..6] are province id, city id, district id, school, grade id,
        // real name and sex. The int slots must hold boxed Integers; a null or a value of another
        // type throws here, before any request is made.
        int provinceId = (int) message.objs[0];
        int cityId = (int) message.objs[1];
        int districtId = (int) message.objs[2];
        String school = message.objs[3].toString();
        int gradeId = (int) message.objs[4];
        String realName = message.objs[5].toString();
        int sex = (int) message.objs[6];
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading touches the
        // view on the main thread. Dropping either one moves those steps to a different thread.
        mModel
                .doCompleteMemberInfo(provinceId, cityId, districtId, school, gradeId, realName, sex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // hidden and the message is handed back even when onNext never ran.
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> studentUserBaseResponse) {
                        //请求成功
                        ArtUtils.snackbarText(studentUserBaseResponse.getMsg());
                        // Example: a response whose isSuccess() is true gives what 1 and caches
                        // the user. A false one gives what 0, and obj still receives whatever data
                        // came back. The server message is shown in both cases.
                        message.what = studentUserBaseResponse.isSuccess() ? 1 : 0;
                        message.obj = studentUserBaseResponse.getData();
                        if (studentUserBaseResponse.isSuccess()) {
                            // The completion flag and the whole StudentUser are cached under fixed
                            // keys. getMemberInfo and the register presenter write the same keys,
                            // so any rename must be made in every place that writes or reads them.
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", studentUserBaseResponse.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", studentUserBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 获取地区列表
     *
     * @param message
     */
    public void getRegionData(Message message) {
        IView target = message.getTarget();
        // objs[0] is the parent region id and objs[1] the code to report on success; both must be
        // Integers.
        int parentId = (int) message.objs[0];
        int what = (int) message.objs[1];
        mModel
                .getRegionList(parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RegionEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<RegionEntity>> regionEntityBaseResponse) {
                        //请求成功
                        message.what = regionEntityBaseResponse.isSuccess() ? what : 0;
                        message.obj = regionEntityBaseResponse.getData();
                        // Unlike requestCompleteUserInfo, the server message is shown only when
                        // the request fails.
                        if (!regionEntityBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(regionEntityBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取学校列表
     *
     * @param message
     */
    public void getSchoolData(Message message) {
        IView target = message.getTarget();
        // objs[0..2] are province, city and district ids and objs[3] is the search keyword. A null
        // keyword throws on toString before the request starts.
        int regionProvince = (int) message.objs[0];
        int regionCity = (int) message.objs[1];
        int regionDistrict = (int) message.objs[2];
        String keyword = message.objs[3].toString();
        mModel
                .getSchoolList(regionProvince, regionCity, regionDistrict, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SchoolEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SchoolEntity>> schoolEntityBaseResponse) {
                        //请求成功
                        message.what = schoolEntityBaseResponse.isSuccess() ? 14 : 0;
                        message.obj = schoolEntityBaseResponse.getData();
                        if (!schoolEntityBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(schoolEntityBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取年级列表
     *
     * @param message
     */
    public void getGradeData(Message message) {
        IView target = message.getTarget();
        mModel
                .getGradeList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GradeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<GradeEntity>> gradeEntityBaseResponse) {
                        //请求成功
                        message.what = gradeEntityBaseResponse.isSuccess() ? 15 : 0;
                        message.obj = gradeEntityBaseResponse.getData();
                        if (!gradeEntityBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(gradeEntityBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取个人资料
     *
     * @param message
     */
    public void getMemberInfo(Message message) {
        message.getTarget();
        // Unlike the other requests here, this chain neither shows nor hides loading; only the
        // message is sent back in doFinally.
        mModel
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> studentUserBaseResponse) {
                        //请求成功
                        message.what = studentUserBaseResponse.isSuccess() ? 10 : 0;
                        message.obj = studentUserBaseResponse.getData();
                        if (studentUserBaseResponse.isSuccess()) {
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", studentUserBaseResponse.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", studentUserBaseResponse.getData());
                        } else {
                            ArtUtils.snackbarText(studentUserBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取余额明细
     *
     * @param message
     */
    public void getMyBalance(Message message) {
        IView target = message.getTarget();
        mModel
                .getMyBalance()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    // Here the message is delivered before the loading indicator is hidden, the
                    // reverse of the order used by the profile, region, school and grade requests.
                    message.handleMessageToTarget();
                    target.hideLoading();// 隐藏进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyBalance>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyBalance> myBalanceBaseResponse) {
                        // Success code 11, failure 0; the server message appears only on failure.
                        message.what = myBalanceBaseResponse.isSuccess() ? 11 : 0;
                        message.obj = myBalanceBaseResponse.getData();
                        if (!myBalanceBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(myBalanceBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交意见反馈信息
     *
     * @param message
     */
    public void doFeedback(Message message) {
        IView target = message.getTarget();
        // objs[0] is the feedback text and must be non-null.
        String content = message.objs[0].toString();
        mModel
                .doFeedback(content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    message.handleMessageToTarget();
                    target.hideLoading();// 隐藏进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server message is shown whether or not the feedback was accepted;
                        // success code 12, failure 0.
                        ArtUtils.snackbarText(baseResponse.getMsg());
                        message.what = baseResponse.isSuccess() ? 12 : 0;
                        message.obj = baseResponse.getData();
                    }
                });
    }

    /**
     * 获取做题相关统计
     *
     * @param message
     */
    public void getExerciseStatistics(Message message) {
        IView target = message.getTarget();
        mModel
                .getExerciseStatistics()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    message.handleMessageToTarget();
                    target.hideLoading();// 隐藏进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyStatisticsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyStatisticsEntity> resultBaseResponse) {
                        // Success code 13, failure 0; the server message appears only on failure.
                        message.what = resultBaseResponse.isSuccess() ? 13 : 0;
                        message.obj = resultBaseResponse.getData();
                        if (!resultBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(resultBaseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released after the base cleanup. Every subscriber is built from this
        // field, so no request may be started once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
