/*
 * Collects feedback text and up to MAX_IMG pictures and uploads them in one request. imgList is
 * the adapter's backing list: the picked pictures, followed by one end tile whose isEnd is true
 * and which opens the picker. A picked image is copied into the cache by
 * SetMyInfoActivity.copyPicked and inserted before the end tile. The end tile is dropped when the
 * grid is full and added back when a picture is removed. UplodFileCallback has no before or after
 * hooks, so the loading dialog is opened in onClick and closed in onSuccess and onError.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.main.adapter.ProblemFeekBackAdapter;
import com.hj.jinkao.cfafrm.my.bean.FeedBackImgBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.UplodFileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback text with up to three pictures. The last tile adds a picture, a tile's close icon
 * removes it.
 */
public class FeedBackActivity extends BaseActivity implements UplodFileCallback, View.OnClickListener {
    /**
     * This is both the grid's column count and the cap on entries, with the end tile counted, in
     * imgList.
     */
    private static final int MAX_IMG = 3;
    private EditText edtContent;
    private RecyclerView rvImg;
    private final List<FeedBackImgBean> imgList = new ArrayList<>();
    private ProblemFeekBackAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void findView() {
        edtContent = findViewById(R.id.edt_feedback);
        rvImg = findViewById(R.id.rv_feedback_img);
    }

    @Override
    protected void initView() {
        initLoadingDialog("正在提交...");
        // The list starts with only the end tile, which has an empty path and isEnd true.
        imgList.add(new FeedBackImgBean("", true, false));
        adapter = new ProblemFeekBackAdapter(R.layout.item_feed_back_img, imgList);
        rvImg.setLayoutManager(new GridLayoutManager(this, MAX_IMG));
        rvImg.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mybar_tv_menu).setOnClickListener(this);
        rvImg.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                // Only the end tile opens the picker; taps on a picture do nothing.
                if (imgList.get(position).isEnd()) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                }
            }
        });
        rvImg.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter a, View view, int position) {
                // A child click on the end tile is ignored; only pictures can be removed.
                if (!imgList.get(position).isEnd()) {
                    imgList.remove(position);
                    // If the list was full with three pictures and no end tile, its last entry is
                    // now a picture, so the add tile comes back. For example, removing b from
                    // [a,b,c] gives [a,c], then [a,c,end].
                    if (!imgList.get(imgList.size() - 1).isEnd()) {
                        imgList.add(new FeedBackImgBean("", true, false));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The upload takes File objects, so the content Uri is copied to a real file first; a
        // failed copy adds nothing.
        File file = SetMyInfoActivity.copyPicked(this, data.getData());
        if (file == null) {
            return;
        }
        // The picture goes in just before the end tile. For example, [a,b,end] plus c gives
        // [a,b,c,end]; its size 4 is over 3, so index 3, the end tile, is removed, leaving
        // [a,b,c].
        imgList.add(imgList.size() - 1, new FeedBackImgBean(file.getAbsolutePath(), false, true));
        if (imgList.size() > MAX_IMG) {
            imgList.remove(MAX_IMG);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        String content = edtContent.getText().toString().trim();
            if (content.isEmpty()) {
                showToast("请输入反馈内容");
                return;
            }
            List<File> files = new ArrayList<>();
            // The end tile has no picture and is left out; every other entry's path becomes an
            // upload file.
            for (FeedBackImgBean bean : imgList) {
                if (!bean.isEnd()) {
                    files.add(new File(bean.getImgUrl()));
                }
            }
            // The dialog is closed in onSuccess or onError.
            showLoading();
            NetworkRequestAPI.submitFeedBack(this, content, files, this);
    }

    @Override
    public void onSuccess(int upladID, String result) {
        closeLoading();
        // The "feedback" label is passed with the reply. When the check fails, the dialog is
        // already closed and the text stays for another try.
        if (JsonUtils.jsonResultSuccess(this, result, "feedback")) {
            showToast("提交成功，感谢您的反馈");
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void upProgress(int upladID, long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public void onError(int upladID, String error_msg) {
        closeLoading();
        showToast(error_msg);
    }
}
