/*
 * Creates, shows, edits and deletes a single note attached to an exam question, switching between
 * an editing panel (llEdit) and a read-only panel (rlContent). The mode lives in mType: "0" edits
 * a new note, "1" edits an existing one, and "2" only displays it. The edit button sets "1", and a
 * successful save outside the note-list path sets "2". Saves and deletes go through NotePresenter,
 * whose callbacks saveOrUpSuccess and deleteSuccess update the screen and post a NoteEvent on
 * EventBus. While a new note is being written, onPause stores the draft in TextCacheDao under the
 * question id, initView restores it on the next visit, and a successful save removes it.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.db.dao.TextCacheDao;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.cfafrm.questions.bean.NoteEvent;
import com.hj.jinkao.cfafrm.questions.bean.NoteRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.NotesRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.NoteContract;
import com.hj.jinkao.cfafrm.questions.presenter.NotePresenter;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记编辑显示详情Activity
 */
public class NoteActivity extends BaseActivity implements NoteContract.View {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.edt_note_content)
    EditText edtNoteContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private NotePresenter notePresenter;
    private String mSubjectId;
    private String mChapterId;
    private String mExampapterId;
    private String mQuestionId;
    private String mQNum;
    private String mType;
    /**
     * Server id of the note: null when opened through startForAdd, sent with mode "1" saves to
     * update the note, and replaced by the id returned from a save.
     */
    private String mId;
    /**
     * Note text, taken first from the intent, then from the editor when saving, then from the
     * saved result.
     */
    private String mMark;
    private String mUpdateTime;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late showLoadingDialog call does not show the dialog on a
     * destroyed activity.
     */
    private boolean mIsDestroyed=false;
    private boolean isFromNotes = false;
    private TextCacheDao textCacheDao;
    /**
     * Draft text known to be stored in TextCacheDao for this question; when non-empty, onPause
     * updates instead of inserting and a new-note save deletes the stored row.
     */
    private String markTextCache;
    private String mSubjectName;

    /**
     * 开启新活动    添加笔记
     */
    public static void startForAdd(Context context, String subjectId, String chapterId, String examPaperId, String questionId, String questionNum, String type, String subjectName) {
        // Sets no id, mark or isFromNotes, so onCreate reads them as null, null and false; of the
        // three starters, only this one passes subjectName.
        Intent intent = new Intent(context,NoteActivity.class);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("exampaperId",examPaperId);
        intent.putExtra("questionId",questionId);
        intent.putExtra("qNum",questionNum);
        intent.putExtra("type",type);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * 开启新活动    传入笔记信息显示笔记详情
     */
    public static void startForDetail(Context context, String id, String subjectId, String chapterId, String examPaperId, String questionId, String mark, String questionNum, String type, String updateTime) {
        // Carries everything needed to display a saved note, including its mark and update time;
        // isFromNotes is left unset and reads as false.
        Intent intent = new Intent(context,NoteActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("exampaperId",examPaperId);
        intent.putExtra("questionId",questionId);
        intent.putExtra("mark",mark);
        intent.putExtra("qNum",questionNum);
        intent.putExtra("type",type);
        intent.putExtra("updateTime",updateTime);
        context.startActivity(intent);
    }

    /**
     * 开启新活动    笔记列表点击编辑后进入编辑
     */
    public static void startForEditByNoteList(Context context, String id, String subjectId, String chapterId, String examPaperId, String questionId, String mark, String questionNum, String type, String updateTime,boolean isFromNotes) {
        Intent intent = new Intent(context,NoteActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("exampaperId",examPaperId);
        intent.putExtra("questionId",questionId);
        intent.putExtra("mark",mark);
        intent.putExtra("qNum",questionNum);
        intent.putExtra("type",type);
        intent.putExtra("updateTime",updateTime);
        intent.putExtra("isFromNotes", isFromNotes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mSubjectId = getIntent().getStringExtra("subjectId");
            mChapterId = getIntent().getStringExtra("chapterId");
            mExampapterId = getIntent().getStringExtra("exampaperId");
            mQuestionId = getIntent().getStringExtra("questionId");
            mQNum = getIntent().getStringExtra("qNum");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            mMark = getIntent().getStringExtra("mark");
            mUpdateTime = getIntent().getStringExtra("updateTime");
            //从笔记列表进入编辑时，保存后通知并直接关闭页面
            isFromNotes = getIntent().getBooleanExtra("isFromNotes", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_note);
    }

    @Override
    protected void findView() {
        initBar();
    }

    //根据进入类型配置titlebar
    private void initBar() {
        // Modes "0" and "1" get a title plus a visible save text on the right; mode "2" only gets
        // a title.
        if ("0".equals(mType)) {
            mybar.setTitleText("新建笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        } else if ("1".equals(mType)) {
            mybar.setTitleText("编辑笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        }
        if ("2".equals(mType)) {
            mybar.setTitleText("笔记");
        }
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(NoteActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                // Only modes "0" and "1" save, so in mode "2" a right click does nothing. The
                // editor text is copied to mMark before the request so saveOrUpSuccess can report
                // it on the note-list path.
                if ("0".equals(mType)) {//新建状态的网络操作
                    mMark = edtNoteContent.getText().toString();
                    // A new note is sent with an empty id, while the branch below passes mId for
                    // an existing one.
                    notePresenter.saveOrUpNote("", "", mSubjectId, mChapterId, mExampapterId, "", mQuestionId, mMark);
                } else if ("1".equals(mType)) {//编辑状态的网络操作
                    mMark = edtNoteContent.getText().toString();
                    notePresenter.saveOrUpNote(mId, "", mSubjectId, mChapterId, mExampapterId, "", mQuestionId, mMark);
                }
            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this,"数据加载中...");
        // Both the right-click save in the title bar and the delete confirmation call this
        // presenter.
        notePresenter = new NotePresenter(this,this);
        if ("0".equals(mType) || "1".equals(mType)) {
            llEdit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            // The mark extra is null for startForAdd, so the editor is only prefilled when a mark
            // was passed.
            if (mMark != null) {
                edtNoteContent.setText(mMark);
            }
        }
        if ("2".equals(mType)) {
            llEdit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvContent.setText(mMark);
            tvTime.setText(mUpdateTime);
        }

        textCacheDao = new TextCacheDao(this);
        // The draft is looked up under the question id and the key "1", the same pair that onPause
        // writes and saveOrUpSuccess deletes.
        if ("0".equals(mType)) {
            markTextCache = textCacheDao.findTextCache(mQuestionId,"1");
            if (!"".equals(markTextCache)) {
                edtNoteContent.setText(markTextCache);
                // The counter allows 1000 characters: a 250-character draft shows 750 left, and a
                // draft of 1000 or more shows 0.
                if (edtNoteContent.length() < 1000) {
                    tvLength.setText("剩余"+(1000-edtNoteContent.length())+"字");
                } else {
                    tvLength.setText("剩余0字");
                }
            }
        }
    }

    @Override
    protected void initListener() {
        edtNoteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change as 1000 minus the current length; for example, 940
                // characters gives 60.
                tvLength.setText(" 剩余" + (1000 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The note is deleted only after the user confirms; cancelling does nothing.
                CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        notePresenter.deleteNote(mId);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
                break;
            case R.id.tv_edit://点击编辑切换到编辑状态
                // Switching to "1" makes the next save send mId as an update, and onPause stops
                // caching the text as a new-note draft.
                mType = "1";
                mybar.setTitleText("编辑笔记");
                mybar.setRightText("保存");
                mybar.setRightTextColor(R.color.btn_normal);
                mybar.isShowRightText(true);
                // The editor is refilled from mMark, which holds the last saved or passed-in text.
                edtNoteContent.setText(mMark);
                llEdit.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closing first means a dialog that is already visible is dismissed before show is called
        // again.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this,message);
    }

    /**
     * 保存成功后显示笔记详情并发送笔记更新事件
     */
    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean) {
        if (resultBean != null) {
            // From the note list, the result is reported with the editor text as the mark plus the
            // returned id and time, and the screen closes without touching the draft cache,
            // analytics or the panels.
            if (isFromNotes) {
                ModuleExamQuestionsBean.QuestionMark questionMark = new ModuleExamQuestionsBean.QuestionMark();
                questionMark.setMark(mMark);
                questionMark.setId(resultBean.getId());
                questionMark.setUpdatetime(resultBean.getUpdatetime());
                EventBus.getDefault().post(new NoteEvent("", questionMark));
                finish();
            } else {
                if ("0".equals(mType)) {
                    // A save in new-note mode removes the cached draft so it is not restored
                    // again, and markTextCache is cleared to match.
                    if (markTextCache != null && !"".equals(markTextCache)) {
                        textCacheDao.deleteTextChahe(mQuestionId, "1");
                        markTextCache = "";
                    }

                    JSONObject eventObject2 = new JSONObject();
                    try {
                        // The subject name is only supplied by startForAdd and is null for the
                        // other starters.
                        eventObject2.put("试题所属科目的名字", mSubjectName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A new note is tracked in both HuajinSDK and ZhugeSDK, and an edit only in
                    // ZhugeSDK.
                    HuajinSDK.getInstance().track(this, "JK记录笔记", eventObject2);
                    ZhugeSDK.getInstance().track(this, "记录笔记");
                } else {
                    ZhugeSDK.getInstance().track(this, "编辑笔记");
                }
                rlContent.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                mybar.setTitleText("笔记");
                mybar.isShowRightText(false);
                tvContent.setText(resultBean.getMark());
                tvTime.setText(resultBean.getUpdatetime());
                // The returned id replaces mId so a later edit or delete targets the saved note.
                // Setting mType to "2" then makes right clicks and onPause caching do nothing.
                mId = String.valueOf(resultBean.getId());
                mMark = resultBean.getMark();
                mType = "2";
                ModuleExamQuestionsBean.QuestionMark questionMark = new ModuleExamQuestionsBean.QuestionMark();
                questionMark.setMark(mMark);
                questionMark.setId(resultBean.getId());
                questionMark.setUpdatetime(resultBean.getUpdatetime());
                // Saves post a NoteEvent with an empty first argument and the saved mark, while
                // deleteSuccess posts the id with a null mark.
                EventBus.getDefault().post(new NoteEvent("", questionMark));
            }
        }
    }


    @Override
    public void deleteSuccess() {
        // The event is posted before finishing, with mId identifying the removed note.
        EventBus.getDefault().post(new NoteEvent(mId,null));
        finish();
        ActivityManager.getInstance().killActivity(NoteActivity.this);
        ZhugeSDK.getInstance().track(this, "删除笔记");
    }

    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> notes, int total) {

    }

    @Override
    public void setPresenter(NoteContract.Presenter presenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only new-note mode caches a non-empty draft on pause. It updates the cache if one
        // exists, otherwise it inserts one and remembers it, so a later save deletes it.
        if ("0".equals(mType)) {
            String content = edtNoteContent.getText().toString();
            if (content!= null && !"".equals(content)) {
                if (markTextCache != null && !"".equals(markTextCache)) {
                    textCacheDao.upTextChahe(mQuestionId, content, "1");
                } else {
                    textCacheDao.addTextCache(mQuestionId, content, "1");
                    markTextCache = content;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag before closing keeps any later showLoadingDialog from reopening the
        // dialog, and nulling the field drops the reference to it.
        mIsDestroyed=true;
        closeLoadingDialog();
        loadingDialog =null;
    }
}
