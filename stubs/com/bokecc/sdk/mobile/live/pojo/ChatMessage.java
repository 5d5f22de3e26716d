// Stand-in for the bokecc live SDK (com.bokecc.sdk.mobile.live.pojo), which no registry serves.
// The live video SDK is not rebuilt; this is only its chat message value.
package com.bokecc.sdk.mobile.live.pojo;

/** One live-room chat message: who sent it, their role ("publisher", "teacher", "student") and the text. */
public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String userRole;
    private final String message;

    public ChatMessage(String userId, String userName, String userRole, String message) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }
}
