/*
 * Edits the nickname and avatar. initView fills both from the "userNikeName" and "userHeadImg"
 * preferences. Tapping the avatar opens the picker, and onActivityResult copies the picked image
 * with copyPicked and previews it. Save passes the nickname and headFile to SetUserInfoPresenter.
 * The presenter answers through updataUserInfo, which stores the new values, posts
 * SetImgHeadMessageEvent and closes the screen. copyPicked is static and package-private;
 * FeedBackActivity uses it too.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.cfafrm.my.contract.SetUserInfoContract;
import com.hj.jinkao.cfafrm.my.presenter.SetUserInfoPresenter;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits the nickname and avatar. Tapping the avatar picks a picture; save uploads both, stores
 * them in the session and posts SetImgHeadMessageEvent for the My tab.
 */
public class SetMyInfoActivity extends BaseActivity implements SetUserInfoContract.View, View.OnClickListener {
    private ImageView civHead;
    private EditText edtNickName;
    private SetUserInfoPresenter presenter;
    /**
     * This stays null until a picture is copied, and a later failed copy sets it back to null.
     */
    private File headFile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetMyInfoActivity.class));
    }

    /**
     * Copies a picked picture into the cache folder so it can be uploaded as a file; null when it
     * cannot be read.
     */
    static File copyPicked(Context context, Uri uri) {
        // The timestamp in the name gives each pick its own file in the cache folder.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, even when the copy throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // The copy goes in 8192-byte chunks and stops when read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_my_info);
    }

    @Override
    protected void findView() {
        civHead = findViewById(R.id.civ_set_head);
        edtNickName = findViewById(R.id.edt_nick_name);
    }

    @Override
    protected void initView() {
        edtNickName.setText((String) SharePreferencesUtil.getData(this, "userNikeName", ""));
        ImageLoader.loadNormalImgWithError(this, (String) SharePreferencesUtil.getData(this, "userHeadImg", ""),
                R.mipmap.ic_head_bitmap_cfa, civHead);
        initLoadingDialog("正在提交...");
        presenter = new SetUserInfoPresenter(this, this);
    }

    @Override
    protected void initListener() {
        civHead.setOnClickListener(this);
        findViewById(R.id.mybar_tv_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.civ_set_head) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        } else {
            String nickname = edtNickName.getText().toString().trim();
            // Save is refused only when the nickname is empty and no picture was picked; a picture
            // with an empty nickname is still sent.
            if (nickname.isEmpty() && headFile == null) {
                showToast("请输入昵称");
                return;
            }
            presenter.uploadUserInfo(nickname, headFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A failed copy leaves headFile null and keeps the old avatar in view, so nothing is
            // uploaded for it.
            headFile = copyPicked(this, data.getData());
            if (headFile != null) {
                ImageLoader.loadNormalImg(this, headFile.getAbsolutePath(), civHead);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void updataUserInfo(String image, String nickname) {
        // Nulls are stored as empty strings, so the String casts in initView read "" on the next
        // visit.
        SharePreferencesUtil.saveData(this, "userHeadImg", image == null ? "" : image);
        SharePreferencesUtil.saveData(this, "userNikeName", nickname == null ? "" : nickname);
        // The event carries the values as received, so a listener may see null where the
        // preferences hold "".
        EventBus.getDefault().post(new SetImgHeadMessageEvent(image, nickname));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
