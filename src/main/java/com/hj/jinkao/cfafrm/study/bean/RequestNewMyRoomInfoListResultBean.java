package com.hj.jinkao.cfafrm.study.bean;

/**
 * The user's live rooms, grouped by course; each room is an OrderlistBean.
 */
public class RequestNewMyRoomInfoListResultBean {

    /**
     * A live room: picture, name, price, whether it is live ("1") or not ("0"), its time, and the
     * subject whose replay it has (empty when none).
     */
    public static class OrderlistBean {
        private String roomImgUrl;
        private String roomname;
        private String money;
        private String liveStatus;
        private String liveTime;
        private String subjectId;

        public String getRoomImgUrl() { return roomImgUrl; }
        public void setRoomImgUrl(String roomImgUrl) { this.roomImgUrl = roomImgUrl; }
        public String getRoomname() { return roomname; }
        public void setRoomname(String roomname) { this.roomname = roomname; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getLiveStatus() { return liveStatus; }
        public void setLiveStatus(String liveStatus) { this.liveStatus = liveStatus; }
        public String getLiveTime() { return liveTime; }
        public void setLiveTime(String liveTime) { this.liveTime = liveTime; }
        public String getSubjectId() { return subjectId; }
        public void setSubjectId(String subjectId) { this.subjectId = subjectId; }
    }
}
