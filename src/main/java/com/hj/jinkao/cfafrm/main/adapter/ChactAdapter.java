/*
 * Renders one live-room chat message per row: the user name and the message body, both colored by
 * the sender's role, with the body passed through FaceStringUtil.parseFaceMsg. A publisher gets
 * btn_normal and a teacher tv_yellow. A student whose user ID equals the ID stored under the
 * "liveRoomId" preference gets liget_violet; that preference is read lazily and cached in a field.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.utils.FaceStringUtil;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import java.util.List;

public class ChactAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    /**
     * Cached copy of the "liveRoomId" preference; it starts empty so the first student message
     * triggers a read.
     */
    private String liveRoomUserID = "";

    public ChactAdapter(int layoutResId, @Nullable List<ChatMessage> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        if (item != null) {
            helper.setText(R.id.tv_user_name, item.getUserName() + " : ");
            // Roles other than publisher, teacher and student are shown in black, like other students.
            if (item.getUserRole().equals("publisher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.btn_normal));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.btn_normal));
            } else if (item.getUserRole().equals("teacher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.tv_yellow));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.tv_yellow));
            } else if (item.getUserRole().equals("student")) {
                // The preference is reread for each student message unless the cached value is
                // "-1", the default returned when nothing is stored; once "-1" is cached it is
                // kept for the adapter's lifetime.
                if("".equals(liveRoomUserID)||!liveRoomUserID.equals("-1")){
                    liveRoomUserID = (String) SharePreferencesUtil.getData(mContext, "liveRoomId", "-1");
                }
                // Example: with "liveRoomId" stored as "123", a student message from user 123 is
                // violet and one from user 456 is black.
                if (item.getUserId().equals(liveRoomUserID)) {
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.liget_violet));
                    helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.liget_violet));
                } else {
                    helper.setTextColor(R.id.tv_user_name, Color.BLACK);
                    helper.setTextColor(R.id.tv_chact_content, Color.BLACK);
                }
            } else {
                helper.setTextColor(R.id.tv_user_name, Color.BLACK);
                helper.setTextColor(R.id.tv_chact_content, Color.BLACK);
            }

            // The body repeats the name with ": " ahead of the message, so the content view shows
            // "name: text" beside the name view's "name : ".
            String msg = item.getUserName() + ": " + item.getMessage();
            SpannableString ss = new SpannableString(msg);
            helper.setText(R.id.tv_chact_content, FaceStringUtil.parseFaceMsg(mContext, ss.toString()));
        }

    }
}
