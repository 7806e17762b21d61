/*
 * Loads and submits knowledge-point exercises, arena contest exercises and exercise books, and
 * uploads an image, with each call driven by a Message from the view. Every method reads its
 * arguments from msg.objs, runs the repository call on an io thread, and shows a loading indicator
 * on the main thread. onNext writes a method-specific success code or 0 into msg.what and the
 * response data into msg.obj. doFinally hides the loading view and hands the message back to its
 * target, even after an error or disposal. Stream errors go to the shared RxErrorHandler, while
 * how failed responses are reported differs from method to method.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.KnowledgePracticeRepository;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeExerciseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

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

public class KnowledgePracticePresenter extends BasePresenter<KnowledgePracticeRepository> {
    /**
     * App-wide error handler given to each ErrorHandleSubscriber. When it handles a stream error,
     * onNext does not run and msg.what is left as it was when the message arrived.
     */
    private RxErrorHandler mErrorHandler;

    public KnowledgePracticePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(KnowledgePracticeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取知识点练习数据
     *
     * @param msg
     */
    public void getKnowledgeExerciseList(Message msg) {
        IView view = msg.getTarget();
        // objs[0] is the knowledge id and objs[1] the exercise type id, both Integers.
        int knowledgeId = (int) msg.objs[0];
        int exerciseTypeId = (int) msg.objs[1];
        mModel.getKnowledgeExerciseList(knowledgeId, exerciseTypeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because the subscribeOn(mainThread) comes after this step, showLoading runs
                    // on the main thread, once per subscription.
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    // The loading view is hidden before delivery, so the view handles the result
                    // with the indicator already gone.
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<KnowledgeExerciseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<KnowledgeExerciseEntity> response) {
                        // Code 1 tells the view this reply is the knowledge exercise set, and 0
                        // marks a failed response.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });


    }


    /**
     * 提交知识点练习答案
     *
     * @param msg
     */
    public void submitExerciseKnowledge(Message msg) {
        IView view = msg.getTarget();
        // objs holds the knowledge id, then exercise bank ids, answer and time. The last three are
        // sent through toString(), so any type is accepted but a null entry throws.
        int knowledgeId = (int) msg.objs[0];
        String exerciseBankIds = msg.objs[1].toString();
        String answer = msg.objs[2].toString();
        String exerciseTime = msg.objs[3].toString();
        mModel.submitExerciseKnowledge(knowledgeId, exerciseBankIds, answer, exerciseTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseAnswerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExerciseAnswerEntity> response) {
                        // Code 2 tells the view this reply is the knowledge answer result. It
                        // carries the same ExerciseAnswerEntity type that submitExerciseBook
                        // returns under code 6.
                        msg.what = response.isSuccess() ? 2 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取擂台练习数据
     *
     * @param msg
     */
    public void getArenaContestExerciseBank(Message msg) {
        IView view = msg.getTarget();
        // objs[0] must be an Integer contest id. A null or any other type throws before the
        // request starts.
        int contestId = (int) msg.objs[0];
        mModel.getArenaContestExerciseBank(contestId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<KnowledgeExerciseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<KnowledgeExerciseEntity> response) {
                        // Code 3 marks the contest exercise set. Unlike the other loads, a failed
                        // response shows no snackbar, so the view sees only what = 0.
                        msg.what = response.isSuccess() ? 3 : 0;
                        msg.obj = response.getData();
                    }
                });


    }

    /**
     * 提交擂台练习答案
     *
     * @param msg
     */
    public void submitArenaContestExercise(Message msg) {
        IView view = msg.getTarget();
        // objs follow the same layout as in submitExerciseKnowledge, with the contest id first and
        // three toString() values after it.
        int contestId = (int) msg.objs[0];
        String exerciseBankIds = msg.objs[1].toString();
        String answer = msg.objs[2].toString();
        String exerciseTime = msg.objs[3].toString();
        mModel.submitArenaContestExercise(contestId, exerciseBankIds, answer, exerciseTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArenaContestAnswerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArenaContestAnswerEntity> response) {
                        // Code 4 tells the view this reply is the contest answer result.
                        msg.what = response.isSuccess() ? 4 : 0;
                        msg.obj = response.getData();
                        // The server message is shown as a snackbar after every response,
                        // successful or not.
                        ArtUtils.snackbarText(response.getMsg());

                    }
                });
    }

    /**
     * 获取练习册详情
     */
    public void getExerciseBookDetail(Message msg) {

        IView view = msg.getTarget();
        // objs[0] must be an Integer exercise book id. The cast throws on null or on any other
        // type.
        int exerciseBookId = (int) msg.objs[0];
        mModel.getExerciseBookDetail(exerciseBookId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AssignmentExamExerciseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AssignmentExamExerciseEntity> response) {
                        // Code 5 tells the view this reply is the exercise book details.
                        msg.what = response.isSuccess() ? 5 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });


    }

    /**
     * 提交练习册答案
     *
     * @param msg
     */
    public void submitExerciseBook(Message msg) {
        IView view = msg.getTarget();
        // objs follow the same layout as the other submit methods, with the exercise book id
        // first.
        int exerciseBookId = (int) msg.objs[0];
        String exerciseBankIds = msg.objs[1].toString();
        String answer = msg.objs[2].toString();
        String exerciseTime = msg.objs[3].toString();
        mModel.submitExerciseBook(exerciseBookId, exerciseBankIds, answer, exerciseTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseAnswerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExerciseAnswerEntity> response) {
                        // Code 6 marks a submitted exercise book and carries the same entity type
                        // as code 2.
                        msg.what = response.isSuccess() ? 6 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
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
        // objs[0] is the local file path. A null entry throws on toString().
        String path = msg.objs[0].toString();
        File file = new File(path);
        // The body is labelled image/jpg whatever the file holds, and OkHttp reads the file only
        // when the request is written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);//图片类型
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);//file 为后台接收图片流的参数名

        mModel.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                    // Here the message is delivered before the loading view is hidden, the reverse
                    // of the order in the other methods of this class.
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FileUploadEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<FileUploadEntity> response) {
                        // Code 20 marks a finished upload, and msg.obj carries the
                        // FileUploadEntity.
                        msg.what = response.isSuccess() ? 20 : 0;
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
