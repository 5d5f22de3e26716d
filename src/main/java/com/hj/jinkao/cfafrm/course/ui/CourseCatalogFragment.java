/*
 * Shows one course's catalog as a single scrolling list in which each subject header row is
 * followed by rows for that subject's chapters. newInstance stores the course object in the
 * fragment arguments, and onCreate reads it back. initView then creates the presenter, asks it for
 * the catalog by course id, and attaches an adapter that wraps courseSubjectSectionList. The
 * presenter answers through showCourseSubjedtCatalogList, which flattens the result into that
 * shared list and refreshes the adapter.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.adapter.CourseSubjectCatalogAdapter;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.bean.CourseSubjectCatalogBean;
import com.hj.jinkao.cfafrm.course.bean.CourseSubjectCatalogSection;
import com.hj.jinkao.cfafrm.course.bean.CourseSubjectSection;
import com.hj.jinkao.cfafrm.course.contract.CourseCatalogContact;
import com.hj.jinkao.cfafrm.course.persenter.CourseCatalogPresenter;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.widgets.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseCatalogFragment extends BaseFragment implements CourseCatalogContact.View {

    @BindView(R.id.rv_course_catalog)
    RecyclerView rvCourseCatalog;
    @BindView(R.id.myscroll)
    MyScrollview myscroll;


    private List<CourseSubjectCatalogSection> mCourseSubjectCatalogSections = new ArrayList<>();

    private CourseClassChildren mCourseClassChildren;
    private CourseCatalogPresenter mCourseCatalogPresenter;
    private CourseSubjectCatalogAdapter courseSubjectCatalogAdapter;
    /**
     * The adapter keeps this same list instance, so rows appended here show up once the adapter is
     * notified; replacing the list object would leave the adapter on the old one.
     */
    private List<CourseSubjectSection> courseSubjectSectionList = new ArrayList<>();


    /**
     * The bundle key must match the one onCreate reads, or the course is lost and no catalog is
     * requested.
     */
    public static CourseCatalogFragment newInstance(CourseClassChildren courseClassChildren) {
        CourseCatalogFragment courseCatalogFragment = new CourseCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseClassChildren", courseClassChildren);
        courseCatalogFragment.setArguments(bundle);
        return courseCatalogFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mCourseClassChildren stays null, and initView then skips the catalog
        // request and leaves the list empty.
        if (getArguments() != null) {
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_catalog, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mCourseCatalogPresenter = new CourseCatalogPresenter(mActivity, this);
        if (mCourseClassChildren != null) {
            mCourseCatalogPresenter.getCourseSubjedtCatalogList(mCourseClassChildren.getCourseId());
        }
        // The first layout is used for chapter rows and the second for subject header rows.
        courseSubjectCatalogAdapter = new CourseSubjectCatalogAdapter(R.layout.item_course_subject_catalog, R.layout.item_course_subject_catalog_setion, courseSubjectSectionList);
        rvCourseCatalog.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseCatalog.setAdapter(courseSubjectCatalogAdapter);

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> courseResultBeanList) {
        // A null or empty result changes nothing and does not refresh the adapter.
        if (courseResultBeanList != null && courseResultBeanList.size()>0) {

            // Rows are appended without clearing the list first, so each call adds to whatever
            // earlier calls left in it.
            for (int i=0 ;  i<courseResultBeanList.size();i++){
                CourseDetailChapterRusultBean courseDetailChapterRusultBean = courseResultBeanList.get(i);
                // The true flag marks a header row that holds only the subject name. For example,
                // subjects with 3 and 0 chapters give header, 3 chapter rows, header: 5 rows in
                // all.
                courseSubjectSectionList.add(new CourseSubjectSection(true,courseDetailChapterRusultBean.getSubjectName()));
                if(courseDetailChapterRusultBean.getChapters()!=null&&courseDetailChapterRusultBean.getChapters().size()>0){
                    for (int j=0;j<courseDetailChapterRusultBean.getChapters().size();j++){
                        // the first chapter of each subject is offered as a trial
                        if(j==0){
                            // This sets the flag on the chapter bean itself before it is wrapped,
                            // so later rows (j ≥ 1) keep whatever value they already had.
                            courseDetailChapterRusultBean.getChapters().get(j).setShowTry(true);
                        }
                        courseSubjectSectionList.add(new CourseSubjectSection(courseDetailChapterRusultBean.getChapters().get(j)));
                    }
                }
            }
            // The list was changed in place, so the adapter must be told to redraw.
            courseSubjectCatalogAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getMapResult(Map<String, List<CourseSubjectCatalogBean>> map) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
