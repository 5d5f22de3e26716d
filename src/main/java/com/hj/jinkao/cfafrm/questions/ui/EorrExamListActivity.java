/*
 * Reuses the collection list screen for wrong questions. The instance initializer sets the
 * inherited title and type fields during construction, before onCreate, so the base screen reads
 * the wrong-question values. createPresenter returns a CollectionExamPresenter whose page request
 * is redirected to an EorrExamPresenter. That presenter's replies come back through an adapter
 * view that forwards messages and list data to the base screen's own methods.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.EorrExamListContract;
import com.hj.jinkao.cfafrm.questions.presenter.CollectionExamPresenter;
import com.hj.jinkao.cfafrm.questions.presenter.EorrExamPresenter;

import java.util.List;

/**
 * 错题本: the chapters and papers holding questions the user last answered wrong (1036). It is the
 * collection list's screen, paging and rows, with its own title, type and request.
 */
public class EorrExamListActivity extends CollectionExamListActivity {

    {
        mTitle = "错题本";
        mType = "eorrExam";
    }

    public static void start(Context context, String subjectCode, String subjectID, String subjectName) {
        Intent intent = new Intent(context, EorrExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /** Each page request goes to EorrExamPresenter, whose replies reach the collection list's views. */
    @Override
    CollectionExamPresenter createPresenter() {
        // The adapter view ignores the loading-dialog calls and the presenter hand-off; the
        // wrapper returned below is what the base screen uses.
        final EorrExamPresenter eorrExamPresenter = new EorrExamPresenter(this, new EorrExamListContract.View() {
            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void closeLoadingDialog() {
            }

            @Override
            public void showMessage(String msg) {
                EorrExamListActivity.this.showMessage(msg);
            }

            @Override
            public void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result, int total) {
                // The wrong-question rows and the total are passed straight to the collection
                // list's display method.
                showCollectionExamListData(result, total);
            }

            @Override
            public void setPresenter(EorrExamListContract.Presenter presenter) {
            }
        });
        // The wrapper is built with this screen as its view, and only getCollectionExamList is
        // overridden; everything else behaves as in the collection presenter.
        return new CollectionExamPresenter(this, this) {
            @Override
            public void getCollectionExamList(String subjectCode, String subjectId, String pageNo) {
                // Each page number is sent straight on as the wrong-question list request, along
                // with the subject code and id.
                eorrExamPresenter.getEorrExamList(subjectCode, subjectId, pageNo);
            }
        };
    }
}
