/*
 * Pairs a view and presenter for notes. The presenter saves a new or changed note, lists the
 * user's notes for a subject (optionally filtered by a keyword), and deletes a note by id. List
 * results come with a total count, and a save hands back the note bean from the reply.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.NoteRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.NotesRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：笔记(保存笔记、根据subjectid分页查询笔记、根据subjectid和keyword分页查询 我的笔记)
 */
public interface NoteContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showMyNotes(List<NotesRequestBean.ResultBean> notesRequestBean, int total);//显示我的笔记
        void saveOrUpSuccess(NoteRequestBean.ResultBean resultBeen);//新增或修改成功
        void deleteSuccess();//删除成功
    }
    interface Presenter extends BasePresenter {
        void saveOrUpNote(String noteid ,String courseId, String subjectId, String chapterId, String exampaperId,
                          String exampointId, String questionId, String content);
        void getMyNotesBySubjectId(int subjectId, String toDayTime);
        void getMyNotesBySubjectIdWithKey(int subjectId,String toDayTime, String key);
        void deleteNote(String noteid);//删除笔记
    }
}
