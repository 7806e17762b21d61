/*
 * Loads grade, chapter and knowledge-point data, saves the chosen grade and chapter, uploads an
 * image, updates the avatar and fetches VIP guide data, with each call driven by a Message from
 * the view. Each request method takes its arguments, if any, from msg.objs and calls the matching
 * GradeChapterRepository method. The call runs on an io thread and the result comes back on the
 * main thread. onNext writes a method-specific code into msg.what (0 on a failed response) and the
 * response data into msg.obj. doFinally then hands the message back to its target whether the
 * stream completed, failed or was disposed. Stream errors go to the shared RxErrorHandler, and
 * failed responses are shown as a snackbar.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.GradeChapterRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class GradeChapterPresenter extends BasePresenter<GradeChapterRepository> {
    /**
     * App-wide error handler passed to every ErrorHandleSubscriber below. Stream errors such as
     * network or parsing failures go to it instead of onNext, so in those cases these methods
     * never set msg.what.
     */
    private RxErrorHandler mErrorHandler;

    public GradeChapterPresenter(AppComponent appComponent) {
        // The repository is created through the framework's repository manager and is used by the
        // methods below as mModel.
        super(appComponent.repositoryManager().createRepository(GradeChapterRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取年级列表
     *
     * @param msg
     */
    public void getChapterGradeList(Message msg) {
        IView view = msg.getTarget();
        // objs[0] must be an Integer. The cast unboxes it, so a null or any other type throws
        // here, before any request is made or any reply is sent.
        int phaseDegreeId = (int) msg.objs[0];
        // The first subscribeOn runs the repository call on an io thread. The later
        // subscribeOn(mainThread) makes the subscription, and so doOnSubscribe with showLoading,
        // run on the main thread. observeOn delivers onNext and doFinally on the main thread as
        // well.
        mModel.getChapterGradeList(phaseDegreeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to the presenter's disposable tracking so it can be
                    // cancelled along with the presenter's other requests.
                    addDispose(disposable);
                    view.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or disposal, so the target is answered once in
                    // every case. On the error path onNext never ran, so msg.what keeps whatever
                    // value it had when the message arrived.
                    msg.handleMessageToTarget();
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AttchEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AttchEntity>> response) {
                        // Code 1 tells the view this reply is the grade list, and 0 marks a failed
                        // response. msg.obj is set either way.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });


    }

    /**
     * 获取章节列表
     */
    public void getChapterList(Message msg) {
        // This request shows no loading indicator and never looks up the view, but the message
        // still goes back to its target in doFinally.
        int gradeId = (int) msg.objs[0];
        mModel.getChapterList(gradeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AttchEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AttchEntity>> response) {
                        // Code 2 tells the view this reply is the chapter list.
                        msg.what = response.isSuccess() ? 2 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });


    }

    /**
     * 获取章节知识点列表
     *
     * @param msg
     */
    public void getChapterKnowledgeList(Message msg) {
        IView view = msg.getTarget();
        int chapterId = (int) msg.objs[0];
        mModel.getChapterKnowledgeList(chapterId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Here the loading view is hidden before the message is delivered, the reverse
                    // of the order in getChapterGradeList.
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<KnowledgeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<KnowledgeEntity>> response) {
                        // Code 3 tells the view this reply is the knowledge-point list.
                        msg.what = response.isSuccess() ? 3 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });
    }

    /**
     * 知识点详情
     *
     * @param msg
     */
    public void getKnowledgeCheckPointInfo(Message msg) {
        IView view = msg.getTarget();
        int knowledgeId = (int) msg.objs[0];
        mModel.getKnowledgeCheckPointInfo(knowledgeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<KnowledgeCheckPointEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<KnowledgeCheckPointEntity> response) {
                        // Code 4 tells the view this reply is the checkpoint details.
                        msg.what = response.isSuccess() ? 4 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });

    }

    /**
     * 保存学习进度
     *
     * @param msg
     */
    public void saveGradeChapterSelect(Message msg) {
        // objs[0..2] are the grade id, the chapter id and the phase degree id. Only the first two
        // are sent to the server; the third is used only for the local user record.
        int gradeId = (int) msg.objs[0];
        int chapterId = (int) msg.objs[1];
        int phaseDegreeId = (int) msg.objs[2];
        mModel.saveGradeChapterSelect(gradeId, chapterId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Code 5 marks a saved selection.
                        msg.what = response.isSuccess() ? 5 : 0;
                        msg.obj = response.getData();
                        //更新用户信息
                        StudentUser loginUser = Config.getLoginUser();
                        // All three selections are written onto the login user object before the
                        // result is checked. Only a successful response persists that object to
                        // shared preferences under DATA_USER_INFO, where it replaces the stored
                        // user.
                        loginUser.select_grade_id = gradeId;
                        loginUser.select_chapter_id = chapterId;
                        loginUser.grade_phase_id = phaseDegreeId;
                        if (response.isSuccess()) {
                            //重新赋值本地用户数据
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", loginUser);
                        } else {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });


    }

    /**
     * 上传文件
     *
     * @param msg
     */
    public void uploadFile(Message msg) {
        IView view = msg.getTarget();
        // objs[0] is the local file path. toString() accepts any type, but a null entry throws.
        String path = msg.objs[0].toString();
        File file = new File(path);
        // The body is labelled image/jpg whatever the file holds. OkHttp reads the file only when
        // the request is written, so the file must still exist at that point, including on each
        // retry.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);//图片类型
        // The form field is named "file", and the part's file name is the last segment of the
        // path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);//file 为后台接收图片流的参数名

        mModel.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FileUploadEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<FileUploadEntity> response) {
                        // Code 20 marks a finished upload, and msg.obj carries the
                        // FileUploadEntity. KnowledgePracticePresenter.uploadFile uses the same
                        // code.
                        msg.what = response.isSuccess() ? 20 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 更新头像
     *
     * @param msg
     */
    public void updateMemberHeader(Message msg) {
        // objs[0] is the new avatar URL, sent as its toString().
        String url = msg.objs[0].toString();
        mModel.updateMemberHeader(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> response) {
                        // Code 21 marks an updated avatar, and msg.obj carries the user returned
                        // by the server.
                        msg.what = response.isSuccess() ? 21 : 0;
                        msg.obj = response.getData();
                        // On success the user returned by the server replaces the stored one, so
                        // the local copy follows the server's data rather than the URL that was
                        // sent. ModifyUserEvent is posted only after both preference writes are
                        // done.
                        if (response.isSuccess()) {
                            //先修改用户所有资料完成的状态数据
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", response.getData().isInfoCompleted());
                            //重新赋值本地用户数据
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", response.getData());
                            EventBus.getDefault().post(new ModifyUserEvent());
                        } else {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });


    }

    /**
     * VIP引导获取
     */
    public void getVipGuide(Message msg) {
        IView view = msg.getTarget();
        // No arguments are read from msg.objs, so the message only needs a target.
        mModel.getVipGuide()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VipEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VipEntity> response) {
                        // Code 31 tells the view this reply is the VIP guide data.
                        msg.what = response.isSuccess() ? 31 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error-handler reference after the base class has run its own cleanup.
        this.mErrorHandler = null;
    }
}
