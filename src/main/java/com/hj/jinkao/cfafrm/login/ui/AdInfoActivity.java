/*
 * Shows a splash advert. initView reads advert JSON cached in shared preferences, loads its image
 * in a background task through Glide's download cache, and starts a countdown driven by a Handler.
 * Each tick updates the tip text and reschedules itself until the count reaches zero, then opens
 * MainNewActivity. Tapping the advert cancels the pending tick and opens MainNewActivity with an
 * openAD flag instead.
 */
package com.hj.jinkao.cfafrm.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.main.MainNewActivity;
import com.hj.jinkao.cfafrm.main.bean.AdImgInfoBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdInfoActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private CountDownHandler mCountDownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_info);
        setStatusBarColor(AdInfoActivity.this, 0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        String strAdInfo = (String) SharePreferencesUtil.getData(this,"ad_img_info","");
        // If there is no cached advert, or it cannot be parsed, no image loads, but the countdown
        // still runs.
        if(!"".equals(strAdInfo)){
            AdImgInfoBean  adImgInfoBean = JsonUtils.GsonToBean(strAdInfo, AdImgInfoBean.class);
            if(adImgInfoBean != null && adImgInfoBean.getResult() != null){
                new GetImageCacheAsyncTask(AdInfoActivity.this).execute(adImgInfoBean.getResult().getImgUrl());
            }
        }

        mCountDownHandler = new CountDownHandler(AdInfoActivity.this);
        // The countdown starts at 3000 ms, with the first tick after one second. Ticks then show
        // 3, 2, 1 and 0 one second apart, and the tick carrying 0 opens main about four seconds
        // after this call. The handler does not read arg1 or arg2.
        Message firstTick = mCountDownHandler.obtainMessage();
        firstTick.arg1 = 0;
        firstTick.arg2 = 1;
        firstTick.what = 88888;
        firstTick.obj = 3000;
        mCountDownHandler.sendMessageDelayed(firstTick, 1000);
    }

    @Override
    protected void initListener() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending tick stops the countdown from opening main a second time
                // after this tap.
                mCountDownHandler.removeMessages(88888);
                Intent intentMain = new Intent(AdInfoActivity.this, MainNewActivity.class);
                intentMain.putExtra("openAD","1");
                startActivity(intentMain);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Drops the pending tick, so the countdown cannot open main once the screen is gone.
        mCountDownHandler.removeMessages(88888);
        super.onDestroy();
    }

    public TextView getTvTip(){
        return tvTip;
    }


    /**
     * This is a non-static inner class, so it can set ivAd directly when it finishes.
     */
    private class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;

        public GetImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            FutureTarget<File> future = null;
            File cacheFile = null;
            try {
                // future.get() blocks until Glide has the file, which is why this runs off the
                // main thread. Any failure is swallowed and gives null.
                future = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                cacheFile = future.get();
            } catch (Exception e) {

            }

            return cacheFile;
        }

        @Override
        protected void onPostExecute(File result) {

            // A null file leaves the image view as laid out. Decoding runs on the main thread at
            // full size.
            if(result != null){
                String imgPath = result.getPath();
                Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                ivAd.setImageBitmap(bmp);
            }
        }
    }


    /**
     * The class is static and holds only a weak reference, so queued messages do not keep the
     * activity alive.
     */
    public static class CountDownHandler extends Handler {
        public final WeakReference<AdInfoActivity> activityReference;

        public CountDownHandler( AdInfoActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AdInfoActivity activity = activityReference.get();
            switch (msg.what) {
                case 88888:
                    // obj carries the remaining milliseconds as a boxed Integer. The seconds shown
                    // are millisLeft/1000, and the next tick carries 1000 less.
                    int millisLeft = (int) msg.obj;

                    activity.getTvTip().setText(String.valueOf(millisLeft/1000)+"推广信息");

                    Message nextTick = Message.obtain();
                    nextTick.arg1 = 0;
                    nextTick.arg2 = 1;
                    nextTick.what = 88888;
                    nextTick.obj = millisLeft-1000;
                    // At zero no new tick is queued, and main opens without the openAD extra.
                    if(millisLeft > 0) {
                        sendMessageDelayed(nextTick, 1000);
                    }else {
                        Intent intent = new Intent(activity, MainNewActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
